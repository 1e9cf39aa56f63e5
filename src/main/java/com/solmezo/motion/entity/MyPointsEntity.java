/*
 * Reply wrapper with code and message beside data, whose value holds the balance as a String, so
 * any arithmetic on it needs parsing first.
 */
package com.solmezo.motion.entity;

/**
 * The user's points balance.
 */
public class MyPointsEntity {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
