/*
 * Holds the list of course beans for one banner entry, storing the reference passed in rather than
 * a copy.
 */
package com.solmezo.motion.entity;

import java.util.List;

public class SelectCourseBannerEntity {

    private List<CourseSelectEntity.CourseBean> course;

    public SelectCourseBannerEntity(List<CourseSelectEntity.CourseBean> course) {
        this.course = course;
    }

    public List<CourseSelectEntity.CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseSelectEntity.CourseBean> course) {
        this.course = course;
    }
}
