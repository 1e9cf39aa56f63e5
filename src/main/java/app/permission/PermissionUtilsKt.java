package app.permission;

import androidx.core.app.ActivityCompat;

import com.solmezo.motion.newv.ui.device.DeviceScreensaverSettingActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

public final class PermissionUtilsKt {
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    public static final void requestStoragePermission(DeviceScreensaverSettingActivity deviceScreensaverSettingActivity) {
        Intrinsics.checkNotNullParameter(deviceScreensaverSettingActivity, "<this>");
        String[] permissions = STORAGE_PERMISSIONS;
        // If PermissionUtils.hasSelfPermissions returns true for the storage permissions, the picker opens at once. Otherwise the
        // system prompt is shown and the picker waits for the result below. Arrays.copyOf passes a
        // separate copy of the shared array.
        if (PermissionUtils.hasSelfPermissions(deviceScreensaverSettingActivity, Arrays.copyOf(permissions, permissions.length))) {
            deviceScreensaverSettingActivity.openPictureSelect();
        } else {
            // Request code 0 is the one checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(deviceScreensaverSettingActivity, permissions, 0);
        }
    }

    public static final void onRequestPermissionsResult(DeviceScreensaverSettingActivity deviceScreensaverSettingActivity, int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter(deviceScreensaverSettingActivity, "<this>");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Any other request code, or grant results that PermissionUtils.verifyPermissions rejects, leaves the screen as it is
        // and the picker does not open.
        if (requestCode == 0 && PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            deviceScreensaverSettingActivity.openPictureSelect();
        }
    }
}
