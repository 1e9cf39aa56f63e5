/*
 * Pairs each course plan filter with an integer code from 0 to 3 and a display tag, both read
 * through getters.
 */
package com.solmezo.motion.newv.ui.mine;

public enum CoursePlanTypeEnum {

    COURSE_PLAN_TYPE_ALL(0, "全部计划"),

    COURSE_PLAN_TYPE_MY_ONGOING(1, "我的进行中计划"),

    COURSE_PLAN_TYPE_SPECIAL_1(2, "严选计划"),

    COURSE_PLAN_TYPE_SPECIAL_2(3, "精选计划");

    private final int code;
    /**
     * Label text held as given; it is not looked up from resources, so it does not follow the
     * device language.
     */
    private final String tag;

    CoursePlanTypeEnum(int code, String tag) {
        this.code = code;
        this.tag = tag;
    }

    public final int getCode(){
        return code;
    }

    public final String getTag(){
        return tag;
    }

}
