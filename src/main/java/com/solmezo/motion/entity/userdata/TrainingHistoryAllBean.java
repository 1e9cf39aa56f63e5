/*
 * Holds one training-history summary: completed count, calories, total duration, a date string,
 * day and week numbers, and the current and registration times. Callers fill it through setters
 * and read it back through getters. Only the date is guarded against null, and it starts as the
 * empty string; every other field starts at zero until set.
 */
package com.solmezo.motion.entity.userdata;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable summary row for training history. Every instance reports the same item type, whatever
 * its fields hold. Serializable, so the body data pages keep it in their arguments.
 */
public final class TrainingHistoryAllBean implements BodyDataItemType, Serializable {
    private float completeNumber;
    private long currentTime;
    private String date = "";
    private int day;
    private float kilocalorie;
    /**
     * Stored as a double, while kilocalorie and completeNumber are floats; each setter takes the
     * matching primitive type, so no rounding happens here.
     */
    private double totalDuration;
    /**
     * Stays zero until setUserRegisterTime is called, and nothing here checks it against
     * currentTime.
     */
    private long userRegisterTime;
    private int week;

    public final float getCompleteNumber() {
        return this.completeNumber;
    }

    public final long getCurrentTime() {
        return this.currentTime;
    }

    public final String getDate() {
        return this.date;
    }

    public final int getDay() {
        return this.day;
    }

    public final float getKilocalorie() {
        return this.kilocalorie;
    }

    public final double getTotalDuration() {
        return this.totalDuration;
    }

    public final long getUserRegisterTime() {
        return this.userRegisterTime;
    }

    public final int getWeek() {
        return this.week;
    }

    public final void setCompleteNumber(float completeNumber) {
        this.completeNumber = completeNumber;
    }

    public final void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public final void setDate(String date) {
        // Throws for a null date, so getDate never returns null.
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setDay(int day) {
        this.day = day;
    }

    public final void setKilocalorie(float kilocalorie) {
        this.kilocalorie = kilocalorie;
    }

    public final void setTotalDuration(double totalDuration) {
        this.totalDuration = totalDuration;
    }

    public final void setUserRegisterTime(long userRegisterTime) {
        this.userRegisterTime = userRegisterTime;
    }

    public final void setWeek(int week) {
        this.week = week;
    }

    @Override // com.solmezo.motion.entity.userdata.BodyDataItemType
    public int getItemType() {
        return 3;
    }
}
