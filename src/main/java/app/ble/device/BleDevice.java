package app.ble.device;

import com.solmezo.motion.entity.DeviceConnectMessageBean;

import java.util.List;

/**
 * A mirror the app talks to: over Bluetooth LE (NormalDevice), over the LAN socket (YouthDevice),
 * or whichever of the two is current (DeviceManager).
 */
public interface BleDevice {
    void disconnect();

    void sendCommandList(List<String> commands);

    /**
     * Type, sub-code and command, then the values, which the device encodes.
     */
    void sendRaw(String... commands);

    void setConnectInfo(DeviceConnectMessageBean deviceMessageBean);

    String getDeviceName();

    /**
     * Writes a whole frame as it is.
     */
    void setDeviceName(String message);

    String getDeviceId();

    boolean isConnected();

    /**
     * A device answers with its own address; DeviceManager, which gives the current device's
     * info, with that.
     */
    default String getMacAddress() {
        return getDeviceInfo();
    }

    default String getDeviceInfo() {
        return getMacAddress();
    }
}
