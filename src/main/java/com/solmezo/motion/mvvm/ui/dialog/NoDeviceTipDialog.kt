package com.solmezo.motion.mvvm.ui.dialog

import androidx.fragment.app.FragmentManager
import app.ble.device.ConnectNavigator
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.dialog.TipDialog

class NoDeviceTipDialog {

    /**
     * Built on first use and reused by every show call on this instance; the strings are read
     * from the application context at that moment.
     */
    val noDeviceTipDialog by lazy {
        val title = MyApplication.context.resources.getString(R.string.no_connect_devices)
        val message = MyApplication.context.resources.getString(R.string.please_check_devices)
        val cancel = MyApplication.context.resources.getString(R.string.connect_tip_refuse)
        val right = MyApplication.context.resources.getString(R.string.connect_tip_enter)
        TipDialog.Builder(title, message)
            .setLeftButton(
                cancel
            ) {
                it.dismiss()
            }.setRightButton(
                right
            ) {
                //跳转连接设备页面
                ConnectNavigator.openConnectPage(it.requireActivity())
                it.dismiss()
            }.build()
    }

    fun show(manager: FragmentManager) {
        noDeviceTipDialog?.show(manager)
    }
}
