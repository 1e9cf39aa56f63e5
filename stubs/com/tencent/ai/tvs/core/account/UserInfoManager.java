// Stand-in for the Tencent TVS DM SDK's UserInfoManager: the signed-in user's profile.
package com.tencent.ai.tvs.core.account;

public abstract class UserInfoManager {
    public abstract String getNickname();

    public abstract String getHeadImgUrl();

    public abstract int getSex();

    public abstract String getPhoneNumber();

    public abstract void setPhoneNumber(String phoneNumber);
}
