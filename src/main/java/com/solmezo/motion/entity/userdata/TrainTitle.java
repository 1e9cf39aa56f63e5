package com.solmezo.motion.entity.userdata;

import java.util.Calendar;

/**
 * The date row above a day's trainings in the training list.
 */
public final class TrainTitle implements BodyDataItemType {
    private Calendar calendar;

    @Override
    public int getItemType() {
        return BodyDataItemType.Companion.TRAIN_HISTORY_ITEM_TITLE;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }
}
