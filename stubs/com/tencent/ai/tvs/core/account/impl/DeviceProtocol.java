// Stand-in for the Tencent TVS DM SDK's user profile store (imported by the SDK files under this
// name): nickname, avatar, sex, region and phone of the signed-in user, kept in memory.
package com.tencent.ai.tvs.core.account.impl;

import android.content.Context;

import com.tencent.ai.tvs.core.account.UserInfoManager;

public class DeviceProtocol extends UserInfoManager {
    private String nickname;
    private String headImgUrl;
    private int sex = -1;
    private String province;
    private String city;
    private String phoneNumber;

    public DeviceProtocol(Context context, AccountInfoImpl accountInfo) {
    }

    public synchronized void clear() {
        nickname = null;
        headImgUrl = null;
        sex = -1;
        province = null;
        city = null;
        phoneNumber = null;
    }

    public synchronized void setUserInfo(int sex, String province, String city, String phoneNumber) {
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.phoneNumber = phoneNumber;
    }

    public synchronized void setUserInfo(String headImgUrl, String nickname, int sex, String phoneNumber) {
        this.headImgUrl = headImgUrl;
        this.nickname = nickname;
        this.sex = sex;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public synchronized String getNickname() {
        return nickname;
    }

    @Override
    public synchronized String getHeadImgUrl() {
        return headImgUrl;
    }

    @Override
    public synchronized int getSex() {
        return sex;
    }

    @Override
    public synchronized String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public synchronized void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
