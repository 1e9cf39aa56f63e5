// Stand-in for the Tencent IM SDK's legacy TIMManager (see com.tencent.imsdk.v2.V2TIMManager):
// keeps the offline push token and settings of the signed-in user.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TIMOfflinePushToken offlinePushToken;
    private TIMOfflinePushSettings offlinePushSettings;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return V2TIMManager.getInstance().getVersion();
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callback) {
        boolean loggedIn = V2TIMManager.getInstance().getLoginUser() != null;
        // This stub only keeps the token in memory. The IM SDK sends it to the IM server, which
        // uses it to push messages while the user is offline.
        if (loggedIn) {
            synchronized (this) {
                offlinePushToken = token;
            }
        }
        mainHandler.post(() -> {
            if (loggedIn) {
                callback.onSuccess();
            } else {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
        });
    }

    public synchronized void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }
}
