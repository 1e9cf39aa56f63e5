/*
 * Models a response envelope of code, message and a nested data block, and models that data block
 * as a flat set of fields. Values are stored and returned exactly as set, with no parsing,
 * validation or status mapping. The one exception is getCoverImage, which turns a null or empty
 * cover into an empty string. Times, counts and prices are kept as strings and several states as
 * ints, so interpreting them is left to callers.
 */
package com.solmezo.motion.entity;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class SignCourseInfoEntity {

    /**
     * Nothing here turns code into a status as Resource.onStatus does; callers compare the raw
     * value themselves.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData runs, so callers must check it before reading nested fields.
     */
    private DataBean data;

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
     * Every getter below returns its field unchanged except getCoverImage. Unset strings and lists
     * therefore come back as null, and unset ints as 0.
     */
    public static class DataBean {
        private int id;
        private int type;
        private String title;
        private String content;
        private String coverImage;
        /**
         * nums and currentNums are strings, so comparing them as numbers requires parsing by the
         * caller.
         */
        private String nums;
        /**
         * start, end, date and duration are kept as given, with no format assumed or checked here.
         */
        private String start;
        private String end;
        private String date;
        private String duration;
        /**
         * price and buyOutPrice are strings; this type does no arithmetic or currency handling on
         * them.
         */
        private String price;
        /**
         * open, full, join and the other int fields below hold raw values. No meaning is attached
         * to them here, and unset ones read as 0.
         */
        private int open;
        private int full;
        private int join;
        private String currentNums;
        private int buyout;
        private String buyOutPrice;
        private int subcribeAble;
        /**
         * coachUserId and coach are independent fields; setting one never updates the other.
         */
        private String coachUserId;
        private CoachBean coach;
        private int living;
        private int cancelEnable;
        /**
         * users and tags are stored as the given references, not copies, and stay null until set.
         */
        private List<CourseSignUserEntity> users;
        private List<String> tags;

        public String getBuyOutPrice() {
            return buyOutPrice;
        }

        public int getBuyout() {
            return buyout;
        }

        public int getCancelEnable() {
            return cancelEnable;
        }

        public CoachBean getCoach() {
            return coach;
        }

        public String getCoachUserId() {
            return coachUserId;
        }

        public String getContent() {
            return content;
        }

        /**
         * Returns "" whenever StringUtils.isEmpty(coverImage) is true, otherwise coverImage as stored. The setter
         * itself keeps whatever value it is given.
         */
        public String getCoverImage() {
            return StringUtils.isEmpty(coverImage)?"":coverImage;
        }

        public String getCurrentNums() {
            return currentNums;
        }

        public String getDate() {
            return date;
        }

        public String getDuration() {
            return duration;
        }

        public String getEnd() {
            return end;
        }

        public int getFull() {
            return full;
        }

        public int getId() {
            return id;
        }

        public int getJoin() {
            return join;
        }

        public int getLiving() {
            return living;
        }

        public String getNums() {
            return nums;
        }

        public int getOpen() {
            return open;
        }

        public String getPrice() {
            return price;
        }

        public String getStart() {
            return start;
        }

        public int getSubcribeAble() {
            return subcribeAble;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public List<CourseSignUserEntity> getUsers() {
            return users;
        }

        public void setBuyOutPrice(String buyOutPrice) {
            this.buyOutPrice = buyOutPrice;
        }

        public void setBuyout(int buyout) {
            this.buyout = buyout;
        }

        public void setCancelEnable(int cancelEnable) {
            this.cancelEnable = cancelEnable;
        }

        public void setCoach(CoachBean coach) {
            this.coach = coach;
        }

        public void setCoachUserId(String coachUserId) {
            this.coachUserId = coachUserId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setCurrentNums(String currentNums) {
            this.currentNums = currentNums;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setFull(int full) {
            this.full = full;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJoin(int join) {
            this.join = join;
        }

        public void setLiving(int living) {
            this.living = living;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setSubcribeAble(int subcribeAble) {
            this.subcribeAble = subcribeAble;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUsers(List<CourseSignUserEntity> users) {
            this.users = users;
        }
    }
}
