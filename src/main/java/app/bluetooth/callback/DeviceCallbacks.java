/*
 * Base class for device discovery listeners: all three hooks are abstract and are reached through
 * final dispatch methods.
 */
package app.bluetooth.callback;

import app.bluetooth.provision.BleManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeviceCallbacks {
    public abstract void onClosed();

    public abstract void onDeviceFound(String deviceId, String deviceName);

    public abstract void onReady();


    public final void dispatchDeviceFound(String deviceId, String deviceName) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        // The found device is passed to BleManager.setDevice before the subclass hook runs, so
        // that call always comes first.
        BleManager.setDevice(deviceId, deviceName);
        onDeviceFound(deviceId, deviceName);
    }

    public final void dispatchReady() {
        onReady();
    }

    public final void dispatchClosed() {
        onClosed();
    }
}
