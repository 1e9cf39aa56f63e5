package app.ble.device;

/**
 * A message from the device (lowercase hex frame, or the socket's text).
 */
public interface StringCallback {
    void onData(String message);
}
