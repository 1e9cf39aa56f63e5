package com.solmezo.motion.entity;

/**
 * A device name shown in a pick list.
 */
public class SearchDeviceEntity {
    private final String deviceName;

    public SearchDeviceEntity(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
