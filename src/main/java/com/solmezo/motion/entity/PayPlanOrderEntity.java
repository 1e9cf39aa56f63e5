/*
 * Holds an order response: an int code, a message and one DataBean whose fields describe the
 * order. Every member is a plain field read and written through a matching getter and setter, with
 * no checks, no derived values and no required call order. Reference fields stay null and int
 * fields stay 0 until their setters run.
 */
package com.solmezo.motion.entity;

public class PayPlanOrderEntity {

    private int code;
    /**
     * Unlike the list held by MyOngoingPlanEntity, this is a single object. It is null until
     * setData runs, so readers need a null check.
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

    /**
     * Many fields in this order record are typed Object, so callers get back whatever value was
     * stored and must check its runtime type before casting. A value of an unexpected type fails
     * only at that cast, not when it is stored here.
     */
    public static class DataBean {

        /**
         * This is the first of many Object fields; their setters accept any value, including null,
         * without a check.
         */
        private Object active;
        /**
         * amount is an int while originalPrice below is a String, so comparing the two first needs
         * a parse of originalPrice, which throws NumberFormatException on text that is not a
         * number.
         */
        private int amount;
        private String body;
        private Object channelId;
        private Object classBeginTime;
        private String clientIp;
        private String courseId;
        private Object crtTime;
        private String crtUser;
        private Object currency;
        private Object device;
        private Object errCode;
        private Object errMsg;
        private Object expireTime;
        private String extra;
        /**
         * id is typed Object, whereas courseId, subscribeId and userId are Strings, so a caller
         * cannot assume the id is a String.
         */
        private Object id;
        private Object lastNotifyTime;
        /**
         * mchOrderNo is kept as a String, and the class never builds or checks it.
         */
        private String mchOrderNo;
        private Object notifyCount;
        private Object notifyUrl;
        private String originalPrice;
        private Object paySuccTime;
        /**
         * status is an Object like most time and state fields here, unlike type, which is an int.
         */
        private Object status;
        private Object subject;
        private String subscribeId;
        /**
         * type is a primitive, so an absent value reads as 0 and cannot be told apart from a
         * stored 0.
         */
        private int type;
        private Object updTime;
        private Object updUser;
        private String userId;

        /**
         * Returns the stored reference as is; like the other Object getters here, it returns null
         * when nothing was set.
         */
        public Object getActive() {
            return active;
        }

        public void setActive(Object active) {
            this.active = active;
        }

        /**
         * Returns 0 when setAmount was never called, the same as a stored zero.
         */
        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public Object getClassBeginTime() {
            return classBeginTime;
        }

        public void setClassBeginTime(Object classBeginTime) {
            this.classBeginTime = classBeginTime;
        }

        public String getClientIp() {
            return clientIp;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public Object getCrtTime() {
            return crtTime;
        }

        public void setCrtTime(Object crtTime) {
            this.crtTime = crtTime;
        }

        public String getCrtUser() {
            return crtUser;
        }

        public void setCrtUser(String crtUser) {
            this.crtUser = crtUser;
        }

        public Object getCurrency() {
            return currency;
        }

        public void setCurrency(Object currency) {
            this.currency = currency;
        }

        public Object getDevice() {
            return device;
        }

        public void setDevice(Object device) {
            this.device = device;
        }

        public Object getErrCode() {
            return errCode;
        }

        public void setErrCode(Object errCode) {
            this.errCode = errCode;
        }

        public Object getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(Object errMsg) {
            this.errMsg = errMsg;
        }

        public Object getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(Object expireTime) {
            this.expireTime = expireTime;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getLastNotifyTime() {
            return lastNotifyTime;
        }

        public void setLastNotifyTime(Object lastNotifyTime) {
            this.lastNotifyTime = lastNotifyTime;
        }

        public String getMchOrderNo() {
            return mchOrderNo;
        }

        public void setMchOrderNo(String mchOrderNo) {
            this.mchOrderNo = mchOrderNo;
        }

        public Object getNotifyCount() {
            return notifyCount;
        }

        public void setNotifyCount(Object notifyCount) {
            this.notifyCount = notifyCount;
        }

        public Object getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(Object notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        /**
         * Returns the text unchanged; no numeric parsing happens in this class.
         */
        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public Object getPaySuccTime() {
            return paySuccTime;
        }

        public void setPaySuccTime(Object paySuccTime) {
            this.paySuccTime = paySuccTime;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getSubject() {
            return subject;
        }

        public void setSubject(Object subject) {
            this.subject = subject;
        }

        public String getSubscribeId() {
            return subscribeId;
        }

        public void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getUpdTime() {
            return updTime;
        }

        public void setUpdTime(Object updTime) {
            this.updTime = updTime;
        }

        public Object getUpdUser() {
            return updUser;
        }

        public void setUpdUser(Object updUser) {
            this.updUser = updUser;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
