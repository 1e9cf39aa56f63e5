/*
 * Bridges a web page's request to refresh the vendor login token. onJsFunc picks out the
 * refreshAccessToken function and asks LoginProxy to refresh. It then reports the result twice:
 * first to the web controller with the Vendor platform, then to the page's JavaScript callback.
 */
package com.tencent.ai.tvs.auth.internal;

import com.tencent.ai.tvs.LoginProxy;
import com.tencent.ai.tvs.base.log.DMLog;
import com.tencent.ai.tvs.env.ELoginPlatform;
import com.tencent.ai.tvs.web.tms.JsHandle;
import com.tencent.ai.tvs.web.tms.WebControllerAgent;

import org.json.JSONObject;

public class VendorAuthJsHandle implements JsHandle {
    private final LoginProxy loginProxy;

    public VendorAuthJsHandle(LoginProxy loginProxy) {
        this.loginProxy = loginProxy;
    }

    private void handleRefreshAccessToken(JSONObject param, final WebControllerAgent webControllerAgent) {
        // optString returns an empty string when the key is absent, so a missing callback name or
        // id is sent back empty rather than causing a failure.
        final String callback = param.optString("callback");
        final String id = param.optString("id");
        loginProxy.refreshToken(new LoginProxy.RefreshTokenCallback() {

            @Override
            public void onError(int code) {
                // Both agent calls receive the refresh error code, while success uses 0; in both
                // cases the page gets the string null as its data.
                webControllerAgent.onRefreshAccessTokenResult(ELoginPlatform.Vendor, code);
                webControllerAgent.sendCallback(callback, code, "null", id);
            }

            @Override
            public void onSuccess() {
                webControllerAgent.onRefreshAccessTokenResult(ELoginPlatform.Vendor, 0);
                webControllerAgent.sendCallback(callback, 0, "null", id);
            }

        });
    }

    @Override
    public boolean onJsFunc(String func, JSONObject param, WebControllerAgent webControllerAgent) {
        DMLog.i("VendorAuthJsHandle", "onJsFunc: func = [" + func + "], param = [" + param + "]");
        boolean handled = false;
        // Any other function name returns false, leaving the call unhandled by this handler.
        if ("refreshAccessToken".equals(func)) {
            handleRefreshAccessToken(param, webControllerAgent);
            handled = true;
        }

        return handled;
    }
}
