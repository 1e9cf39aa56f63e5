// Stand-in for the Tencent TVS DM SDK's SafeAuthDelegate: wraps the app's delegate so that the
// SDK always gets an account object (empty when signed out) and a missing delegate answers
// "login required".
package com.tencent.ai.tvs.core.account;

import com.tencent.ai.tvs.core.common.TVSCallback;

public class SafeAuthDelegate implements AuthDelegate {
    private static final int ERR_LOGIN_REQUIRED = -233004;

    private final AuthDelegate delegate;

    public SafeAuthDelegate(AuthDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public TVSAccountInfo getAccountInfo() {
        TVSAccountInfo info = delegate == null ? null : delegate.getAccountInfo();
        return info != null ? info : new TVSAccountInfo();
    }

    @Override
    public TVSUserInfo getUserInfo() {
        TVSUserInfo info = delegate == null ? null : delegate.getUserInfo();
        return info != null ? info : new TVSUserInfo();
    }

    @Override
    public void tvsLogout() {
        if (delegate != null) {
            delegate.tvsLogout();
        }
    }

    @Override
    public void tvsQQOpenLogin(TVSCallback callback) {
        if (delegate != null) {
            delegate.tvsQQOpenLogin(callback);
        } else {
            callback.onError(ERR_LOGIN_REQUIRED);
        }
    }

    @Override
    public void tvsQQTokenVerify(TVSCallback callback) {
        if (delegate != null) {
            delegate.tvsQQTokenVerify(callback);
        } else {
            callback.onError(ERR_LOGIN_REQUIRED);
        }
    }

    @Override
    public void tvsSetPhoneNumber(String phoneNumber) {
        if (delegate != null) {
            delegate.tvsSetPhoneNumber(phoneNumber);
        }
    }

    @Override
    public void tvsWXLogin(TVSCallback callback) {
        if (delegate != null) {
            delegate.tvsWXLogin(callback);
        } else {
            callback.onError(ERR_LOGIN_REQUIRED);
        }
    }

    @Override
    public void tvsWXTokenRefresh(TVSCallback callback) {
        if (delegate != null) {
            delegate.tvsWXTokenRefresh(callback);
        } else {
            callback.onError(ERR_LOGIN_REQUIRED);
        }
    }
}
