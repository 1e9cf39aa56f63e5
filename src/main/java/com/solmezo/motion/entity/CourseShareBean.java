/*
 * Holds the figures for a course share and turns them into display strings. Raw values arrive
 * through setters. The Str getters print "--" when the week count, duration or calorie total is
 * zero, and otherwise print a number. Duration is divided by 60 and rounded up before formatting.
 * getTrainStr and isShowTrain both read trainingStandard and trainingPlanSummary.
 */
package com.solmezo.motion.entity;

import app.util.StringFormatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * 课程分享 数据
 */
public final class CourseShareBean {
    /**
     * Starts as the string "0" rather than null, and setUserRegisterTime stores any value
     * unchanged.
     */
    private String userRegisterTime = "0";
    private int weekTrainningCount;
    private int trainingPlanSummary;
    private int trainingStandard;
    private long duration;
    private long kilocalorie;

    /**
     * Starts empty, so getUerImageUrls returns a list callers can add to directly; the setter can
     * swap in another list or null.
     */
    private ArrayList<String> uerImageUrls = new ArrayList<>();

    public final long getDuration() {
        return duration;
    }

    /**
     * Divides duration by 60 as a float, rounds to a whole number with RoundingMode.UP and passes
     * the digits to StringFormatUtils.formatThousands. For example, 90 gives 1.5, which rounds to
     * 2, and 3600 gives 60.0, which stays 60. UP rounds away from zero, so -90 yields -2. Zero
     * returns "--" before any division.
     */
    public final String getDurationStr() {
        if (duration == 0) return "--";
        BigDecimal minutes = new BigDecimal(String.valueOf((float) duration / 60));
        BigDecimal roundedMinutes = minutes.setScale(0, RoundingMode.UP);
        return StringFormatUtils.INSTANCE.formatThousands(roundedMinutes.toString());
    }

    public final long getKilocalorie() {
        return kilocalorie;
    }

    public final String getKilocalorieStr() {
        if (kilocalorie == 0) return "--";
        return String.valueOf(kilocalorie);
    }

    /**
     * The leading empty string makes the expression a string concatenation; without it, the int
     * plus the '/' char would be added numerically. With standard 3 and summary 10 the result is
     * "3/10".
     */
    public final String getTrainStr() {
        return "" + trainingStandard + '/' + trainingPlanSummary;
    }

    public final int getTrainingPlanSummary() {
        return trainingPlanSummary;
    }

    public final int getTrainingStandard() {
        return trainingStandard;
    }

    public final ArrayList<String> getUerImageUrls() {
        return uerImageUrls;
    }

    public final String getUserRegisterTime() {
        return userRegisterTime;
    }

    public final String getWeekTrainCountStr() {
        if (weekTrainningCount == 0) return "--";
        return String.valueOf(weekTrainningCount);
    }

    public final int getWeekTrainningCount() {
        return weekTrainningCount;
    }

    /**
     * True only for a positive summary, so 0 or a negative value gives false.
     */
    public final boolean isShowTrain() {
        return trainingPlanSummary > 0;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setKilocalorie(long kilocalorie) {
        this.kilocalorie = kilocalorie;
    }

    public final void setTrainingPlanSummary(int trainingPlanSummary) {
        this.trainingPlanSummary = trainingPlanSummary;
    }

    public final void setTrainingStandard(int trainingStandard) {
        this.trainingStandard = trainingStandard;
    }

    public final void setUerImageUrls(ArrayList<String> uerImageUrls) {
        this.uerImageUrls = uerImageUrls;
    }

    public final void setUserRegisterTime(String userRegisterTime) {
        this.userRegisterTime = userRegisterTime;
    }

    public final void setWeekTrainningCount(int weekTrainningCount) {
        this.weekTrainningCount = weekTrainningCount;
    }
}
