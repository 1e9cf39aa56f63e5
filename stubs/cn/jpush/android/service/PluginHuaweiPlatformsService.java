// Stand-in for JPush's Huawei channel plugin: keeps the HMS token for JPush; the other HMS
// callbacks have no JPush cloud to report to here.
package cn.jpush.android.service;

import com.huawei.hms.push.RemoteMessage;

import cn.jpush.android.api.JPushInterface;

public class PluginHuaweiPlatformsService {
    public void onNewToken(String token) {
        JPushInterface.setPlatformToken(token);
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onDeletedMessages() {
    }
}
