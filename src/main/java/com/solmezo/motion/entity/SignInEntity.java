/*
 * Models a sign-in response as code, message and a nested data block that carries the token, the
 * user id, profile values, role codes and a few ints and flags. Every accessor stores or returns
 * its field unchanged; nothing is parsed, validated or derived.
 */
package com.solmezo.motion.entity;

import java.util.List;

public class SignInEntity {

    private int code;
    private String message;
    /**
     * Stays null until setData runs, so reading the data fields needs a null check first.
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
     * Unset String and List fields read as null, unset ints as 0, and newUser as false.
     */
    public static class DataBean {

        private String token;
        private String userId;
        private String headImgUrl;
        private String nickName;
        /**
         * weight, height and birth are strings with no unit or format enforced here; callers parse
         * them as needed.
         */
        private String weight;
        private String height;
        private String birth;
        private String sex;
        private String memberType;
        /**
         * mirrorInfo and type are raw ints with no meaning attached in this type.
         */
        private int mirrorInfo;
        private int type;
        /**
         * orgType is a String while type is an int; they are separate values and nothing here
         * links them.
         */
        private String orgType;
        /**
         * Exposed through isNewUser and setNewUser rather than a get-style accessor.
         */
        private boolean newUser;
        /**
         * Holds boxed Integer values, so unboxing a null element throws NullPointerException. The
         * list reference is stored as given.
         */
        private List<Integer> roleCodes;

        public String getBirth() {
            return birth;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getHeight() {
            return height;
        }

        public String getMemberType() {
            return memberType;
        }

        public int getMirrorInfo() {
            return mirrorInfo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOrgType() {
            return orgType;
        }

        public List<Integer> getRoleCodes() {
            return roleCodes;
        }

        public String getSex() {
            return sex;
        }

        public String getToken() {
            return token;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getWeight() {
            return weight;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public void setMirrorInfo(int mirrorInfo) {
            this.mirrorInfo = mirrorInfo;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOrgType(String orgType) {
            this.orgType = orgType;
        }

        public void setRoleCodes(List<Integer> roleCodes) {
            this.roleCodes = roleCodes;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
