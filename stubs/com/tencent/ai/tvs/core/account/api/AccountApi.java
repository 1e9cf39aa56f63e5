// Stand-in for the Tencent TVS DM SDK's account service calls.
package com.tencent.ai.tvs.core.account.api;

import com.tencent.ai.tvs.core.account.TVSUserInfo;
import com.tencent.ai.tvs.core.common.AccountResult;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSCallback1;
import com.tencent.ai.tvs.env.ELoginPlatform;

public interface AccountApi {
    void authByPlatform(ELoginPlatform platform, String loginResp, TVSCallback1<String> callback);

    void authWithToken(ELoginPlatform platform, String code, String openID, String accessToken, TVSCallback1<AccountResult> callback);

    void refreshAccount(TVSCallback1<AccountResult> callback);

    void queryUserInfo(String openID, TVSCallback1<TVSUserInfo> callback);

    void updateUserInfo(String appID, String openID, TVSUserInfo userInfo, TVSCallback callback);

    void verifyQQOpenToken(String appID, String openID, String accessToken, TVSCallback callback);
}
