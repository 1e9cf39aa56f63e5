// Stand-in for the Tencent TVS DM SDK's log upload. The upload service is Tencent's cloud, which
// is not reachable here: every upload fails (TvsService).
package com.tencent.ai.tvs.base.report;

import android.content.Context;

import com.tencent.ai.tvs.base.wup.TvsService;
import com.tencent.ai.tvs.core.account.TVSAccountInfo;
import com.tencent.ai.tvs.core.common.TVSCallback1;

public class LogReport {
    public static void performLogReport(Context context, TVSAccountInfo accountInfo, String nickname,
                                        TVSCallback1<String> callback) {
        TvsService.unavailable("performLogReport", callback);
    }
}
