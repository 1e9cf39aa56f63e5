/*
 * Runs an authorization handshake with the connected device for as long as the service exists.
 * onCreate registers the service as an authorization listener and adds two session listeners, and
 * onDestroy removes all three. A start or a successful connect sends the "02 05 09" query. Replies
 * then either request the authorization status or restart the YunXiaoWeiUtil login with the
 * authorized flag set.
 */
package com.solmezo.motion.yunxiaowei

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.bluetooth.provision.RegexPatterns
import app.bluetooth.provision.WifiPayloadEncoder
import app.config.PatternRegistry
import app.ble.device.ConnectListener
import app.ble.device.StringCallback
import app.util.logInfo
import com.solmezo.motion.entity.DeviceConnectMessageBean
import com.solmezo.motion.util.device.DeviceManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class YunXiaoWeiService : Service(), YunXiaoWeiUtil.AuthorizationListener {
    private val tag: String = "YunXiaoWeiService"

    private var wifiCheckPending = false
    /**
     * YunXiaoWeiUtil is reset before initAndLogin, so each reply starts a fresh login. The
     * deviceId!! throws if the session has no device id yet.
     */
    private fun sendDeviceInfo(){
        YunXiaoWeiUtil.reset()
        YunXiaoWeiUtil.initAndLogin(DeviceManager.session.deviceId!!)
    }
    private fun requestAuthStatus(){
        logInfo("\u8bf7\u6c42\u955c\u9762\u6388\u6743\u72b6\u6001",tag)
        DeviceManager.session.sendRaw("02", "05", "0C")
    }

    private val deviceListener = DeviceStatusChangedListener()
    /**
     * The query is sent only when the session is connected and authState is AUTH_IDLE, so a start
     * while authorization is under way sends nothing.
     */
    private fun sendStartCommand(){
        val session = DeviceManager.session
        if (session.isConnected && YunXiaoWeiUtil.authState==YunXiaoWeiUtil.AUTH_IDLE){
            wifiCheckPending = true
            session.sendRaw("02", "05", "09")
        }
    }
    inner class DeviceStatusChangedListener : ConnectListener {
        override fun connectStart() {

        }

        override fun connectSuccess(deviceMessage: DeviceConnectMessageBean) {
            logInfo("\u8bbe\u5907\u8fde\u63a5\u6210\u529f",tag)
            // The query goes out 500 ms after any successful connect, without the authState check
            // that sendStartCommand makes.
            MainScope().launch {
                delay(500)
                DeviceManager.session.sendRaw("02", "05", "09")
            }
        }

        override fun connectFailed(code: Int, msg: String) {

        }

        override fun connectClosed() {

        }

    }
    /**
     * 设备蓝牙信息监听
     */
    private val bluetoothListener = BluetoothMessageListener()
    inner class BluetoothMessageListener : StringCallback {
        override fun onData(message: String) {
            logInfo("\u84dd\u7259\u6307\u4ee4=================$message",tag)
            // Branches are tried in order and only the first matching pattern runs. A message that
            // matches none of them is only logged.
            when {
                RegexPatterns.versionRegex.containsMatchIn(message) -> {
                    // This drops the first 10 and the last 2 characters, so the message must be at
                    // least 12 long. For example, a 16-character message gives the 4 characters at
                    // positions 10 to 13.
                    val input = message.substring(10, message.length - 2)
                    // The decoded payload must parse as a decimal integer, and only the value 1
                    // leads to the authorization status request.
                    if (Integer.parseInt(WifiPayloadEncoder.hexToString(input)) == 1) {
                        logInfo("\u8fde\u63a5\u84dd\u7259\u4e14\u6709wifi",tag)
                        requestAuthStatus()
                    }
                }
                // This branch leaves YunXiaoWeiUtil.authorized unchanged, unlike the next two,
                // which set it before the same login restart.
                PatternRegistry.status050c34.containsMatchIn(message)->{
                    logInfo("\u955c\u9762\u8fd4\u56de\u5df2\u4e0a\u4f20requestInfo",tag)
                    sendDeviceInfo()
                }
                PatternRegistry.status050c33.containsMatchIn(message)->{
                    logInfo("\u955c\u9762\u8fd4\u56de\u5df2\u6388\u6743",tag)
                    YunXiaoWeiUtil.authorized = true
                    sendDeviceInfo()
                }
                PatternRegistry.status050c31.containsMatchIn(message)->{
                    logInfo("\u955c\u9762\u8fd4\u56de\u672a\u6388\u6743",tag)
                    YunXiaoWeiUtil.authorized = false
                    sendDeviceInfo()
                }
                // No login is started here: the util is reset and its listeners get a failure with
                // an empty message.
                PatternRegistry.status050c32.containsMatchIn(message)->{
                    logInfo("\u955c\u9762\u8fd4\u56de\u672a\u6388\u6743\u4e0d\u9700\u8981\u5904\u7406",tag)
                    YunXiaoWeiUtil.authorized = false
                    YunXiaoWeiUtil.reset()
                    YunXiaoWeiUtil.dispatchAuthorFailed("")
                }
            }
        }

    }
    inner class ServiceBinder : Binder()

    override fun onBind(intent: Intent?): IBinder? {
        logInfo("\u4e91\u5c0f\u5fae\u670d\u52a1==============onBind",tag)
        /**
         * Each bind returns a new binder that has no methods of its own.
         */
        return ServiceBinder()
    }

    override fun onCreate() {
        super.onCreate()
        logInfo("\u4e91\u5c0f\u5fae\u670d\u52a1==============onCreate",tag)
        YunXiaoWeiUtil.addAuthorizationListener(this)
        // The start command goes out from onStartCommand, once a start.
        // These same listener instances are removed in onDestroy, which is why they are held in
        // fields.
        DeviceManager.session.addDeviceMessageListener(bluetoothListener)
        DeviceManager.session.addDeviceStatusListener(deviceListener)
    }

    override fun onDestroy() {
        logInfo("\u4e91\u5c0f\u5fae\u670d\u52a1==============onDestroy",tag)
        // YunXiaoWeiUtil is reset before unregistering, and the removals undo the three
        // registrations made in onCreate.
        YunXiaoWeiUtil.reset()
        YunXiaoWeiUtil.removeAuthorizationListener(this)
        DeviceManager.session.removeDeviceStatusListener(deviceListener)
        DeviceManager.session.removeDeviceMessageListener(bluetoothListener)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logInfo("\u4e91\u5c0f\u5fae\u670d\u52a1==============onStartCommand",tag)
        sendStartCommand()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The authorization callbacks have empty bodies, so this service drives the flow but does not
     * react to its outcome.
     */
    override fun onFailed(msg: String) {

    }

    override fun onError(code: Int) {

    }



    override fun onSuccess() {

    }

    override fun onStarted() {

    }


}
