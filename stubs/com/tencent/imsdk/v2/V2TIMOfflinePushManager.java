// Stand-in for the Tencent IM SDK's offline push manager (see V2TIMManager). There is no vendor
// push channel here; it keeps whether the app is in the background and the badge it reported.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private boolean background;
    private int unreadBadge;

    public void doForeground(V2TIMCallback callback) {
        synchronized (this) {
            background = false;
        }
        V2TIMManager.getInstance().answer(callback, 0, null);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        synchronized (this) {
            background = true;
            unreadBadge = unreadCount;
        }
        V2TIMManager.getInstance().answer(callback, 0, null);
    }
}
