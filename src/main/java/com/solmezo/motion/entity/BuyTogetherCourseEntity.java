/*
 * Maps a response for a combined course order: a code and a message around one DataBean. The
 * DataBean keeps amount, body, clientIp, courseId, mchOrderNo, subscribeId, type and userId as
 * Strings and types every other field as Object. Those Object fields hold whatever value was
 * assigned, so callers must check their type before use. Every field starts null, and each getter
 * returns it unchanged, with no conversion or validation anywhere in the class.
 */
package com.solmezo.motion.entity;

public class BuyTogetherCourseEntity {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A plain holder of paired getters and setters. No field depends on another, so they can be
     * set in any order and any of them can be left null.
     */
    public static class DataBean {

        /**
         * Object fields like this one accept any value, so reading one as a number, date or text
         * needs an instanceof check or a cast, which can throw ClassCastException.
         */
        private Object active;
        /**
         * Kept as text, so a caller doing arithmetic on it must parse it first and handle a value
         * that is null or not numeric.
         */
        private String amount;
        private String body;
        private Object channelId;
        private Object classBeginTime;
        private String clientIp;
        private String courseId;
        private Object crtTime;
        private Object crtUser;
        private Object currency;
        private Object device;
        private Object errCode;
        private Object errMsg;
        private Object expireTime;
        private Object extra;
        /**
         * Typed as Object while courseId, subscribeId and userId are Strings, so code that expects
         * a String here must check or convert the value first.
         */
        private Object id;
        private Object lastNotifyTime;
        private String mchOrderNo;
        private Object notifyCount;
        private Object notifyUrl;
        private Object paySuccTime;
        /**
         * Like errCode and errMsg, this field is untyped; no method in this class interprets its
         * value.
         */
        private Object status;
        private Object subject;
        private String subscribeId;
        /**
         * A String here, unlike the int type in AiSelectCourseInfoEntity.DataBean, so values from
         * the two cannot be compared without converting one side.
         */
        private String type;
        private Object updTime;
        private Object updUser;
        private String userId;

        /**
         * An Object getter may return null, a String, a number or any other object, depending on
         * what was assigned.
         */
        public Object getActive() {
            return active;
        }

        public String getAmount() {
            return amount;
        }

        public String getBody() {
            return body;
        }

        public Object getChannelId() {
            return channelId;
        }

        public Object getClassBeginTime() {
            return classBeginTime;
        }

        public String getClientIp() {
            return clientIp;
        }

        public String getCourseId() {
            return courseId;
        }

        public Object getCrtTime() {
            return crtTime;
        }

        public Object getCrtUser() {
            return crtUser;
        }

        public Object getCurrency() {
            return currency;
        }

        public Object getDevice() {
            return device;
        }

        public Object getErrCode() {
            return errCode;
        }

        public Object getErrMsg() {
            return errMsg;
        }

        public Object getExpireTime() {
            return expireTime;
        }

        public Object getExtra() {
            return extra;
        }

        public Object getId() {
            return id;
        }

        public Object getLastNotifyTime() {
            return lastNotifyTime;
        }

        public String getMchOrderNo() {
            return mchOrderNo;
        }

        public Object getNotifyCount() {
            return notifyCount;
        }

        public Object getNotifyUrl() {
            return notifyUrl;
        }

        public Object getPaySuccTime() {
            return paySuccTime;
        }

        public Object getStatus() {
            return status;
        }

        public Object getSubject() {
            return subject;
        }

        public String getSubscribeId() {
            return subscribeId;
        }

        public String getType() {
            return type;
        }

        public Object getUpdTime() {
            return updTime;
        }

        public Object getUpdUser() {
            return updUser;
        }

        public String getUserId() {
            return userId;
        }

        public void setActive(Object active) {
            this.active = active;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public void setClassBeginTime(Object classBeginTime) {
            this.classBeginTime = classBeginTime;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCrtTime(Object crtTime) {
            this.crtTime = crtTime;
        }

        public void setCrtUser(Object crtUser) {
            this.crtUser = crtUser;
        }

        public void setCurrency(Object currency) {
            this.currency = currency;
        }

        public void setDevice(Object device) {
            this.device = device;
        }

        public void setErrCode(Object errCode) {
            this.errCode = errCode;
        }

        public void setErrMsg(Object errMsg) {
            this.errMsg = errMsg;
        }

        public void setExpireTime(Object expireTime) {
            this.expireTime = expireTime;
        }

        public void setExtra(Object extra) {
            this.extra = extra;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setLastNotifyTime(Object lastNotifyTime) {
            this.lastNotifyTime = lastNotifyTime;
        }

        public void setMchOrderNo(String mchOrderNo) {
            this.mchOrderNo = mchOrderNo;
        }

        public void setNotifyCount(Object notifyCount) {
            this.notifyCount = notifyCount;
        }

        public void setNotifyUrl(Object notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public void setPaySuccTime(Object paySuccTime) {
            this.paySuccTime = paySuccTime;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setSubject(Object subject) {
            this.subject = subject;
        }

        public void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdTime(Object updTime) {
            this.updTime = updTime;
        }

        public void setUpdUser(Object updUser) {
            this.updUser = updUser;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
