/*
 * Models a group-course details response as plain holders: a code and a message beside a DataBean
 * carrying the course fields, its coach and its list of users. No method has logic: each getter
 * returns its field as stored and each setter replaces it, so lists are shared by reference and
 * nothing is checked. Unset int fields read as 0; unset strings, lists and nested objects read as
 * null.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * The top level of the response; code and message sit beside data, not inside it.
 */
public final class GroupCourseDetailsEntity {
    /**
     * Stored as given; this class does not interpret the code value.
     */
    private int code;
    /**
     * Null until set, so callers must check it before reading any course field.
     */
    private DataBean data;
    private String message;
    public final int getCode() {
        return this.code;
    }

    public final DataBean getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public final void setMessage(String message) {
        this.message = message;
    }


    /**
     * Carries the course itself; its coach and users fields use the two nested classes declared
     * below.
     */
    public static final class DataBean {
        private int buyOutPrice;
        private int buyout;
        private int cancelEnable;
        /**
         * Written with the full nested name, but it is the same CoachBean declared inside this
         * class.
         */
        private com.solmezo.motion.entity.GroupCourseDetailsEntity.DataBean.CoachBean coach;
        private String coachUserId;
        private String content;
        private String coverImage;
        /**
         * currentNums and nums are separate ints; nothing here ties one to the other or keeps
         * either within a range.
         */
        private int currentNums;
        /**
         * date, start and end are held as plain strings, with no parsing or format check in this
         * class.
         */
        private String date;
        /**
         * A plain int; no unit is stated or enforced in this class.
         */
        private int duration;
        private String end;
        private int full;
        /**
         * The course id is an int here, while the coach and user ids are strings.
         */
        private int id;
        private int join;
        private int living;
        private int nums;
        private int price;
        private String start;
        /**
         * The field, getter and setter all keep the spelling subcribeAble, so callers must use
         * getSubcribeAble and setSubcribeAble exactly as spelled.
         */
        private int subcribeAble;
        private int subscribeFlag;
        /**
         * Held as a string even though the course id is an int.
         */
        private String subscribeId;
        /**
         * tags and users stay null until set.
         */
        private List<String> tags;
        private String title;
        private int type;
        private List<UsersBean> users;

        /**
         * Coach details. sex is a String here but an int in UsersBean, so code that handles both
         * must convert between them.
         */
        public static final class CoachBean {
            private String content;
            private String head;
            private String icon;
            /**
             * id and userId are both strings, stored independently; nothing here requires them to
             * match.
             */
            private String id;
            private String name;
            private String orgName;
            /**
             * An int kept next to the string orgName; each is set separately.
             */
            private int orgType;
            private String sex;
            private String userId;
            /**
             * Every getter in this class returns its field directly, and returns null for any
             * string never set.
             */
            public final String getContent() {
                return this.content;
            }

            public final String getHead() {
                return this.head;
            }

            public final String getIcon() {
                return this.icon;
            }

            public final String getId() {
                return this.id;
            }

            public final String getName() {
                return this.name;
            }

            public final String getOrgName() {
                return this.orgName;
            }

            public final int getOrgType() {
                return this.orgType;
            }

            public final String getSex() {
                return this.sex;
            }

            public final String getUserId() {
                return this.userId;
            }

            public final void setContent(String content) {
                this.content = content;
            }

            public final void setHead(String head) {
                this.head = head;
            }

            public final void setIcon(String icon) {
                this.icon = icon;
            }

            public final void setId(String id) {
                this.id = id;
            }

            public final void setName(String name) {
                this.name = name;
            }

            public final void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public final void setOrgType(int orgType) {
                this.orgType = orgType;
            }

            public final void setSex(String sex) {
                this.sex = sex;
            }

            public final void setUserId(String userId) {
                this.userId = userId;
            }

        }


        /**
         * One entry of the users list in DataBean.
         */
        public static final class UsersBean {
            private int active;
            private String content;
            /**
             * crtDate and updDate are ints, not longs or strings; no conversion happens in this
             * class.
             */
            private int crtDate;
            private String crtUserId;
            private String headImgUrl;
            /**
             * height and weight are plain ints, with no unit or range check.
             */
            private int height;
            private String id;
            /**
             * Null until set; getImages returns this very list, not a copy.
             */
            private List<String> images;
            private String mobile;
            private String name;
            private String nickName;
            private String orgName;
            private int orgType;
            /**
             * A single string, not a list.
             */
            private String roles;
            /**
             * An int here, unlike CoachBean.sex, which is a String.
             */
            private int sex;
            private String summary;
            private int type;
            private int updDate;
            private String userId;
            private int weight;

            public final int getActive() {
                return this.active;
            }

            public final String getContent() {
                return this.content;
            }

            public final int getCrtDate() {
                return this.crtDate;
            }

            public final String getCrtUserId() {
                return this.crtUserId;
            }

            public final String getHeadImgUrl() {
                return this.headImgUrl;
            }

            public final int getHeight() {
                return this.height;
            }

            public final String getId() {
                return this.id;
            }

            /**
             * Returns the stored list itself, so changes made through it show up in this bean.
             */
            public final List<String> getImages() {
                return this.images;
            }

            public final String getMobile() {
                return this.mobile;
            }

            public final String getName() {
                return this.name;
            }

            public final String getNickName() {
                return this.nickName;
            }

            public final String getOrgName() {
                return this.orgName;
            }

            public final int getOrgType() {
                return this.orgType;
            }

            public final String getRoles() {
                return this.roles;
            }

            public final int getSex() {
                return this.sex;
            }

            public final String getSummary() {
                return this.summary;
            }

