/*
 * Edits one reminder stored on a device reached through DeviceManager, using a two-tab pager of
 * recommend and custom fragments that share the activity's view model. When it is opened with an
 * id, it asks the device for that reminder's fields and collects the replies in
 * DeviceMessageCallBack until ten distinct field keys have arrived. It then copies them into the
 * view model and selects the matching tab. For custom voice or video reminders, an FTP reply from
 * the device starts an Aria upload of the local file, and the uploaded name is reported back so
 * the device can answer with a remote URL for the view model's uploadData. A shared loading dialog
 * with a one-minute timeout covers each wait, and dismissing it while an upload is flagged is
 * treated as a failed upload.
 */
package com.solmezo.motion.mvvm.ui.activity.daily

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.config.PatternRegistry
import app.ui.artgalleries.util.CodecUtils
import app.ui.artgalleries.util.FileNameUtils.extractFileName
import app.util.ImageUtils2
import app.util.StringFormatUtils
import app.ble.device.BleCommands
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.util.logInfo
import com.arialyy.annotations.Upload
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.FtpOption
import com.arialyy.aria.core.task.UploadTask
import com.arialyy.aria.core.upload.UploadEntity
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityDailyReminderEditBinding
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.RemindMirrorBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.viewmodel.DailyReminderEditViewModel
import com.solmezo.motion.util.device.DeviceManager
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Owns editBean through the view model; the page callback, the device reply handlers and the
 * upload flow all write into it.
 */
class DailyReminderEditActivity : BaseMVVMActivity<DailyReminderEditViewModel, ActivityDailyReminderEditBinding>() {
    /**
     * Set by uploadMedia and cleared in onUploadFinished; it stops a second upload from starting
     * and tells the dialog dismiss listener whether a pending upload must be reported as failed.
     */
    @Volatile
    private var isUploadInProgress = false
    /**
     * Server URL, user and password are filled from the device's FTP reply in handleFtpInfo;
     * uploadMedia asserts all three are non-null, so an upload must not start before that reply
     * has been parsed.
     */
    private var uploadServerPath: String? = null
    private var ftpUser: String? = null
    private var ftpPassword: String? = null

    /**
     * Counts re-requests for FTP details after an incomplete reply; handleFtpInfo stops asking
     * once it reaches 5.
     */
    private var uploadFailCount = 0
    /**
     * Timer started by showWaiting, kept so that a new wait can cancel the previous one.
     */
    private var waitTimeoutJob: Job? = null
    /**
     * A single listener instance, so the same object can be removed in onDestroy.
     */
    private val deviceListener = DeviceMessageCallBack()
    /**
     * Accumulates the reminder fields decoded by parseRemindField until ten keys have arrived.
     */
    private val queryRemindBean = RemindMirrorBean()
    private var voiceNetUrl = ""
    private var videoNetUrl = ""
    private var voiceName = ""
    private var videoName = ""

    private var isFirstLoad = true
    /**
     * Distinct four-character field keys seen so far; a size of 10 signals that the reminder query
     * is complete, and the 10-second check in initData reads it too.
     */
    private val jsonObject = ArrayList<String>()

