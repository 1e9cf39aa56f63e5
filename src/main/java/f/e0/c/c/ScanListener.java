/*
 * Callbacks that ScanManager delivers on the main thread for scan lifecycle events and for parsed
 * items of type T.
 */
package f.e0.c.c;

import java.util.ArrayList;

public interface ScanListener<T> {
    void onItem(T baseInfo);
    void onResults(ArrayList<T> results);
    void onConnected();
    void onScanStart();
    void onScanFinish();
    void onScanStop();
}
