/*
 * Holds a title, an optional name and a course count. The one-argument constructor leaves name
 * null, and neither constructor sets allCourseSize, so it stays 0 until setAllCourseSize runs.
 */
package com.solmezo.motion.entity;

public class OngoingPlanHeaderEntity {
    private String title;

    private String name;
    private int allCourseSize;

    public OngoingPlanHeaderEntity(String title) {
        this.title = title;
    }

    public OngoingPlanHeaderEntity(String title, String name) {
        this.title = title;
        this.name = name;
    }

    public int getAllCourseSize() {
        return allCourseSize;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setAllCourseSize(int allCourseSize) {
        this.allCourseSize = allCourseSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
