/*
 * Groups stateless device helpers: installed version lookups and an update check built on them,
 * dp/sp to pixel conversion, screen size, OS and hardware strings, Base64 text encoding, Wi-Fi
 * status and view capture. The size helpers read display metrics through
 * MyApplication.getInstance(). captureView hands its bitmap to a callback: later, on the main
 * thread, from API 26, and synchronously below it.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.PixelCopy
import android.view.View
import com.solmezo.motion.MyApplication

object DeviceUtils {
    /**
     * Static field so Java callers can reach the object as DeviceUtils.instance.
     */
    @JvmField
    val instance = this

    /**
     * Compares both values as version-code digit strings. Equal strings mean no update, and a
     * longer string wins. Equal lengths compare numerically after dots are removed. For example,
     * latest "1000" against installed "999" is true by length, and "205" against "204" is true by
     * value. An empty installed code makes any non-empty latest value count as newer.
     */
    fun isUpdateAvailable(context: Context, latestVersion: String?): Boolean {
        if (latestVersion == null) {
            return false
        }

        if (latestVersion == getVersionCode(context)) {
            return false
        } else if (latestVersion.length != getVersionCode(context).length) {
            return latestVersion.length > getVersionCode(context).length
        } else {
            // 버전 비교
            return latestVersion.replace(".", "")
                .toLong() > getVersionCode(context).replace(".", "").toLong()
        }
    }

    /**
     * Returns the installed version code as text, or "" when the lookup throws.
     */
    fun getVersionCode(context: Context): String {
        try {
            // ---get the package info---
            val pm: PackageManager = context.packageManager
            val packageName: String = context.packageName
            val flags = 0
            val packageInfo = pm.getPackageInfo(packageName, flags)
            // longVersionCode exists only from API 28; older releases use the int versionCode.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
            } else {
                packageInfo.versionCode.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at density
     * 2.75 gives 27.5 + 0.5, so 28.
     */
    fun dp2px(dp: Float): Int {
        val scale: Float = MyApplication.getInstance().getResources().getDisplayMetrics().density
        val px: Int = (dp * scale + 0.5f).toInt()
        return px
    }


    fun getSdkVersion(): String {
        return Build.VERSION.SDK_INT.toString()
    }

    /**
     * scaledDensity follows the user's font size setting; rounding matches dp2px.
     */
    fun sp2px(spValue: Float): Int {
        val fontScale: Float = MyApplication.getInstance().getResources().getDisplayMetrics().scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    @Suppress("DEPRECATION")
    fun captureView(activity: Activity, targetView: View, callback: (Bitmap) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The view must already be laid out, since createBitmap throws for a zero width or
            // height.
            val bitmap = Bitmap.createBitmap(
                targetView.width,
                targetView.height,
                Bitmap.Config.ARGB_8888
            )

            val locationOfViewInWindow = IntArray(2)
            // Window coordinates are needed because PixelCopy reads the window surface, not the
            // view itself.
            targetView.getLocationInWindow(locationOfViewInWindow)
            PixelCopy.request(
                activity.window,
                Rect(locationOfViewInWindow[0], locationOfViewInWindow[1],
                    locationOfViewInWindow[0] + targetView.width,
                    locationOfViewInWindow[1] + targetView.height),
                bitmap,
                { copyResult -> onPixelCopyFinished(callback, bitmap, copyResult) },
                Handler(Looper.getMainLooper())
            )
        } else {
            // Deprecated function (API 26 미만)
            targetView.isDrawingCacheEnabled = true
            targetView.buildDrawingCache()
            // The callback receives the cache bitmap synchronously, before destroyDrawingCache
            // releases it.
            val bitmap = targetView.drawingCache
            callback.invoke(bitmap)
            targetView.destroyDrawingCache()
        }
    }

    private fun onPixelCopyFinished(callback: (Bitmap) -> Unit, bitmap: Bitmap, copyResult: Int) {
        // Any result other than SUCCESS leaves the callback uncalled.
        if (copyResult == PixelCopy.SUCCESS) {
            callback.invoke(bitmap)
        }
    }

    fun getOsVersion(): String {
        var osVersion: String? = ""
        osVersion = Build.VERSION.RELEASE
        // Gives the literal text "null" when the release string is missing.
        return if (osVersion != null) {
            osVersion
        } else {
            "null"
        }
    }

    fun getVersionName(context: Context): String {
        var versionName: String? = "1.0.0"
        try {
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Falls back to "1.0.0" both when the lookup throws and when versionName is null.
        return if (versionName == null) "1.0.0" else versionName
    }

    /**
     * Encodes the text's UTF-8 bytes, so "hi" becomes "aGk=".
     */
    fun base64Encode(text: String): String {
        return Base64.encodeToString(
            text.toByteArray(),
            Base64.NO_WRAP
        ) //디폴트로는 Base64.DEFAULT를 사용하므로 줄바꿈이 되어 나오게됩니다. 줄바꿈 없앨라면 Base64.NO_WRAP를 사용해야 합니다.
    }

    fun getBrand(): String {
        var brand: String? = ""
        brand = Build.BRAND
        // A missing brand gives "", whereas getModel below gives the text "null".
        return brand ?: ""
    }

    fun getModel(): String {
        var model: String? = ""
        model = Build.MODEL
        return model ?: "null"
    }

    fun getScreenWidth(): Int {
        return MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels
    }


    fun getScreenHeight(): Int {
        return MyApplication.getInstance().getResources().getDisplayMetrics().heightPixels
    }

    /**
     * Looks only at the Wi-Fi network type; other connection types are ignored.
     */
    fun isWifiConnected(context: Context): Boolean {
        val connMgr = (context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val networkInfo =
            connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // Returns false if the system returns no Wi-Fi network info.
        return networkInfo?.isConnected == true
    }
}
