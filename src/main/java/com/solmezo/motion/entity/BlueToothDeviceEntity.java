/*
 * Keeps a current device and a history list of devices, each a name with an address hash string.
 * history starts as an empty list, so getHistory is not null on a new instance, though setHistory
 * can replace it with null.
 */
package com.solmezo.motion.entity;

import java.util.ArrayList;
import java.util.List;

public final class BlueToothDeviceEntity {
    private List<DataBean> history = new ArrayList<>();
    private DataBean currentDevice;

    public final DataBean getCurrentDevice() {
        return this.currentDevice;
    }

    public final List<DataBean> getHistory() {
        return this.history;
    }

    public final void setCurrentDevice(DataBean deviceBean) {
        this.currentDevice = deviceBean;
    }

    public final void setHistory(List<DataBean> history) {
        this.history = history;
    }

    @Override
    public String toString() {
        // DataBean declares no toString, so each device in this text prints as its class name and
        // hash code.
        return "BlueToothDeviceEntity(history=" + this.history + ", currentDevice=" + this.currentDevice + ")";
    }

    public static final class DataBean {
        private String deviceAddressHashCode;
        private String deviceName;

        /**
         * Delegates with two nulls, so both fields stay null until their setters run.
         */
        public DataBean() {
            this(null, null);
        }

        public DataBean(String deviceName, String deviceAddressHashCode) {
            this.deviceName = deviceName;
            this.deviceAddressHashCode = deviceAddressHashCode;
        }

        public final String getDeviceAddressHashCode() {
            return this.deviceAddressHashCode;
        }

        public final String getDeviceName() {
            return this.deviceName;
        }

        public final void setDeviceAddressHashCode(String deviceAddressHashCode) {
            this.deviceAddressHashCode = deviceAddressHashCode;
        }

        public final void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }
    }
}
