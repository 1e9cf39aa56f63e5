/*
 * Reply listing time slots, each a time string and an enable number. The class has getters only.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * A coach's time slots of one day.
 */
public class CourseTimeListEntity {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as the server's text; it is not parsed here.
         */
        private String time;
        /** 0 means the slot is free. */
        private int enable;

        public String getTime() {
            return time;
        }

        /**
         * A slot whose enable was never set reads 0, which is the free value.
         */
        public int getEnable() {
            return enable;
        }
    }
}
