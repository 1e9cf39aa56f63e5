/*
 * Lets the user set a connected device's screensaver and sends chosen pictures to it over FTP. On
 * start it asks the device for its current settings over BLE, and the reply fills the controls and
 * becomes the baseline for change detection. Next checks the connection, location permission and
 * GPS, then asks for FTP details, which MessageReceiver handles by restoring the default or by
 * sending settings and queuing Aria uploads. Upload results come back through the listener proxy
 * into recordUploadResult, and the screen closes itself only once settingsSaved and allowExit are
 * both true.
 */
package com.solmezo.motion.newv.ui.device

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.config.PatternRegistry
import app.util.DeviceUtils
import app.util.LocationUtils
import app.util.LogUtils
import app.util.StringFormatUtils
import app.ble.device.BleCommands
import app.ble.device.ConnectListener
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.util.setOnDebouncedClickListener
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.FtpOption
import com.arialyy.aria.core.processor.FtpInterceptHandler
import com.arialyy.aria.core.processor.IFtpUploadInterceptor
import com.arialyy.aria.core.task.UploadTask
import com.arialyy.aria.core.upload.UploadEntity
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.DeviceConnectMessageBean
import com.solmezo.motion.entity.PictureEntity
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.util.device.DeviceManager
import kotlinx.android.synthetic.main.activity_device_screensaver_upload.*
import permissions.dispatcher.PermissionUtils
import app.widget.TimePickerDialog
import java.util.Locale

class DeviceScreensaverUploadActivity : BaseActivity() {
    /**
     * Results of the current batch; their sum is compared with pictures.size to detect the end of
     * the batch.
     */
    private var uploadSuccessCount = 0
    private var uploadFailCount = 0

    /**
     * calendarEnabled and picEnabled are the values written to the device by buildDevInfo, while
     * the SwitchChecked fields and defaultSelected hold the state last read from the device for
     * hasUnsavedChanges.
     */
    private var calendarEnabled = false
    private var picEnabled = false
    private var calendarSwitchChecked = false
    private var picSwitchChecked = false
    private var defaultSelected = false
    /**
     * Set only when sourceFrom is 2; then Next is enabled only while the form differs from the
     * settings read from the device.
     */
    private var nextButtonManaged = false
    /**
     * finishIfReady closes the screen only when allowExit and settingsSaved are both true.
     * allowExit is set when nothing is left to upload: the batch ended, the album was turned off,
     * or there were no pictures. settingsSaved is set on a dir030e1b31 message.
     */
    private var allowExit = false
    private var settingsSaved = false
    /**
     * True when the device type is 1; only then can the landscape style be chosen.
     */
    private var landEnabled = false

    /**
     * True from the start of a batch until every picture has reported a result; while it is true,
     * leaving asks for confirmation and cancels the tasks.
     */
    @Volatile
    private var uploading = false
    /**
     * FTP endpoint and login taken from the device's reply; uploadAllPictures sends nothing while
     * any of them is null.
     */
    private var ftpUrl: String? = null
    private var ftpUser: String? = null
    private var ftpPassword: String? = null
    /**
     * Counts FTP-detail requests. It is never reset here, so the limit of five in MessageReceiver
     * covers every request this activity sends, including the first one from startSetupFlow.
     */
    private var retryCount = 0

    /**
     * 0 opens with the album switch on, 1 with the calendar switch on, and 2 with Next driven by
     * change detection.
     */
    private val sourceFrom by lazy { intent.getIntExtra("source_from", 0) }
    private val timePicker by lazy { TimePickerDialog(mActivity) }
    /**
     * Tells the shared time picker which field its result belongs to.
     */
    private var editingStartTime = true
    /**
     * style is "0" for portrait and "1" for landscape; the saved values hold what the device
     * reported, so edits can be compared as strings.
     */
    private var savedStyle = "0"
    private var style = "0"
    private var startTime = ""
    private var endTime = ""
    private var savedStartTime = ""
    private var savedEndTime = ""

    private val messageReceiver = MessageReceiver()
    private val connectionListener = ConnectionListener()

    override fun initSet(savedInstanceState: Bundle?) {
        // Portrait is preselected until the device's settings arrive and may replace it.
        iv_device_screensaver_upload_style_portrait.isSelected = true
    }

