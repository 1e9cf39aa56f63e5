/*
 * Writes error and verbose messages to Logcat under one fixed tag, skipping null messages and
 * skipping everything while the static enabled flag is false.
 */
package app.util;

import android.util.Log;

public final class LogUtils {
    public static final LogUtils INSTANCE = new LogUtils();
    public static boolean enabled = true;

    public static final void logError(String content) {
        if (!enabled) return;
        if (content == null) return;
        Log.e("YUPP-LOG", content);
    }

    public static final void logVerbose(String content) {
        if (!enabled) return;
        if (content == null) return;
        Log.v("YUPP-LOG", content);
    }
}
