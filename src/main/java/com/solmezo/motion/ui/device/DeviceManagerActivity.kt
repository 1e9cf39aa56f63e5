/*
 * Shows one device's control screen. It mirrors the Bluetooth link state in dmv_device_manager,
 * turns the view's clicks into commands sent through DeviceManager.setDeviceName, and opens a
 * level menu when the device reports a value. onData records the reported kind in progressType, so
 * the later slider callback knows which command prefix to build. Listeners follow the lifecycle:
 * the message listener and bus registration start in initStatusBar and end in onDestroy, while the
 * BLE callback lives only between onStart and onStop. The firstConnection flag changes how finish
 * and both bus events behave.
 */
package com.solmezo.motion.ui.device

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.bluetooth.provision.RegexPatterns
import app.bluetooth.provision.WifiPayloadEncoder
import app.bluetooth.callback.ConnectionCallbacks
import app.ble.device.BleCommands
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.ixreno.bluetoothmanager.BleConnectDevice
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.custom.DeviceManagerView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.popup.DeviceExternalBottomMenu
import com.solmezo.motion.popup.DeviceProgressBottomMenu
import com.solmezo.motion.ui.home.HomeActivity
import com.solmezo.motion.util.device.DeviceManager
import kotlinx.android.synthetic.main.activity_device_manager.*

class DeviceManagerActivity : BaseActivity(), StringCallback {

    // 10002: brightness, 10001: volume
    private var progressType: Int? = null

    private val deviceExternalBottomMenu by lazy { DeviceExternalBottomMenu(hostContext, hostActivity) }
    private val deviceProgressBottomMenu by lazy { DeviceProgressBottomMenu(hostContext) }
    // Set from the "firstConnectionDevice" intent extra in initStatusBar; it stays false until
    // then.
    private var firstConnection: Boolean = false

    /**
     * Device reports its brightness or volume; open the matching adjustment menu
     */
    override fun onData(message: String) {
        // Both branches cut the message the same way: the text from index 10 up to the last two
        // characters is decoded. A message shorter than 12 characters makes substring throw, and
        // toInt throws unless the decoded text is a decimal number. A message that matches neither
        // pattern is ignored and leaves progressType unchanged.
        if (RegexPatterns.urlRegex.containsMatchIn(message)) {
            val binaryStr = message.substring(10, message.length - 2)
            val volumeValue = WifiPayloadEncoder.hexToString(binaryStr).toInt()
            // Stored so that onProgressSelected later builds the brightness command; the menu gets
            // its own type argument separately.
            progressType = 10002
            deviceProgressBottomMenu.showWithTitle(
                resources.getString(R.string.set_device_brightness),
                10002,
                volumeValue
            )
        } else if (RegexPatterns.phoneRegex.containsMatchIn(message)) {
            val binaryStr = message.substring(10, message.length - 2)
            val volumeValue = WifiPayloadEncoder.hexToString(binaryStr).toInt()
            progressType = 10001
            deviceProgressBottomMenu.showWithTitle(
                resources.getString(R.string.set_device_volume),
                10001,
                volumeValue
            )
        }
    }

