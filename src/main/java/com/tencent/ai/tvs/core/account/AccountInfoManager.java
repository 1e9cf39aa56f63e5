/*
 * Defines the account data the login layer exposes, left abstract for the implementation that
 * LoginProxy supplies. Its one concrete helper builds a comma-separated client ID for third-party
 * accounts.
 */
package com.tencent.ai.tvs.core.account;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.ai.tvs.LoginProxy;
import com.tencent.ai.tvs.base.util.TvsDeviceUtil;
import com.tencent.ai.tvs.env.ELoginPlatform;

public abstract class AccountInfoManager {
    public static final String INVALID_CLIENT_ID = "invalid clientId";

    /**
     * Delegates to LoginProxy rather than keeping its own instance, so it returns whichever
     * manager LoginProxy currently provides.
     */
    @Deprecated
    public static AccountInfoManager getInstance() {
        return LoginProxy.getInstance().getAccountInfoManager();
    }

    /**
     * Returns INVALID_CLIENT_ID when openID, productId or timestamp is empty; an empty identifier
     * or token is replaced by a fixed placeholder instead. Otherwise it joins nine fields in
     * order: the THIRDPARTY marker, the app key from TvsDeviceUtil.getAppKey, openID, identifier,
     * token, the TVSId marker, 233, the full productId and timestamp. For example, with identifier
     * and token empty, the fourth and fifth fields read undefinedAccessToken and
     * undefinedRefreshToken.
     */
    @Deprecated
    public static String getClientIdForThirdParty(@Nullable String openID,
                                                  @Nullable String identifier,
                                                  @Nullable String token,
                                                  @Nullable String productId,
                                                  @Nullable String timestamp) {
        return (TextUtils.isEmpty(openID) || TextUtils.isEmpty(productId) || TextUtils.isEmpty(timestamp)) ?
                INVALID_CLIENT_ID :
                "THIRDPARTY" + "," +
                        TvsDeviceUtil.getAppKey(productId) + "," +
                        openID + "," +
                        (TextUtils.isEmpty(identifier) ? "undefinedAccessToken" : identifier) + "," +
                        (TextUtils.isEmpty(token) ? "undefinedRefreshToken" : token) + "," +
                        "TVSId" + "," +
                        233 + "," +
                        productId + "," +
                        timestamp;
    }

    @Nullable
    public abstract TVSAccountInfo getAccountInfo();

    @Deprecated
    public abstract String getAppID();

    public abstract String getAppID(ELoginPlatform eLoginPlatform);

    public abstract String getAppKey();

    public abstract String getAccessToken();

    public abstract String getRefreshToken();

    public abstract String getOpenID();

    public abstract long getExpireTime();

    public abstract ELoginPlatform getPlatformType();

    @Deprecated
    public abstract String getTvsID();

    @Deprecated
    public abstract String getUserId();

    @Deprecated
    public abstract String getUnionID();

    @Deprecated
    public abstract String getClientId(String productId, String timestamp);

    @Deprecated
    public abstract String getScope();
}
