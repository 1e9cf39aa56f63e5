/*
 * Measures screen areas for layout: the notch height reported by a Huawei system class, the full
 * display height, and the navigation bar height derived from the full height and the visible
 * window frame.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 刘海屏工具类
 */
public class NotchScreenUtil {

    /**
     * 获取华为刘海屏高度
     */
    public static int getNotchHeight(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            // The vendor class is looked up by reflection; on devices without it the exception is
            // logged and the default array keeps the result at 0.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("NotchScreenUtil", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("NotchScreenUtil", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e("NotchScreenUtil", "getNotchSize Exception");
        }
        // Index 1 of the returned array is used as the height.
        return ret[1];
    }

    /**
     * 获取屏幕真实高度
     *
     * @return 屏幕高度
     */
    public static int getScreenHeight(WindowManager windowManager, Context activity) {
        if (windowManager == null) {
            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        }
        Point outPoint = new Point();
        // getRealSize includes the system bars, unlike the usable display size.
        windowManager.getDefaultDisplay().getRealSize(outPoint);
        return outPoint.y;
    }

    /**
     * 获取屏幕导航栏高度
     *
     * @return 导航栏高度
     */
    public static int getNavigationBarHeight(WindowManager windowManager, Context activity, int statusBarHeight) {
        if (activity == null) {
            return 0;
        }
        Rect rect = new Rect();
        // A Context that is not an Activity fails the cast, and the method gives 0.
        try {
            ((Activity) activity).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return 0;
        }
        int contentHeight = rect.height();
        int screenHeight = getScreenHeight(windowManager, activity) - statusBarHeight;
        // 隐藏虚拟键盘时
        if (contentHeight == screenHeight) {
            return 0;
        }
        // The bar height is the real height minus the status bar minus the visible frame: 2400
        // real, 80 status and 2190 visible give 2320 − 2190 = 130.
        int navigationBarHeight = screenHeight - contentHeight;
        // 如果获取的contentHeight错误
        if (navigationBarHeight < 0) {
            return 0;
        }
        return navigationBarHeight;
    }

}
