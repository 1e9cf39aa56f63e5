/*
 * Reply to opening a live room, with code and message beside data. data carries the room id, the
 * stream id and fakeNumber, all as strings with getters only, so none of them changes after the
 * reply is read.
 */
package com.solmezo.motion.entity;

/**
 * An opened live room; fakeNumber is the number sent to the mirror.
 */
public class OpenLiveRoomEntity {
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
        private String roomId;
        private String streamId;
        private String fakeNumber;

        public String getRoomId() {
            return roomId;
        }

        public String getStreamId() {
            return streamId;
        }

        public String getFakeNumber() {
            return fakeNumber;
        }
    }
}
