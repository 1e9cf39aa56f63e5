/*
 * Reply listing tabs, each a string code and a name. The class has getters only, so the hidden
 * "-1" entry is still in data and must be skipped by the reader.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * The tabs of the selected-course list; code "-1" is not shown.
 */
public class InfoSelectCourseTagEntity {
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
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
