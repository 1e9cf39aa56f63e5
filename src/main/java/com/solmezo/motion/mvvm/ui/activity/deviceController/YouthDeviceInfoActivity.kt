/*
 * Shows and edits the settings of the device that DeviceManager holds at index 1. It sends query
 * commands and fills the screen from the replies that arrive in onData. initView registers the
 * activity as a message and status listener, asks ConnectNavigator to connect, and wires the
 * clicks. Those clicks open Wi-Fi setup, remove the device, resend update commands, pick a work
 * time and toggle the switch, with each user change going out through sendRaw or sendCommandList.
 * refreshDeviceInfo hides the content until the device is ready, onResume sends a fresh request
 * each time, and onDestroy unregisters what initView registered.
 */
package com.solmezo.motion.mvvm.ui.activity.deviceController

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityYouthDeviceInfoBinding
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.dialog.VoiceAssistantWorkTimeDialogFragment
import com.solmezo.motion.entity.DeviceConnectMessageBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.viewmodel.home.YouthDeviceInfoViewModel
import com.solmezo.motion.util.device.DeviceManager
import app.ble.device.ConnectListener
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.bluetooth.provision.RegexPatterns
import app.bluetooth.provision.WifiPayloadEncoder
import app.config.PatternRegistry
import app.util.StringFormatUtils
import app.util.setOnDebouncedClickListener

