// Stand-in for the qrom library's log.
package qrom.component.log;

import android.util.Log;

public class QRomLog {
    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
