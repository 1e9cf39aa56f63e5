// Stand-in for UltimateBarX: applies a BarConfig to an activity's status or navigation bar
// through the window's colours and system UI flags.
package com.zackratos.ultimatebarx.ultimatebarx;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

public final class UltimateBarX {
    private final FragmentActivity activity;
    private BarConfig config = BarConfig.newInstance();

    private UltimateBarX(FragmentActivity activity) {
        this.activity = activity;
    }

    public static UltimateBarX with(FragmentActivity activity) {
        return new UltimateBarX(activity);
    }

    public UltimateBarX config(BarConfig config) {
        this.config = config;
        return this;
    }

    /**
     * No API level is checked here, though setStatusBarColor needs API 21 and the light-icon flags
     * need API 23 for the status bar and 26 for the navigation bar; UltimateBarX itself branches
     * by API level.
     */
    public void applyStatusBar() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color());
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = set(flags, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, !config.getFitWindow());
        flags = set(flags, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, config.getLight());
        decor.setSystemUiVisibility(flags);
    }

    public void applyNavigationBar() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color());
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = set(flags, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, !config.getFitWindow());
        flags = set(flags, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, config.getLight());
        decor.setSystemUiVisibility(flags);
    }

    private int color() {
        int colorRes = config.getBackground().getColorRes();
        return colorRes == -1 ? Color.TRANSPARENT : ContextCompat.getColor(activity, colorRes);
    }

    private static int set(int flags, int mask, boolean on) {
        return on ? flags | mask : flags & ~mask;
    }
}
