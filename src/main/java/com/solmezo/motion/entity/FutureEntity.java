/*
 * Immutable day value: all four numbers are final, set once in the constructor and only read
 * afterwards.
 */
package com.solmezo.motion.entity;

/**
 * One calendar day. month is 1-based and week uses Calendar.DAY_OF_WEEK (Sunday = 1).
 */
public class FutureEntity {
    private final int year;
    private final int month;
    private final int day;
    private final int week;

    /**
     * Has no checks, so out-of-range values such as month 13 are stored as given.
     */
    public FutureEntity(int year, int month, int day, int week) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }
}
