/*
 * Holds a histogram response (a code, a message and a list of HistogramDataBean entries) and turns
 * it into chart bars. parse walks the entries in list order and builds one DeviceProtocol per
 * entry, with a label picked by periodType and a value picked by valueType. It also raises maxNum
 * to the largest value seen. parse never resets maxNum, so a second call keeps the maximum from
 * the first unless setMaxNum is called in between.
 */
package com.solmezo.motion.entity.userdata;

import app.widget.chart.histogram.model.DeviceProtocol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class HistogramEntity {
    private int code;
    private String message = "";
    private ArrayList<HistogramDataBean> data = new ArrayList<>();
    private float maxNum;

    public final int getCode() {
        return this.code;
    }

    public final ArrayList<HistogramDataBean> getData() {
        return this.data;
    }

    public final float getMaxNum() {
        return this.maxNum;
    }

    public final String getMessage() {
        return this.message;
    }

    // periodType 1: month labels, 2: week-range labels, 3: month/day labels;
    // valueType 0 plots the duration, anything else the weight
    public final ArrayList<DeviceProtocol> parse(int periodType, int valueType) {
        ArrayList<DeviceProtocol> bars = new ArrayList<>();
        // One bar is added per entry, in order, even when no label is set.
        Iterator<HistogramDataBean> it = this.data.iterator();
        while (it.hasNext()) {
            HistogramDataBean next = it.next();
            DeviceProtocol deviceProtocol = new DeviceProtocol();
            // Any periodType other than 1, 2 or 3 leaves the bar unlabelled.
            if (periodType == 1) {
                // Month 12 gets its year prepended on its own line: year Y, month 12 gives Y年, a
                // newline, then 12月, while month 3 gives just 3月.
                deviceProtocol.setLabel(next.getMonth() == 12 ? next.getYear() + "年\n" + next.getMonth() + "月" : next.getMonth() + "月");
            } else if (periodType == 2) {
                String weekString = next.getWeekString();
                // With a null weekString the bar gets no label, and the entry's month and days
                // stay as they were.
                if (weekString != null) {
                    deviceProtocol.setLabel(weekString);
                    // The week string starts with "month/day-", take month and day of its first date
                    List dateParts = StringsKt.split(StringsKt.split(weekString, new String[]{"-"}, false, 0).get(0), new String[]{"/"}, false, 0);
                    // Writes month and days back into the entry, so parse changes its input:
                    // "3/28-4/3" sets month 3 and days 28. A first part without "/" throws
                    // IndexOutOfBoundsException, and non-numeric parts throw
                    // NumberFormatException.
                    next.setMonth(Integer.parseInt((String) dateParts.get(0)));
                    next.setDays(Integer.parseInt((String) dateParts.get(1)));
                }

            } else if (periodType == 3) {
                // days starts at 1, so an entry with month 5 and no day set is labelled 5/1.
                deviceProtocol.setLabel(next.getMonth() + "/" + next.getDays());
            }
            // Despite the name, this holds the weight whenever valueType is not 0; the long
            // duration is widened to float.
            float duration = valueType == 0 ? (float) next.getDuration() : next.getWeight();
            deviceProtocol.setValue(duration);
            // maxNum starts at 0, so if every value is negative it stays 0.
            this.maxNum = Math.max(duration, this.maxNum);
            bars.add(deviceProtocol);
        }
        return bars;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(ArrayList<HistogramDataBean> data) {
        this.data = data;
    }

    public final void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * One histogram point. parse reads year, month, days, weekString, duration and weight, and
     * never reads week, bmi or bfr.
     */
    public static final class HistogramDataBean {
        private int year;
        private int days = 1;
        private int month;
        private float weight;
        private String week = "0";
        private String weekString = "";
        private long duration;
        private float bmi;
        private float bfr;

        public final float getBfr() {
            return this.bfr;
        }

        public final float getBmi() {
            return this.bmi;
        }

        public final int getDays() {
            return this.days;
        }

        public final long getDuration() {
            return this.duration;
        }

        public final int getMonth() {
            return this.month;
        }

        public final String getWeek() {
            return this.week;
        }

        public final String getWeekString() {
            return this.weekString;
        }

        public final float getWeight() {
            return this.weight;
        }

        public final int getYear() {
            return this.year;
        }

        public final void setBfr(float bfr) {
            this.bfr = bfr;
        }

        public final void setBmi(float bmi) {
            this.bmi = bmi;
        }

        public final void setDays(int days) {
            this.days = days;
        }

        public final void setDuration(long duration) {
            this.duration = duration;
        }

        public final void setMonth(int month) {
            this.month = month;
        }

        public final void setWeek(String week) {
            this.week = week;
        }

        public final void setWeekString(String weekString) {
            this.weekString = weekString;
        }

        public final void setWeight(float weight) {
            this.weight = weight;
        }

        public final void setYear(int year) {
            this.year = year;
        }
    }
}
