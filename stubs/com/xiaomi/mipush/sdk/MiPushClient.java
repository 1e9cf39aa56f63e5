// Stand-in for Xiaomi MiPush's MiPushClient. The app never registers with MiPush and no Xiaomi
// push service runs here, so there is no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static String getRegId(Context context) {
        return null;
    }
}
