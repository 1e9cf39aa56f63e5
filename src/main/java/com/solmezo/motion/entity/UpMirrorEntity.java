package com.solmezo.motion.entity;

/**
 * Putting a together-room on the mirror; data.id is the number sent to the mirror.
 */
public class UpMirrorEntity {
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
