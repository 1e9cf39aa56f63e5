/*
 * Groups a banner list and a course list. Both lists are null until their setters run, and each
 * getter returns the stored list itself rather than a copy.
 */
package com.solmezo.motion.entity;

import java.util.ArrayList;

public class AllCourseListBean {
    private ArrayList<CourseSelectEntity.CourseBean> banner;
    private ArrayList<SelectCourseListEntity> course;

    public ArrayList<CourseSelectEntity.CourseBean> getBanner() {
        return banner;
    }

    public ArrayList<SelectCourseListEntity> getCourse() {
        return course;
    }

    public void setBanner(ArrayList<CourseSelectEntity.CourseBean> banner) {
        this.banner = banner;
    }

    public void setCourse(ArrayList<SelectCourseListEntity> course) {
        this.course = course;
    }
}
