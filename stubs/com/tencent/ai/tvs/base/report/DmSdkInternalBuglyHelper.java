// Stand-in for the Tencent TVS DM SDK's own crash reporting. The app starts Bugly itself; the
// SDK's second reporter would upload to Tencent's cloud, so it only logs that it was asked.
package com.tencent.ai.tvs.base.report;

import android.content.Context;

import com.tencent.ai.tvs.base.log.DMLog;

public class DmSdkInternalBuglyHelper {
    public static void initSdkCrashReport(Context context, String appId, String sdkVersion) {
        DMLog.i("DmSdkInternalBuglyHelper", "SDK crash report not started (no report service), sdk " + sdkVersion);
    }
}
