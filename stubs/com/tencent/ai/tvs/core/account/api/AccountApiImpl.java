// Stand-in for the Tencent TVS DM SDK's account service: the service is Tencent's cloud, so each
// call answers "service unavailable" (TvsService).
package com.tencent.ai.tvs.core.account.api;

import com.tencent.ai.tvs.base.wup.TvsService;
import com.tencent.ai.tvs.core.account.AccountInfoManager;
import com.tencent.ai.tvs.core.account.TVSUserInfo;
import com.tencent.ai.tvs.core.common.AccountResult;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSCallback1;
import com.tencent.ai.tvs.env.ELoginPlatform;

public class AccountApiImpl implements AccountApi {
    public AccountApiImpl(AccountInfoManager accountInfo) {
    }

    @Override
    public void authByPlatform(ELoginPlatform platform, String loginResp, TVSCallback1<String> callback) {
        TvsService.unavailable("authByPlatform", callback);
    }

    @Override
    public void authWithToken(ELoginPlatform platform, String code, String openID, String accessToken, TVSCallback1<AccountResult> callback) {
        TvsService.unavailable("authWithToken", callback);
    }

    @Override
    public void refreshAccount(TVSCallback1<AccountResult> callback) {
        TvsService.unavailable("refreshAccount", callback);
    }

    @Override
    public void queryUserInfo(String openID, TVSCallback1<TVSUserInfo> callback) {
        TvsService.unavailable("queryUserInfo", callback);
    }

    @Override
    public void updateUserInfo(String appID, String openID, TVSUserInfo userInfo, TVSCallback callback) {
        TvsService.unavailable("updateUserInfo", callback);
    }

    @Override
    public void verifyQQOpenToken(String appID, String openID, String accessToken, TVSCallback callback) {
        TvsService.unavailable("verifyQQOpenToken", callback);
    }
}
