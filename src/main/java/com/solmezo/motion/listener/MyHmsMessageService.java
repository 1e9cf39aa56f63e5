/*
 * Receives push events from Huawei Mobile Services and hands each one, with its arguments
 * unchanged, to a JPush plugin service. All five overridden callbacks only forward and add no
 * logic, so any message handling happens inside the plugin.
 */
package com.solmezo.motion.listener;

import cn.jpush.android.service.PluginHuaweiPlatformsService;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public final class MyHmsMessageService extends HmsMessageService {
    /**
     * Created once per service instance and shared by every callback, so all events reach the same
     * plugin object.
     */
    public final PluginHuaweiPlatformsService pluginService = new PluginHuaweiPlatformsService();

    @Override // com.huawei.hms.push.HmsMessageService
    public void onDeletedMessages() {
        this.pluginService.onDeletedMessages();
    }

    @Override // com.huawei.hms.push.HmsMessageService
    public void onMessageReceived(RemoteMessage remoteMessage) {
        this.pluginService.onMessageReceived(remoteMessage);
    }

    @Override // com.huawei.hms.push.HmsMessageService
    public void onMessageSent(String msgId) {
        this.pluginService.onMessageSent(msgId);
    }

    @Override // com.huawei.hms.push.HmsMessageService
    public void onNewToken(String token) {
        this.pluginService.onNewToken(token);
    }

    @Override // com.huawei.hms.push.HmsMessageService
    public void onSendError(String msgId, Exception exc) {
        this.pluginService.onSendError(msgId, exc);
    }
}
