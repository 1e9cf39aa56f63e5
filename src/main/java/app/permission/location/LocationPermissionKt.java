/*
 * Checks for fine and coarse location access on the device search screen and, once it is held,
 * calls stopSearch on that screen. requestLocationPermissions either calls it at once or asks the
 * system with request code 2. The screen has to pass its permission result on to
 * onLocationPermissionsResult, which calls stopSearch only for code 2 with passing grant results.
 */
package app.permission.location;

import androidx.core.app.ActivityCompat;

import com.solmezo.motion.ui.device.SearchDeviceListActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

public final class LocationPermissionKt {
    public static final String[] REQUIRED_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    public static final void requestLocationPermissions(SearchDeviceListActivity searchDeviceListActivity) {
        Intrinsics.checkNotNullParameter(searchDeviceListActivity, "<this>");
        String[] permissions = REQUIRED_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(searchDeviceListActivity, Arrays.copyOf(permissions, permissions.length))) {
            searchDeviceListActivity.stopSearch();
        } else {
            // Code 2 must match the check in onLocationPermissionsResult, or the answer is ignored
            // there.
            ActivityCompat.requestPermissions(searchDeviceListActivity, permissions, 2);
        }
    }

    public static final void onLocationPermissionsResult(SearchDeviceListActivity searchDeviceListActivity, int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter(searchDeviceListActivity, "<this>");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode == 2 && PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            searchDeviceListActivity.stopSearch();
        }
    }
}
