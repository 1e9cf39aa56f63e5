/*
 * Pairs a date string with a previous-date string and an ItemsBean from
 * InfoPrivateTeacherNewEntity, and derives int month and day from the date when it has two
 * dot-separated parts. The three-argument constructor sends the date through setDate, so month and
 * day are filled. The no-argument constructor leaves date null and month and day at 0.
 */
package com.solmezo.motion.entity;

public class PrivateCourseItemEntity {
    private int day;
    private int month;
    private String date;
    private String beforeDate;
    private InfoPrivateTeacherNewEntity.DataBean.SchedulesBean.ItemsBean items;

    public PrivateCourseItemEntity() {
    }

    public PrivateCourseItemEntity(String date,
                                   String  beforeDate,
                                   InfoPrivateTeacherNewEntity.DataBean.SchedulesBean.ItemsBean items) {
        setDate(date);
        this.beforeDate = beforeDate;
        this.items = items;
    }

    public String getBeforeDate() {
        return beforeDate;
    }

    public void setBeforeDate(String beforeDate) {
        this.beforeDate = beforeDate;
    }

    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public InfoPrivateTeacherNewEntity.DataBean.SchedulesBean.ItemsBean getItems() {
        return items;
    }

    public int getMonth() {
        return month;
    }

    /** Stores the date and, for a "month.day" value, also sets month and day. */
    public void setDate(String date) {
        // The raw text is stored even when it cannot be split, so getDate returns exactly what was
        // passed.
        this.date = date;
        // The regex escapes the dot, so "3.15" splits into "3" and "15", giving month 3 and day
        // 15. A null date throws NullPointerException here, after date was already set to null.
        String[] ss = date.split("\\.");
        // Other shapes, such as "2024.3.15" or "3", leave month and day at their earlier values.
        // ".15" passes this test, but parseInt("") then throws NumberFormatException.
        if (ss.length == 2) {
            setMonth(Integer.parseInt(ss[0]));
            setDay(Integer.parseInt(ss[1]));
        }
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setItems(InfoPrivateTeacherNewEntity.DataBean.SchedulesBean.ItemsBean items) {
        this.items = items;
    }

    public void setMonth(int month) {
        this.month = month;
    }

}
