/*
 * Reply holding the user's profile, with code and message beside data. data carries nickname,
 * phone, sex, height, weight, text, birth and a list of image strings, plus four int privacy
 * switches. Height, weight and birth are strings, so they must be parsed before any calculation.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * The user's profile and privacy settings.
 */
public class UserInfoEntity {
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
        private String nickName;
        private String mobile;
        /** "1" male, otherwise female. */
        private String sex;
        private String height;
        private String weight;
        private String content;
        private String birth;
        private List<String> images;
        /** 0 allows invitations. */
        private int inviteType;
        /** 0 lets others find the user by phone number. */
        private int phoneVisible;
        private int privateType;
        private int orgType;

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Compare as text: "1".equals(getSex()) gives male, and null or any other value counts as
         * female.
         */
        public String getSex() {
            return sex;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getContent() {
            return content;
        }

        public String getBirth() {
            return birth;
        }

        /**
         * The field stays null unless the reply fills it, so a null check belongs before
         * iterating.
         */
        public List<String> getImages() {
            return images;
        }

        /**
         * An int switch, so a check compares it with 0, e.g. getInviteType() == 0 before offering
         * an invitation.
         */
        public int getInviteType() {
            return inviteType;
        }

        public int getPhoneVisible() {
            return phoneVisible;
        }

        public int getPrivateType() {
            return privateType;
        }

        public int getOrgType() {
            return orgType;
        }
    }
}