class YouthDeviceInfoActivity :
    BaseMVVMActivity<YouthDeviceInfoViewModel, ActivityYouthDeviceInfoBinding>(),
    StringCallback,
    ConnectListener {
    override fun getLayoutId() = R.layout.activity_youth_device_info
    override fun createViewModel(): YouthDeviceInfoViewModel =
        ViewModelProvider(this).get(YouthDeviceInfoViewModel::class.java)


    /**
     * Index into workTimeOptions. It is passed to the dialog so the dialog opens on the current
     * choice, and it is sent to the device as a decimal string, so 1 goes out as "1".
     */
    private var selectedWorkTime = 0 //0:00:00-24:00,1:"06:00-23:00",2:"关闭"
    /**
     * Built on the first tap of the remove button and reused after that. Confirming clears the
     * saved connection data for index 1, disconnects that device and closes the screen, while
     * cancel only dismisses the dialog.
     */
    private val deleteCurrentDeviceDialog by lazy {
        TipDialog.Builder(
            resources.getString(R.string.device_info_remove_dialog), ""
        ).setLeftButton(resources.getString(R.string.cancel)) {
            it.dismiss()
        }.setRightButton(resources.getString(R.string.sure)) {
            it.dismiss()
            DeviceManager.get().clearSavedConnectMessage(1)
            DeviceManager.get().getDevice(1).disconnect()
            finish()
        }.setCancelable(true).build()
    }

    /**
     * Called on every onResume, so each return to the screen sends this fixed value through
     * setDeviceName.
     */
    fun requestDeviceStatus() {
        DeviceManager.get().setDeviceName("F3020509FF")
    }

    fun refreshDeviceInfo() {
        // Runs from initView, connectSuccess and connectClosed, so the content appears or hides as
        // the connection changes. When the device is ready, three queries go out in one
        // sendCommandList call.
        if (DeviceManager.get().isDeviceReady(1)) {
            binding.rootLayout.visibility = View.VISIBLE
            binding.deviceNameText.text = DeviceManager.get().getFormattedAddress()
            val sendCommandList =  listOf<String>("020510","020512","030E1C")
            DeviceManager.get().sendCommandList(sendCommandList)
        } else {
            binding.rootLayout.visibility = View.GONE
        }
    }
    private var tempText = ""
    private var tempValue = ""
    private var selectedValue = "0"
    private val workTimeOptions = arrayListOf("00:00-24:00", "06:00-23:00", "关闭")

    /**
     * workTimeIndex indexes workTimeOptions, so it must be 0, 1 or 2; anything else throws
     * IndexOutOfBoundsException.
     */
    fun updateWorkTime(workTimeIndex: Int) {
        selectedWorkTime = workTimeIndex
        binding.tvDeviceVoiceAssistantWorkTime.text = workTimeOptions[selectedWorkTime]
    }


    override fun initData() {}
    override fun onData(message: String) {
        // Branches are tested in order and only the first matching pattern runs, so a message that
        // matches several patterns is handled once.
        when {
            RegexPatterns.versionRegex.containsMatchIn(message) -> {
                // Drops the first 10 and last 2 characters and decodes the middle as hex, so a
                // 16-character message keeps the 4 characters at positions 10 to 13. A decoded
                // value of 1 shows the online text, and any other value clears the status text.
                var msg = message.substring(10, message.length - 2)
                msg = WifiPayloadEncoder.hexToString(msg)
                if (msg.toInt() == 1)
                    binding.deviceStatusText.text = resources.getString(R.string.device_online)
                else
                    binding.deviceStatusText.text = null
                // This status reply is followed by a further fixed value sent through
                // setDeviceName.
                DeviceManager.get().setDeviceName("F3020508FF")
            }

            RegexPatterns.uuidRegex.containsMatchIn(message) -> {
                // Same slicing and hex decoding as above, and the decoded text is shown as it is.
                var msg = message.substring(10, message.length - 2)
                msg = WifiPayloadEncoder.hexToString(msg)
                binding.deviceVersionText.text = msg
            }

            PatternRegistry.status051030.containsMatchIn(message) -> {
                Log.d("DeviceInfoActivity", "全天: msg: $message")
                // The three work-time patterns map to indices 0, 1 and 2. This keeps
                // selectedWorkTime in step with what the device reports, so the dialog opens on
                // that value.
                updateWorkTime(0)
            }

            PatternRegistry.status051031.containsMatchIn(message) -> {
                Log.d("DeviceInfoActivity", "半天: msg: $message")
                updateWorkTime(1)
            }


            PatternRegistry.status051032.containsMatchIn(message) -> {
                Log.d("DeviceInfoActivity", "关闭: msg: $message")
                updateWorkTime(2)
            }

            PatternRegistry.status051231.containsMatchIn(message) -> {
                Log.d("DeviceInfoActivity", "状态栏开启状态: msg: $message")
                binding.deviceSwitch.isChecked = true
            }

            PatternRegistry.status051230.containsMatchIn(message) -> {
                Log.d("DeviceInfoActivity", "状态栏关闭状态: msg: $message")
                binding.deviceSwitch.isChecked = false
            }
        }
    }

    override fun connectStart() {
    }

    override fun connectFailed(code: Int, msg: String) {
    }

    /**
     * A closed connection and a successful one both re-run refreshDeviceInfo, which shows or hides
     * the content according to isDeviceReady(1).
     */
    override fun connectClosed() {
        refreshDeviceInfo()
    }

    override fun connectSuccess(deviceMessage: DeviceConnectMessageBean) {
        refreshDeviceInfo()
    }

    override fun initViews() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listeners added in initView; BusUtils.unregister undoes BusUtils.register from the same
        // place.
        DeviceManager.get().removeDeviceMessageListener(this)
        DeviceManager.get().removeDeviceStatusListener(this)
        BusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        requestDeviceStatus()
    }

    override fun initView() {
        BusUtils.register(this)
        (findViewById<TitleBar>(R.id.title_bar)).setTitle("配置")
        setOnDebouncedClickListener(binding.tvWifiSet) {
            val intent = Intent(this, YouthWifiTipActivity::class.java)
            startActivity(intent)
        }
        // The listeners are added before connectIfNeeded is called, so callbacks raised by that
        // connection attempt can already reach this activity.
        DeviceManager.get().addDeviceMessageListener(this)
        DeviceManager.get().addDeviceStatusListener(this)
        setOnDebouncedClickListener(binding.tvDeviceInfoRemove) {
            deleteCurrentDeviceDialog.show(supportFragmentManager)
        }
        ConnectNavigator.connectIfNeeded(110, 1)
        setOnDebouncedClickListener(binding.tvDeviceInfoUpdate) {
            // Each debounced tap sends these two fixed commands in one sendCommandList call.
            val sendCommandList =  listOf<String>("F1E901FF","020507")
            DeviceManager.get().sendCommandList(sendCommandList)
        }
        // Sets the content's visibility from the current connection state before any callback
        // arrives.
        refreshDeviceInfo()
        setOnDebouncedClickListener(binding.tvDeviceVoiceAssistantWorkTime) {
            val   timeDialogFragment =
                VoiceAssistantWorkTimeDialogFragment.newInstance(selectedWorkTime)
            // Receives the index picked in the dialog, stores and shows it, and then sends it to
            // the device.
            timeDialogFragment.selectItemListener = { workTimeIndex ->
                Log.d("DeviceInfoActivity", "setOnCheckedChangeListener-- selectWorkTime===>$workTimeIndex ")
                updateWorkTime(workTimeIndex)
                // updateWorkTime runs first so selectedWorkTime already holds workTimeIndex when it is sent.
                DeviceManager.get().sendRaw("02", "05", "11", selectedWorkTime.toString())
            }
            timeDialogFragment.show(supportFragmentManager, "DeviceInfoActivity")
        }
        // Copies the text of the view with id tv_device_info_id, and returns true so the long
        // press is consumed.
        binding.deviceNameText.setOnLongClickListener({
            StringFormatUtils.copyToClipboard(
                findViewById<AppCompatTextView>(R.id.tv_device_info_id).text.toString(),
                this
            )
            ToastUtils.showShort("已复制到剪贴板")
            true
        })
        // Sends "1" when the switch becomes checked and "0" when it becomes unchecked.
        binding.deviceSwitch.setOnCheckedChangeListener { _, isChecked ->
            DeviceManager.get().sendRaw("02","05","13",if(isChecked) "1" else "0")
        }
    }

}
