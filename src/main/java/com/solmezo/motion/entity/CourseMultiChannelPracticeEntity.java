/*
 * Models a paged list response: an outer code, message, status and DataBean, where DataBean holds
 * a list of RowsBean items, a total count and an analyzeStatus flag. Each RowsBean describes one
 * video course entry with links, size, label, share info and a collected flag. All classes are
 * mutable beans whose setters store values without checks. Every field left unset keeps Java's
 * default of 0, false or null.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * 多声道跟练 列表数据实体类
 */
public class CourseMultiChannelPracticeEntity {

    private int code;
    private DataBean data;
    private String message;
    /**
     * Status is a separate int from code, and nothing here ties the two together; both read 0
     * until set.
     */
    private int status;

    public int getCode() {
        return code;
    }

    /**
     * Null until setData runs, so check getData() for null before touching rows or total.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private boolean analyzeStatus;
        /**
         * setRows stores the caller's list reference, not a copy, so later edits to that list show
         * through getRows. Rows is null until set.
         */
        private List<RowsBean> rows;
        /**
         * Kept apart from rows, so nothing forces it to equal rows.size(); for example, total can
         * read 40 while rows holds 10 entries.
         */
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns false unless setAnalyzeStatus(true) has run.
         */
        public boolean isAnalyzeStatus() {
            return analyzeStatus;
        }

        public void setAnalyzeStatus(boolean analyzeStatus) {
            this.analyzeStatus = analyzeStatus;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RowsBean {

            private String courseNumber;
            private int courseType;
            private String coverLink;
            /**
             * Height and width are 0 until set, so any code dividing by them, such as an aspect
             * ratio width / height, must check for zero first.
             */
            private int height;
            /**
             * The row id is a String, so compare ids with equals rather than ==.
             */
            private String id;
            /**
             * An int flag, not a boolean, so its accessors use get/set naming rather than is.
             */
            private int isSupportTogether;
            private String labelId;
            private String labelName;
            /**
             * Typed Object, like videoDuration and videoOutline, so any value the setter receives
             * is kept as is. Callers must check its runtime type before casting, or a
             * ClassCastException follows.
             */
            private Object orderNumber;
            private int publishStatus;
            private String shareHeadImgUrl;
            private String shareNickName;
            private int sourceType;
            private Object videoDuration;
            private String videoLink;
            private String videoName;
            private Object videoOutline;
            private int width;
            /**
             * Defaults to false. setCollected overwrites it directly with no synchronization, so
             * updates from more than one thread are not coordinated.
             */
            private boolean collected;

            public boolean isCollected() {
                return collected;
            }

            public void setCollected(boolean collected) {
                this.collected = collected;
            }

            public String getCourseNumber() {
                return courseNumber;
            }

            public int getCourseType() {
                return courseType;
            }

            public String getCoverLink() {
                return coverLink;
            }

            public int getHeight() {
                return height;
            }

            public String getId() {
                return id;
            }

            public int getIsSupportTogether() {
                return isSupportTogether;
            }

            public String getLabelId() {
                return labelId;
            }

            public String getLabelName() {
                return labelName;
            }

            public Object getOrderNumber() {
                return orderNumber;
            }

            public int getPublishStatus() {
                return publishStatus;
            }

            public String getShareHeadImgUrl() {
                return shareHeadImgUrl;
            }

            public String getShareNickName() {
                return shareNickName;
            }

            public int getSourceType() {
                return sourceType;
            }

            /**
             * May return a value of any type, or null; the same casting rule as orderNumber
             * applies.
             */
            public Object getVideoDuration() {
                return videoDuration;
            }

            public String getVideoLink() {
                return videoLink;
            }

            public String getVideoName() {
                return videoName;
            }

            public Object getVideoOutline() {
                return videoOutline;
            }

            public int getWidth() {
                return width;
            }

            public void setCourseNumber(String courseNumber) {
                this.courseNumber = courseNumber;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public void setCoverLink(String coverLink) {
                this.coverLink = coverLink;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsSupportTogether(int isSupportTogether) {
                this.isSupportTogether = isSupportTogether;
            }

            public void setLabelId(String labelId) {
                this.labelId = labelId;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public void setOrderNumber(Object orderNumber) {
                this.orderNumber = orderNumber;
            }

            public void setPublishStatus(int publishStatus) {
                this.publishStatus = publishStatus;
            }

            public void setShareHeadImgUrl(String shareHeadImgUrl) {
                this.shareHeadImgUrl = shareHeadImgUrl;
            }

            public void setShareNickName(String shareNickName) {
                this.shareNickName = shareNickName;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public void setVideoDuration(Object videoDuration) {
                this.videoDuration = videoDuration;
            }

            public void setVideoLink(String videoLink) {
                this.videoLink = videoLink;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public void setVideoOutline(Object videoOutline) {
                this.videoOutline = videoOutline;
            }

            /**
             * Stores the width as given; zero and negative values are accepted.
             */
            public void setWidth(int width) {
                this.width = width;
            }
        }
    }
}
