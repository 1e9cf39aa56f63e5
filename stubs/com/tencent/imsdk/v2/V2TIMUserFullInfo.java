// Stand-in for the Tencent IM SDK's V2TIMUserFullInfo (see V2TIMManager): a user's IM profile.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;

    private final String userID;
    private String nickName;
    private String faceUrl;
    private int gender;

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    /** A copy: what a caller gets is not the stored profile. */
    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo copy = new V2TIMUserFullInfo(userID);
        copy.nickName = nickName;
        copy.faceUrl = faceUrl;
        copy.gender = gender;
        return copy;
    }

    public String getUserID() {
        return userID;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getNickname() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
