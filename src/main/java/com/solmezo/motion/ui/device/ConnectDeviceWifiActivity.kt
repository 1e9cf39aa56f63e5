/*
 * Lets the user send a Wi-Fi name and password to the connected device over BLE and shows the
 * device's reply. On start it shows the device name and, when GPS is on, fills in the current
 * Wi-Fi name; otherwise it offers a dialog to open location settings and fills the name in when
 * that screen returns. The connect button encodes the credentials into packets and shows a waiting
 * indicator. bleListener is attached between onStart and onStop; it hides the indicator and shows
 * a toast for the reply code. On the 02010131 reply during a first connection, the page finishes,
 * opens the home page and posts a bus event.
 */
package com.solmezo.motion.ui.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixreno.bluetoothmanager.BleConnectDevice
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.home.HomeActivity
import com.solmezo.motion.util.device.DeviceManager
import app.bluetooth.provision.WifiPayloadEncoder
import app.config.PatternRegistry
import app.util.LocationUtils
import app.util.StringFormatUtils
import app.ble.device.StringCallback
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.BarUtils
import kotlinx.android.synthetic.main.activity_connect_device_wifi.*

/**
 * 设备Wi-Fi配置页。
 */
class ConnectDeviceWifiActivity : BaseActivity() {
    /** Wi-Fi 是否已连接。 */
    private var wifiConnected = false

    /** 是否为首次连接设备。 */
    private var firstConnection = false

    /** BLE 消息监听。 */
    private val bleListener = object : StringCallback {
        /**
         * 处理设备返回的Wi-Fi配置结果
         */
        override fun onData(message: String) {

            // Replies that don't match status0101 are ignored, so the waiting indicator stays up.
            // A matching reply always hides it, even when none of the codes below is in it, and
            // then no toast appears.
            if (PatternRegistry.status0101.containsMatchIn(message)) {
                hideWaiting()
                // Codes are checked in this order, so a message holding more than one code takes
                // only the first matching branch. This branch is the only one that changes the
                // button text, sets wifiConnected or closes the page.
                if (message.contains("02010131")) {
                    ToastUtils.showShort(resources.getString(R.string.tip20))
                    btn_wifi_connect.text = resources.getString(R.string.wifi_5)
                    wifiConnected = true
                    if (firstConnection) {
                        // This finish() call also opens the home page, since the override below
                        // checks the same firstConnection flag.
                        finish()
                    }
                } else if (message.contains("02010132")) {
                    ToastUtils.showShort(resources.getString(R.string.tip21))
                } else if (message.contains("02010134")) {
                    ToastUtils.showShort(resources.getString(R.string.setting_wifi_fail_other))
                } else if (message.contains("02010133")) {
                    ToastUtils.showShort(resources.getString(R.string.setting_wifi_fail_wifi_pwd_incorrect))
                } else if (message.contains("02010135")) {
                    ToastUtils.showShort(resources.getString(R.string.setting_wifi_fail_wifi_name_incorrect))
                }
            }

        }
    }

    // Runs for every finish() call, not only the one in onData, so in a first-connection flow the
    // home page opens even if Wi-Fi setup did not succeed.
    override fun finish() {
        super.finish()
        //首次连接设备时打开主页并通知关闭其他页面
        if (firstConnection) {
            HomeActivity.start(getHostActivity())
            BusUtils.post("bus_finish_activity")
        }
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_connect_device_wifi
    }

    override fun initSet(savedInstanceState: Bundle?) {

    }

    // Besides styling the title bar, this reads the firstConnectionDevice extra set by
    // Launcher.start; firstConnection stays false until it runs.
    override fun initStatusBar(savedInstanceState: Bundle?) {
        statusBarStyle = 101
        super.initStatusBar(savedInstanceState)
        //设置状态栏样式
        BarUtils.setStatusBarLightMode(getHostActivity(), false)
        //初始化标题栏
        ib_base_title_back.setImageDrawable(ContextCompat.getDrawable(getHostContext(), R.drawable.white_back_bg))
        cl_base_title_layout.setBackgroundColor(ContextCompat.getColor(getHostContext(), R.color.blue_008ce2))
        cl_base_title_layout.setPadding(0, MyApplication.statusHeight, 0, 0)
        //是否首次连接设备
        firstConnection = intent.getBooleanExtra("firstConnectionDevice", false)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {

    }

    override fun initData2(savedInstanceState: Bundle?) {
        //显示设备名
        tv_wifi_device_name.text = DeviceManager.getInstance().getDeviceName()

        if (LocationUtils.isGpsEnabled(getHostContext())) {
            //获取当前Wi-Fi名称
            val wifiName = StringFormatUtils.currentWifiName(getHostContext()).lowercase()
            if (!wifiName.contains("unknow")) {
                et_wifi_wifi_name.setText(StringFormatUtils.currentWifiName(getHostContext()))
            }
        } else {
            // With GPS off the name is not read here; the dialog's action opens location settings,
            // and onActivityResult fills the name when that screen returns.
            val tipDialog: TipDialog = BusinessDialogTool.gotoOpenGPSDialog(getHostContext(), {
                //启动定位服务
                LocationUtils.openLocationSettings(getHostActivity())
            })
            tipDialog.show(supportFragmentManager)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        btn_wifi_connect.setOnDebouncedClickListener {
            val wifiPwd = et_wifi_wifi_pwd.text.toString()
            //Wi-Fi名称
            val ssid = et_wifi_wifi_name.text.toString()
            // Only the name is required; an empty password is still encoded and sent.
            if (StringUtils.isEmpty(ssid)) {
                ToastUtils.showShort(resources.getString(R.string.tip9))
                return@setOnDebouncedClickListener
            }
            // The indicator is hidden only by a reply that matches status0101 in bleListener.
            showWaiting()
            BleConnectDevice.getInstance()
                .sendCommands(WifiPayloadEncoder.buildWifiPackets(ssid, wifiPwd))
        }
    }

    /**
     * 处理返回参数
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        参数
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Unlike initData2, the name is filled in here without the "unknow" check.
        if (requestCode == LocationUtils.LOCATION_REQUEST_CODE) {
            if (LocationUtils.isGpsEnabled(getHostContext())) {
                //获取当前Wi-Fi名称
                et_wifi_wifi_name.setText(StringFormatUtils.currentWifiName(getHostContext()))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Added here and removed in onStop, so each visible span holds one registration.
        DeviceManager.getInstance().addDeviceMessageListener(bleListener)
    }

    override fun onStop() {
        super.onStop()
        DeviceManager.getInstance().removeDeviceMessageListener(bleListener)
    }

    /**
     * 启动当前Activity
     *
     * @param activity activity
     * @param bluetoothName 须连接设备的蓝牙名称
     * @param firstConnectionDevice 是否首次连接设备
     */
    companion object Launcher {
        /**
         * Both values travel as extras; the page reads firstConnectionDevice back in initStatusBar
         * and uses false when it is missing.
         */
        fun start(activity: Activity, bluetoothName: String?, firstConnectionDevice: Boolean) {
            val intent = Intent(activity, ConnectDeviceWifiActivity::class.java)
            intent.putExtra("bluetoothName", bluetoothName)
            intent.putExtra("firstConnectionDevice", firstConnectionDevice)
            activity.startActivity(intent)
        }
    }
}
