/*
 * One course row with ids for the course, its coach and its tag, plus title, date, cover and
 * price. All are strings exposed only through getters.
 */
package com.solmezo.motion.entity;

/**
 * One private course on a coach's page.
 */
public class TeacherCourseEntity {
    private String id;
    private String coachId;
    private String tagId;
    private String title;
    private String date;
    private String coverImage;
    /** In hundredths of a yuan. */
    private String price;

    public String getId() {
        return id;
    }

    public String getCoachId() {
        return coachId;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getCoverImage() {
        return coverImage;
    }

    /**
     * Returns the raw text, so a display in yuan must divide by 100, e.g. "9900" is 99.00 yuan.
     */
    public String getPrice() {
        return price;
    }
}
