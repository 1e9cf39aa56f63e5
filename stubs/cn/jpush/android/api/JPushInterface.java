// Stand-in for the JPush/JCore client SDK (cn.jpush.android.api.JPushInterface). The push cloud
// is not reachable here: init only records the application context, deleteAlias clears the alias
// kept in memory, and messages reach the app's JPushMessageReceiver as ACTION_RECEIVE_MESSAGE
// broadcasts (a test or the start sends them).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The broadcast that carries a message to the app's JPushMessageReceiver. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static boolean debugMode;
    private static Context appContext;
    private static String alias;
    private static String platformToken;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** Token of a vendor channel (Huawei, Xiaomi) handed over by the platform plugins. */
    public static void setPlatformToken(String token) {
        platformToken = token;
    }
}
