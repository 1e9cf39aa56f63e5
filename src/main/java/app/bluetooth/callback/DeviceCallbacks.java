package app.bluetooth.callback;

import app.bluetooth.provision.BleManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeviceCallbacks {
    public abstract void onClosed();

    public abstract void onDeviceFound(String str, String str2);

    public abstract void onReady();


    public final void dispatchDeviceFound(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        Intrinsics.checkNotNullParameter(str2, "deviceName");
        BleManager.setDevice(str, str2);
        onDeviceFound(str, str2);
    }

    public final void dispatchReady() {
        onReady();
    }

    public final void dispatchClosed() {
        onClosed();
    }
}
