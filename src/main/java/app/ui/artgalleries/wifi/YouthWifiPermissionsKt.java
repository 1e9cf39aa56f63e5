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
    void requestLocationPermission(YouthWifiEditActivity $this$requestLocationPermission) {
        Intrinsics.checkNotNullParameter($this$requestLocationPermission, "<this>");
        String[] prems = YouthWifiPermissionsKt.PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions($this$requestLocationPermission, Arrays.copyOf(prems, prems.length))) {
            $this$requestLocationPermission.prefillWifiName();
        } else {
            // Request code 3 must match the check in onPermissionResult.
            ActivityCompat.requestPermissions($this$requestLocationPermission, prems,3);
        }
    }

    public final static
    void onPermissionResult(YouthWifiEditActivity $this$onPermissionResult,int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter($this$onPermissionResult, "<this>");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Prefills only for request code 3 when PermissionUtils.verifyPermissions accepts the results. A denial does nothing and
        // is not asked again.
        if (requestCode == 3 && PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            $this$onPermissionResult.prefillWifiName();
        }
    }
}
