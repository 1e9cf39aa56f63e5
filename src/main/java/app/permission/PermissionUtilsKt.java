package app.permission;

import androidx.core.app.ActivityCompat;

import com.solmezo.motion.newv.ui.device.DeviceScreensaverSettingActivity;

import java.util.Arrays;

import k.n.c.Intrinsics;

import r.a.a;

public final class PermissionUtilsKt {
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    public static final void requestStoragePermission(DeviceScreensaverSettingActivity deviceScreensaverSettingActivity) {
        Intrinsics.g(deviceScreensaverSettingActivity, "<this>");
        String[] permissions = STORAGE_PERMISSIONS;
        // If a.b returns true for the storage permissions, the picker opens at once. Otherwise the
        // system prompt is shown and the picker waits for the result below. Arrays.copyOf passes a
        // separate copy of the shared array.
        if (a.b(deviceScreensaverSettingActivity, Arrays.copyOf(permissions, permissions.length))) {
            deviceScreensaverSettingActivity.openPictureSelect();
        } else {
            // Request code 0 is the one checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(deviceScreensaverSettingActivity, permissions, 0);
        }
    }

    public static final void onRequestPermissionsResult(DeviceScreensaverSettingActivity deviceScreensaverSettingActivity, int requestCode, int[] grantResults) {
        Intrinsics.g(deviceScreensaverSettingActivity, "<this>");
        Intrinsics.g(grantResults, "grantResults");
        // Any other request code, or grant results that a.d rejects, leaves the screen as it is
        // and the picker does not open.
        if (requestCode == 0 && a.d(Arrays.copyOf(grantResults, grantResults.length))) {
            deviceScreensaverSettingActivity.openPictureSelect();
        }
    }
}
