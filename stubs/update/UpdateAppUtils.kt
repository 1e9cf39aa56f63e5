// Stands in for UpdateAppUtils (teprinciple), which no registry serves: shows the update dialog on the top
// activity, downloads the apk with OkHttp into the configured folder, notifies the progress and opens the
// package installer; the saved apk's path is kept so deleteInstalledApk can remove it once installed.
package update

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import model.UpdateConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Configuration goes through chainable setters on one lazily created shared instance from
 * getInstance, so values set for one update stay for the next until replaced. update() reads them
 * when the dialog is built, and the OK button starts download(), which streams the apk on a new
 * thread. A progress notification is posted only when the whole percent changes, and it is
 * indeterminate when the length is unknown. The path is saved to preferences only after the file
 * is fully written, and that saved path is what deleteInstalledApk later reads. An I/O failure is
 * logged and clears the notification.
 */
class UpdateAppUtils private constructor() {

    private var apkUrl = ""
    private var title: CharSequence = ""
    private var content: CharSequence = ""
    private var config = UpdateConfig()

    fun apkUrl(apkUrl: String) = apply { this.apkUrl = apkUrl }

    fun updateTitle(title: CharSequence) = apply { this.title = title }

    fun updateContent(content: CharSequence) = apply { this.content = content }

    fun updateConfig(config: UpdateConfig) = apply { this.config = config }

    /** Asks on the top activity, then downloads and installs; without an activity nothing happens. */
    fun update() {
        val activity = ActivityUtils.getTopActivity() ?: return
        val builder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(!config.force)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (config.checkWifi && !NetworkUtils.isWifiConnected()) {
                    AlertDialog.Builder(activity).setMessage("当前不是Wi-Fi网络，是否继续下载？")
                        .setPositiveButton(android.R.string.ok) { _, _ -> download() }
                        .setNegativeButton(android.R.string.cancel, null).show()
                } else {
                    download()
                }
            }
        if (!config.force) builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    /** Deletes the apk an earlier update saved, once this app's version is at least the apk's. */
    fun deleteInstalledApk() {
        val path = SPUtils.getInstance(PREFS).getString(KEY_APK_PATH)
        if (path.isEmpty()) return
        val apk = File(path)
        val info = if (apk.exists()) AppUtils.getApkInfo(apk) else null
        if (info == null || info.versionCode <= AppUtils.getAppVersionCode()) {
            apk.delete()
            SPUtils.getInstance(PREFS).remove(KEY_APK_PATH)
        }
    }

    private fun download() {
        val file = File(config.apkSavePath, config.apkSaveName + ".apk")
        val url = apkUrl
        val showNotification = config.isShowNotification
        Thread {
            try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code}")
                    file.parentFile?.mkdirs()
                    val total = body.contentLength()
                    var done = 0L
                    var shown = -1
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                val percent = if (total > 0) (done * 100 / total).toInt() else -1
                                if (showNotification && percent != shown) {
                                    shown = percent
                                    notifyProgress(percent)
                                }
                            }
                        }
                    }
                }
                SPUtils.getInstance(PREFS).put(KEY_APK_PATH, file.absolutePath)
                if (showNotification) notificationManager().cancel(NOTIFY_ID)
                ThreadUtils.runOnUiThread { AppUtils.installApp(file) }
            } catch (e: IOException) {
                Log.w("UpdateAppUtils", "download of $url failed", e)
                if (showNotification) notificationManager().cancel(NOTIFY_ID)
            }
        }.start()
    }

    private fun notifyProgress(percent: Int) {
        val manager = notificationManager()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "update", NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(Utils.getApp(), CHANNEL)
            .setSmallIcon(if (config.notifyImgRes != 0) config.notifyImgRes else android.R.drawable.stat_sys_download)
            .setContentTitle(title)
            .setProgress(100, percent.coerceAtLeast(0), percent < 0)
            .setOngoing(true)
            .build()
        manager.notify(NOTIFY_ID, notification)
    }

    private fun notificationManager() =
        Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        private const val PREFS = "update_app_utils"
        private const val KEY_APK_PATH = "apk_path"
        private const val CHANNEL = "update_app"
        private const val NOTIFY_ID = 0x7570

        private val shared by lazy { UpdateAppUtils() }

        @JvmStatic
        fun getInstance(): UpdateAppUtils = shared
    }
}
