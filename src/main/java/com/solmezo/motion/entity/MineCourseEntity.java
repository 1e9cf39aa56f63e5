/*
 * Holds a course list result as plain mutable objects. The outer class carries an int code, a
 * message and a list of DataBean entries, and each DataBean carries one course's scalar fields
 * plus a CoachBean and a list of UsersBean entries. No method computes, validates or converts
 * anything: every getter returns the field as stored and every setter overwrites it. Nested
 * objects and lists are therefore shared by reference with whoever set them. Unset object and list
 * fields stay null and unset int fields stay 0, so readers have to null-check data, coach, users,
 * tags and images before using them.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * Top-level holder; a new instance has code 0 and message and data null until the setters run.
 */
public class MineCourseEntity {

    /**
     * Plain int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called, and it may also be set to an empty list, so a caller has to
     * handle both cases before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show up here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One course entry. Several fields that MyCoursesBean in this package declares as int
     * (buyOutPrice, buyout, coachUserId, id, subscribeFlag) are Strings here, and that class has
     * an open field this one lacks. Moving values between the two types therefore needs parsing,
     * and Integer.parseInt throws NumberFormatException for input such as "" or null.
     */
    public static class DataBean {

        /**
         * Kept as text while price is an int; the two are stored independently and nothing here
         * relates one to the other.
         */
        private String buyOutPrice;
        private String buyout;
        private int cancelEnable;
        /**
         * Null until setCoach is called. coachUserId is a separate String that this class never
         * checks against coach.getUserId().
         */
        private CoachBean coach;
        private String coachUserId;
        private String content;
        private String coverImage;
        /**
         * currentNums and nums are independent ints. Nothing keeps currentNums at or below nums,
         * and full is stored on its own rather than derived from them.
         */
        private int currentNums;
        /**
         * date, start and end are raw strings with no parsing or format check, so any time
         * arithmetic must parse them first.
         */
        private String date;
        private int duration;
        private String end;
        private int full;
        /**
         * id is a String here while subscribeId is an int; the two are unrelated as far as this
         * class goes.
         */
        private String id;
        private int join;
        /**
         * join, living and type are plain ints that default to 0 when never set.
         */
        private int living;
        private int nums;
        private int price;
        private String start;
        /**
         * Int value, whereas subscribeFlag is a String and subscribeId an int, so these three
         * cannot be compared without conversion.
         */
        private int subcribeAble;
        private String subscribeFlag;
        private int subscribeId;
        private String title;
        private int type;
        /**
         * tags and users are null until set and are handed back by reference; their contents are
         * neither copied nor filtered.
         */
        private List<String> tags;
        private List<UsersBean> users;

        public String getBuyOutPrice() {
            return buyOutPrice;
        }

        public String getBuyout() {
            return buyout;
        }

        public int getCancelEnable() {
            return cancelEnable;
        }

        /**
         * May return null, so callers reading coach fields must check it first.
         */
        public CoachBean getCoach() {
            return coach;
        }

        public String getCoachUserId() {
            return coachUserId;
        }

