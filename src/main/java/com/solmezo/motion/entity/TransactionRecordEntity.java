/*
 * Carries a response code, a message and a list of DataBean records, each holding text fields such
 * as title, status and points, two boxed Long values start and end, and coupon and log ids. All
 * fields are mutable and start unset.
 */
package com.solmezo.motion.entity;

import java.util.List;

public class TransactionRecordEntity {

    private int code;
    private String message;
    /**
     * Null until setData runs; the list reference given to setData is returned as is by getData.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String memberCouponUserLogId;
        private String title;
        private String status;
        /**
         * Kept as text, so arithmetic on points needs a parse, which fails on empty or non-numeric
         * values.
         */
        private String points;
        /**
         * Boxed Long, so an unset start or end reads as null, and unboxing it into a long throws
         * NullPointerException.
         */
        private Long start;
        private Long end;
        private String couponId;
        private String coverImage;

        public String getMemberCouponUserLogId() {
            return memberCouponUserLogId;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getPoints() {
            return points;
        }

        public Long getStart() {
            return start;
        }

        public Long getEnd() {
            return end;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setMemberCouponUserLogId(String memberCouponUserLogId) {
            this.memberCouponUserLogId = memberCouponUserLogId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public void setStart(Long start) {
            this.start = start;
        }

        public void setEnd(Long end) {
            this.end = end;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }
    }
}
