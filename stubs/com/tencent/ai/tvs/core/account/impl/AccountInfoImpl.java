// Stand-in for the Tencent TVS DM SDK's AccountInfoImpl: the signed-in TVS account (platform,
// ids, tokens), kept in memory.
package com.tencent.ai.tvs.core.account.impl;

import android.content.Context;

import com.tencent.ai.tvs.core.account.AccountInfoManager;
import com.tencent.ai.tvs.core.account.TVSAccountInfo;
import com.tencent.ai.tvs.env.ELoginPlatform;

public class AccountInfoImpl extends AccountInfoManager {
    private final String wxAppID;
    private final String qqOpenAppID;
    private final String appKey;
    private ELoginPlatform platform;
    private String openID;
    private String tvsID;
    private String accessToken;
    private String refreshToken;
    private long expireTime;

    public AccountInfoImpl(Context context, String wxAppID, String qqOpenAppID, String appKey) {
        this.wxAppID = wxAppID;
        this.qqOpenAppID = qqOpenAppID;
        this.appKey = appKey;
    }

    public synchronized void clear() {
        platform = null;
        openID = null;
        tvsID = null;
        accessToken = null;
        refreshToken = null;
        expireTime = 0;
    }

    /** A vendor (app key) account. */
    public synchronized void setTokenInfo(String openId, String accessToken, String refreshToken, long expireTime) {
        set(ELoginPlatform.Vendor, openId, openId, accessToken, refreshToken, expireTime);
    }

    public synchronized void setWxTokenInfo(String openId, String accessToken, String refreshToken, long expireTime,
                                            String nickname, String imageUrl) {
        set(ELoginPlatform.WX, openId, openId, accessToken, refreshToken, expireTime);
    }

    public synchronized void setQQTokenInfo(String tvsId, String openId, String accessToken, String refreshToken, long expireTime) {
        set(ELoginPlatform.QQOpen, openId, tvsId, accessToken, refreshToken, expireTime);
    }

    private void set(ELoginPlatform platform, String openID, String tvsID, String accessToken, String refreshToken, long expireTime) {
        this.platform = platform;
        this.openID = openID;
        this.tvsID = tvsID;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expireTime = expireTime;
    }

    @Override
    public synchronized TVSAccountInfo getAccountInfo() {
        if (platform == null) {
            return null;
        }
        TVSAccountInfo info = new TVSAccountInfo();
        info.setPlatform(platform);
        info.setAppId(getAppID(platform));
        info.setOpenID(openID);
        info.setAccessToken(accessToken);
        return info;
    }

    @Override
    public synchronized String getAppID() {
        return getAppID(platform);
    }

    @Override
    public String getAppID(ELoginPlatform eLoginPlatform) {
        if (eLoginPlatform == ELoginPlatform.WX) {
            return wxAppID;
        } else if (eLoginPlatform == ELoginPlatform.QQOpen) {
            return qqOpenAppID;
        } else if (eLoginPlatform == ELoginPlatform.Vendor) {
            return appKey;
        }
        return null;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public synchronized String getAccessToken() {
        return accessToken;
    }

    @Override
    public synchronized String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public synchronized String getOpenID() {
        return openID;
    }

    @Override
    public synchronized long getExpireTime() {
        return expireTime;
    }

    @Override
    public synchronized ELoginPlatform getPlatformType() {
        return platform;
    }

    @Override
    public synchronized String getTvsID() {
        return tvsID;
    }

    @Override
    public synchronized String getUserId() {
        return openID;
    }

    @Override
    public String getUnionID() {
        return null;
    }

    @Override
    public synchronized String getClientId(String productId, String timestamp) {
        return getClientIdForThirdParty(openID, accessToken, refreshToken, productId, timestamp);
    }

    @Override
    public String getScope() {
        return "";
    }
}
