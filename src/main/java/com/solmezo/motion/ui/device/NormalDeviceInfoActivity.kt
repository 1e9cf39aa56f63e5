/*
 * Shows the connected device's address, version, Wi-Fi state, voice-assistant work-time period and
 * status-bar switch, and sends BLE commands when the user changes them. Outgoing traffic goes
 * through the shared DeviceManager singleton via sendRaw, sendCommandList and setDeviceName;
 * replies come back through DeviceMessageListener, which matches each message against regex
 * patterns and updates the views. The listener and the BusUtils registration are added in
 * initStatusBar and removed in onDestroy, so the two must stay paired. Screens that change
 * settings first check isDeviceReady(0) and show a not-connected dialog instead of sending.
 */
package com.solmezo.motion.ui.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.dialog.VoiceAssistantWorkTimeDialogFragment
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.util.device.DeviceManager
import app.bluetooth.provision.RegexPatterns
import app.bluetooth.provision.WifiPayloadEncoder
import app.config.PatternRegistry
import app.ble.device.StringCallback
import app.util.StringFormatUtils
import app.util.setOnDebouncedClickListener

class NormalDeviceInfoActivity : BaseActivity() {

    /**
     * Position in workTimeOptions of the current work-time period; it is also sent to the device
     * as text, so it must stay within 0..2.
     */
    private var workTimeIndex = 0

    private val deviceMessageListener = DeviceMessageListener()

    /**
     * The index of each entry is the value sent for work time, and the same index the device
     * reports back through the status051030/31/32 patterns.
     */
    private val workTimeOptions = arrayListOf("00:00-24:00", "06:00-23:00", "关闭")

    override fun initAdapter(savedInstanceState: Bundle?) {

    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_device_info_normal
    }

    override fun initData2(savedInstanceState: Bundle?) {
        // The long-press copy handler reads this text back, so the clipboard gets the formatted
        // address shown here.
        findViewById<AppCompatTextView>(R.id.tv_device_info_id).text =
            DeviceManager.instance.getFormattedAddress()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.tv_device_info_remove).setOnDebouncedClickListener {
            deleteDialog.show(supportFragmentManager)
        }
        // 更新
        findViewById<AppCompatTextView>(R.id.tv_device_info_update).setOnDebouncedClickListener {
            // Both command strings go to sendCommandList in one list, in this order.
            DeviceManager.instance.sendCommandList(
                listOf(
                    "F1E901FF",
                    "020507",
                ),
            )
        }

        // wifi状态
        findViewById<AppCompatTextView>(R.id.tv_device_info_wifi_state).setOnDebouncedClickListener {
            // 进入wifi设置
            ConnectDeviceWifiActivity.start(
                this.getHostActivity(),
                DeviceManager.instance.getDeviceName(),
                intent.getBooleanExtra("firstConnectionDevice", false),
            )
        }

        // 语音助手工作时段
        findViewById<AppCompatTextView>(R.id.tv_device_voice_assistant_work_time).setOnDebouncedClickListener {
            // The dialog opens preselected on the current workTimeIndex, which is kept in sync by
            // device replies.
            val workTimeDialog =
                VoiceAssistantWorkTimeDialogFragment.newInstance(workTimeIndex)
            workTimeDialog.setSelectItemListener { selectWorkTime: Int ->
                if (!DeviceManager.instance.isDeviceReady(0)) {
                    val dialog = BusinessDialogTool.notConnectDeviceDialog(this.getHostContext())
                    dialog.show(supportFragmentManager)
                    return@setSelectItemListener
                }
                Log.d(TAG, "setOnCheckedChangeListener-- selectWorkTime===>$selectWorkTime ")
                // The view and index are updated before sending, so the text changes even if the
                // device never answers; for example, choosing item 1 shows "06:00-23:00" and sends
                // "02","05","11","1".
                updateWorkTimeIndex(selectWorkTime)
                DeviceManager.instance.sendRaw(
                    "02", "05", "11", workTimeIndex.toString(),
                )
            }
            workTimeDialog.show(supportFragmentManager, TAG)
        }

