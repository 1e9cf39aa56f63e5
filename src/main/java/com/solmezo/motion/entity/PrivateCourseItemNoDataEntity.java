package com.solmezo.motion.entity;

/**
 * A day of the private course list that has no course. month and day are read from date the same
 * way as in PrivateCourseItemEntity.
 */
public class PrivateCourseItemNoDataEntity {
    private int day;
    private int month;
    private String date;

    public PrivateCourseItemNoDataEntity(String date) {
        setDate(date);
    }

    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    /** Stores the date and, for a "month.day" value such as "12.5", also sets month and day. */
    public void setDate(String date) {
        this.date = date;
        String[] ss = date.split("\\.");
        if (ss.length == 2) {
            month = Integer.parseInt(ss[0]);
            day = Integer.parseInt(ss[1]);
        }
    }
}
