/*
 * Wraps a payload of any type T with an integer code and a message. message starts as an empty
 * string rather than null until setMessage replaces it, and data stays null until it is set.
 */
package com.solmezo.motion.entity;

public final class BaseEntity<T> {
    private int code;
    private T data;
    private String message = "";

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