    /**
     * Keeps editBean.mainType equal to the visible tab, 0 for recommend and 1 for custom; it also
     * fires for the setCurrentItem calls in populateRemindForm.
     */
    var pageListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.editBean.mainType = position
            }
        }
    /**
     * Lazy, so the adapter is built only when initView assigns it to the pager.
     */
    val pageStateAdapter by lazy {
        DailyReminderViewPagerAdapter(this)
    }
    /**
     * Also base64-encoded and sent to the device in onUploadFinished, so it must hold the name
     * given to the last upload entity.
     */
    private var uploadFileName = ""//上传的文件名

    override fun createViewModel(): DailyReminderEditViewModel {
        return ViewModelProvider(this).get(DailyReminderEditViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_daily_reminder_edit
    }

    override fun isKeyboardHideEnabled(): Boolean = true

    override fun initViews() {
    }

    override fun initData() {
        // Defaults to -1 when no id was passed; only a positive id triggers a query.
        val extra = intent.getLongExtra("id", -1)
        //1 收集数据2 与设备通信，获取数据3 根据数据展示设置面板
        if (extra > 0) {
            // Requests the stored reminder; its fields come back one per message and are handled
            // by parseRemindField.
            DeviceManager.instance.sendRaw("02", "07", "02", extra.toString())
            viewModel.editBean.recommendBean.id = extra
            viewModel.editBean.customBean.id = extra
            showWaiting()
            // Watchdog: ten seconds after the request, fewer than 10 distinct keys means the reply
            // was incomplete, so an error toast is shown and the screen closes.
            Handler(Looper.getMainLooper()).postDelayed({
                if (jsonObject.size < 10) {
                    ToastUtils.showShort("请求数据异常，请重试")
                    finish()
                }
            }, 10 * 1000)
        }
        DeviceManager.instance.addDeviceMessageListener(deviceListener)
        // Waits 150 ms before asking for the tone list, so this command goes out after the query
        // above.
        viewModel.viewModelScope.launch {
            delay(150)
            DeviceManager.instance.sendRaw("02", "07", "05")
        }
    }

    override fun initView() {
        // Registers this activity with Aria so the @Upload-annotated methods below receive task
        // callbacks.
        Aria.upload(this).register()
        val titleBar: TitleBar = findViewById(R.id.title_bar)
        titleBar.visibility = View.GONE
        binding.closeButton.setOnClickListener {
            finish()
        }

        // Registered before the adapter is set and unregistered in onDestroy.
        binding.pager.registerOnPageChangeCallback(pageListener)
        binding.pager.adapter = pageStateAdapter
        // Tab 0 is labelled recommend and every other position custom, matching the adapter's
        // fragment order.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = "推荐"
                }

                else -> {
                    tab.text = "自定义"
                }
            }
        }
            .attach()
        // Initial dismiss handling; showWaiting replaces this listener with one that also
        // re-enables the reminder.
        loadingDialog.setOnDismissListener {
            if (isUploadInProgress) {
                onUploadFinished(false, null)
            }
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops device replies from reaching this activity after
        // destruction.
        binding.pager.unregisterOnPageChangeCallback(pageListener)
        DeviceManager.instance.removeDeviceMessageListener(deviceListener)
    }

    /**
     * Fixed two-page adapter: position 0 creates the recommend fragment, and any other position
     * creates the custom fragment.
     */
    inner class DailyReminderViewPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(
            fragmentActivity
        ) {
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                DailyRecommendFragment.newInstance()
            } else {
                DailyCustomFragment.newInstance()
            }

        }

        override fun getItemCount(): Int {
            return 2
        }
    }


    /**
     * Routes each device message to one branch by testing PatternRegistry regexes in order; the
     * first match wins, so the order of the checks matters when patterns overlap.
     */
    inner class DeviceMessageCallBack : StringCallback {

        override fun onData(data: String) {
            // A match re-enables the reminder control and clears the waiting dialog.
            if (PatternRegistry.status050d31.containsMatchIn(data)) {
                viewModel.reminderEnabled.set(true)
                hideWaiting()
            } else if (PatternRegistry.ext0702.containsMatchIn(data)) {
                parseRemindField(data)
            } else if (PatternRegistry.ext0705.containsMatchIn(data)) {
                //返回的是铃声列表
                applyToneList(data)
            } else if (PatternRegistry.status0502070431.containsMatchIn(data)) {
                // Sync confirmed, so the editor closes.
                ToastUtils.showShort("同步成功")
                viewModel.reminderEnabled.set(true)
                hideWaiting()
                finish()
            } else if (PatternRegistry.status0502070432.containsMatchIn(data)) {
                hideWaiting()

                // Sync failed: a non-cancelable dialog is shown and the editor stays open for
                // another try.
                val tipDialog =
                    (TipDialog.Builder("数据同步失败，请稍后重试")
                        .setRightButton("关闭") { dialog ->
                            dialog.dismiss()
                        }
                        .setCancelable(false)
                        .build())

                tipDialog.show(supportFragmentManager)

                viewModel.reminderEnabled.set(true)

            } else if (PatternRegistry.status0502070433.containsMatchIn(data)) {
                hideWaiting()
                viewModel.reminderEnabled.set(true)
                // Conflict reply: the chosen reminder time already has content, so the user is
                // asked to change it and the screen stays open.
                val tipDialog = (TipDialog.Builder("本次设置的提醒时间已经存在提醒内容，请调整后重新设置").setRightButton("确认") { dialog ->
                    dialog.dismiss()
                }.setCancelable(false).build())
                tipDialog.show(supportFragmentManager)
            } else if (PatternRegistry.status050e.containsMatchIn(data)) {
                // FTP connection details for the media upload.
                handleFtpInfo(data)
            } else if (PatternRegistry.status02070632.containsMatchIn(data)) {
                logInfo("同步数据失败，请重试===镜面返回", "777777777777777777777777")

                ToastUtils.showShort("同步数据失败，点击重试")

                viewModel.reminderEnabled.set(true)
                hideWaiting()
            } else if (PatternRegistry.status020706.containsMatchIn(data)) {
                // Reply carrying the remote media URL after the uploaded file name was reported.
                applyRemoteMediaUrl(data)
            } else if (PatternRegistry.status0511a.containsMatchIn(data)) {
                // Reply to the space request sent from handleFtpInfo: a first field of 0 lets the
                // upload go ahead, and anything else means there is not enough storage.
                val decodeMessagePayload = DeviceManager.instance.decodePayload(data)
                val split = decodeMessagePayload.split("_")
                if (split[0] == "0") {
                    uploadMedia()
                } else {
                    ToastUtils.showShort("上传失败,内存不足")
                }

            }
        }
    }


    /**
     * Characters 10 up to the last two are hex, turned into text and then base64-decoded into
     * underscore-separated fields; fields 0 to 3 are host, port, user and password, and at least
     * five fields are required.
     */
    private fun handleFtpInfo(data: String) {
        val ftpServerAddress = data.substring(10, data.length - 2)
        val formatResult =
            BleCommands.decodeBase64(BleCommands.hexToString(ftpServerAddress))
        val list = formatResult.split("_")
        if (list.size >= 5) {

            uploadServerPath = buildFtpUrl(list[0], list[1])
            ftpUser = list[2]
            ftpPassword = list[3]
            // The decoded reply must contain the phone's current Wi-Fi name, compared in lower
            // case; otherwise the upload is dropped with a toast.
            val wifiName = StringFormatUtils.currentWifiName(this).lowercase()
            if (!formatResult.lowercase().contains(wifiName)) {
                hideWaiting()
                ToastUtils.showShort(resources.getString(R.string.string_347))
            } else {
                //上传媒体文件
                if (viewModel.editBean.customBean.remindType.get() == 3) {
                    //语音文件
                    val localVoiceUrl = viewModel.editBean.customBean.localVoiceUrl.get()
                    localVoiceUrl?.let {
                        val file = File(it)
                        // Voice reminder: asks the device for storage room by sending 1_ plus the
                        // size from formatFileSize converted with toInt; the answer arrives as the
                        // status0511a reply, which calls uploadMedia.
                        DeviceManager.instance.sendRaw(
                            "02",
                            "05",
                            "1A",
                            "1_" + ImageUtils2().formatFileSize(ImageUtils2().getFileSize(file), 2)
                                .toInt()
                        )
                    }
                } else if (viewModel.editBean.customBean.remindType.get() == 4) {
                    //视频文件
                    val localVideoUrl = viewModel.editBean.customBean.localVideoUrl.get()
                    localVideoUrl?.let {
                        val file = File(it)
                        // Video reminders use the same space request.
                        DeviceManager.instance.sendRaw(
                            "02",
                            "05",
                            "1A",
                            "1_" + ImageUtils2().formatFileSize(ImageUtils2().getFileSize(file), 2)
                                .toInt()
                        )
                    }
                } else {
                    // Other types upload at once without a space check, and uploadMedia sends them
                    // down its video branch.
                    uploadMedia()
                }

            }


        } else {
            // Incomplete details are re-requested at most five times in total; after that, nothing
            // else happens here.
            if (uploadFailCount < 5) {
                onUploadRetry()
            }

        }
    }

    /**
     * Characters 2–3 are a hex byte length, doubled to count hex characters. The payload runs from
     * character 10 to two before the end and must be 8 shorter than that count. Example: length 0F
     * gives 30, so a 22-character payload is accepted. The decoded text is a four-character key
     * followed by its value.
     */
    private fun parseRemindField(data: String) {
        try {
            val length = data.substring(2, 4).toInt(16) * 2
            val index = data.substring(3)
            val payload = data.substring(10, data.length - 2)
            if (payload.length != length - 8) return

            val decoded = CodecUtils.hexToString(payload)
            val key = decoded.substring(0, 4)
            val value = decoded.substring(4)
            // Keys are recorded only once, so repeated frames for the same field don't advance the
            // count.
            if (!jsonObject.contains(key)) {
                jsonObject.add(key)
            }
            // Keys 1001–1010 map onto queryRemindBean; a bad number throws and is caught below,
            // but the key has already been counted by then.
            when (key) {
                "1001" -> {
                    queryRemindBean.id = value.toLong()
                }

                "1002" -> {
                    queryRemindBean.loopType = value.toInt()
                }

                "1003" -> {
                    queryRemindBean.remindType = value.toInt()
                }

                "1004" -> {
                    queryRemindBean.remindData = value
                }

                "1005" -> {
                    queryRemindBean.remindTime = value
                }

                "1006" -> {
                    queryRemindBean.stopTime = value.toInt()
                }

                "1007" -> {
                    queryRemindBean.remindTitle = value
                }

                "1008" -> {
                    queryRemindBean.remindContent = value
                }

                "1009" -> {
                    queryRemindBean.promptTone = value.toInt()
                }

                "1010" -> {
                    queryRemindBean.mediaURL = value
                }

            }
            // Exactly ten distinct keys fills the form, and any unknown key also counts toward the
            // ten.
            if (jsonObject.size == 10) {
                hideWaiting()
                populateRemindForm()
            }

        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same framing as parseRemindField; the decoded text is an underscore-separated tone
     * list.
     */
    private fun applyToneList(data: String) {
        try {
            val length = data.substring(2, 4).toInt(16) * 2
            val index = data.substring(3)
            val payload = data.substring(10, data.length - 2)
            if (payload.length != length - 8) return

            val decoded = CodecUtils.hexToString(payload)
            val split = decoded.split("_")
            viewModel.editBean.tones = split
            // promptTone is 1-based, so a value of 2 selects split[1]; 0 or a value past the list
            // throws and is caught, leaving toneName unchanged while tones is already set.
            viewModel.editBean.customBean.toneName.set(
                split[viewModel.editBean.customBean.promptTone.get() - 1]
            )

        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    //FTP信息不完整时重新请求
    private fun onUploadRetry() {
        // Counts each retry before resending the request that handleFtpInfo answers.
        uploadFailCount++
        DeviceManager.instance.sendRaw(
            "02",
            "05",
            "0E"
        )
    }

    private fun buildFtpUrl(ip: String, port: String): String {
        return "ftp://$ip:$port/Remind/"
    }

    private fun buildFtpOption(user: String, pwd: String): FtpOption {
        val option = FtpOption()
        option.login(user, pwd)
        return option
    }

    /**
     * Skipped once the activity is finishing or destroyed. Each call shows the shared dialog,
     * restarts the one-minute timeout and installs the dismiss listener, and makes the dialog
     * ignore back presses and outside touches.
     */
    override fun showWaiting(canCancel: Boolean) {
        if (!isDestroyed && !isFinishing) {
            try {
                loadingDialog.show(supportFragmentManager)
                //1分钟后 则消除
                waitTimeoutJob?.cancel()
                waitTimeoutJob = lifecycleScope.launch(Dispatchers.IO) {
                    // 60 000 ms. Each call replaces the previous timer, which later hides the
                    // dialog and re-enables the reminder even if it was already hidden.
                    delay(1 * 60 * 1000)
                    // The timer runs on the IO dispatcher, so the UI work switches back to Main.
                    withContext(Dispatchers.Main) {
                        hideWaiting()
                        viewModel.reminderEnabled.set(true)
                    }
                }
                // Replaces the listener from initView: any dismissal re-enables the reminder and,
                // if an upload is still flagged, reports it as failed.
                loadingDialog.setOnDismissListener {
                    viewModel.reminderEnabled.set(true)
                    if (isUploadInProgress) {
                        onUploadFinished(false, null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            loadingDialog.setCanceledOnTouchOutside(false)
            loadingDialog.setCancelable(false)
        }

    }

    /**
     * The hex payload between character 10 and the last two decodes to the URL, which is stored as
     * the voice or video URL by remindType; uploadData is called for any type.
     */
    private fun applyRemoteMediaUrl(data: String) {
        val payload = data.substring(10, data.length - 2)
        Log.i("base64ToString", payload)
        val formatResult = BleCommands.hexToString(payload)
        if (viewModel.editBean.customBean.remindType.get() == 3) {
            viewModel.editBean.customBean.remoteVoiceUrl.set(formatResult)
        } else if (viewModel.editBean.customBean.remindType.get() == 4) {
            viewModel.editBean.customBean.remoteVideoUrl.set(formatResult)
        }
        viewModel.uploadData(viewModel.editBean.customBean)

    }

    /**
     * Types 1, 2 and 6 are recommend reminders on tab 0; every other type is custom on tab 1 and
     * also gets its title, content and tone, plus media data for types 3 and 4.
     */
    private fun populateRemindForm() {
        if (queryRemindBean.remindType == 1 ||
            queryRemindBean.remindType == 2 ||
            queryRemindBean.remindType == 6
        ) {
            viewModel.editBean.mainType = 0
        } else {
            viewModel.editBean.mainType = 1
        }
        viewModel.editBean.currentDailyBean.remindType.set(queryRemindBean.remindType)
        viewModel.editBean.currentDailyBean.loopType.set(queryRemindBean.loopType)
        viewModel.editBean.currentDailyBean.remindTime.set(queryRemindBean.remindTime)
        viewModel.editBean.currentDailyBean.stopTime.set(queryRemindBean.stopTime.toString())
        // Loop type 1 stores the date data in remindData, and any other value uses
        // remindDataSingle.
        if (queryRemindBean.loopType == 1) {
            viewModel.editBean.currentDailyBean.remindData.set(queryRemindBean.remindData)
        } else {
            viewModel.editBean.currentDailyBean.remindDataSingle.set(queryRemindBean.remindData)
        }
        viewModel.editBean.currentDailyBean.id = queryRemindBean.id
        if (queryRemindBean.remindType == 1 ||
            queryRemindBean.remindType == 2 ||
            queryRemindBean.remindType == 6
        ) {
            binding.pager.setCurrentItem(0, true)
        } else {
            binding.pager.setCurrentItem(0, true)
            viewModel.editBean.currentDailyBean.remindTitle.set(queryRemindBean.remindTitle)
            viewModel.editBean.currentDailyBean.remindContent.set(queryRemindBean.remindContent)
            viewModel.editBean.currentDailyBean.promptTone.set(queryRemindBean.promptTone)
            // Switching to page 1 also sets mainType to 1 through pageListener.
            binding.pager.setCurrentItem(1, true)
            val remindType = queryRemindBean.remindType
            if (remindType == 3) {
                //语音文件
                viewModel.editBean.customBean.remoteVoiceUrl.set(queryRemindBean.mediaURL)
                // The voice name keeps the whole URL, whereas the video name is reduced by
                // extractFileName.
                viewModel.editBean.customBean.voiceName.set(queryRemindBean.mediaURL)
                viewModel.editBean.customBean.hasVoice.set(true)
            } else if (remindType == 4) {
                viewModel.editBean.customBean.remoteVideoUrl.set(queryRemindBean.mediaURL)
                viewModel.editBean.customBean.videoName.set(extractFileName(queryRemindBean.mediaURL))
                viewModel.editBean.customBean.hasVideo.set(true)
            }

        }

    }


    /**
     * Sets the flag before starting, so the space reply and a direct call can't run two uploads.
     * Type 3 uploads the voice file, and any other type uploads the video file. The !! assertions
     * throw if the FTP details or file data are missing.
     */
    private fun uploadMedia() {
        if (isUploadInProgress) return
        isUploadInProgress = true
        val remindType = viewModel.editBean.customBean.remindType.get()
        if (remindType == 3) {
            val localUrl = viewModel.editBean.customBean.localVoiceUrl.get()
            val name = viewModel.editBean.customBean.voiceName.get()
            uploadToFtp(localUrl!!, uploadServerPath!!, ftpUser!!, ftpPassword!!, name!!)
        } else {
            val localUrl = viewModel.editBean.customBean.localVideoUrl.get()
            val name = viewModel.editBean.customBean.videoName.get()
            uploadToFtp(localUrl!!, uploadServerPath!!, ftpUser!!, ftpPassword!!, name!!)
        }
    }

    // --- Aria Listener Handlers ---
    @Upload.onTaskComplete
    fun onUploadComplete(task: UploadTask) {
        // Called by Aria when a task completes; it forwards success and the task to
        // onUploadFinished.
        val taskState = task.state
        logInfo("任务状态===========$taskState", "777777777777777777777777")
        logInfo(
            "上传成功===文件名称===" + task.entity.fileName,
            "777777777777777777777777"
        )
        onUploadFinished(true, task)
    }

    /**
     * Called by Aria when a task fails; it is reported as a failure without a task.
     */
    @Upload.onTaskFail
    fun onUploadFail(task: UploadTask) {
        logInfo(
            "上传失败===文件名称===" + task.entity.fileName,
            "777777777777777777777777"
        )
        onUploadFinished(false, null)
    }

    private fun uploadToFtp(
        filePath: String,
        uploadUrl: String,
        user: String,
        pwd: String,
        fileName: String
    ) {
        // Builds an Aria FTP upload of the local file with the parsed login and sets the entity's
        // file name to the reminder's name. create returns -1 when no task was made, and then the
        // dialog is hidden with a toast.
        try {
            uploadFileName = fileName
            val target = Aria.upload(this)
                .loadFtp(filePath)
                .setUploadUrl(uploadUrl)
                .option(buildFtpOption(user, pwd))
                .ignoreFilePathOccupy()
            (target.entity as UploadEntity).fileName = uploadFileName
            val taskId = target.create()
            if (taskId == -1L) {
                ToastUtils.showShort("上传失败，请重试")
                hideWaiting()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hideWaiting()
        }
    }

    /**
     * Clears the flag first, so a dismiss listener firing afterwards does not report this upload
     * again. Without a device connection it stops there. Otherwise connectIfNeeded runs the block,
     * which on success sends the base64 file name so the device answers with the media URL, and on
     * failure hides the dialog.
     */
    private fun onUploadFinished(success: Boolean, task: UploadTask?) {
        // 上传完成，立即重置标志
        isUploadInProgress = false
        if (!DeviceManager.instance.isConnected) {
            loadingDialog.dismiss()
            ToastUtils.showShort("上传文件失败，请重试")
            return
        }
        viewModel.reminderEnabled.set(true)
        ConnectNavigator.connectIfNeeded(500, 1) {
            if (success) {
                DeviceManager.instance.sendRaw(
                    "02",
                    "07",
                    "06",
                    CodecUtils.base64Encode(uploadFileName)
                )
            } else {
                hideWaiting()
                viewModel.reminderEnabled.set(true)
                ToastUtils.showShort("上传文件失败，请重试")
            }
        }

    }

}
