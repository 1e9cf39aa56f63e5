/*
 * Holds a course tag's code and name, both final and set to empty strings by the only constructor,
 * with no setters.
 */
package com.solmezo.motion.entity.home;

/*
 * 课程的标签
 * */
public final class CourseTagBean {
    private final String code;
    private final String name;

    public CourseTagBean() {
        code = "";
        name = "";
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }
}
