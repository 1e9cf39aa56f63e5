/*
 * Reply listing point records. Here data is the list itself rather than a wrapper object, with one
 * DataBean per record giving its name, cover image, date, amount and type. date and value arrive
 * as strings, so sorting by date or summing amounts means parsing them first.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * Points earned and spent.
 */
public class PointsDetailsEntity {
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
        private String name;
        private String coverImage;
        private String date;
        private String value;
        /** 1 spends points; 0, 2 and 3 earn them. */
        private int type;

        public String getName() {
            return name;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getDate() {
            return date;
        }

        public String getValue() {
            return value;
        }

        public int getType() {
            return type;
        }
    }
}
