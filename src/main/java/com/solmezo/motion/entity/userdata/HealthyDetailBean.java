/*
 * Holds one body measurement prepared for display. Ids, times and profile numbers are ints and
 * longs, while the measured readings are strings that start as "--" until set. Calendar parts and
 * a week label sit alongside the date and time text. The class only stores values through plain
 * getters and setters and checks nothing.
 */
package com.solmezo.motion.entity.userdata;

public final class HealthyDetailBean {
    /**
     * id and crtTime are longs that default to 0 when never set.
     */
    private long id;
    private int sex;
    private int age;
    private int height;
    private int adc;
    private long crtTime;
    /**
     * date and time start empty, not null.
     */
    private String date = "";
    private String time = "";
    /**
     * Every reading from weight to pp is text and starts as "--", so its getter returns "--"
     * rather than null until the setter runs.
     */
    private String weight = "--";
    private String bmi = "--";
    private String bfr = "--";
    private String sfr = "--";
    private String rom = "--";
    private String bmr = "--";
    private String bm = "--";
    private String vwc = "--";
    private String bodyAge = "--";
    private String pp = "--";
    /**
     * Calendar parts default to 0; nothing here checks that they form a valid date or agree with
     * the date string.
     */
    private int year;
    private int month;
    private int week;
    private int day;
    /**
     * weekString is stored apart from week; setting one leaves the other unchanged.
     */
    private String weekString = "";
    /**
     * uvi is an int, unlike the string readings above.
     */
    private int uvi;
    /**
     * sourceType defaults to 0 when never set.
     */
    private int sourceType;

    public final int getAdc() {
        return this.adc;
    }

    public final int getAge() {
        return this.age;
    }

    public final String getBfr() {
        return this.bfr;
    }

    public final String getBm() {
        return this.bm;
    }

    public final String getBmi() {
        return this.bmi;
    }

    public final String getBmr() {
        return this.bmr;
    }

    public final String getBodyAge() {
        return this.bodyAge;
    }

    public final long getCrtTime() {
        return this.crtTime;
    }

    public final String getDate() {
        return this.date;
    }

    public final int getDay() {
        return this.day;
    }

    public final int getHeight() {
        return this.height;
    }

    public final long getId() {
        return this.id;
    }

    public final int getMonth() {
        return this.month;
    }

    public final String getPp() {
        return this.pp;
    }

    public final String getRom() {
        return this.rom;
    }

    public final int getSex() {
        return this.sex;
    }

    public final String getSfr() {
        return this.sfr;
    }

    public final int getSourceType() {
        return this.sourceType;
    }

    public final String getTime() {
        return this.time;
    }

    public final int getUvi() {
        return this.uvi;
    }

    public final String getVwc() {
        return this.vwc;
    }

    public final int getWeek() {
        return this.week;
    }

    public final String getWeekString() {
        return this.weekString;
    }

    public final String getWeight() {
        return this.weight;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setAdc(int adc) {
        this.adc = adc;
    }

    public final void setAge(int age) {
        this.age = age;
    }

    /**
     * Stores the string unchanged, with no null or format check. Passing null replaces the "--"
     * default with null, and the same holds for every string setter here.
     */
    public final void setBfr(String bfr) {
        this.bfr = bfr;
    }

    public final void setBm(String bm) {
        this.bm = bm;
    }

    public final void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public final void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public final void setBodyAge(String bodyAge) {
        this.bodyAge = bodyAge;
    }

    public final void setCrtTime(long crtTime) {
        this.crtTime = crtTime;
    }

    /**
     * Does not update year, month or day; those are set separately.
     */
    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDay(int day) {
        this.day = day;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setPp(String pp) {
        this.pp = pp;
    }

    public final void setRom(String rom) {
        this.rom = rom;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final void setSfr(String sfr) {
        this.sfr = sfr;
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setUvi(int uvi) {
        this.uvi = uvi;
    }

    public final void setVwc(String vwc) {
        this.vwc = vwc;
    }

    public final void setWeek(int week) {
        this.week = week;
    }

    public final void setWeekString(String weekString) {
        this.weekString = weekString;
    }

    public final void setWeight(String weight) {
        this.weight = weight;
    }

    public final void setYear(int year) {
        this.year = year;
    }
}