    @BusUtils.Bus(tag = "bus_finish_activity", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinishActivity() {
        // A first-connection page ignores this broadcast, so it does not react to the same tag
        // that its own finish posts.
        if (!firstConnection) {
            finish()
        }

    }

    @BusUtils.Bus(tag = "bus_first_connection_device_dialog", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFirstConnectionDeviceDialog() {
        // Only a first-connection page offers the network dialog; its action opens
        // ConnectDeviceWifiActivity with the current device name.
        if (firstConnection) {
            BusinessDialogTool.configureMirrorNetworkDialog(hostContext, {
                ConnectDeviceWifiActivity.start(hostActivity, DeviceManager.getInstance().getDeviceName(), firstConnection)
            }).show(supportFragmentManager)
        }
    }

    override fun finish() {
        super.finish()
        // On a first connection, closing returns to HomeActivity and broadcasts
        // bus_finish_activity, so other registered pages not opened this way close too.
        if (firstConnection) {
            HomeActivity.start(hostActivity)
            BusUtils.post("bus_finish_activity")
        }
    }

    /**
     * 布局文件
     */
    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_device_manager
    }

    /**
     * 初始化各种配置/组件
     */
    override fun initSet(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化适配器
     */
    override fun initAdapter(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化事件
     */
    override fun initListener(savedInstanceState: Bundle?) {
        setOnDebouncedClickListener(ib_base_title_other) {
            ConnectNavigator.openConnectPage(hostActivity, 0)
        }
        dmv_device_manager.setDeviceManagerListener(object : DeviceManagerView.DeviceManagerListener {
            override fun onFirstItemClick() {
                // Sends a fixed command string through setDeviceName; onLastItemClick does the
                // same with a different string.
                DeviceManager.getInstance().setDeviceName("F3020503FF")
            }

            override fun onSettingsClick() {
                deviceExternalBottomMenu.showPopupWindow()
            }

            override fun onConnectDeviceListener() {
                // A direct connect happens only when the pending type is 0 and Bluetooth is on,
                // and a failed bonded connect falls back to the connect page. Any other case
                // reaches the enable-Bluetooth dialog below: for example, pending type 1 with
                // Bluetooth on still shows that dialog.
                if (DeviceManager.getInstance().getPendingConnectType() == 0) {
                    if (BleCommands.isBluetoothEnabled()) {
                        if (!bleConnectDevice.connectBondedDevice(BleCommands.getConnectDeviceId())){
                            ConnectNavigator.openConnectPage(hostActivity, 0)
                        }
                        return
                    }
                }
                // Request code 10001 is matched in onActivityResult and has nothing to do with the
                // volume value held in progressType.
                BusinessDialogTool.bluetoothIsNotTurnedOnDialog(hostContext, {
                    // Ask the user to turn Bluetooth on; the result is handled in onActivityResult
                    hostActivity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10001)
                }).show(supportFragmentManager)
            }

            override fun onDetailClick() {
                NormalDeviceInfoActivity.start(hostActivity,firstConnection)
            }

            override fun onLastItemClick() {
                DeviceManager.getInstance().setDeviceName("F3020501FF")
            }
        })

        deviceProgressBottomMenu.setProgressListener(object : DeviceProgressBottomMenu.ProgressListener {
            override fun onProgressSelected(progress: Int) {
                // progressType is null until a device report arrives, so a slider change before
                // then sends nothing. Example: after a volume report, progress 40 becomes
                // buildTypedSegment("F3020502", "40").
                if (progressType == 10001) {
                    DeviceManager.getInstance().setDeviceName(WifiPayloadEncoder.buildTypedSegment("F3020502", progress.toString()))
                } else if (progressType == 10002) {
                    DeviceManager.getInstance().setDeviceName(WifiPayloadEncoder.buildTypedSegment("F3020504", progress.toString()))
                }
            }
        })

    }

    /**
     * 初始化数据
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        statusBarStyle = 101
        super.initStatusBar(savedInstanceState)
        // Registered here instead of in onStart, so device messages keep arriving while the page
        // is stopped, until onDestroy removes the listener.
        DeviceManager.getInstance().addDeviceMessageListener(this)
        BarUtils.setStatusBarLightMode(hostActivity, true)
        cl_base_title_layout.setPadding(0, MyApplication.statusHeight, 0, 0)
        cl_base_title_layout.setBackgroundColor(ContextCompat.getColor(hostContext, R.color.white))
        // This page receives the bus tags above only after this call; onDestroy undoes it.
        BusUtils.register(this)
        tv_base_title_title.text = resources.getString(R.string.other)
        ib_base_title_other.visibility = View.VISIBLE
        ib_base_title_other.setImageResource(R.mipmap.connect)
        firstConnection = intent.getBooleanExtra("firstConnectionDevice", false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the enable-Bluetooth request retries the bonded
        // connection; a refusal does nothing.
        if (Activity.RESULT_OK == resultCode && requestCode == 10001) {
            // Unlike onConnectDeviceListener, a false result here does not open the connect page.
            bleConnectDevice.connectBondedDevice(BleCommands.getConnectDeviceId())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.getInstance().removeDeviceMessageListener(this)
        BusUtils.unregister(this)
        // Closed for good, the page no longer waits for a mirror; a re-created page keeps the scan.
        if (!isChangingConfigurations) ConnectNavigator.stopMirrorScan()
    }

    // Lazy, so the shared instance is first fetched when initListener's click handler or onStart
    // uses it.
    private val bleConnectDevice: BleConnectDevice by lazy {
        BleConnectDevice.getInstance()
    }

    override fun onResume() {
        super.onResume()

        // Refreshed on every resume because bleListener is removed in onStop, so link changes
        // while stopped reach the view only through this check.
        if (DeviceManager.getInstance().isConnected()){
            dmv_device_manager.showConnected()
        }else{
            dmv_device_manager.showDisconnected()
        }
    }

    override fun onStart() {
        super.onStart()
        bleConnectDevice.addConnectCallback(bleListener)
    }

    override fun onStop() {
        super.onStop()
        bleConnectDevice.removeCallback(bleListener)
    }

    // Moves the view through disconnected, connecting and ready states as the link changes.
    private val bleListener = object : ConnectionCallbacks() {
        override fun onDisconnected() {
            dmv_device_manager.showDisconnected()
        }

        override fun onDeviceConnected(deviceId: String) {
            dmv_device_manager.showConnecting()
        }

        override fun onDeviceReady(deviceId: String) {
            dmv_device_manager.showReady()
            // The saved id is what onConnectDeviceListener and onActivityResult later pass to
            // connectBondedDevice.
            BleCommands.saveConnectDeviceId(deviceId)
        }

    }

    companion object

}
