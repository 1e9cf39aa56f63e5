/*
 * Base class for message stream listeners. dispatchMessage, dispatchStart and dispatchStop always
 * forward to their hooks. The connection, reconnection, failure and warning dispatches forward
 * only when their isRetrying flag is true.
 */
package app.bluetooth.callback;

import kotlin.jvm.internal.Intrinsics;

public abstract class MessageCallbacks {
    public abstract void onMessage(String message);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onConnected() {
    }

    public void onReconnected() {
    }

    public void onFailure(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    public void onWarning() {
    }


    public final void dispatchMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        onMessage(message);
    }

    public final void dispatchStart() {
        onStart();
    }

    public final void dispatchStop() {
        onStop();
    }

    /**
     * With isRetrying false the event is dropped and onConnected is not called; the three dispatch
     * methods below follow the same rule.
     */
    public final void dispatchConnected(boolean isRetrying) {
        if (isRetrying) {
            onConnected();
        }
    }

    public final void dispatchReconnected(boolean isRetrying) {
        if (isRetrying) {
            onReconnected();
        }
    }

    public final void dispatchFailure(boolean isRetrying, String error) {
        // The error is null-checked even when isRetrying is false and the hook is skipped.
        Intrinsics.checkNotNullParameter(error, "error");
        if (isRetrying) {
            onFailure(error);
        }
    }

    public final void dispatchWarning(boolean isRetrying) {
        if (isRetrying) {
            onWarning();
        }
    }
}
