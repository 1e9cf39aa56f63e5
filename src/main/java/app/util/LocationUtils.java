/*
 * Opens the system location settings and checks whether the GPS provider is enabled.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationUtils {
    /**
     * The activity that called openLocationSettings receives this code in onActivityResult when
     * the user returns from settings.
     */
    public static int LOCATION_REQUEST_CODE = 10002;

    public static void openLocationSettings(Activity context) {
        context.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_REQUEST_CODE);
    }

    /**
     * 通过GPS判断是否开启定位
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // The result depends only on GPS, so a device locating by network alone reports false.
        return gps;
    }
}
