package app.ble.device;

import com.solmezo.motion.entity.DeviceConnectMessageBean;

/**
 * Connection state of the current device, as DeviceManager reports it.
 */
public interface ConnectListener {
    void connectStart();

    void connectSuccess(DeviceConnectMessageBean deviceMessage);

    void connectFailed(int code, String msg);

    void connectClosed();
}
