// Stand-in for JPush's Xiaomi channel plugin: keeps the MiPush registration id for JPush; the
// other MiPush callbacks have no JPush cloud to report to here.
package cn.jpush.android.service;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

public class PluginXiaomiPlatformsReceiver {
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        List<String> arguments = message.getCommandArguments();
        if (message.getResultCode() == 0 && arguments != null && !arguments.isEmpty()) {
            JPushInterface.setPlatformToken(arguments.get(0));
        }
    }
}
