/*
 * Mutable holder for a year, a month, a day count and a week, together with the list of courses
 * for that period. Fields are read and replaced through getters and setters. The course list
 * starts empty rather than null, and its setter rejects null.
 */
package com.solmezo.motion.entity.userdata;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TrainingItemData {
    private int days;
    private int month;
    private int year;
    private int week;
    /**
     * getTrainCourseReturnDTOList hands back this same list object, so a caller that adds to or
     * clears it changes this instance.
     */
    private ArrayList<TrainCourse> trainCourseReturnDTOList = new ArrayList<>();

    public TrainingItemData() {
		// week starts at 30, while days, month and year start at zero.
		this.week = 30;
    }

    public final int getDays() {
        return this.days;
    }

    public final int getMonth() {
        return this.month;
    }

    public final ArrayList<TrainCourse> getTrainCourseReturnDTOList() {
        return this.trainCourseReturnDTOList;
    }

    public final int getWeek() {
        return this.week;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setDays(int days) {
        this.days = days;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setTrainCourseReturnDTOList(ArrayList<TrainCourse> trainCourseReturnDTOList) {
        Intrinsics.checkNotNullParameter(trainCourseReturnDTOList, "<set-?>");
        this.trainCourseReturnDTOList = trainCourseReturnDTOList;
    }

    public final void setWeek(int week) {
        this.week = week;
    }

    public final void setYear(int year) {
        this.year = year;
    }
}
