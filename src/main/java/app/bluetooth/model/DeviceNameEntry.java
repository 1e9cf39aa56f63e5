/*
 * Pairs a device id with a display name that falls back to a fixed default when none is given.
 */
package app.bluetooth.model;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceNameEntry {
    public String deviceId;
    public String deviceName;

    public DeviceNameEntry(String deviceId, String deviceName) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
        // The default is set first and overwritten only by a non-null argument, so a null
        // deviceName leaves the default in place.
        this.deviceName = "EXAMPLE-MS-21E1";
        if (deviceName != null) {
            this.deviceName = deviceName;
        }
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final void setDeviceName(String deviceName) {
        // A null argument is ignored, which keeps the previous name rather than clearing it.
        if (deviceName != null) {
            this.deviceName = deviceName;
        }
    }

    @Override
    public String toString() {
        // Produces text such as DeviceIdAndDeviceNameEntity(deviceId='a1', deviceName='b2').
        StringBuilder stringBuilder = new StringBuilder("DeviceIdAndDeviceNameEntity(deviceId='");
        stringBuilder.append(this.deviceId);
        stringBuilder.append("', deviceName='");
        stringBuilder.append(this.deviceName);
        stringBuilder.append("')");
        return stringBuilder.toString();
    }
}
