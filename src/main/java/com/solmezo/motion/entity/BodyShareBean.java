/*
 * Holds training summary figures and turns them into display strings, where a null or zero value
 * becomes "--". Counts and days print as plain integers. totalDuration is turned into minutes and
 * formatted through StringFormatUtils.
 */
package com.solmezo.motion.entity;

import app.util.StringFormatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class BodyShareBean {
    private Integer completeNumber = 0;
    private Integer day = 0;
    private Long totalDuration = 0L;
    /**
     * A primitive, so it reads 0 until setUserRegisterTime is called; the boxed fields, by
     * contrast, can be set to null.
     */
    private long userRegisterTime;
    private String beginDate = "";
    private String endDate = "";

    public final String getBeginDate() {
        return this.beginDate;
    }

    public final Integer getCompleteNumber() {
        return this.completeNumber;
    }

    public final String getCompleteStr() {
        // Returns "--" for null or 0 and the number's text otherwise. For example, 0 gives "--"
        // and 12 gives "12".
        return this.completeNumber != null && (this.completeNumber == null || this.completeNumber.intValue() != 0) ? String.valueOf(this.completeNumber) : "--";
    }

    public final Integer getDay() {
        return this.day;
    }

    public final String getDayStr() {
        // Applies the same rule as getCompleteStr to day: 7 gives "7" and null gives "--".
        return this.day != null && (this.day == null || this.day.intValue() != 0) ? String.valueOf(this.day) : "--";
    }

    public final String getDurationStr() {
        if (this.totalDuration != null) {
            Long duration = this.totalDuration;
            // A zero total falls through to "--" like a null one. For example, 90 gives 1.5f, the
            // BigDecimal of "1.5" rounds up to 2, and "2" goes to formatThousands; 120 gives 2.0f,
            // which also scales to "2".
            if (duration.longValue() != 0) {
                // seconds to whole minutes, rounded up
                String minutes = new BigDecimal(String.valueOf(((float) duration.longValue()) / 60.0f)).setScale(0, RoundingMode.UP).toString();
                return StringFormatUtils.INSTANCE.formatThousands(minutes);
            }
        }
        return "--";
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final Long getTotalDuration() {
        return this.totalDuration;
    }

    public final long getUserRegisterTime() {
        return this.userRegisterTime;
    }

    public final void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public final void setCompleteNumber(Integer completeNumber) {
        this.completeNumber = completeNumber;
    }

    public final void setDay(Integer day) {
        this.day = day;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setTotalDuration(Long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public final void setUserRegisterTime(long userRegisterTime) {
        this.userRegisterTime = userRegisterTime;
    }
}
