/*
 * A thread that reads strings with readUTF from a socket stream and hands each one to the listener
 * until a read fails. On a failure it posts 501 to the handler.
 */
package f.e0.c.b;

import android.os.Handler;
import android.util.Log;

import java.io.DataInputStream;

/**
 * 数据接收线程
 */
public final  class SocketReaderThread extends Thread {
    private final DataInputStream input;
    /**
     * Set after construction and may be null; messages read while it is null are discarded.
     */
    private MessageListener listener;

    @Override
    public void run() {
        // The thread was built without a Runnable target, so this call does nothing.
        super.run();
        // Any failure, the remote side closing (EOFException) included, interrupts the loop and
        // posts 501 to the handler.
        while (!isInterrupted()) {
            try {
                String message = input.readUTF();
                if (listener != null) {
                    listener.onMessage(message);
                }
            } catch (Exception e) {
                // Setting the interrupt flag makes the while test fail, so each failure produces
                // exactly one 501. An interrupt from another thread ends the loop only after the
                // blocking read returns, and in that case nothing is posted.
                interrupt();
                handler.sendEmptyMessage(501);
            }
        }
        Log.i("SocketScanManagerThread", "关闭线程");
    }

    private final Handler handler;

    public SocketReaderThread(
            DataInputStream dataInputStream, Handler connectHandler) {
        input = dataInputStream;
        handler = connectHandler;
    }

    public final void setListener(MessageListener listener) {
        this.listener = listener;
    }
}
