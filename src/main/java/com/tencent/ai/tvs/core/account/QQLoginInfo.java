/*
 * Holds the profile and token fields of a completed QQ login, as passed to
 * IQQSdkProxy.LoginCallback.onSuccess.
 */
package com.tencent.ai.tvs.core.account;

import androidx.annotation.NonNull;

public class QQLoginInfo {
    public String openID;
    public String accessToken;
    public long expireTime;
    public String nickname;
    public String headImgUrl;
    public int sex;

    @NonNull
    @Override
    public String toString() {
        // accessToken is left out of the string, so logging this object does not print it.
        return "QQLoginInfo{" +
                "openID='" + openID + '\'' +
                ", expireTime=" + expireTime +
                ", nickname='" + nickname + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", sex=" + sex +
                '}';
    }
}
