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
import com.tencent.imsdk.R

import n.b_2

import w.a

object CheckAppVersionTool {

    // An update type means the update is offered through a web page instead of a download.
    private fun dispatchVersionEntity(data: CheckVersionEntity, context: Context) {
        if (data.data?.updateType != null) {
            openHtmlPath(context, data.data?.htmlPath)
            return
        }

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

    fun checkVersionCode(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        clickUpdate: Boolean = false
    ) {
        RequestClient.request(
            lifecycleOwner,
            ApiUrls.checkVersionUrl(),
            RequestClient.newParams().apply {
                put("appid", context.packageName)
                put("version", DeviceUtils.getVersionCode(context))
                put("type", "2")
            },
            object : BaseJsonCallback<CheckVersionEntity>() {

                override fun onRequestSuccess(value: CheckVersionEntity) {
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
                            return
                        }
                        dispatchVersionEntity(value, context)
                    } else {
                        if (clickUpdate) {
                            ToastUtils.t("当前已是最新版!")
                        }
                    }
                }

                override fun showDialog(dialogText: String) {}
                override fun onComplete() {

                }
            }
        )
        a.d().b()

    }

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
        if (!fileUrl) {
            return
        }
        if (downloadUrl == null) {
            return
        }
        val updateProtocol = b_2()
        updateProtocol.q(hiddenForce == true)
        updateProtocol.p(false)
        updateProtocol.s(true)
        updateProtocol.r(R.color.colorPrimary)
        val path =
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath
        updateProtocol.o(path)
        updateProtocol.n(
            context.resources.getString(R.string.app_name) + "_" + vName + "_" + DateUtils2.getCurrentTimeMillis()
        )
        a.d().a(downloadUrl)
            .k(hiddenTitle ?: context.resources.getString(R.string.upgrade_use_v, vName))
            .j(updateDescription ?: "")
            .i(updateProtocol).h()
    }


}
