// Stand-in for the Tencent TVS DM SDK's TVSAccountInfo: an account by platform, app id, open id
// and token.
package com.tencent.ai.tvs.core.account;

import com.tencent.ai.tvs.env.ELoginPlatform;

public class TVSAccountInfo {
    private ELoginPlatform platform;
    private String appId;
    private String openID;
    private String accessToken;

    public ELoginPlatform getPlatform() {
        return platform;
    }

    public void setPlatform(ELoginPlatform platform) {
        this.platform = platform;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String toString() {
        return "TVSAccountInfo{platform=" + platform + ", appId=" + appId + ", openID=" + openID + "}";
    }
}
