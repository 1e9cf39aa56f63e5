// Part of the Tencent TVS DM SDK stand-in: the TVS service (Tencent's cloud, reached over WUP) is
// not available here. Every call to it answers, on the main thread, with ERR_SERVICE_UNAVAILABLE.
package com.tencent.ai.tvs.base.wup;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ai.tvs.base.log.DMLog;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSCallback1;

public final class TvsService {
    public static final int ERR_SERVICE_UNAVAILABLE = -233001;
    public static final String MSG_SERVICE_UNAVAILABLE = "TVS service is not available";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TvsService() {
    }

    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    public static void unavailable(String call, TVSCallback callback) {
        DMLog.w("TvsService", call + ": " + MSG_SERVICE_UNAVAILABLE);
        if (callback != null) {
            post(() -> callback.onError(ERR_SERVICE_UNAVAILABLE));
        }
    }

    public static void unavailable(String call, TVSCallback1<?> callback) {
        DMLog.w("TvsService", call + ": " + MSG_SERVICE_UNAVAILABLE);
        if (callback != null) {
            post(() -> callback.onError(ERR_SERVICE_UNAVAILABLE));
        }
    }
}
