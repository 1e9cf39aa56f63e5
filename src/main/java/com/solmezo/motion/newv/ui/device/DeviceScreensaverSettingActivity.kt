/*
 * Screensaver settings screen that gates every way into picture selection and upload behind a
 * toggled disclaimer checkbox. Picture selection first requests storage permission, and
 * PermissionUtilsKt handles the grant result. The calendar and setting entries go straight to the
 * upload screen with source type 1 or 2. When the checkbox is not selected, each of these paths
 * only shows a toast.
 */
package com.solmezo.motion.newv.ui.device

import android.os.Bundle
import app.ble.device.BleCommands
import app.media.PictureHelper
import app.permission.PermissionUtilsKt
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity
import kotlinx.android.synthetic.main.activity_device_screensaver_setting.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceScreensaverSettingActivity : BaseActivity() {

    companion object {}

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun initData2(savedInstanceState: Bundle?) {
        // Clears the picture helper's cache on the IO dispatcher when the screen opens, so the
        // file work stays off the main thread.
        mainScope.launch(Dispatchers.IO) {
            PictureHelper.clearCache(hostContext)
        }
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_device_screensaver_setting
    }

    override fun initListener(savedInstanceState: Bundle?) {
        setOnDebouncedClickListener(tv_device_screensaver_video_select_picture) {
            PermissionUtilsKt.requestStoragePermission(this)
        }
        setOnDebouncedClickListener(tv_device_electric_calendar) {
            openUploadForType(1)
        }
        setOnDebouncedClickListener(tv_device_setting) {
            openUploadForType(2)
        }
        setOnDebouncedClickListener(iv_device_screensaver_protocol) {
            // The checkbox state lives only in this view's selected flag, which openPictureSelect
            // and openUploadForType read.
            iv_device_screensaver_protocol.isSelected = !iv_device_screensaver_protocol.isSelected
        }
        setOnDebouncedClickListener(tv_device_screensaver_protocol) {
            val url = InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_SCREENSAVER_DISCLAIMER)
                .toString()
            WebViewActivity.launcher.launch(hostActivity,resources.getString(R.string.tip_device_screensaver_protocol_title),url)
        }
    }

    override fun initSet(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        BleCommands.setEnabled(false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the grant results to PermissionUtilsKt, the route by which openPictureSelect is
        // reached after requestStoragePermission.
        PermissionUtilsKt.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    // Invoked once the storage permission has been granted
    fun openPictureSelect() {
        // Even with storage granted, the picture screen opens only if the disclaimer checkbox is
        // selected.
        if (iv_device_screensaver_protocol.isSelected) {
            DeviceScreensaverPictureSelectActivity.start(
                hostActivity
            )
        } else {
            ToastUtils.showShort(resources.getString(R.string.tip_device_screensaver_protocol_dialog_cont))
        }
    }

    /**
     * type is passed as sourceFrom, 1 for the calendar entry and 2 for the setting entry; the same
     * checkbox gate as in openPictureSelect applies.
     */
    private fun openUploadForType(type: Int) {
        if (iv_device_screensaver_protocol.isSelected) {
            DeviceScreensaverUploadActivity.launch(
                hostActivity,
                sourceFrom = type
            )
        } else {
            ToastUtils.showShort(resources.getString(R.string.tip_device_screensaver_protocol_dialog_cont))
        }
    }
}
