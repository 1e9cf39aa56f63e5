/*
 * Reply wrapper with code and message beside a single DataBean. Its join count is an int, while
 * the promotion number and bar code are strings. All are read only through getters, so one reply
 * yields one referral record.
 */
package com.solmezo.motion.entity;

/**
 * The user's referral data: how many joined, the promotion number and its bar code.
 */
public class RecommendFriendEntity {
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
        private int nums;
        private String promotionNumber;
        private String barCode;

        public int getNums() {
            return nums;
        }

        public String getPromotionNumber() {
            return promotionNumber;
        }

        public String getBarCode() {
            return barCode;
        }
    }
}
