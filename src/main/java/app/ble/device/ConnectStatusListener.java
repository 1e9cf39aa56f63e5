package app.ble.device;

/**
 * A reply frame of the youth device, split into its fields.
 */
public interface ConnectStatusListener {
    void onResponse(int type, int retryCount, int timeout, String payload);
}
