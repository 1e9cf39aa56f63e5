/*
 * Wraps one reply: a status code, its message and the course rows in data. The fields have no
 * setters, so they stay null or 0 unless set by reflection.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * One page of the AI course list.
 */
public class AICourseHomeListEntity {
    private int code;
    private String message;
    private List<CourseAIListEntity> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseAIListEntity> getData() {
        return data;
    }
}
