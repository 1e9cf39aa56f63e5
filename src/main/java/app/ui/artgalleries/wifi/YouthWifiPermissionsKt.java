/*
 * Handles location permission for YouthWifiEditActivity. requestLocationPermission checks fine and
 * coarse location together, and either prefills the Wi-Fi name at once or asks the system for both
 * under request code 3. onPermissionResult handles the answer for that code.
 */
package app.ui.artgalleries.wifi;

import androidx.core.app.ActivityCompat;

import com.solmezo.motion.mvvm.ui.activity.deviceController.YouthWifiEditActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

public final class YouthWifiPermissionsKt {
    public final static String[] PERMISSIONS = new String[]{
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };

    /**
     * 若未授予定位权限，则在宿主 Activity 申请（请求码 3）；
     * 已授予则调用 prefillWifiName()。
     */
    public final static
    void requestLocationPermission(YouthWifiEditActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        String[] permissions = YouthWifiPermissionsKt.PERMISSIONS;
        // Both permissions must already be held; holding only one still triggers a request.
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            activity.prefillWifiName();
        } else {
            // The answer arrives later, so prefilling on this path happens in onPermissionResult.
            ActivityCompat.requestPermissions(activity, permissions,3);
        }
    }

    public final static
    void onPermissionResult(YouthWifiEditActivity activity,int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Prefills only for request code 3 when PermissionUtils.verifyPermissions accepts the results. A denial does nothing and
        // is not asked again.
        if (requestCode == 3 && PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            activity.prefillWifiName();
        }
    }
}
