/*
 * Shows the device-connection tip screen. Depending on the "isReverse" extra, it either forwards a
 * Wi-Fi name and password to YouthWifiConnectActivity or runs a scan through YouthWifiTask, with
 * this activity as the ScanListener. Scan callbacks drive a shared connecting popup: onScanStart
 * shows it, onScanStop dismisses it, and onScanFinish or an empty result list shows a no-device
 * dialog. On onConnected the scan stops and the edit screen opens in normal mode. The listener is
 * added only by startScan and removed on cancel or in onDestroy.
 */
package com.solmezo.motion.mvvm.ui.activity.deviceController

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.R
import com.solmezo.motion.dialog.TipPop
import com.solmezo.motion.entity.device.YouthWifiResult
import com.solmezo.motion.mvvm.base.BaseAbstractActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import app.dialog.ButtonProxy
import app.ui.artgalleries.wifi.YouthWifiTask
import app.util.setOnDebouncedClickListener
import f.e0.c.c.ScanListener

class YouthWifiTipActivity: BaseAbstractActivity(), ScanListener<YouthWifiResult> {

    override fun getLayoutId(): Int {
        return  R.layout.activity_youth_wifi_tip
    }

    private val isReverse by lazy { intent.getBooleanExtra("isReverse", false) }
    /**
     * launch() never sets this, so it reaches YouthWifiConnectActivity as false unless the intent
     * carries "first_connect".
     */
    private val isFirstConnect by lazy { intent.getBooleanExtra("first_connect", false) }


    companion object Launcher {
        fun launch(context: Context, isReverse: Boolean, wifiName: String?, wifiPassword: String?) {
            context.startActivity(Intent(context, YouthWifiTipActivity::class.java).putExtra("isReverse", isReverse).putExtra("wifi_name", wifiName).putExtra("wifi_password", wifiPassword))
        }
    }

    /**
     * Built once and reused for every scan; its cancel button stops the scan and detaches this
     * listener, so no further callbacks reach the screen.
     */
    private val tipPopConnecting by lazy {
        TipPop(this@YouthWifiTipActivity, "正在连接中…", rightProxy = ButtonProxy("取消", {
            scanManager.stopScan()
            scanManager.removeListener(this)
        }), outsideCancelable = true)
    }

    private val wifiPassword by lazy { intent.getStringExtra("wifi_password") }
    private val wifiName by lazy { intent.getStringExtra("wifi_name") }

    private val scanManager : YouthWifiTask by lazy {
        YouthWifiTask(null, null, applicationContext)
    }

    override fun onScanStart() {
        runOnUiThread {
            showWaiting(false)
        }
    }

    /**
     * Shows the connecting popup unless the activity is finishing or destroyed; any error while
     * showing is printed rather than thrown.
     */
    override fun showWaiting(show: Boolean) {
        try {
            if (isDestroyed||isFinishing) return
            tipPopConnecting.showPopupWindow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItem(result: YouthWifiResult) {
        // The outcome of this match is not used.
        if (result.message.contains("我是超能镜")) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scanManager.removeListener(this)
        BusUtils.unregister(this)
    }

    /**
     * Only an empty list leads to the no-device dialog; a non-empty list changes nothing here.
     */
    override fun onResults(resultList: ArrayList<YouthWifiResult>) {
        runOnUiThread {
            if (resultList.isEmpty()) {
                showNoDeviceDialog()
            }
        }
    }

    @BusUtils.Bus(tag = "bus_finish_activity", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinishActivity() {
        finish()
    }


    override fun initView() {
        BusUtils.register(this)
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle("连接魅镜")
        titleBar.setLineVisibility(false)
        if (!isReverse) {
            titleBar.findViewById<TextView>(R.id.tv_right_text).setText("其他方式")
            titleBar.findViewById<TextView>(R.id.tv_right_text).setTextColor(Color.parseColor("#FF18D3D8"))
            titleBar.findViewById<TextView>(R.id.tv_right_text).setTextSize(15f)
            titleBar.findViewById<TextView>(R.id.tv_right_text).setVisibility(View.VISIBLE)
        }

        // The listener is set in both modes, but the text is shown only in normal mode; a tap
        // opens the edit screen in reverse mode.
        setOnDebouncedClickListener(titleBar.findViewById<TextView>(R.id.tv_right_text)) {
            val intent = Intent(this@YouthWifiTipActivity, YouthWifiEditActivity::class.java).putExtra("isReverse", true)
            startActivity(intent)
        }

        setOnDebouncedClickListener(findViewById(R.id.tv_next)) {
            if (isReverse) {
                val intent = Intent(this@YouthWifiTipActivity, YouthWifiConnectActivity::class.java)
                intent.putExtra("wifi_name", wifiName)
                intent.putExtra("wifi_password", wifiPassword)
                intent.putExtra("first_connect", isFirstConnect)
                startActivity(intent)
            } else {
                startScan()
            }
        }

    }

    /**
     * runOnUiThread keeps the popup work on the main thread, whichever thread the scanner calls
     * back on.
     */
    override fun onScanFinish() {
        Log.i("scanCompleted", "scanFailed: ")
        runOnUiThread {
            showNoDeviceDialog()
        }
    }

    override fun onScanStop() {
        Log.i("scanCompleted", "scanCompleted: ")
        runOnUiThread {
            tipPopConnecting.dismiss()
        }
    }


    /**
     * The scan is stopped before leaving, and launch() without a mode opens the edit screen in
     * normal mode.
     */
    override fun onConnected() {
        runOnUiThread {
            scanManager.stopScan()
            tipPopConnecting.dismiss()
            YouthWifiEditActivity.launch(this@YouthWifiTipActivity)
        }
    }

    private fun showNoDeviceDialog() {
        TipPop(this@YouthWifiTipActivity, "对不起，没有检测到可用设备，\n请确保您的手机Wi-Fi已经\n连接到“YUPP”", rightProxy = ButtonProxy("确定")).showPopupWindow()
    }

    private fun startScan() {
        // The listener must be attached before the scan starts so that onScanStart and later
        // callbacks reach this activity.
        scanManager.addListener(this)
        scanManager.startScanDelayed()
    }
}
