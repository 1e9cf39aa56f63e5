/*
 * Keeps one DeviceStatusBean for each device type and forwards per-type calls to it. The
 * constructor registers types 0 and 1 in a SparseArray keyed by type. It then copies the values
 * into an ArrayList in ascending key order, so both collections hold the same two instances. A
 * change made through one shows in the other until either setter swaps in a different collection.
 * The constants 0 to 3 match the deviceStatus values DeviceStatusBean branches on, and NO_DEVICE
 * and UN_CONNECTED also serve as the type keys.
 */
package com.solmezo.motion.entity.device;

import android.util.SparseArray;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 手机可以连接多个设备
 */
public final class DeviceStatusManagerBean {

    public static final int CONNECTED = 2;

    public static final int CONNECTED_CONTROLLER = 3;
    public static final Companion Companion = new Companion(null);
    public static final int NO_DEVICE = 0;

    public static final int UN_CONNECTED = 1;

    private SparseArray<DeviceStatusBean> deviceStatusList = new SparseArray<>();
    private ArrayList<DeviceStatusBean> deviceArrayList = new ArrayList<>();


    public DeviceStatusManagerBean() {
        deviceStatusList.put(NO_DEVICE, new DeviceStatusBean(0));
        deviceStatusList.put(UN_CONNECTED, new DeviceStatusBean(1));
        // 使用 SparseArray 的器材循环
        int size = deviceStatusList.size();
        for (int i = 0; i < size; i++) {
            deviceArrayList.add(deviceStatusList.valueAt(i));
        }
    }

    /**
     * Each per-type method looks up its bean with SparseArray.get, which returns null for a key
     * that was never put. So any type other than 0 or 1 throws NullPointerException here, unless
     * the map has been replaced.
     */
    public final void clearMsg(int deviceType) {
        this.deviceStatusList.get(deviceType).clearMsg();
    }

    public final void finishController(int deviceType) {
        this.deviceStatusList.get(deviceType).finishController();
    }

    public final String getConnectButtonText(int deviceType) {
        return this.deviceStatusList.get(deviceType).getConnectButtonText();
    }

    public final ArrayList<DeviceStatusBean> getDeviceArrayList() {
        return this.deviceArrayList;
    }

    public final SparseArray<DeviceStatusBean> getDeviceStatusList() {
        return this.deviceStatusList;
    }

    public final String getDeviceStatusTip(int deviceType) {
        return this.deviceStatusList.get(deviceType).getDeviceStatusTip();
    }

    public final void loadAllDeviceStatus() {

    }

    public final void setDeviceArrayList(ArrayList<DeviceStatusBean> deviceArrayList) {
        Intrinsics.checkNotNullParameter(deviceArrayList, "<set-?>");
        this.deviceArrayList = deviceArrayList;
    }

    public final void setDeviceStatusList(SparseArray<DeviceStatusBean> deviceStatusList) {
        Intrinsics.checkNotNullParameter(deviceStatusList, "<set-?>");
        this.deviceStatusList = deviceStatusList;
    }

    public final void startFinishController(int deviceType) {
        this.deviceStatusList.get(deviceType).startFinishController();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
