package com.solmezo.motion.entity;

/**
 * Filtered course list: data holds the banner and the course rows.
 */
public class AllCourseResultBean {
    private int code;
    private String message;
    private AllCourseListBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AllCourseListBean getData() {
        return data;
    }
}
