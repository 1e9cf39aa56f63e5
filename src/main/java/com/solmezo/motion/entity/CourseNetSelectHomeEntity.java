package com.solmezo.motion.entity;

import java.util.List;

/**
 * Selected-course home page: one section per dict code, each with its courses.
 */
public class CourseNetSelectHomeEntity {
    private int code;
    private String message;
    private List<CourseSelectEntity> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseSelectEntity> getData() {
        return data;
    }
}
