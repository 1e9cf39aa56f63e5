package app.bluetooth.callback;

import kotlin.jvm.internal.Intrinsics;

public abstract class MessageCallbacks {
    public abstract void onMessage(String str);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onConnected() {
    }

    public void onReconnected() {
    }

    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "error");
    }

    public void onWarning() {
    }


    public final void dispatchMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        onMessage(str);
    }

    public final void dispatchStart() {
        onStart();
    }

    public final void dispatchStop() {
        onStop();
    }

    public final void dispatchConnected(boolean z) {
        if (z) {
            onConnected();
        }
    }

    public final void dispatchReconnected(boolean z) {
        if (z) {
            onReconnected();
        }
    }

    public final void dispatchFailure(boolean z, String str) {
        Intrinsics.checkNotNullParameter(str, "error");
        if (z) {
            onFailure(str);
        }
    }

    public final void dispatchWarning(boolean z) {
        if (z) {
            onWarning();
        }
    }
}
