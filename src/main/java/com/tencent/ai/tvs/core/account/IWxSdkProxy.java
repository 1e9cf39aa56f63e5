/*
 * Abstracts the WX SDK operations used for login. registerApp takes the callback that receives
 * either an auth code string or an error code, and onReq/onResp accept SDK messages as plain
 * Objects.
 */
package com.tencent.ai.tvs.core.account;

import android.content.Context;

import androidx.annotation.NonNull;

public interface IWxSdkProxy {
    interface OnSendAuthCallback {
        void onSuccess(String code);

        void onError(int errorCode);
    }

    boolean onReq(Object req);

    boolean onResp(Object resp);

    boolean registerApp(Context context, String appId, @NonNull OnSendAuthCallback loginCallback);

    boolean isWxAppInstalled();

    void sendLoginReq();

    void clearToken();
}
