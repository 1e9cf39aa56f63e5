package app.bluetooth.callback;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConnectionCallbacks {
    public void onConnected() {
    }

    public void onDisconnected() {
    }

    public void onDeviceConnected(String str) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
    }

    public void onDisconnectMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
    }

    public abstract void onDeviceReady(String str);

    public void onDeviceLost(String str) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
    }


    public final void dispatchConnected() {
        onConnected();
    }

    public final void dispatchDisconnected() {
        onDisconnected();
    }

    public final void dispatchDeviceConnected(String str) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        onDeviceConnected(str);
    }

    public final void dispatchDisconnectMessage(String str) {
        if (str == null) {
            str = "蓝牙连接断开";
        }
        onDisconnectMessage(str);
    }

    public final void dispatchDeviceReady(String str) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        onDeviceReady(str);
    }

    public final void dispatchDeviceLost(String str) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        onDeviceLost(str);
    }
}
