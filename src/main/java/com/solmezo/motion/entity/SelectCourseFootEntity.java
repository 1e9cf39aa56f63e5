/*
 * An empty type with no fields or methods; it carries no data.
 */
package com.solmezo.motion.entity;

public class SelectCourseFootEntity {
}
