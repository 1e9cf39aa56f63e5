/*
 * Groups TrainCourse entries under a date string. The list is final and created empty, and
 * getTrainHistories returns that same list for callers to read or fill.
 */
package com.solmezo.motion.entity.userdata;

import java.util.ArrayList;

public final class TrainDataBean {
    private final String date;

    public final String getDate() {
        return this.date;
    }

    public final ArrayList<TrainCourse> getTrainHistories() {
        return this.trainHistories;
    }

    private final ArrayList<TrainCourse> trainHistories = new ArrayList<>();

    public TrainDataBean() {
        this.date = "";
    }
}
