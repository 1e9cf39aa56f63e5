// Stand-in for the Tencent TVS DM SDK's DefaultAuthDelegate, used with a vendor (app key)
// account: the account is LoginProxy's; WeChat/QQ logins are not offered (invalid arguments).
package com.tencent.ai.tvs.core.account;

import com.tencent.ai.tvs.LoginProxy;
import com.tencent.ai.tvs.core.common.TVSCallback;

public class DefaultAuthDelegate implements AuthDelegate {
    private static final int ERR_INVALID_ARGUMENTS = -233006;

    @Override
    public TVSAccountInfo getAccountInfo() {
        return LoginProxy.getInstance().getAccountInfoManager().getAccountInfo();
    }

    @Override
    public TVSUserInfo getUserInfo() {
        TVSUserInfo userInfo = new TVSUserInfo();
        userInfo.setIdType(TVSUserInfo.ID_TYPE_THIRD_PARTY);
        return userInfo;
    }

    @Override
    public void tvsLogout() {
        LoginProxy.getInstance().logout();
    }

    @Override
    public void tvsQQOpenLogin(TVSCallback callback) {
        callback.onError(ERR_INVALID_ARGUMENTS);
    }

    @Override
    public void tvsQQTokenVerify(TVSCallback callback) {
        callback.onError(ERR_INVALID_ARGUMENTS);
    }

    @Override
    public void tvsSetPhoneNumber(String phoneNumber) {
        LoginProxy.getInstance().getUserInfoManager().setPhoneNumber(phoneNumber);
    }

    @Override
    public void tvsWXLogin(TVSCallback callback) {
        callback.onError(ERR_INVALID_ARGUMENTS);
    }

    @Override
    public void tvsWXTokenRefresh(TVSCallback callback) {
        callback.onError(ERR_INVALID_ARGUMENTS);
    }
}
