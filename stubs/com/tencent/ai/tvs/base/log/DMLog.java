// Stand-in for the Tencent TVS DM SDK's log (DMLog): writes to android.util.Log and hands each
// line to the DebugHandler the app set.
package com.tencent.ai.tvs.base.log;

import android.content.Context;
import android.net.NetworkInfo;
import android.util.Log;

import com.tencent.ai.tvs.core.account.TVSAccountInfo;

public class DMLog {
    private static final String PREFIX = "DMSDK-";
    private static DebugHandler debugHandler;

    public static void setDebugHandler(DebugHandler handler) {
        debugHandler = handler;
    }

    private static void log(int priority, String tag, String msg) {
        Log.println(priority, PREFIX + tag, msg == null ? "null" : msg);
        DebugHandler handler = debugHandler;
        if (handler != null) {
            handler.onLog(priority, tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    public static void logAccountInfo(String tag, TVSAccountInfo accountInfo) {
        i(tag, "account: " + accountInfo);
    }

    public static void logNetworkInfo(String tag, NetworkInfo networkInfo) {
        i(tag, "network: " + networkInfo);
    }

    public static void logAppEnv(String tag, Context context, TVSAccountInfo accountInfo, NetworkInfo networkInfo) {
        i(tag, "app: " + (context == null ? null : context.getPackageName()));
        logAccountInfo(tag, accountInfo);
        logNetworkInfo(tag, networkInfo);
    }
}
