/*
 * Holds one finished workout record for display: its course, cover, times, calorie count and
 * source type, all fixed at construction, plus two click callbacks that a caller can attach later.
 * The constructor rejects null for each String argument, so every String getter returns non-null
 * text. isTogetherCourse and parseCalorie derive display decisions from the stored values without
 * changing them.
 */
package com.solmezo.motion.entity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SportsTrajectoryBean {

    /**
     * Each String parameter goes through Kotlin's checkNotNullParameter, which throws on null
     * before any field is assigned, so a failed call leaves no half-built object; the int and long
     * arguments are stored unchecked, including zero or negative values.
     */
    public SportsTrajectoryBean(int calorie, long courseId, String courseName, String cover, String displayTime,
                                int duration, long endTime, String sourceType,
                                long startTime, boolean together, String background) {
        Intrinsics.checkNotNullParameter(courseName, "courseName");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(displayTime, "displayTime");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        Intrinsics.checkNotNullParameter(background, "background");

        this.calorie = calorie;
        this.courseId = courseId;
        this.courseName = courseName;
        this.cover = cover;
        this.displayTime = displayTime;
        this.duration = duration;
        this.endTime = endTime;
        this.sourceType = sourceType;
        this.startTime = startTime;
        this.together = together;
        this.background = background;
    }

    private final int calorie;
    private final long courseId;
    private final String courseName;
    private final String cover;
    private final String displayTime;
    private final int duration;
    private final long endTime;
    private final String sourceType;
    private final long startTime;
    private final boolean together;
    private final String background;

    public final String getBackground() {
        return this.background;
    }

    public final int getCalorie() {
        return this.calorie;
    }

    public final long getCourseId() {
        return this.courseId;
    }

    public final String getCourseName() {
        return this.courseName;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getDisplayTime() {
        return this.displayTime;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    /**
     * Null until setItemClickListener is called, so code reading getItemClickListener must handle
     * null before invoking it.
     */
    private Function0<Unit> itemClickListener;

    public final Function0<Unit> getItemClickListener() {
        return this.itemClickListener;
    }

    public final String getSourceType() {
        return this.sourceType;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final boolean getTogether() {
        return this.together;
    }

    /**
     * Like itemClickListener, this is mutable, unset by default and not checked for null when set.
     */
    private Function0<Unit> togetherListener;

    public final Function0<Unit> getTogetherListener() {
        return this.togetherListener;
    }

    /**
     * True only when sourceType equals exactly "2" or "8"; the comparison is textual, so " 2" or
     * "02" give false.
     */
    public final boolean isTogetherCourse() {
        return Intrinsics.areEqual(this.sourceType, "2") || Intrinsics.areEqual(this.sourceType, "8");
    }

    /**
     * Shows "--" for a calorie of zero instead of "0"; any other value, e.g. 250, becomes "250",
     * and a negative value keeps its sign.
     */
    public final String parseCalorie() {
        return this.calorie == 0 ? "--" : String.valueOf(this.calorie);
    }

    public final void setItemClickListener(Function0<Unit> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void setTogetherListener(Function0<Unit> togetherListener) {
        this.togetherListener = togetherListener;
    }
}
