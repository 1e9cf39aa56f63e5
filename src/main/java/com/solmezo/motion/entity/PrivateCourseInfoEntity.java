/*
 * Holds a response with an int code, a message and one DataBean that pairs a date string with a
 * list of SchedulesBean entries. Each SchedulesBean carries one schedule's values plus an isSelect
 * flag. Values are stored exactly as given with no parsing, so start, end, duration and price stay
 * Strings. The nested types are static, so a SchedulesBean can be built without an outer instance,
 * and no call order is required.
 */
package com.solmezo.motion.entity;

import java.util.List;

public class PrivateCourseInfoEntity {

    private int code;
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
         * The date is kept as a String with no format check. SchedulesBean has its own date field,
         * and nothing keeps the two in step.
         */
        private String date;
        private List<SchedulesBean> schedules;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this entity; it is null until setSchedules runs.
         */
        public List<SchedulesBean> getSchedules() {
            return schedules;
        }

        public void setSchedules(List<SchedulesBean> schedules) {
            this.schedules = schedules;
        }

        /**
         * Each schedule entry mostly mirrors input values, while isSelect is a separate flag not
         * tied to any other field.
         */
        public static class SchedulesBean {

            /**
             * buyOutPrice is declared as Object, like cancelEnable, coach, join, nums,
             * subscribeId, type and users below, so any value type is accepted and callers must
             * check the type before casting. buyout, next to it, is a String.
             */
            private Object buyOutPrice;
            private String buyout;
            private Object cancelEnable;
            private Object coach;
            private String coachUserId;
            private String content;
            private String coverImage;
            private String currentNums;
            private String date;
            private String duration;
            private String end;
            /**
             * full is an int, while currentNums is a String and nums is an Object, so a caller
             * comparing them must convert types first.
             */
            private int full;
            private String id;
            private Object join;
            private String living;
            private Object nums;
            private String price;
            /**
             * start and end are Strings with no ordering check, so end may come before start, and
             * either may be null.
             */
            private String start;
            private Object subcribeAble;
            private String subscribeFlag;
            private Object subscribeId;
            private Object type;
            private Object users;
            /**
             * setTags stores the caller's list reference, so later changes to that list show here
             * too.
             */
            private List<String> tags;
            private String title;
            /**
             * isSelect starts false for every new entry and changes only through setSelect.
             */
            private boolean isSelect;

            /**
             * Because this follows the boolean naming form, the property pairs as isSelect and
             * setSelect rather than getSelect.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public Object getBuyOutPrice() {
                return buyOutPrice;
            }

            public void setBuyOutPrice(Object buyOutPrice) {
                this.buyOutPrice = buyOutPrice;
            }

            public String getBuyout() {
                return buyout;
            }

            public void setBuyout(String buyout) {
                this.buyout = buyout;
            }

            public Object getCancelEnable() {
                return cancelEnable;
            }

            public void setCancelEnable(Object cancelEnable) {
                this.cancelEnable = cancelEnable;
            }

            public Object getCoach() {
                return coach;
            }

            public void setCoach(Object coach) {
                this.coach = coach;
            }

            public String getCoachUserId() {
                return coachUserId;
            }

            public void setCoachUserId(String coachUserId) {
                this.coachUserId = coachUserId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public String getCurrentNums() {
                return currentNums;
            }

            public void setCurrentNums(String currentNums) {
                this.currentNums = currentNums;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            /**
             * Returns 0 when setFull was never called, the same as a stored zero.
             */
            public int getFull() {
                return full;
            }

            public void setFull(int full) {
                this.full = full;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getJoin() {
                return join;
            }

            public void setJoin(Object join) {
                this.join = join;
            }

            public String getLiving() {
                return living;
            }

            public void setLiving(String living) {
                this.living = living;
            }

            public Object getNums() {
                return nums;
            }

            public void setNums(Object nums) {
                this.nums = nums;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public Object getSubcribeAble() {
                return subcribeAble;
            }

            public void setSubcribeAble(Object subcribeAble) {
                this.subcribeAble = subcribeAble;
            }

            public String getSubscribeFlag() {
                return subscribeFlag;
            }

            public void setSubscribeFlag(String subscribeFlag) {
                this.subscribeFlag = subscribeFlag;
            }

            public Object getSubscribeId() {
                return subscribeId;
            }

            public void setSubscribeId(Object subscribeId) {
                this.subscribeId = subscribeId;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public Object getUsers() {
                return users;
            }

            public void setUsers(Object users) {
                this.users = users;
            }

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
