/*
 * Asks the server whether a newer build exists and sends the answer down one of two update paths.
 * checkVersionCode posts the package name, the installed version code and a fixed type to the
 * version-check endpoint. Its callback passes a response that carries a filePath to
 * dispatchVersionEntity, either at once or, when the check was user-triggered, after the user
 * confirms in a TipDialog. dispatchVersionEntity then either opens htmlPath through openHtmlPath
 * or hands the download fields to showDownloadDialog, which fills an UpdateConfig and starts
 * UpdateAppUtils. The object keeps no state between calls.
 */
package com.solmezo.motion.newv.tool

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.DeviceUtils

import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.CheckVersionEntity
import com.solmezo.motion.R

import model.UpdateConfig

import update.UpdateAppUtils

object CheckAppVersionTool {

    // An update type means the update is offered through a web page instead of a download.
    private fun dispatchVersionEntity(data: CheckVersionEntity, context: Context) {
        // Only whether updateType is present is tested, not its value, so any non-null value goes
        // to htmlPath and skips the download path even when filePath is also set.
        if (data.data?.updateType != null) {
            openHtmlPath(context, data.data?.htmlPath)
            return
        }

        // A null data shows nothing; the version comparison is worked out here and passed on as
        // the fileUrl flag.
        data.data?.let {
            showDownloadDialog(
                context,
                DeviceUtils.isUpdateAvailable(context, it.version),
                it.filePath,
                it.content,
                it.version,
                it.title,
                it.force
            )
        }
    }

    /**
     * clickUpdate marks a user-triggered check, which adds a confirmation prompt and an up-to-date
     * toast; a background check stays silent when nothing is found.
     */
    fun checkVersionCode(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        clickUpdate: Boolean = false
    ) {
        RequestClient.postFormWithLifecycle(
            lifecycleOwner,
            ApiUrls.checkVersionUrl(),
            RequestClient.newParams().apply {
                put("appid", context.packageName)
                put("version", DeviceUtils.getVersionCode(context))
                put("type", "2")
            },
            object : BaseJsonCallback<CheckVersionEntity>() {

                override fun onDataParsed(value: CheckVersionEntity) {
                    // A response counts as an update only when both data and filePath are
                    // non-null, so a web-page update with no filePath falls into the up-to-date
                    // branch.
                    if (value.data != null && value.data?.filePath != null) {
                        if (clickUpdate) {
                            TipDialog.Builder(
                                "发现新版本，升级后体验更顺畅",
                                ""
                            )
                                .setLeftButton("暂时跳过") {
                                    it.dismiss()
                                }.setRightButton("立即升级") {

                                    dispatchVersionEntity(value, context)
                                    it.dismiss()
                                }.setCenter(false)
                                .build()
                                .show((context as AppCompatActivity).supportFragmentManager)
                            // Returning here stops the update from being dispatched a second time;
                            // in this case it starts only when the right button is tapped.
                            return
                        }
                        dispatchVersionEntity(value, context)
                    } else {
                        if (clickUpdate) {
                            ToastUtils.showShort("当前已是最新版!")
                        }
                    }
                }

                override fun onRequestStart(dialogText: String) {}
                override fun onComplete() {

                }
            }
        )
        // This runs in the same call that posts the request, whatever the response turns out to
        // be.
        UpdateAppUtils.getInstance().deleteInstalledApk()

    }

    /**
     * A null path is ignored; otherwise an ACTION_VIEW intent for the parsed URI is started from
     * the given context.
     */
    fun openHtmlPath(context: Context, htmlPath: String?) {
        if (htmlPath == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(htmlPath))
        context.startActivity(intent)
    }

    fun showDownloadDialog(
        context: Context,
        fileUrl: Boolean,
        downloadUrl: String?,
        updateDescription: String?,
        vName: String?,
        hiddenTitle: String?,
        hiddenForce: Boolean?
    ) {
        // fileUrl holds the result of DeviceUtils.isUpdateAvailable; a false value or a null
        // downloadUrl ends the call before any configuration.
        if (!fileUrl) {
            return
        }
        if (downloadUrl == null) {
            return
        }
        val updateProtocol = UpdateConfig()
        // A null force flag counts as an update that is not forced.
        updateProtocol.force = hiddenForce == true
        updateProtocol.checkWifi = false
        updateProtocol.isShowNotification = true
        updateProtocol.notifyImgRes = R.color.colorPrimary
        val path =
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath
        updateProtocol.apkSavePath = path
        // For example, an app name App, version 2.1 and millis 1000 give App_2.1_1000; the
        // timestamp keeps repeated downloads of one version from sharing a name.
        updateProtocol.apkSaveName = (
            context.resources.getString(R.string.app_name) + "_" + vName + "_" + DateUtils2.getCurrentTimeMillis()
        )
        // A missing title falls back to upgrade_use_v formatted with vName, and missing content
        // falls back to an empty string.
        UpdateAppUtils.getInstance().apkUrl(downloadUrl)
            .updateTitle(hiddenTitle ?: context.resources.getString(R.string.upgrade_use_v, vName))
            .updateContent(updateDescription ?: "")
            .updateConfig(updateProtocol).update()
    }


}
