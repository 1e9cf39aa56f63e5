// Stand-in for the Tencent TVS DM SDK's report manager. Reports would go to Tencent's cloud; here
// an enabled manager writes them to the log only.
package com.tencent.ai.tvs.base.report;

import com.tencent.ai.tvs.base.log.DMLog;

public class NewReportManager {
    private static final NewReportManager INSTANCE = new NewReportManager();
    private volatile boolean enabled = true;

    public static NewReportManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void send(ExceptionReport report) {
        if (enabled) {
            DMLog.w("NewReportManager", "report: " + report);
        }
    }
}
