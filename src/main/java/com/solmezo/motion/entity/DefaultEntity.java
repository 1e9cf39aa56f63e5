package com.solmezo.motion.entity;

/**
 * Reply whose data is untyped: null, a message, or a value such as the new friendship state.
 * Also used as an empty placeholder row.
 */
public class DefaultEntity {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