        public String getContent() {
            return content;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public int getCurrentNums() {
            return currentNums;
        }

        public String getDate() {
            return date;
        }

        public int getDuration() {
            return duration;
        }

        public String getEnd() {
            return end;
        }

        public int getFull() {
            return full;
        }

        public String getId() {
            return id;
        }

        public int getJoin() {
            return join;
        }

        public int getLiving() {
            return living;
        }

        public int getNums() {
            return nums;
        }

        public int getPrice() {
            return price;
        }

        public String getStart() {
            return start;
        }

        public int getSubcribeAble() {
            return subcribeAble;
        }

        public String getSubscribeFlag() {
            return subscribeFlag;
        }

        public int getSubscribeId() {
            return subscribeId;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public List<String> getTags() {
            return tags;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        /**
         * Accepts any text, including null or empty, without validation.
         */
        public void setBuyOutPrice(String buyOutPrice) {
            this.buyOutPrice = buyOutPrice;
        }

        public void setBuyout(String buyout) {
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

        public void setCurrentNums(int currentNums) {
            this.currentNums = currentNums;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setFull(int full) {
            this.full = full;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJoin(int join) {
            this.join = join;
        }

        public void setLiving(int living) {
            this.living = living;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        /**
         * Stores the int as given; negative values are not rejected.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setSubcribeAble(int subcribeAble) {
            this.subcribeAble = subcribeAble;
        }

        public void setSubscribeFlag(String subscribeFlag) {
            this.subscribeFlag = subscribeFlag;
        }

        public void setSubscribeId(int subscribeId) {
            this.subscribeId = subscribeId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        /**
         * Coach details attached to a course. Every scalar field is a String, including counts
         * such as fansNum, favNum, followNum, messageNum and trainsNum. Showing them needs no
         * conversion, but adding or comparing them numerically does, and a null or non-numeric
         * value must be handled at that point.
         */
        public static class CoachBean {

            /**
             * age, birthday and birthdayStr are three independent strings; none is computed from
             * another here.
             */
            private String age;
            private String birthday;
            private String birthdayStr;
            private String content;
            private String description;
            private String fansNum;
            private String favNum;
            private String followNum;
            private String friendShip;
            /**
             * head and icon are separate strings, and neither falls back to the other when it is
             * null.
             */
            private String head;
            private String icon;
            private String id;
            private String messageNum;
            private String mirrorId;
            private String mobile;
            private String name;
            private String orgName;
            private String orgType;
            private String sex;
            private String synopsis;
            private String trainsNum;
            private String userId;
            /**
             * Stored and returned by reference like the other lists, and null until setImages is
             * called.
             */
            private List<String> images;
            /**
             * List of boxed Integers; unboxing a null element to int throws NullPointerException.
             */
            private List<Integer> tagIds;

            /**
             * Returns the raw text with no trimming or defaulting.
             */
            public String getAge() {
                return age;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getBirthdayStr() {
                return birthdayStr;
            }

            public String getContent() {
                return content;
            }

            public String getDescription() {
                return description;
            }

            public String getFansNum() {
                return fansNum;
            }

            public String getFavNum() {
                return favNum;
            }

            public String getFollowNum() {
                return followNum;
            }

            public String getFriendShip() {
                return friendShip;
            }

            public String getHead() {
                return head;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getMessageNum() {
                return messageNum;
            }

            public String getMirrorId() {
                return mirrorId;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getOrgType() {
                return orgType;
            }

            public String getSex() {
                return sex;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public String getTrainsNum() {
                return trainsNum;
            }

            public String getUserId() {
                return userId;
            }

            public List<String> getImages() {
                return images;
            }

            public List<Integer> getTagIds() {
                return tagIds;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setBirthdayStr(String birthdayStr) {
                this.birthdayStr = birthdayStr;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFansNum(String fansNum) {
                this.fansNum = fansNum;
            }

            public void setFavNum(String favNum) {
                this.favNum = favNum;
            }

            public void setFollowNum(String followNum) {
                this.followNum = followNum;
            }

            public void setFriendShip(String friendShip) {
                this.friendShip = friendShip;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMessageNum(String messageNum) {
                this.messageNum = messageNum;
            }

            public void setMirrorId(String mirrorId) {
                this.mirrorId = mirrorId;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setOrgType(String orgType) {
                this.orgType = orgType;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public void setTrainsNum(String trainsNum) {
                this.trainsNum = trainsNum;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public void setTagIds(List<Integer> tagIds) {
                this.tagIds = tagIds;
            }
        }

        /**
         * Per-user entry in a course's users list. All scalar fields are Strings, including
         * weight, height, type, active, roles, crtDate and updDate, so units and formats are
         * whatever the setter received; the class does no parsing.
         */
        public static class UsersBean {

            private String id;
            private String headImgUrl;
            private String name;
            private String nickName;
            private String sex;
            private String birth;
            private String mobile;
            /**
             * userId is separate from id; this class keeps both and never links them.
             */
            private String userId;
            private String streamId;
            private String content;
            /**
             * weight and height are text, so numeric use needs parsing and a null check.
             */
            private String weight;
            private String height;
            private String fansNum;
            private String followNum;
            private String friendShip;
            private String type;
            private String active;
            private String orgName;
            private String orgType;
            private String mirrorId;
            private String summary;
            private String description;
            private String roles;
            private String crtUserId;
            private String crtDate;
            private String updDate;
            /**
             * Null until setImages is called; getImages hands back the same list instance.
             */
            private List<String> images;

            public String getId() {
                return id;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getName() {
                return name;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSex() {
                return sex;
            }

            public String getBirth() {
                return birth;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUserId() {
                return userId;
            }

            public String getStreamId() {
                return streamId;
            }

            public String getContent() {
                return content;
            }

            public String getWeight() {
                return weight;
            }

            public String getHeight() {
                return height;
            }

            public String getFansNum() {
                return fansNum;
            }

            public String getFollowNum() {
                return followNum;
            }

            public String getFriendShip() {
                return friendShip;
            }

            public String getType() {
                return type;
            }

            public String getActive() {
                return active;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getOrgType() {
                return orgType;
            }

            public String getMirrorId() {
                return mirrorId;
            }

            public String getSummary() {
                return summary;
            }

            public String getDescription() {
                return description;
            }

            public String getRoles() {
                return roles;
            }

            public String getCrtUserId() {
                return crtUserId;
            }

            public String getCrtDate() {
                return crtDate;
            }

            public String getUpdDate() {
                return updDate;
            }

            public List<String> getImages() {
                return images;
            }

            /**
             * Setters in this class overwrite without checks, so passing null simply clears the
             * field.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setStreamId(String streamId) {
                this.streamId = streamId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public void setFansNum(String fansNum) {
                this.fansNum = fansNum;
            }

            public void setFollowNum(String followNum) {
                this.followNum = followNum;
            }

            public void setFriendShip(String friendShip) {
                this.friendShip = friendShip;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setActive(String active) {
                this.active = active;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setOrgType(String orgType) {
                this.orgType = orgType;
            }

            public void setMirrorId(String mirrorId) {
                this.mirrorId = mirrorId;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setRoles(String roles) {
                this.roles = roles;
            }

            public void setCrtUserId(String crtUserId) {
                this.crtUserId = crtUserId;
            }

            public void setCrtDate(String crtDate) {
                this.crtDate = crtDate;
            }

            public void setUpdDate(String updDate) {
                this.updDate = updDate;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }
}
