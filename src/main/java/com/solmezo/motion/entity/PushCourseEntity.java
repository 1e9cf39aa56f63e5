/*
 * Holds a response with an int code, a message and one DataBean describing a course entry with
 * String ids, ints and several Object fields. Values are stored and returned unchanged through
 * getters and setters, and nothing is computed. Ints stay 0 and references stay null until set,
 * and no call order is required.
 */
package com.solmezo.motion.entity;

public class PushCourseEntity {

    private int code;
    /**
     * This is a single object, null until setData runs, so readers need a null check before
     * reaching its fields.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * The int fields chatStatus, courseType and curentIndex read 0 when never set, which
         * cannot be told apart from a stored 0.
         */
        private int chatStatus;
        /**
         * courseId, fakeId, mirrorId and userId are Strings with no format check.
         */
        private String courseId;
        private int courseType;
        private int curentIndex;
        private String fakeId;
        /**
         * labelId is declared as Object, like queryData, sourceType, status and videoDuration, so
         * any value type is accepted and callers must check the runtime type before casting.
         */
        private Object labelId;
        private String mirrorId;
        private Object queryData;
        private Object sourceType;
        private Object status;
        private String userId;
        private Object videoDuration;

        public int getChatStatus() {
            return chatStatus;
        }

        public void setChatStatus(int chatStatus) {
            this.chatStatus = chatStatus;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public int getCurentIndex() {
            return curentIndex;
        }

        public void setCurentIndex(int curentIndex) {
            this.curentIndex = curentIndex;
        }

        public String getFakeId() {
            return fakeId;
        }

        public void setFakeId(String fakeId) {
            this.fakeId = fakeId;
        }

        public Object getLabelId() {
            return labelId;
        }

        public void setLabelId(Object labelId) {
            this.labelId = labelId;
        }

        public String getMirrorId() {
            return mirrorId;
        }

        public void setMirrorId(String mirrorId) {
            this.mirrorId = mirrorId;
        }

        public Object getQueryData() {
            return queryData;
        }

        public void setQueryData(Object queryData) {
            this.queryData = queryData;
        }

        public Object getSourceType() {
            return sourceType;
        }

        public void setSourceType(Object sourceType) {
            this.sourceType = sourceType;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Returns null when nothing was set; any stored type comes back unchanged.
         */
        public Object getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(Object videoDuration) {
            this.videoDuration = videoDuration;
        }
    }
}
