// Stand-in for the Tencent TVS DM SDK's AuthDelegate: where the SDK gets the account it acts for.
package com.tencent.ai.tvs.core.account;

import com.tencent.ai.tvs.core.common.TVSCallback;

public interface AuthDelegate {
    TVSAccountInfo getAccountInfo();

    TVSUserInfo getUserInfo();

    void tvsLogout();

    void tvsQQOpenLogin(TVSCallback callback);

    void tvsQQTokenVerify(TVSCallback callback);

    void tvsSetPhoneNumber(String phoneNumber);

    void tvsWXLogin(TVSCallback callback);

    void tvsWXTokenRefresh(TVSCallback callback);
}
