/*
 * Abstracts the QQ SDK operations used for login. registerApp takes the LoginCallback that
 * receives either QQLoginInfo or an error code, while isRequestLogin and handleQQOpenIntent deal
 * with the returned activity result.
 */
package com.tencent.ai.tvs.core.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public interface IQQSdkProxy {
    interface LoginCallback {
        void onSuccess(QQLoginInfo loginInfo);

        void onError(int errorCode);
    }

    boolean isRequestLogin(int requestCode);

    boolean handleQQOpenIntent(int requestCode, int resultCode, Intent data);

    boolean registerApp(Context context, String appId, @NonNull LoginCallback loginCallback);

    void requestLogin(Activity activity);

    void clearToken(Context context);
}
