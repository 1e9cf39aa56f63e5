// Stand-in for Huawei Scan Kit's RemoteView (the camera QR scanner view). There is no camera
// here: a code is "held in front of the camera" with present(value); while the view is resumed
// it reports that code once through the result callback, as a QR code scan.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String presentedCode;
    private static RemoteView scanning;

    private OnResultCallback callback;

    private RemoteView(Context context) {
        super(context);
    }

    /** Puts a code in front of the camera: the scanning view (now or when next resumed) reads it. */
    public static void present(String value) {
        presentedCode = value;
        if (scanning != null) {
            RemoteView view = scanning;
            MAIN.post(view::deliver);
        }
    }

    private void deliver() {
        String value = presentedCode;
        if (value == null || callback == null || scanning != this) {
            return;
        }
        presentedCode = null;
        callback.onResult(new HmsScan[]{new HmsScan(HmsScan.QRCODE_SCAN_TYPE, value)});
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        scanning = this;
        MAIN.post(this::deliver);
    }

    public void onPause() {
        if (scanning == this) {
            scanning = null;
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        onPause();
        callback = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
    }

    public static class Builder {
        private Activity context;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setFormat(int format, int... otherFormats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}
