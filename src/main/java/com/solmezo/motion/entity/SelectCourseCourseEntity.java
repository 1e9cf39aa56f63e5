/*
 * Wraps a single course bean; the no-argument constructor leaves it null until setCourse is
 * called.
 */
package com.solmezo.motion.entity;

public class SelectCourseCourseEntity {
    private CourseSelectEntity.CourseBean course;

    public SelectCourseCourseEntity(CourseSelectEntity.CourseBean course) {
        this.course = course;
    }

    public SelectCourseCourseEntity() {
    }

    public CourseSelectEntity.CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseSelectEntity.CourseBean course) {
        this.course = course;
    }
}
