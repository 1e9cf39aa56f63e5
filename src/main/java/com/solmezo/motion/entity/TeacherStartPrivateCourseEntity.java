package com.solmezo.motion.entity;

/**
 * A started course; fakeNumber is the number sent to the mirror.
 */
public class TeacherStartPrivateCourseEntity {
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
        private String fakeNumber;

        public String getFakeNumber() {
            return fakeNumber;
        }
    }
}
