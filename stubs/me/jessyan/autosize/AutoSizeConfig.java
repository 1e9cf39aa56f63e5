// Stand-in for AndroidAutoSize's AutoSizeConfig: the design size read from the manifest's
// design_width_in_dp meta-data, the screen's own density, and the
// activities left unscaled.
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    int designWidthInDp;
    float initDensity = -1;
    float initScaledDensity;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (initDensity < 0) {
            initDensity = metrics.density;
            // Captured once: here a later change of the system font scale never updates
            // initScaledDensity, while AndroidAutoSize watches configuration changes and refreshes
            // it.
            initScaledDensity = metrics.scaledDensity;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                // Only the width is read: AndroidAutoSize also reads design_height_in_dp for
                // height-based scaling, which here can come only from a CustomAdapt activity.
                designWidthInDp = metaData.getInt("design_width_in_dp", 0);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no meta-data: only CustomAdapt activities are scaled
        }
    }
}
