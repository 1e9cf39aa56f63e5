/*
 * Pairs a name with a list of course beans, storing both references as given. The no-argument
 * constructor leaves both null until the setters run, so callers must check before reading the
 * list.
 */
package com.solmezo.motion.entity;

import java.util.List;

public class SelectCourseSearchAndTrainingEntity {

    private String name;
    private List<CourseSelectEntity.CourseBean> course;

    public SelectCourseSearchAndTrainingEntity(String name, List<CourseSelectEntity.CourseBean> course) {
        this.name = name;
        this.course = course;
    }

    public List<CourseSelectEntity.CourseBean> getCourse() {
        return course;
    }

    public String getName() {
        return name;
    }

    public void setCourse(List<CourseSelectEntity.CourseBean> course) {
        this.course = course;
    }

    public void setName(String name) {
        this.name = name;
    }


    public SelectCourseSearchAndTrainingEntity() {
    }
}
