/*
 * Wraps a response with an int code, a message and a DataBean whose only content is a room id.
 * Each field starts unset, so getData returns null before setData runs.
 */
package com.solmezo.motion.entity;

public final class TogetherRoomEntity {
    private DataBean data;
    private int code;
    private String message;

    public final DataBean getData() {
        return data;
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
    public static final class DataBean {


        private String roomId;

        public final String getRoomId() {
            return roomId;
        }

        public final void setRoomId(String roomId) {
            this.roomId = roomId;
        }
    }
}
