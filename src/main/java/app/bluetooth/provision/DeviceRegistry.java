/*
 * Keeps shared device lists in static fields: devices reported with callbacks, connected devices
 * looked up from stored addresses, pending name entries and scan results. addDeviceByAddress
 * resolves an address through BluetoothDeviceStore, using the Context from AppContextHolder, so
 * setContext must already have run. The lists are plain ArrayLists with no locking.
 */
package app.bluetooth.provision;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.callback.DeviceCallbacks;
import app.bluetooth.model.DeviceInfo;
import app.bluetooth.model.DeviceNameEntry;
import app.bluetooth.util.BluetoothDeviceStore;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceRegistry {
    public static final DeviceRegistry INSTANCE = new DeviceRegistry();

    public static final List<DeviceInfo> devices = new ArrayList();
    public static final List<DeviceInfo> connectedDevices = new ArrayList();
    public static final List<DeviceNameEntry> pendingEntries = new ArrayList();
    /** Mirrors found by the Bluetooth scan. */
    public static final List<DeviceInfo> scanResults = new ArrayList();

    public final List<DeviceInfo> getDevices() {
        return devices;
    }

    public static List<DeviceInfo> getConnectedDevices() {
        return connectedDevices;
    }

    public static List<DeviceNameEntry> getPendingEntries() {
        return pendingEntries;
    }

    public final void addDeviceByAddress(String address) {
        // A null address adds nothing and raises no error, and neither does an address the store
        // cannot resolve to a device.
        if (address == null) {
            return;
        }
        BluetoothDeviceStore bluetoothDeviceStore = BluetoothDeviceStore.instance;
        Context context = AppContextHolder.Companion.getInstance().getContext();
        BluetoothDevice device = bluetoothDeviceStore.readDevice(context, address);
        if (device != null) {
            // Nothing checks for duplicates, so adding the same address twice gives two entries.
            INSTANCE.getConnectedDevices().add(new DeviceInfo(device));
        }
    }

    public final void addDeviceInfo(DeviceInfo deviceInfo, DeviceCallbacks deviceCallbacks) {
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfoEntity");
        getDevices().add(deviceInfo);
        // The device is listed before the callback fires, so a callback that reads getDevices
        // already sees it.
        if (deviceCallbacks != null) {
            deviceCallbacks.dispatchDeviceFound(deviceInfo.getHashCode(), deviceInfo.getName());
        }
    }
}
