/*
 * Base class for connection listeners. Each final dispatch method forwards to an overridable hook.
 * Subclasses must implement only onDeviceReady, and the other hooks do nothing by default. Callers
 * go through the dispatch methods, which check that ids are non-null and supply a default message
 * before the hook runs.
 */
package app.bluetooth.callback;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConnectionCallbacks {
    public void onConnected() {
    }

    public void onDisconnected() {
    }

    public void onDeviceConnected(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
    }

    public void onDisconnectMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public abstract void onDeviceReady(String deviceId);

    public void onDeviceLost(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
    }


    public final void dispatchConnected() {
        onConnected();
    }

    public final void dispatchDisconnected() {
        onDisconnected();
    }

    public final void dispatchDeviceConnected(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        onDeviceConnected(deviceId);
    }

    /**
     * A null message is replaced by a fixed default text, so onDisconnectMessage always receives a
     * non-null string.
     */
    public final void dispatchDisconnectMessage(String msg) {
        if (msg == null) {
            msg = "蓝牙连接断开";
        }
        onDisconnectMessage(msg);
    }

    public final void dispatchDeviceReady(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        onDeviceReady(deviceId);
    }

    public final void dispatchDeviceLost(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        onDeviceLost(deviceId);
    }
}
