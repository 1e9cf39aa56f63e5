/*
 * Reply whose data gives the owner's avatar, nickname and phone plus three counters. The class has
 * getters only.
 */
package com.solmezo.motion.entity;

/**
 * The connected mirror's member activation state and its owner.
 */
public class DeviceInfoResultBean {
    private int code;
    private String message;
    /**
     * Null until set, so check it before reading the fields.
     */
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
        private String headImgUrl;
        private String nickName;
        private String mobile;
        /**
         * All three counters are strings. Arithmetic or comparison needs parsing first, and unset
         * counters are null, not zero.
         */
        private String remainingNum;
        private String maxRemainingNum;
        private String remainingDay;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * Returned as given; no masking happens here.
         */
        public String getMobile() {
            return mobile;
        }

        public String getRemainingNum() {
            return remainingNum;
        }

        public String getMaxRemainingNum() {
            return maxRemainingNum;
        }

        public String getRemainingDay() {
            return remainingDay;
        }
    }
}
