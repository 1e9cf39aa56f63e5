/*
 * Mutable value object for a user's profile. Every field starts at a sentinel, -1 for the ints and
 * an empty string for the text, and keeps it until its setter runs.
 */
package com.tencent.ai.tvs.core.account;

import androidx.annotation.NonNull;

/**
 * Plain holder built by NorbeLiaDelegate.getUserInfo.
 */
@Deprecated
public class TVSUserInfo {
    /**
     * Values for idType; getUserInfo sets only the first two.
     */
    public static final int ID_TYPE_WX = 0;
    public static final int ID_TYPE_QQ_OPEN = 1;
    public static final int ID_TYPE_THIRD_PARTY = 2;

    /**
     * -1 matches none of the ID_TYPE constants and stays until setIdType is called.
     */
    private int idType = -1;
    private String nickName = "";
    private String headImgUrl = "";
    /**
     * -1 until setSex is called; other values are stored without checking.
     */
    private int sex = -1;
    private String phoneNumber = "";

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getIdType() {
        return idType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Setters accept null, so a getter may return null despite the empty-string defaults.
     */
    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @NonNull
    @Override
    public String toString() {
        return "TVSUserInfo{" +
                "idType=" + idType +
                ", nickName='" + nickName + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", sex=" + sex +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
