/*
 * Reply to starting a challenge, with code and message beside data. data's only field is id, a
 * string, so it is passed on as text.
 */
package com.solmezo.motion.entity;

/**
 * A started challenge; data.id is sent to the mirror.
 */
public class StartChampionEntity {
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
        private String id;

        public String getId() {
            return id;
        }
    }
}
