/*
 * Receives Xiaomi push events and forwards each one to a JPush plugin receiver. Only a
 * notification click gets extra handling: before it is forwarded, the main screen is started with
 * the message's "ext" value attached. The other four callbacks pass their arguments straight
 * through.
 */
package com.solmezo.motion.listener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.service.PluginXiaomiPlatformsReceiver;

import com.solmezo.motion.ui.MainActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MyXMPushReceiver extends PushMessageReceiver {
    public final PluginXiaomiPlatformsReceiver pluginReceiver = new PluginXiaomiPlatformsReceiver();
    /**
     * Key under which the value is placed on the launch intent. It is a mutable static, so
     * changing it changes the key for every later click in the process.
     */
    public static String extKey = "ext";

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        this.pluginReceiver.onCommandResult(context, miPushCommandMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        this.pluginReceiver.onNotificationMessageArrived(context, miPushMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        // Forward the message's "ext" payload to the main screen
        String ext = miPushMessage.getExtra().get("ext");
        // If the message has no "ext" entry, Map.get yields null and the intent carries a null
        // string under the key.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(extKey, ext);
        // Writing the value both with putExtra and through a bundle sets the same key in the
        // intent's extras twice, with the same value. A reader finds it either way.
        Bundle bundle = new Bundle();
        bundle.putString(extKey, ext);
        intent.putExtras(bundle);
        // NEW_TASK is needed because a receiver's context is not an activity. SINGLE_TOP reuses a
        // MainActivity already on top, which then gets this intent through onNewIntent instead of
        // a new onCreate.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);

        // The plugin hears of the click only after the activity start has been requested.
        this.pluginReceiver.onNotificationMessageClicked(context, miPushMessage);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        this.pluginReceiver.onReceivePassThroughMessage(context, miPushMessage);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        this.pluginReceiver.onReceiveRegisterResult(context, miPushCommandMessage);
    }
}
