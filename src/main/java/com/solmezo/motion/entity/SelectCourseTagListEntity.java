package com.solmezo.motion.entity;

import java.util.ArrayList;

/**
 * A page of the selected-course list of one tab.
 */
public class SelectCourseTagListEntity {
    private int code;
    private String message;
    private ArrayList<SelectCourseListEntity> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<SelectCourseListEntity> getData() {
        return data;
    }
}
