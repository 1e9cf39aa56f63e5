/*
 * Holds one row of a Bluetooth device list: a display name, an optional MAC string, an optional
 * BluetoothDevice and two flags for selection and history. The constructors fill different subsets
 * of these, and every field a constructor skips stays false or null.
 */
package com.solmezo.motion.entity;

import android.bluetooth.BluetoothDevice;

public class DeviceListEntity {

    /**
     * Both flags default to false; only the two four-argument constructors and the setters change
     * them.
     */
    private boolean isSelect = false;
    private boolean isHistory = false;
    private String deviceName;
    /**
     * Set only by constructors that take a deviceMac, or by setDeviceMac. It is not read from
     * bluetoothDevice, so an entity built from a device alone returns null here.
     */
    private String deviceMac;
    private BluetoothDevice bluetoothDevice;

    /**
     * Leaves deviceMac null even though a device is given.
     */
    public DeviceListEntity(boolean isSelect, boolean isHistory, String deviceName, BluetoothDevice bluetoothDevice) {
        this.isSelect = isSelect;
        this.isHistory = isHistory;
        this.deviceName = deviceName;
        this.bluetoothDevice = bluetoothDevice;
    }

    public BluetoothDevice getBluetoothDevice() {
        return this.bluetoothDevice;
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public boolean isHistory() {
        return this.isHistory;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public DeviceListEntity(String deviceName, BluetoothDevice bluetoothDevice) {
        this.deviceName = deviceName;
        this.bluetoothDevice = bluetoothDevice;
    }

    public DeviceListEntity(String deviceName, String deviceMac) {
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
    }

    public DeviceListEntity(String deviceName, String deviceMac, BluetoothDevice bluetoothDevice) {
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.bluetoothDevice = bluetoothDevice;
    }

    public DeviceListEntity(boolean isSelect, boolean isHistory, String deviceName, String deviceMac) {
        this.isSelect = isSelect;
        this.isHistory = isHistory;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
    }

    /**
     * Leaves name, MAC and device null and both flags false.
     */
    public DeviceListEntity() {
    }
}
