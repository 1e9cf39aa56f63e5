/*
 * Captures a Bluetooth device with a display name, its address and a string form of its hash code,
 * all fixed at construction.
 */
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
        String value = this.device.getName();
        // When the device reports no name, its address becomes the name, so name is non-null
        // whenever the address is.
        if (value == null) {
            value = this.device.getAddress();
            Intrinsics.checkNotNullExpressionValue(value, "bluetoothDevice.address");
        }
        this.name = value;
        value = this.device.getAddress();
        Intrinsics.checkNotNullExpressionValue(value, "bluetoothDevice.address");
        this.address = value;
        // The hash code is taken once here and stored as text, so later calls to getHashCode don't
        // recompute it.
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
