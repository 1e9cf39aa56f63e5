/*
 * Training history row reported as item type TrainingHistory (1), holding a course name, calendar
 * parts, a duration and a calorie figure. The no-arg constructor sets sourceType and courseId to
 * -1, and no method here changes them.
 */
package com.solmezo.motion.entity.userdata;

public final class TrainCourse implements BodyDataItemType {
    @Override
    public int getItemType() {
        // Always 1, so this row is told apart from body-data and histogram rows.
        return BodyDataItemType.Companion.TrainingHistory;
    }

    private final int sourceType;

    private final long courseId;

    private int year;

    private int month;

    private int days;

    /**
     * duration is an int while calorie is a float; both default to 0.
     */
    private int duration;

    private float calorie;

    /**
     * week defaults to 30, not 0, until setWeek is called.
     */
    private int week = 30;

    /**
     * courseName starts empty, not null; setCourseName stores whatever it receives.
     */
    private String courseName = "";

    public TrainCourse() {
        this.sourceType = -1;
        this.courseId = -1L;
    }

    public final float getCalorie() {
        return this.calorie;
    }

    public final long getCourseId() {
        return this.courseId;
    }

    public final String getCourseName() {
        return this.courseName;
    }

    public final int getDays() {
        return this.days;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getSourceType() {
        return this.sourceType;
    }

    public final int getWeek() {
        return this.week;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public final void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public final void setDays(int days) {
        this.days = days;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setWeek(int week) {
        this.week = week;
    }

    public final void setYear(int year) {
        this.year = year;
    }
}