    override fun initAdapter(savedInstanceState: Bundle?) {}

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_device_screensaver_upload

    @SuppressLint("LongLogTag")
    override fun initListener(savedInstanceState: Bundle?) {
        // Next first requires a connected device, then fine and coarse location permission before
        // startSetupFlow; request code 4 is matched again in onRequestPermissionsResult.
        tv_device_screensaver_upload_next.setOnDebouncedClickListener {
            ConnectNavigator.connectIfNeeded(23, 1) {
                if (!DeviceManager.instance.isConnected()) {
                    BusinessDialogTool.notConnectDeviceDialog(mContext).show(supportFragmentManager)
                    return@connectIfNeeded
                }

                val hasLocationPermission = PermissionUtils.hasSelfPermissions(
                    this@DeviceScreensaverUploadActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )

                if (hasLocationPermission) {
                    startSetupFlow()
                } else {
                    ActivityCompat.requestPermissions(
                        this@DeviceScreensaverUploadActivity,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        4
                    )
                }
            }
        }

        // While the default option is selected, the custom controls are disabled.
        iv_device_screensaver_select_def.setOnClickListener {
            iv_device_screensaver_select_def.isSelected = !iv_device_screensaver_select_def.isSelected
            setControlsEnabled(!iv_device_screensaver_select_def.isSelected)
            updateNextButtonState()
        }

        // Turning the album off needs confirmation. Confirming drops the shared picture list and
        // allows exit, and cancelling turns the switch back on.
        switch_status_electric_pic.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                picEnabled = true
                updateNextButtonState()
            } else {
                BusinessDialogTool.setClosePicSwitchDialog(
                    mActivity,
                    {
                        switch_status_electric_pic.isChecked = false
                        picEnabled = false
                        pictures = null
                        allowExit = true
                        updateNextButtonState()
                    },
                    {
                        switch_status_electric_pic.isChecked = true
                        picEnabled = true
                        updateNextButtonState()
                    }
                ).show(supportFragmentManager)
            }
        }

        switch_status_electric_calendar.setOnCheckedChangeListener { _, isChecked ->
            calendarEnabled = isChecked
            updateNextButtonState()
        }

        tv_device_screensaver_upload_start_time.setOnDebouncedClickListener {
            editingStartTime = true
            // Both time fields reuse one picker, which opens at 0:00 rather than at the current
            // value; editingStartTime routes the result.
            timePicker.setSelectedTime(0, 0)
            timePicker.show()
        }

        tv_device_screensaver_upload_end_time.setOnDebouncedClickListener {
            editingStartTime = false
            timePicker.setSelectedTime(0, 0)
            timePicker.show()
        }

        iv_device_screensaver_upload_style_portrait.setOnClickListener {
            it.isSelected = true
            style = "0"
            iv_device_screensaver_upload_style_land.isSelected = false
            updateNextButtonState()
        }

        iv_device_screensaver_upload_style_land.setOnClickListener {
            it.isSelected = true
            style = "1"
            iv_device_screensaver_upload_style_portrait.isSelected = false
            updateNextButtonState()
        }

        // Times are stored in the same colon-separated text form that applyDeviceSettings
        // produces, so hasUnsavedChanges can compare them as strings.
        timePicker.setOnTimeSelectedListener { hour, minute, _ ->
            if (editingStartTime) {
                startTime = formatTime(hour, minute)
                tv_device_screensaver_upload_start_time.text = startTime
                updateNextButtonState()
            } else {
                endTime = formatTime(hour, minute)
                tv_device_screensaver_upload_end_time.text = endTime
                updateNextButtonState()
            }
        }

        iv_device_screensaver_video_back.setOnDebouncedClickListener {
            // While uploading, leaving requires confirmation, and then the device session and all
            // Aria tasks are cancelled first.
            if (uploading) {
                BusinessDialogTool.wantToQuitUploadFileDialog(mContext, {}, {
                    cancelUploadTasks()
                    finish()
                }).show(supportFragmentManager)
            } else {
                finish()
            }
        }
    }

    @SuppressLint("LongLogTag")
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Registers this activity with Aria so that the listener proxy receives task callbacks.
        Aria.upload(this).register()
        Log.d("DeviceScreensaverUploadActivity", "initData: sourceFrom==>${sourceFrom}")
        when (sourceFrom) {
            0 -> switch_status_electric_pic.isChecked = true
            1 -> switch_status_electric_calendar.isChecked = true
            2 -> {
                nextButtonManaged = true
                setNextButtonEnabled(false)
            }
        }
        ConnectNavigator.connectIfNeeded(24, 1) {
            if (!DeviceManager.instance.isConnected()) {
                BusinessDialogTool.notConnectDeviceDialog(mContext).show(supportFragmentManager)
            } else {
                // Asks the device for its current screensaver settings; the settings are expected
                // in the dir030e1c branch of MessageReceiver, which calls applyDeviceSettings.
                DeviceManager.instance.sendRaw("03", "0E", "1C")
                showWaiting()
            }
        }
        // ConnectionListener refreshes this value after a reconnect.
        landEnabled = DeviceManager.instance.getDeviceType() == 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeviceManager.instance.addDeviceMessageListener(messageReceiver)
        DeviceManager.instance.addDeviceStatusListener(connectionListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.instance.removeDeviceMessageListener(messageReceiver)
        DeviceManager.instance.removeDeviceStatusListener(connectionListener)
        // pictures lives in the companion object, so it is cleared here to keep the list from
        // outliving this screen.
        pictures = null
        BleCommands.setEnabled(false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning without calling super keeps the back key from closing the screen until the
        // user confirms the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && uploading) {
            BusinessDialogTool.wantToQuitUploadFileDialog(mContext, {}, {
                cancelUploadTasks()
                finish()
            }).show(supportFragmentManager)
            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Setup continues only when request 4 is fully granted; a denial leaves the screen as it
        // is.
        if (requestCode == 4 && PermissionUtils.verifyPermissions(*grantResults)) {
            startSetupFlow()
        }
    }

    private fun updateProcessText() {
        // Shows successes against the picture count; with no pictures the total passed is 0.
        tv_device_screensaver_video_process.text = StringFormatUtils.formatPercent(uploadSuccessCount, pictures?.size ?: 0)
    }

    private fun setSwitchIcon(isChecked: Boolean, disableSwitch: AppCompatImageView) {
        disableSwitch.setImageResource(
            if (isChecked) {
                R.drawable.switch_open_disable
            } else {
                R.drawable.switch_close_disable
            }
        )
    }

    /**
     * The two flags can be set in either order, so this is called from both places. When the
     * screen was opened with source 0, it also posts bus_notify_select_pic_finish before closing.
     */
    private fun finishIfReady() {
        if (!settingsSaved || !allowExit) {
            return
        }
        if (sourceFrom == 0) {
            BusUtils.post("bus_notify_select_pic_finish")
        }
        finish()
    }

    private fun uploadAllPictures() {
        // Counters and the uploading flag are reset before the FTP fields are checked, then one
        // Aria task is created for each picture URL.
        uploadSuccessCount = 0
        uploadFailCount = 0
        uploading = true
        setUploadControls(false)
        updateProcessText()
        val currentFtpUrl = ftpUrl ?: return
        val currentFtpUser = ftpUser ?: return
        val currentFtpPassword = ftpPassword ?: return
        pictures?.forEach { picture ->
            uploadFile(picture.url, currentFtpUrl, currentFtpUser, currentFtpPassword)
        }
    }

    /**
     * Sends the stop command and stops every Aria task, then posts success and remaining counts
     * when there were pictures; for 5 pictures with 3 done the payload is "3-2".
     */
    private fun cancelUploadTasks() {
        DeviceManager.instance.sendRaw("03", "0E", "02")
        Aria.upload(this).stopAllTask()
        if ((pictures?.size ?: 0) == 0) {
            return
        }
        BusUtils.post("bus_upload_file_response", "$uploadSuccessCount-${(pictures?.size ?: 0) - uploadSuccessCount}")
    }

    /**
     * Called by the listener proxy for each finished task.
     */
    fun onUploadComplete(task: UploadTask) {
        LogUtils.logError("${task.taskName}:complete")
        recordUploadResult(true)
    }

    /**
     * Called by the listener proxy; the exception is not passed on.
     */
    fun onUploadFail(task: UploadTask) {
        recordUploadResult(false)
    }

    private fun updateNextButtonState() {
        // Acts only when sourceFrom is 2.
        if (nextButtonManaged) {
            setNextButtonEnabled(hasUnsavedChanges())
        }
    }

    private fun setControlsEnabled(enabled: Boolean) {
        iv_device_screensaver_upload_style_portrait.isEnabled = enabled
        // When disabled, the live switches are hidden and image copies that show their checked
        // state take their place; landscape stays off unless landEnabled is true.
        iv_device_screensaver_upload_style_land.isEnabled = enabled && landEnabled
        val disableVisibility = if (enabled) View.GONE else View.VISIBLE
        switch_status_electric_pic.visibility = if (enabled) View.VISIBLE else View.GONE
        switch_status_electric_calendar.visibility = if (enabled) View.VISIBLE else View.GONE
        if (!enabled) {
            setSwitchIcon(switch_status_electric_pic.isChecked, switch_status_electric_pic_disable)
            setSwitchIcon(switch_status_electric_calendar.isChecked, switch_status_electric_calendar_disable)
        }
        switch_status_electric_pic_disable.visibility = disableVisibility
        switch_status_electric_calendar_disable.visibility = disableVisibility
        tv_device_screensaver_upload_start_time.isEnabled = enabled
        tv_device_screensaver_upload_end_time.isEnabled = enabled
        val textColor = if (enabled) R.color.text_enabled else R.color.text_disabled
        tv_device_screensaver_upload_start_time.setTextColor(ContextCompat.getColor(mContext, textColor))
        tv_album_title.setTextColor(ContextCompat.getColor(mContext, textColor))
        tv_calendar_title.setTextColor(ContextCompat.getColor(mContext, textColor))
        tv_device_screensaver_upload_time.setTextColor(ContextCompat.getColor(mContext, textColor))
        tv_until.setTextColor(ContextCompat.getColor(mContext, textColor))
        tv_device_screensaver_upload_style.setTextColor(ContextCompat.getColor(mContext, textColor))
        tv_device_screensaver_upload_end_time.setTextColor(ContextCompat.getColor(mContext, textColor))
    }

    /**
     * Expects at least five underscore-separated fields: album, calendar, start, end and style.
     * For "true_false_0800_2200_1" the times become "08:00" and "22:00" and landscape is selected.
     * The album or calendar value is forced on when the screen was opened for it. A shorter
     * message throws, and the caller catches and logs it. Everything read here also becomes the
     * saved baseline.
     */
    private fun applyDeviceSettings(msg: String) {
        val values = msg.split("_")
        picSwitchChecked = if (sourceFrom == 0) true else values[0] == "true"
        calendarSwitchChecked = if (sourceFrom == 1) true else values[1] == "true"
        picEnabled = picSwitchChecked
        calendarEnabled = calendarSwitchChecked
        switch_status_electric_pic.isChecked = picSwitchChecked
        switch_status_electric_calendar.isChecked = calendarSwitchChecked
        startTime = values[2].chunked(2).joinToString(":")
        endTime = values[3].chunked(2).joinToString(":")
        savedStyle = values[4]
        style = values[4]
        savedStartTime = startTime
        savedEndTime = endTime
        tv_device_screensaver_upload_start_time.text = startTime
        tv_device_screensaver_upload_end_time.text = endTime
        if (style == "0") {
            iv_device_screensaver_upload_style_portrait.isSelected = true
            iv_device_screensaver_upload_style_land.isSelected = false
        } else {
            iv_device_screensaver_upload_style_portrait.isSelected = false
            iv_device_screensaver_upload_style_land.isSelected = true
        }
        iv_device_screensaver_upload_style_land.isEnabled = landEnabled
        // Exit is allowed at once when no upload is expected.
        allowExit = sourceFrom == 1 || sourceFrom == 2 || (pictures?.size ?: 0) == 0
        defaultSelected = iv_device_screensaver_select_def.isSelected
        updateNextButtonState()
    }

    private fun uploadFile(path: String, ip: String, userName: String, password: String) {
        try {
            // Errors while creating a task are only logged, so recordUploadResult never counts
            // that picture.
            Aria.upload(this)
                .loadFtp(path)
                .setUploadUrl(ip)
                .option(buildFtpOption(userName, password))
                .ignoreFilePathOccupy()
                .create()
        } catch (e: Exception) {
            LogUtils.logError(e.message)
        }
    }

    private fun setUploadControls(uploading: Boolean) {
        // Passing false, as uploadAllPictures does, hides the waiting view, shows and plays the
        // animation, and disables the time fields, both switches and Next. Passing true, at the
        // end of a batch or with no pictures, hides the animation and enables them.
        if (uploading) {
            lav_device_screensaver_upload_2.visibility = View.GONE
            lav_device_screensaver_upload_2.pauseAnimation()
        } else {
            hideWaiting()
            lav_device_screensaver_upload_2.visibility = View.VISIBLE
            lav_device_screensaver_upload_2.playAnimation()
        }
        tv_device_screensaver_upload_start_time.isEnabled = uploading
        tv_device_screensaver_upload_end_time.isEnabled = uploading
        switch_status_electric_calendar.isEnabled = uploading
        switch_status_electric_pic.isEnabled = uploading
        setNextButtonEnabled(uploading)
    }

    private fun setNextButtonEnabled(enabled: Boolean) {
        tv_device_screensaver_upload_next.isEnabled = enabled
        // The selected state gives the button its disabled look, so it is always the opposite of
        // enabled.
        tv_device_screensaver_upload_next.isSelected = !enabled
    }

    private fun allSwitchesOff(): Boolean {
        // True when neither switch is on and the default is not chosen; callers treat this case
        // the same as choosing the default.
        return !switch_status_electric_pic.isChecked &&
            !switch_status_electric_calendar.isChecked &&
            !iv_device_screensaver_select_def.isSelected
    }

    private fun hasUnsavedChanges(): Boolean {
        // Any difference from the values last read in applyDeviceSettings counts as a change.
        return calendarSwitchChecked != switch_status_electric_calendar.isChecked ||
            picSwitchChecked != switch_status_electric_pic.isChecked ||
            defaultSelected != iv_device_screensaver_select_def.isSelected ||
            savedStartTime != startTime ||
            savedEndTime != endTime ||
            savedStyle != style
    }

    /**
     * For 4 pictures, three successes and one failure reach the total of 4 and end the batch;
     * because 3 is not 4, the partial-failure dialog is shown instead of the success one.
     */
    private fun recordUploadResult(success: Boolean) {
        if (success) {
            uploadSuccessCount++
        } else {
            uploadFailCount++
        }
        updateProcessText()
        // Returns until every picture has reported a result.
        if (pictures == null || uploadSuccessCount + uploadFailCount != pictures!!.size) {
            return
        }

        uploading = false
        tv_device_screensaver_video_process.text = ""
        // Ends the device's upload session with the same command that cancelUploadTasks sends.
        DeviceManager.instance.sendRaw("03", "0E", "02")
        allowExit = true
        setUploadControls(true)
        if (pictures == null || uploadSuccessCount != pictures!!.size) {
            BusinessDialogTool.uploadPartPictureToDeviceFailedDialog(
                uploadSuccessCount.toString(),
                uploadFailCount.toString()
            ).show(supportFragmentManager)
            return
        }
        BusinessDialogTool.uploadPictureToDeviceSuccessDialog(mContext, {
            finishIfReady()
        }).show(supportFragmentManager)
    }

    @SuppressLint("LongLogTag")
    private fun buildDevInfo() : String {
        // Builds text such as "true_false_0800_2200_1" from the form, in the format
        // applyDeviceSettings parses, and base64-encodes it.
        val param = "$picEnabled" + "_" + "$calendarEnabled" + "_" + startTime.replace(":", "") + "_" + endTime.replace(":", "") + "_" + style
        Log.d("DeviceScreensaverUploadActivity", "getDevInfo: param :$param")
        return DeviceUtils.base64Encode(param)
    }

    private fun incrementRetry() {
        // Asks the device for its FTP details; a status050e message in MessageReceiver handles the
        // answer.
        retryCount++
        DeviceManager.instance.sendRaw("02", "05", "0E")
    }

    private fun buildFtpUrl(host: String, port: String): String = "ftp://$host:$port/Screensaver/"

    private fun buildFtpOption(userName: String, password: String): FtpOption {
        val option = FtpOption()
        option.login(userName, password)
        // coverServerFile makes Aria overwrite a server file with the same name.
        option.setUploadInterceptor(CoverServerInterceptor())
        return option
    }

    @SuppressLint("LongLogTag")
    private fun buildStartFtpParam(pictureCount : Int): String {
        // For 3 pictures from 08:00 to 22:00 this gives "3_08:00_22:00".
        val param = "$pictureCount" + "_" + startTime + "_" + endTime
        Log.d("DeviceScreensaverUploadActivity", "getStartFtpParam: param : $param")
        return param
    }

    private fun formatTime(hour: Int, minute: Int): String =
        StringFormatUtils.formatTwoDigits(hour) + ":" + StringFormatUtils.formatTwoDigits(minute)

    /**
     * Dispatches BLE text messages by pattern. The branches cover FTP details (restore, or send
     * settings), the go-ahead to upload, current settings, and the save result.
     */
    inner class MessageReceiver : StringCallback {
        @SuppressLint("LongLogTag")
        override fun onData(msg: String) {
            Log.d("DeviceScreensaverUploadActivity", "receiveMessage:  msg : $msg")
            if (PatternRegistry.status050e.containsMatchIn(msg)) {
                // Keeps the hex payload between the first ten and the last two characters.
                val value = msg.substring(10, msg.length - 2)
                val decodedWifiName = BleCommands.decodeBase64(BleCommands.hexToString(value))
                val currentWifiName = StringFormatUtils.currentWifiName(this@DeviceScreensaverUploadActivity)
                // Case-insensitive check that the device's reply mentions the phone's current
                // Wi-Fi name; otherwise the user is told they are not on the same local network
                // and the flow stops.
                if (!decodedWifiName.lowercase(Locale.ROOT).contains(currentWifiName.lowercase(Locale.ROOT))) {
                    hideWaiting()
                    ToastUtils.showShort(resources.getString(R.string.yupp_not_in_the_same_local_area_network))
                    return
                }
                val ftpInfo = BleCommands.decodeBase64(BleCommands.hexToString(value)).split("_")
                // Fields are host, port, user and password. With fewer than five fields, the
                // request is sent again while fewer than five requests have been counted.
                if (ftpInfo.size >= 5) {
                    ftpUrl = buildFtpUrl(ftpInfo[0], ftpInfo[1])
                    ftpUser = ftpInfo[2]
                    ftpPassword = ftpInfo[3]
                    // When the default is chosen or nothing is on, the restore command is sent,
                    // any upload is cancelled, and the screen closes.
                    if (allSwitchesOff() || iv_device_screensaver_select_def.isSelected) {
                        DeviceManager.instance.sendRaw("03", "0E", "1A")
                        pictures = null
                        allowExit = true
                        ToastUtils.showShort(resources.getString(R.string.yupp_default_settings_successfully_restored))
                        if (uploading) {
                            cancelUploadTasks()
                        }
                        if (sourceFrom == 0) {
                            BusUtils.post("bus_notify_select_pic_finish")
                        }
                        finish()
                        return
                    }
                    // With no pictures no upload follows, so the controls are enabled again right
                    // away.
                    if ((pictures?.size ?: 0) == 0) {
                        setUploadControls(true)
                    }
                    Log.d("DeviceScreensaverUploadActivity", "receiveMessage: currentThread==>${Thread.currentThread().name}")
                    // The start command with the picture count and the encoded settings are sent
                    // together, and only when both times are set.
                    if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                        val commandList = listOf(
                            "030E01${BleCommands.stringToHex(buildStartFtpParam(pictures?.size ?: 0))}",
                            "030E1B${BleCommands.stringToHex(buildDevInfo()  )}"
                        )
                        DeviceManager.instance.sendCommandList(commandList)
                        showWaiting()
                    }
                } else if (retryCount < 5) {
                    incrementRetry()
                }
            } else if (PatternRegistry.dir030e0131.containsMatchIn(msg)) {
                // Uploads begin only on this message, and only when there are pictures.
                if ((pictures?.size ?: 0) != 0) {
                    uploadAllPictures()
                }
            } else if (PatternRegistry.dir030e1c.containsMatchIn(msg)) {
                hideWaiting()
                try {
                    val ftpInfo = BleCommands.hexToString(msg.substring(10, msg.length - 2))
                    Log.d("DeviceScreensaverUploadActivity", "receiveMessage: 电子相册信息获取成功  msg : $ftpInfo")
                    applyDeviceSettings(ftpInfo)
                } catch (e: Exception) {
                    Log.e("DeviceScreensaverUploadActivity", e.message.toString())
                }
            } else if (PatternRegistry.dir030e1b31.containsMatchIn(msg)) {
                hideWaiting()
                Log.d("DeviceScreensaverUploadActivity", "receiveMessage: 设置电子相册信息成功  msg : $msg")
                // Marks the save as confirmed; the screen closes here only if allowExit is already
                // true.
                settingsSaved = true
                finishIfReady()
            } else if (PatternRegistry.dir030e1b32.containsMatchIn(msg)) {
                hideWaiting()
                ToastUtils.showShort("镜面同步失败,请退出重试")
            }
        }
    }

    inner class ConnectionListener : ConnectListener {
        override fun connectClosed() {
            // Losing the connection mid-upload cancels the tasks and closes the screen; otherwise
            // nothing happens.
            if (!uploading) {
                return
            }
            cancelUploadTasks()
            finish()
        }

        override fun connectStart() {}

        override fun connectFailed(errorType: Int, msg: String) {}

        override fun connectSuccess(deviceConnectMessageBean: DeviceConnectMessageBean) {
            // Refreshes landscape support for the device that just connected.
            landEnabled = DeviceManager.instance.getDeviceType() == 1
        }
    }

    private class CoverServerInterceptor : IFtpUploadInterceptor {
        override fun onIntercept(task: UploadEntity, share: List<String>): FtpInterceptHandler =
            FtpInterceptHandler.Builder()
                .coverServerFile()
                .build()
    }

    private fun startSetupFlow() {
        // GPS must be on. Otherwise a dialog offers the location settings and the flow stops until
        // Next is pressed again.
        if (!LocationUtils.isGpsEnabled(mContext)) {
            BusinessDialogTool.gotoOpenGPSDialog(
                mContext,
                { LocationUtils.openLocationSettings(mActivity) },
                title = resources.getString(R.string.open_gps_get_wifi_name)
            ).show(supportFragmentManager)
            return
        }

        // Stays on until onDestroy turns it off.
        BleCommands.setEnabled(true)
        if (allSwitchesOff() || iv_device_screensaver_select_def.isSelected) {
            showRestoreDialog()
            return
        }

        showWaiting()
        incrementRetry()
    }

    private fun showRestoreDialog() {
        // Confirming sends the same request as incrementRetry, and the answer reaches the restore
        // branch of MessageReceiver. Cancelling unselects the default and enables the controls
        // again.
        BusinessDialogTool.setDeviceDefaultScreensaverDialog(mActivity, {
            DeviceManager.instance.sendRaw("02", "05", "0E")
            showWaiting()
        }) {
            iv_device_screensaver_select_def.isSelected = false
            setControlsEnabled(!iv_device_screensaver_select_def.isSelected)
            updateNextButtonState()
        }.show(supportFragmentManager)
    }

    companion object Launcher {
        /**
         * Static, so launch hands the list over without the Intent. It must be set before the
         * activity starts, is shared by any open instance, and is cleared in onDestroy.
         */
        var pictures: List<PictureEntity>? = null

        fun launch(activity: Activity, pictures: List<PictureEntity>? = null, sourceFrom: Int) {
            val intent = Intent(activity, DeviceScreensaverUploadActivity::class.java)
            intent.putExtra("source_from", sourceFrom)
            DeviceScreensaverUploadActivity.pictures = pictures
            activity.startActivity(intent)
        }
    }
}
