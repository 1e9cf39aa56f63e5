/*
 * Holds a nested in-memory tree of plain data: a top-level result with an int code, a String
 * message and a list of DataBean entries, where each entry carries an optional CoachBean and a
 * list of UsersBean records. Every type here is a final class made only of private fields with
 * matching getters and setters, and no method calls another, so there is no call order to keep.
 * Nothing is validated or normalized: each setter stores exactly the value or reference it gets,
 * and each getter hands back the stored one.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * Fields have no initializers, so until a setter runs, code reads 0 and data and message read
 * null; callers must null-check data before iterating it.
 */
public final class GroupCourseHomeListEntity {
    private int code;
    private List<DataBean> data;
    private String message;

    public final int getCode() {
        return this.code;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's contents.
     */
    public final List<DataBean> getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's list reference as given; later changes the caller makes to that list show
     * through getData.
     */
    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * One entry of the data list. Its six int fields default to 0, and its five String fields,
     * coach, tags and users default to null, so a reader must handle an entry where none of them
     * were set.
     */
    public static final class DataBean {
        private int buyout;
        private CoachBean coach;
        /**
         * currentNums and nums are independent ints; nothing here ties one to the other or stops
         * currentNums from exceeding nums, so any relation between them must be checked by the
         * caller.
         */
        private int currentNums;
        /**
         * date, start and end are kept as raw Strings with no parsing, so any format check or
         * comparison falls to the code that reads them.
         */
        private String date;
        private String end;
        private int full;
        private String id;
        private int living;
        private int nums;
        private String start;
        private int subscribeFlag;
        private List<String> tags;
        private String title;
        private List<UsersBean> users;

        public final int getBuyout() {
            return this.buyout;
        }

        /**
         * Returns null when no coach was set; callers should check before reading any coach field.
         */
        public final CoachBean getCoach() {
            return this.coach;
        }

        public final int getCurrentNums() {
            return this.currentNums;
        }

        public final String getDate() {
            return this.date;
        }

        public final String getEnd() {
            return this.end;
        }

        public final int getFull() {
            return this.full;
        }

        public final String getId() {
            return this.id;
        }

        public final int getLiving() {
            return this.living;
        }

        public final int getNums() {
            return this.nums;
        }

        public final String getStart() {
            return this.start;
        }

        public final int getSubscribeFlag() {
            return this.subscribeFlag;
        }

        /**
         * Returns the held tag list or null; an empty list and a never-set list are distinct
         * states here.
         */
        public final List<String> getTags() {
            return this.tags;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * Returns the held UsersBean list directly, or null if never set; changes made through it
         * alter this entry.
         */
        public final List<UsersBean> getUsers() {
            return this.users;
        }

        public final void setBuyout(int buyout) {
            this.buyout = buyout;
        }

        public final void setCoach(CoachBean coachBean) {
            this.coach = coachBean;
        }

        public final void setCurrentNums(int currentNums) {
            this.currentNums = currentNums;
        }

        public final void setDate(String date) {
            this.date = date;
        }

        public final void setEnd(String end) {
            this.end = end;
        }

        public final void setFull(int full) {
            this.full = full;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setLiving(int living) {
            this.living = living;
        }

        public final void setNums(int nums) {
            this.nums = nums;
        }

        public final void setStart(String start) {
            this.start = start;
        }

        public final void setSubscribeFlag(int subscribeFlag) {
            this.subscribeFlag = subscribeFlag;
        }

        public final void setTags(List<String> tags) {
            this.tags = tags;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        /**
         * One person record inside an entry's users list. Its eight int fields default to 0, and
         * its eleven String fields and the images list default to null.
         */
        public static final class UsersBean {
            private int active;
            private String content;
            /**
             * crtDate and updDate are 32-bit ints, so they cannot hold any value above 2147483647.
             */
            private int crtDate;
            private String crtUserId;
            private String headImgUrl;
            private int height;
            /**
             * id and userId are separate fields with separate accessors; setting one never fills
             * the other.
             */
            private String id;
            private List<String> images;
            private String mobile;
            private String name;
            private String nickName;
            private String orgName;
            private int orgType;
            /**
             * roles is one String, not a list; any splitting into several values is left to the
             * reader.
             */
            private String roles;
            /**
             * sex is an int here but a String in CoachBean, so the same comparison code cannot
             * serve both types.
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
             * Returns the images list held by this record, not a copy; null if never set.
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
         * Coach details attached to an entry through setCoach. orgType is its only int field; the
         * other nine fields are Strings and one is the images list, all null until set.
         */
        public static final class CoachBean {
            private String content;
            /**
             * head and icon are two separate fields; the class does not fall back from one to the
             * other when either is null.
             */
            private String head;
            private String icon;
            private String id;
            private List<String> images;
            private String name;
            private String orgName;
            private int orgType;
            /**
             * Stored as a String, so its getter and setter never convert to or from the int used
             * by UsersBean.sex.
             */
            private String sex;
            /**
             * content and synopsis are separate Strings; neither is derived from or shortened to
             * the other.
             */
            private String synopsis;
            private String userId;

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

            /**
             * Returns the held image list directly; null when never set, and changes through it
             * affect this coach.
             */
            public final List<String> getImages() {
                return this.images;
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

            public final String getSynopsis() {
                return this.synopsis;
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

            public final void setImages(List<String> images) {
                this.images = images;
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

            public final void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public final void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