        // 设备id 长按复制
        findViewById<AppCompatTextView>(R.id.tv_device_info_id).setOnLongClickListener {
            onDeviceIdLongClick(it)
        }

        // 状态栏显示
        findViewById<Switch>(R.id.switch_status_bar).setOnCheckedChangeListener { compoundButton, openState ->
            onStatusBarCheckedChanged(compoundButton, openState)
        }
    }

    private fun onDeviceIdLongClick(view: View): Boolean {
        StringFormatUtils.copyToClipboard(
            findViewById<AppCompatTextView>(R.id.tv_device_info_id).text.toString(),
            this.getHostContext(),
        )
        ToastUtils.showShort("已复制到剪贴板")
        // Returning true consumes the long press so no other long-click handling runs.
        return true
    }

    private fun onStatusBarCheckedChanged(compoundButton: CompoundButton, openState: Boolean) {
        // The switch has already flipped when this runs; on the early return it keeps its new
        // position although nothing was sent.
        if (!DeviceManager.instance.isDeviceReady(0)) {
            val dialog = BusinessDialogTool.notConnectDeviceDialog(this.getHostContext())
            dialog.show(supportFragmentManager)
            return
        }

        Log.d(
            TAG,
            "setOnCheckedChangeListener-- openState===>${if (openState) 1 else 0} ",
        )
        // Android also calls this listener when isChecked is set from code, so a status reply in
        // DeviceMessageListener that changes the switch leads here and sends the state back to the
        // device.
        DeviceManager.instance.sendRaw(
            "02", "05", "13", "${if (openState) 1 else 0}",
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from the Wi-Fi settings screen.
        queryDeviceStatus()
    }

    private fun queryDeviceStatus() {
        DeviceManager.instance.setDeviceName("F3020509FF")
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text =
            this.resources.getString(R.string.device)
        // Must be matched by unregister in onDestroy; eventFinish only receives events while
        // registered.
        BusUtils.register(this)

        val deviceManager = DeviceManager.instance
        // The listener is an inner class holding this activity, so it has to be removed in
        // onDestroy.
        deviceManager.addDeviceMessageListener(deviceMessageListener)

        if (!deviceManager.isDeviceReady(0)) {
            val dialog = BusinessDialogTool.notConnectDeviceDialog(this.getHostContext())
            dialog.show(supportFragmentManager)
        } else {
            // Asks for the initial values only when the device is ready; otherwise the views keep
            // their layout defaults.
            deviceManager.sendCommandList(listOf("020510", "020512"))
        }
    }

    override fun initSet(savedInstanceState: Bundle?) {
        // 没连接设备的话隐藏删除按钮
        if (!DeviceManager.instance.hasSavedConnectMessage(0)) {
            // Without a saved connection at index 0 there is nothing for the delete dialog to
            // clear.
            findViewById<AppCompatTextView>(R.id.tv_device_info_remove).visibility = View.GONE
        }
    }

    private fun updateWorkTimeIndex(selectIndex: Int) {
        workTimeIndex = selectIndex
        // An index outside 0..2 throws IndexOutOfBoundsException here, before anything is sent.
        findViewById<AppCompatTextView>(R.id.tv_device_voice_assistant_work_time).text =
            workTimeOptions[workTimeIndex]
    }

    /**
     * 删除弹窗
     */
    private val deleteDialog: TipDialog by lazy {
        // Built lazily on the first tap of the remove button, after resources are available, and
        // reused afterwards.
        TipDialog.Builder(
            this.resources.getString(R.string.device_info_remove_dialog),
            "",
        ).setLeftButton(this.resources.getString(R.string.cancel)
        ) { dialog: TipDialog -> dialog.dismiss() }
            .setRightButton(resources.getString(R.string.sure)
            ) { dialog: TipDialog ->
                dialog.dismiss()
                // The saved connection is cleared before disconnecting, then the screen closes.
                DeviceManager.instance.clearSavedConnectMessage(0)
                DeviceManager.instance.getDevice(0).disconnect()
                finish()
            }
            .setCancelable(true).build()
    }

    @BusUtils.Bus(tag = "bus_finish_activity", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinish() {
        // Lets other screens close this one by posting the "bus_finish_activity" tag; BusUtils
        // runs it on the main thread.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
        DeviceManager.instance.removeDeviceMessageListener(deviceMessageListener)
    }

    /**
     * 设备消息监听器
     */
    private inner class DeviceMessageListener : StringCallback {
        override fun onData(message: String) {
            // Branches are tried top to bottom and only the first matching pattern is handled;
            // unmatched messages are ignored.
            when {
                RegexPatterns.versionRegex.containsMatchIn(
                    input = message,
                ) -> {
                    // Drops a 10-character header and a 2-character tail; for a 16-character
                    // message this keeps characters 10 to 13. Messages shorter than 12 characters
                    // make substring throw.
                    val extractedHex = message.substring(
                        10,
                        message.length - 2,
                    )
                    // The decoded text must parse as an integer or toInt throws; only 1 shows the
                    // connected label, any other value clears the text.
                    val state = WifiPayloadEncoder.hexToString(extractedHex).toInt()

                    if (state == 1) {
                        findViewById<AppCompatTextView>(R.id.tv_device_info_wifi_state).text =
                            resources.getString(R.string.wifi_connected)
                    } else {
                        findViewById<AppCompatTextView>(R.id.tv_device_info_wifi_state).text =
                            null
                    }

                    // A follow-up string is sent once the Wi-Fi state reply is handled.
                    DeviceManager.instance.setDeviceName("F3020508FF")
                }

                RegexPatterns.uuidRegex.containsMatchIn(
                    input = message,
                ) -> {
                    // 提取有效的16进制数据 (去掉头尾)
                    val extractedHex = message.substring(10, message.length - 2)
                    // The same header and tail trimming as above; the decoded text is shown in the
                    // version field.
                    val wifiMacAddress = WifiPayloadEncoder.hexToString(
                        extractedHex,
                    )

                    findViewById<AppCompatTextView>(R.id.tv_device_info_version).text =
                        wifiMacAddress
                }

                PatternRegistry.status051030.containsMatchIn(input = message) -> {
                    Log.d(TAG, "全天: msg: " + message)
                    // Each of these three branches selects the matching entry of workTimeOptions
                    // without sending anything.
                    updateWorkTimeIndex(0)
                }

                PatternRegistry.status051031.containsMatchIn(input = message) -> {
                    Log.d(TAG, "半天: msg: " + message)
                    updateWorkTimeIndex(1)
                }

                PatternRegistry.status051032.containsMatchIn(input = message) -> {
                    Log.d(TAG, "关闭: msg: " + message)
                    updateWorkTimeIndex(2)
                }

                PatternRegistry.status051231.containsMatchIn(input = message) -> {
                    Log.d(TAG, "状态栏开启状态: msg: " + message)
                    // Setting isChecked here fires onStatusBarCheckedChanged when the state
                    // changes.
                    findViewById<Switch>(R.id.switch_status_bar).isChecked = true
                }

                PatternRegistry.status051230.containsMatchIn(input = message) -> {
                    Log.d(TAG, "状态栏关闭状态: msg: " + message)
                    findViewById<Switch>(R.id.switch_status_bar).isChecked = false
                }


                else -> {}
            }
        }
    }

    companion object {
        private const val TAG = "DeviceInfoActivity"

        /**
         * firstConnect is stored under "firstConnectionDevice" and later passed to
         * ConnectDeviceWifiActivity when the Wi-Fi row is tapped; it defaults to false.
         */
        fun start(activity: Activity, firstConnect: Boolean = false) {
            val intent = Intent(
                activity,
                NormalDeviceInfoActivity::class.java,
            )
            intent.putExtra("firstConnectionDevice", firstConnect)
            activity.startActivity(intent)
        }
    }
}
