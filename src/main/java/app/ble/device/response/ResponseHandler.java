package app.ble.device.response;

/**
 * Waits for the end of a connection attempt.
 */
public interface ResponseHandler {
    /**
     * @return true when done, so DeviceManager drops it
     */
    boolean handleResult(int connectType, boolean success);
}
