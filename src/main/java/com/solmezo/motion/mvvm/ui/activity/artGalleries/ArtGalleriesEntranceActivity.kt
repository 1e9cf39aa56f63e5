/*
 * Shows the art gallery entry screen, where a protocol checkbox gates four buttons: the material
 * library, custom gallery, calendar and settings. Each gated button opens its screen only while
 * the checkbox is selected, and otherwise shows a toast. Settings also needs a connected device,
 * and shows a not-connected dialog if there is none. The one-key button sends one command through
 * the shared DeviceManager session and shows a waiting indicator. onData receives device messages
 * through the listener registered in onResume and removed in onStop, hides the indicator and shows
 * a toast for two reply patterns.
 */
package com.solmezo.motion.mvvm.ui.activity.artGalleries

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.base.BaseAbstractActivity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.util.device.DeviceManager
import app.config.PatternRegistry
import app.ble.device.BleCommands
import app.ble.device.StringCallback
import app.util.setOnDebouncedClickListener
import kotlinx.android.synthetic.main.activity_art_galleries_entrance.*

class ArtGalleriesEntranceActivity : BaseAbstractActivity(), StringCallback {
    override fun getLayoutId(): Int {
        return R.layout.activity_art_galleries_entrance
    }

    override fun initView() {
        //app顶部bar
        title_bar.visibility = View.GONE
        status_view.visibility = View.GONE

        //用户是否勾选了画廊底部协议
        iv_device_screensaver_protocol.isSelected = true


        //艺术源素材库
        img_material_library.setOnDebouncedClickListener {
            if (iv_device_screensaver_protocol.isSelected) {
                startActivity(Intent(this, ArtSourceMaterialActivity::class.java))
            } else {
                ToastUtils.showShort(resources.getString(R.string.str_art_galleries_select_protocol))
            }
        }

        //自定义画廊
        img_custom_gallery.setOnDebouncedClickListener {
            if (iv_device_screensaver_protocol.isSelected) {
                val intent = Intent(this , ArtCustomGalleriesActivity::class.java)
                startActivity(intent)
            } else {
                ToastUtils.showShort(resources.getString(R.string.str_art_galleries_select_protocol))
            }
        }

        //电子日历
        img_electronic_calendar.setOnDebouncedClickListener {
            if (iv_device_screensaver_protocol.isSelected) {
                val intent = Intent(this, ArtGalleriesActivity::class.java).apply {
                    // The settings button opens the same activity without this extra, so only this
                    // path passes launch_type 3.
                    putExtra("launch_type", 3)
                }
                startActivity(intent)
            } else {
                ToastUtils.showShort(resources.getString(R.string.str_art_galleries_select_protocol))
            }
        }

        //设置
        img_setting.setOnDebouncedClickListener {
            if (iv_device_screensaver_protocol.isSelected) {
                val session = DeviceManager.getInstance()
                // Only the settings path checks the connection; the other three gated buttons open
                // their screens whatever the device state.
                if (session.isConnected()) {
                    startActivity(Intent(this, ArtGalleriesActivity::class.java))
                } else {
                    val dialog = BusinessDialogTool.notConnectDeviceDialog(this)
                    dialog.show(supportFragmentManager)
                }
            } else {
                ToastUtils.showShort(resources.getString(R.string.str_art_galleries_select_protocol))
            }
        }

        //免责协议
        tv_exoneration.setOnClickListener { view: View ->
            showProtocolDisclaimer(this, view)
        }

        //返回
        img_back.setOnDebouncedClickListener {
            finish()
        }

        //选中协议
        iv_device_screensaver_protocol.setOnDebouncedClickListener {
            // Flips the selection that all four gated buttons read at click time, so the change
            // takes effect without rebinding any listener.
            iv_device_screensaver_protocol.isSelected = !iv_device_screensaver_protocol.isSelected
        }

        //蓝牙一键开启画廊默认展示
        iv_one_key_start.setOnDebouncedClickListener {
            val session = DeviceManager.getInstance()
            if (session.isConnected()) {
                // Builds one command, a fixed prefix plus the text converted by
                // BleCommands.stringToHex, and wraps it in a one-item list for sendCommandList.
                val list: MutableList<String> = mutableListOf("030E01" + BleCommands.stringToHex("0_0_0_0_0_1"))
                session.sendCommandList(list)
                // The indicator stays up until onData receives the next message from the device.
                showWaiting()
            } else {
                BusinessDialogTool.notConnectDeviceDialog(this).show(supportFragmentManager)
            }
        }

        //蓝牙一键说明
        ib_explain.setOnDebouncedClickListener {
        }

        // Builds the tip text as the key icon followed by the tip string.
        SpanUtils.with(tv_art_tip)
            .appendImage(R.mipmap.icon_tip_key)
            .append(resources.getString(R.string.str_art_galleries_tip))
            .create()
    }

    override fun onData(message: String) {
        // Hides the indicator on every message, including ones that match neither pattern and
        // therefore show no toast.
        hideWaiting()
        // ext0705 is tested first, so a message matching both patterns shows only the success
        // toast.
        if (PatternRegistry.ext0705.containsMatchIn(message)) {
            ToastUtils.showShort("启动成功")
        } else if (PatternRegistry.ext0702.containsMatchIn(message)) {
            ToastUtils.showShort("没有找到可用内容，请确认画廊设置是否正确。")
        }
    }

    /** 展示画廊免责协议*/
    private fun showProtocolDisclaimer(activity: Activity, view: View) {
        val title = activity.resources.getString(R.string.str_device_screensaver_protocol_title)
        val url =
            InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_SCREENSAVER_DISCLAIMER)
                .toString()
        // Opens the disclaimer page in the web view screen, with the protocol title and the URL
        // built from the disclaimer address.
        WebViewActivity.launch(activity, title, url)
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onStop, so device replies that arrive while the screen is
        // stopped never reach onData.
        DeviceManager.getInstance().addDeviceMessageListener(this)
    }

    /** 停止回调*/
    override fun onStop() {
        super.onStop()
        DeviceManager.getInstance().removeDeviceMessageListener(this)
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }
}
