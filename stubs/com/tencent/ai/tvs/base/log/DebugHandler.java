// Stand-in for the Tencent TVS (DingDang) DM SDK's DebugHandler: receives the SDK's log lines.
// The TVS SDK is not served; its service is Tencent's cloud.
package com.tencent.ai.tvs.base.log;

public interface DebugHandler {
    void onLog(int priority, String tag, String message);
}
