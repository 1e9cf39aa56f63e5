package app.bluetooth.model;

import android.bluetooth.BluetoothDevice;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {
    public BluetoothDevice device;
    public final String hashCode;
    public final String address;
    public final String name;

    public DeviceInfo(BluetoothDevice bluetoothDevice) {
        Intrinsics.checkNotNullParameter(bluetoothDevice, "bluetoothDevice");
        this.device = bluetoothDevice;
        String name0 = this.device.getName();
        if (name0 == null) {
            name0 = this.device.getAddress();
            Intrinsics.checkNotNullExpressionValue(name0, "bluetoothDevice.address");
        }
        this.name = name0;
        name0 = this.device.getAddress();
        Intrinsics.checkNotNullExpressionValue(name0, "bluetoothDevice.address");
        this.address = name0;
        this.hashCode = String.valueOf(this.device.hashCode());
    }

    public final BluetoothDevice getDevice() {
        return this.device;
    }

    public final String getName() {
        return this.name;
    }

    public final String getHashCode() {
        return this.hashCode;
    }
}
