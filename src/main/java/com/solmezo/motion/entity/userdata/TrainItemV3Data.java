/*
 * Immutable record of one training entry: source type, course id and name, duration, calorie count
 * and creation time, each read through its own getter.
 */
package com.solmezo.motion.entity.userdata;

public final class TrainItemV3Data {
    private final int calorie;
    private final long courseId;
    private final String courseName;
    private final long crtTime;
    private final long duration;
    private final int sourceType;

    /**
     * Every number starts at -1 and the name at the empty string. The fields are final and this is
     * the only constructor, so these are the values the getters return for an instance built here.
     */
    public TrainItemV3Data() {
        this.sourceType = -1;
        this.courseId = -1L;
        this.courseName = "";
        this.duration = -1L;
        this.calorie = -1;
        this.crtTime = -1L;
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

    public final long getCrtTime() {
        return this.crtTime;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final int getSourceType() {
        return this.sourceType;
    }
}
