// Stand-in for Tencent Halley, the download engine the TVS offline web templates use. Its
// service is Tencent's cloud; init only records the context, and nothing is downloaded.
package com.tencent.halley;

import android.content.Context;

import com.tencent.halley.common.HalleyInitException;

public class HalleyAgent {
    private static Context appContext;

    public static void init(Context context, String appId, String appVersion, String uuid,
                            String channel, Object config) throws HalleyInitException {
        if (context == null) {
            throw new HalleyInitException("context is null");
        }
        appContext = context.getApplicationContext();
    }
}