            public final int getType() {
                return this.type;
            }

            public final int getUpdDate() {
                return this.updDate;
            }

            public final String getUserId() {
                return this.userId;
            }

            public final int getWeight() {
                return this.weight;
            }

            /**
             * Setters in this class store the value as given; none of them checks range or null.
             */
            public final void setActive(int active) {
                this.active = active;
            }

            public final void setContent(String content) {
                this.content = content;
            }

            public final void setCrtDate(int crtDate) {
                this.crtDate = crtDate;
            }

            public final void setCrtUserId(String crtUserId) {
                this.crtUserId = crtUserId;
            }

            public final void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public final void setHeight(int height) {
                this.height = height;
            }

            public final void setId(String id) {
                this.id = id;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list show through
             * getImages.
             */
            public final void setImages(List<String> images) {
                this.images = images;
            }

            public final void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public final void setName(String name) {
                this.name = name;
            }

            public final void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public final void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public final void setOrgType(int orgType) {
                this.orgType = orgType;
            }

            public final void setRoles(String roles) {
                this.roles = roles;
            }

            public final void setSex(int sex) {
                this.sex = sex;
            }

            public final void setSummary(String summary) {
                this.summary = summary;
            }

            public final void setType(int type) {
                this.type = type;
            }

            public final void setUpdDate(int updDate) {
                this.updDate = updDate;
            }

            public final void setUserId(String userId) {
                this.userId = userId;
            }

            public final void setWeight(int weight) {
                this.weight = weight;
            }

        }

        /**
         * Returns 0 while unset, like every int getter here, so a real 0 cannot be told apart from
         * a missing value.
         */
        public final int getBuyOutPrice() {
            return this.buyOutPrice;
        }

        public final int getBuyout() {
            return this.buyout;
        }

        public final int getCancelEnable() {
            return this.cancelEnable;
        }

        /**
         * May return null, so check before reading coach fields.
         */
        public final com.solmezo.motion.entity.GroupCourseDetailsEntity.DataBean.CoachBean getCoach() {
            return this.coach;
        }

        public final String getCoachUserId() {
            return this.coachUserId;
        }

        public final String getContent() {
            return this.content;
        }

        public final String getCoverImage() {
            return this.coverImage;
        }

        public final int getCurrentNums() {
            return this.currentNums;
        }

        public final String getDate() {
            return this.date;
        }

        public final int getDuration() {
            return this.duration;
        }

        public final String getEnd() {
            return this.end;
        }

        public final int getFull() {
            return this.full;
        }

        public final int getId() {
            return this.id;
        }

        public final int getJoin() {
            return this.join;
        }

        public final int getLiving() {
            return this.living;
        }

        public final int getNums() {
            return this.nums;
        }

        public final int getPrice() {
            return this.price;
        }

        public final String getStart() {
            return this.start;
        }

        public final int getSubcribeAble() {
            return this.subcribeAble;
        }

        public final int getSubscribeFlag() {
            return this.subscribeFlag;
        }

        public final String getSubscribeId() {
            return this.subscribeId;
        }

        /**
         * Returns the live list, or null; no copy is made.
         */
        public final List<String> getTags() {
            return this.tags;
        }

        public final String getTitle() {
            return this.title;
        }

        public final int getType() {
            return this.type;
        }

        /**
         * The same list the setter stored; adding or removing entries through it changes the bean.
         */
        public final List<com.solmezo.motion.entity.GroupCourseDetailsEntity.DataBean.UsersBean> getUsers() {
            return this.users;
        }

        /**
         * Like every setter in DataBean, stores the value with no check; for example, a negative
         * price is kept as given.
         */
        public final void setBuyOutPrice(int buyOutPrice) {
            this.buyOutPrice = buyOutPrice;
        }

        public final void setBuyout(int buyout) {
            this.buyout = buyout;
        }

        public final void setCancelEnable(int cancelEnable) {
            this.cancelEnable = cancelEnable;
        }

        /**
         * Stores the given object itself, so later edits to it show through getCoach.
         */
        public final void setCoach(com.solmezo.motion.entity.GroupCourseDetailsEntity.DataBean.CoachBean coachBean) {
            this.coach = coachBean;
        }

        public final void setCoachUserId(String coachUserId) {
            this.coachUserId = coachUserId;
        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public final void setCurrentNums(int currentNums) {
            this.currentNums = currentNums;
        }

        public final void setDate(String date) {
            this.date = date;
        }

        public final void setDuration(int duration) {
            this.duration = duration;
        }

        public final void setEnd(String end) {
            this.end = end;
        }

        public final void setFull(int full) {
            this.full = full;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setJoin(int join) {
            this.join = join;
        }

        public final void setLiving(int living) {
            this.living = living;
        }

        public final void setNums(int nums) {
            this.nums = nums;
        }

        public final void setPrice(int price) {
            this.price = price;
        }

        public final void setStart(String start) {
            this.start = start;
        }

        public final void setSubcribeAble(int subcribeAble) {
            this.subcribeAble = subcribeAble;
        }

        public final void setSubscribeFlag(int subscribeFlag) {
            this.subscribeFlag = subscribeFlag;
        }

        public final void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }

        /**
         * Stores the reference; passing null clears the tags.
         */
        public final void setTags(List<String> tags) {
            this.tags = tags;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setType(int type) {
            this.type = type;
        }

        /**
         * Keeps the caller's list, with no copy and no null check.
         */
        public final void setUsers(List<com.solmezo.motion.entity.GroupCourseDetailsEntity.DataBean.UsersBean> users) {
            this.users = users;
        }

    }

}
