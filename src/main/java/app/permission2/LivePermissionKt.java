/*
 * Checks for camera and microphone access on the live-ready screen and calls onPermissionsGranted
 * there once both are held. requestLivePermissions makes that call directly when access already
 * exists, and otherwise asks the system with request code 1. The screen forwards the answer to
 * onLivePermissionsResult, which makes the call only for code 1 when the grant results pass.
 */
package app.permission2;

import androidx.core.app.ActivityCompat;

import com.solmezo.motion.ui.LiveReadyActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

public final class LivePermissionKt {
    public static final String[] REQUIRED_PERMISSIONS = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    public static final void requestLivePermissions(LiveReadyActivity liveReadyActivity) {
        Intrinsics.checkNotNullParameter(liveReadyActivity, "<this>");
        String[] permissions = REQUIRED_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(liveReadyActivity, Arrays.copyOf(permissions, permissions.length))) {
            liveReadyActivity.onPermissionsGranted();
        } else {
            ActivityCompat.requestPermissions(liveReadyActivity, permissions, 1);
        }
    }

    public static final void onLivePermissionsResult(LiveReadyActivity liveReadyActivity, int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter(liveReadyActivity, "<this>");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // A refusal, or a result for any other request code, leaves the screen without a callback.
        if (requestCode == 1 && PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            liveReadyActivity.onPermissionsGranted();
        }
    }
}
