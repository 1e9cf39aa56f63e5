package app.bluetooth.callback;

import k.n.c.i_2;

public abstract class ConnectionCallbacks {
    public void onConnected() {
    }

    public void onDisconnected() {
    }

    public void onDeviceConnected(String str) {
        i_2.g(str, "deviceId");
    }

    public void onDisconnectMessage(String str) {
        i_2.g(str, "msg");
    }

    public abstract void onDeviceReady(String str);

    public void onDeviceLost(String str) {
        i_2.g(str, "deviceId");
    }


    public final void dispatchConnected() {
        onConnected();
    }

    public final void dispatchDisconnected() {
        onDisconnected();
    }

    public final void dispatchDeviceConnected(String str) {
        i_2.g(str, "deviceId");
        onDeviceConnected(str);
    }

    public final void dispatchDisconnectMessage(String str) {
        if (str == null) {
            str = "蓝牙连接断开";
        }
        onDisconnectMessage(str);
    }

    public final void dispatchDeviceReady(String str) {
        i_2.g(str, "deviceId");
        onDeviceReady(str);
    }

    public final void dispatchDeviceLost(String str) {
        i_2.g(str, "deviceId");
        onDeviceLost(str);
    }
}
