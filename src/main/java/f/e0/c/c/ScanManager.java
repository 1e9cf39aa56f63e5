/*
 * Runs a network scan on a SocketScanThread and turns the messages sent back to its main-thread
 * handler into listener callbacks. startScanDelayed starts the thread if needed and posts message
 * 10 after the delay; message 10 asks the thread to scan the port while skipping the listed IPs.
 * Replies arrive as 103 with an IP and a message, are parsed by the subclass's parser, and are
 * dispatched and collected into results; 100, 101, 102 and 104 map to the start, finish, results
 * and connected callbacks. Subclasses supply the local IP, skip list, port and parser.
 */
package f.e0.c.c;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.evvero.wifisocket.scan.SocketScanThread;

import f.e0.c.a.ResultParser;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ScanManager<T> {
    private final Context context;
    private ArrayList<ScanListener<T>> listeners;
    private SocketScanThread scanThread;
    /**
     * Set when a scan starts and cleared by 101, 102 and stopScan.
     */
    private volatile boolean scanning;
    /**
     * Cleared at each new scan and passed to listeners by reference in onResults, so a listener
     * that keeps it will see it emptied by the next scan.
     */
    private ArrayList<T> results;
    private ResultParser<T> parser;
    private final Handler handler;

    public ScanManager(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                switch (message.what) {
                    // Runs after the delay set in startScanDelayed. It reads the skip list from
                    // the bundle but calls getPort() again instead of using arg1. If stopScan ran
                    // in the meantime, scanThread is null and the request is dropped.
                    case 10:
                        Bundle data = message.getData();
                        SocketScanThread thread = scanThread;
                        if (thread != null) {
                            thread.postStartScanMessage(getPort(), data.getStringArrayList("skip_ip"));
                        }

                        return true;
                    case 100:
                        notifyScanStart();
                        return true;
                    // Sends finish and then stop. startScanDelayed also sends 101 when it is
                    // called while a scan is running, so a repeat start ends the scan state and
                    // reports it rather than restarting; the thread itself keeps running.
                    case 101:
                        scanning = false;
                        notifyScanFinish();
                        notifyScanStop();
                        return true;
                    // Reports the collected results and then stop; onScanFinish is not sent on
                    // this path.
                    case 102:
                        scanning = false;
                        notifyResults();
                        notifyScanStop();
                        return true;
                    case 103:
                        String ip = message.getData().getString("ip_key");
                        String deviceMessage = message.getData().getString("device_message");
                        // Replies without an IP are ignored, and a missing message is parsed as
                        // the empty string.
                        if (ip != null) {
                            dispatchScanItem(ip,deviceMessage == null?"":deviceMessage);
                        }
                        return true;
                    case 104:
                        notifyConnected();
                        return true;
                    default:
                        return true;
                }
            }
        });
        listeners = new ArrayList<ScanListener<T>>();
        results = new ArrayList<T>();
    }

    abstract public String getLocalIp();
    abstract public ArrayList<String> getSkipIps();
    abstract public int getPort();



    public final void addListener(ScanListener<T> scanListener) {
        // Duplicates are rejected by equals, so each listener receives every callback only once.
        if (!listeners.contains(scanListener)) {
            listeners.add(scanListener);
        }

    }

    public final void startScanDelayed() {
        startScanDelayed(0);
    }

    /**
     * delayTime is in milliseconds, as sendMessageDelayed expects. scanning becomes true at once,
     * so another call during the delay counts as a repeat and sends 101.
     */
    public final void startScanDelayed(long delayTime) {
        if (scanning) {
            this.handler.sendEmptyMessage(101);
        } else {
            startThread();
            scanning = true;
            if (!results.isEmpty()) {
                results.clear();
            }

            Message msg = Message.obtain();
            msg.what = 10;
            msg.arg1 = getPort();
            Bundle data = new Bundle();
            // getSkipIps is read now, at request time, and its list travels in the bundle to
            // message 10.
            data.putStringArrayList("skip_ip", getSkipIps());
            msg.setData(data);
            handler.sendMessageDelayed(msg, delayTime);
        }
    }


    private void startThread() {
        // A live thread is reused. After stopScan sets scanThread to null, a new thread is created
        // with the current local IP.
        if (scanThread != null && scanThread.isAlive()) {
            return;
        }
        scanThread = new SocketScanThread(this.getLocalIp(), this.handler, this.context);
        Objects.requireNonNull(scanThread).start();
    }

    public final boolean isScanning() {
        return scanning;
    }

    public final void removeListener(ScanListener<T> scanListener) {
        listeners.remove(scanListener);
    }


    private void notifyScanStop() {
        for (ScanListener<T> listener : listeners) {
            listener.onScanStop();
        }

    }

    private void notifyConnected() {
        for (ScanListener<T> listener : listeners) {
            listener.onConnected();
        }

    }

    private void notifyScanFinish() {
        for (ScanListener<T> listener : listeners) {
            listener.onScanFinish();
        }

    }

    private void dispatchScanItem(String ip, String result) {
        Log.i("dispatchScanItem", result);
        // The parser is created lazily on the first reply and kept for the life of this manager.
        // If createParser returns null, requireNonNull throws.
        if (this.parser == null) {
            this.parser = createParser();
        }
        ResultParser<T> parser = this.parser;
        Objects.requireNonNull(parser);
        T baseInfo = parser.parse(ip, result);
        // Null parse results are neither dispatched nor stored. Listeners receive onItem before
        // the item is added to results.
        if (baseInfo == null) {
            return;
        }

        for (ScanListener<T> listener : listeners) {
            listener.onItem(baseInfo);
        }
        this.results.add(baseInfo);
    }

    abstract protected ResultParser<T> createParser();

    private void notifyScanStart() {
        for (ScanListener<T> listener : listeners) {
            listener.onScanStart();
        }

    }

    private void notifyResults() {
        for (ScanListener<T> listener : listeners) {
            listener.onResults(this.results);
        }

    }

    /**
     * Stops the thread's executor, ends the thread (the next scan starts a new one) and clears the
     * flag. No listener callback is sent from here.
     */
    public final void stopScan() {
        if (scanThread != null) {
            scanThread.stopExecutor();
            scanThread.quitLooper();
            scanThread = null;
        }
        scanning = false;
    }
}
