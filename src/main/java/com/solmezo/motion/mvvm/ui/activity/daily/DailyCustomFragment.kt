/*
 * Shows and validates the custom daily reminder form: hour and minute wheels, a duration field,
 * popups for the calendar, duration, tone and recording, and a video picker, all bound to one
 * shared view model. Two property callbacks keep the wheels and duration text in step with the
 * bean's remindTime and stopTime; they are registered in initView and removed in onDestroyView.
 * Tapping the title runs a connection check and then validates the fields in a fixed order,
 * stopping at the first failure with a toast. After that it asks for location and storage
 * permissions, and only when they are granted does it either upload the bean or send a raw device
 * command.
 */
package com.solmezo.motion.mvvm.ui.activity.daily

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import app.media.PictureHelper
import app.ble.device.ConnectNavigator
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentDailyCustomBinding
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.ui.dialog.NoDeviceTipDialog
import com.solmezo.motion.mvvm.viewmodel.DailyReminderEditViewModel
import com.solmezo.motion.util.device.DeviceManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.blankj.utilcode.util.LogUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class DailyCustomFragment : BaseMVVMFragment<DailyReminderEditViewModel, FragmentDailyCustomBinding>() {

    private val noDeviceTipDialog by lazy { NoDeviceTipDialog() }

    /**
     * Runs whenever the bean's stopTime changes, so the duration text follows values that the
     * duration popup writes into the view model.
     */
    private val onStopTimeChangeCallBack = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            Log.i("onPropertyChanged", "onPropertyChanged: ${Thread.currentThread().name}")
            dealStopTime()
        }
    }

    /**
     * Update wheel view
     */
    private val onDateChangeCallBack = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            dealRemindTime()
        }
    }

    /**
     * Expects remindTime in "HH:mm" form. For example, "08:30" puts the hour wheel at position 8
     * and the minute wheel at 30, which matches the zero-padded lists built in initView. A null or
     * empty value leaves the wheels where they are.
     */
    private fun dealRemindTime() {
        var time = viewModel.editBean.customBean.remindTime.get()
        Log.i("onPropertyChanged", "onPropertyChanged: $time")
        if (time.isNullOrEmpty()) {
            return
        }
        try {
            // Positions are set inside post so they apply once the wheel has been laid out.
            binding.hourWheel.post {
                binding.hourWheel.setDefaultPosition(time!!.substring(0, 2).toInt())
            }
            binding.minuteWheel.post {
                binding.minuteWheel.setDefaultPosition(time!!.substring(3, 5).toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Strips leading zeros by converting to Int and back, so "05" is shown as "5". A non-numeric
     * value leaves the text unchanged.
     */
    private fun dealStopTime() {
        var time = viewModel.editBean.customBean.stopTime.get()
        if (time.isNullOrEmpty()) {
            return
        }
        try {
            binding.durationText.setText(time.toInt().toString())
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Scopes the view model to the host activity, so this fragment and the activity share one edit
     * bean; the host must be a DailyReminderEditActivity or the cast throws.
     */
    override fun createViewModel(): DailyReminderEditViewModel {
        return ViewModelProvider(activity as DailyReminderEditActivity).get(
            DailyReminderEditViewModel::class.java
        )
    }

    /**
     * Each popup gets the same view model, so selections made in a popup land directly in editBean
     * and reach the fields through data binding or the callbacks above.
     */
    override fun initLiveData() {
        binding.viewModel = viewModel
        binding.calendarPop = CalendarPop(requireActivity()).also {
            it.setViewModel(viewModel)
        }
        binding.durationPop = DurationPop(requireActivity()).also {
            it.viewModel = viewModel
        }
        binding.toneListPop = ToneListPop(requireActivity()).also {
            it.viewModel = viewModel
        }
        binding.recorderPop = RecorderPop(requireActivity()).also {
            it.viewModel = viewModel
        }
        // The layout calls pickVideo on this proxy to pick a video.
        binding.clickProxy = VideoPicker()
    }

    override fun initData() {
    }

    override fun initView() {
        // Builds the labels "00" to "23" and "00" to "59"; their indices equal their numeric
        // values, which dealRemindTime relies on.
        val lstHour: MutableList<String> = mutableListOf()

        for (i in 0 until 24) {
            lstHour.add(String.format("%02d", i))
        }
        binding.hourWheel.setData(lstHour)

        val lstMinute: MutableList<String> = mutableListOf()

        for (i in 0 until 60) {
            lstMinute.add(String.format("%02d", i))
        }
        binding.minuteWheel.setData(lstMinute)
        binding.titleText.setOnClickListener {
            // Check device connection
            ConnectNavigator.connectIfNeeded(311, 1) {
                val instance = DeviceManager.getInstance()
                // With no device connected, the form is not validated and a tip dialog is shown
                // instead.
                if (!instance.isConnected()) {
                    viewModel.reminderEnabled.set(true)
                    noDeviceTipDialog.show(childFragmentManager)
                    return@connectIfNeeded
                }

                var bean = viewModel.editBean.customBean
                // Checks run in this order, and only the first failing check's message is shown:
                // title, content type, frequency, frequency date, then the content for the chosen
                // type.
                if (bean.remindTitle.get().isNullOrEmpty()) {
                    showErrorMsg("请填写提醒名称")
                    return@connectIfNeeded
                }
                // Reads the time from the wheels as "HH:mm" and stores it in the bean before the
                // other checks, so it is kept even when a later check fails.
                val time = "${binding.hourWheel.getCurrentItem<String>()}:${binding.minuteWheel.getCurrentItem<String>()}"
                bean.remindTime.set(time)
                if (bean.remindType.get() == 0) {
                    showErrorMsg("请选择提醒内容")
                    return@connectIfNeeded
                }
                // loopType 0 means no frequency was chosen, 1 needs the multi-date field and 2
                // needs the single-date field; other values skip the date checks.
                if (bean.loopType.get() == 0) {
                    showErrorMsg("请选择提醒频次")
                    return@connectIfNeeded
                } else if (bean.loopType.get() == 1) {
                    if (bean.remindData.get().isNullOrEmpty()) {
                        showErrorMsg("请选择提醒频次日期")
                        return@connectIfNeeded
                    }
                } else if (bean.loopType.get() == 2) {
                    if (bean.remindDataSingle.get().isNullOrEmpty()) {
                        showErrorMsg("请选择提醒频次日期")
                        return@connectIfNeeded
                    }
                    val dateStr = bean.remindDataSingle.get()
                    LogUtils.d(dateStr)
                    // Joins the single date and the wheel time into the "yyyy-MM-dd HH:mm" pattern
                    // below so they can be compared with the current time.
                    val dateTimeStr = dateStr + " " + bean.remindTime.get()

                    // 定义日期格式
                    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

                    // If parse returns null, the time becomes 0L and is treated as past. A
                    // ParseException skips the past-time check and validation continues.
                    try {
                        // 解析日期时间字符串
                        val date = formatter.parse(dateTimeStr)?.time ?: 0L

                        // 判断是否小于当前时间
                        val remindTimeout = date < System.currentTimeMillis()
                        if (remindTimeout) {
                            ToastUtils.showShort("您选择的时间已失效，请重新设置")
                            return@connectIfNeeded
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                // Type 3 (recording) and type 4 (video) each pass if either the local or the
                // remote URL is set. Type 5 (text) needs content, and any other type is rejected.
                if (bean.remindType.get() == 3) {
                    if (bean.localVoiceUrl.get().isNullOrEmpty()) {
                        if (bean.remoteVoiceUrl.get().isNullOrEmpty()) {
                            showErrorMsg("请添加录音文件")
                            return@connectIfNeeded
                        }
                    }
                } else if (bean.remindType.get() == 4) {
                    if (bean.localVideoUrl.get().isNullOrEmpty()) {
                        if (bean.remoteVideoUrl.get().isNullOrEmpty()) {
                            showErrorMsg("请添加视频文件")
                            return@connectIfNeeded
                        }
                    }
                } else if (bean.remindType.get() == 5) {
                    if (bean.remindContent.get().isNullOrEmpty()) {
                        showErrorMsg("请添加文字提醒内容")
                        return@connectIfNeeded
                    }
                } else {
                    showErrorMsg("请设置提醒内容")
                    return@connectIfNeeded
                }

                // Location and storage permissions are requested only after every check has
                // passed.
                com.yanzhenjie.permission.AndPermission.with(this).runtime()
                    .permission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .onDenied { permissions: MutableList<String> ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // On Android R and later only the location permissions are checked as
                            // always denied, which opens the app settings. Otherwise, if the app
                            // lacks all-files access, the all-files access settings screen is
                            // opened with request code 1024.
                            if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(
                                    this,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            ) {
                                com.yanzhenjie.permission.AndPermission.with(this).runtime().setting().start(-1)
                            } else if (!Environment.isExternalStorageManager()) {
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                                startActivityForResult(intent, 1024)
                            }
                        } else {
                            // Below Android R, if any of the four permissions was always denied,
                            // the app settings screen is opened.
                            if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(
                                    this,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            ) {
                                com.yanzhenjie.permission.AndPermission.with(this).runtime().setting()
                                    .start(-1)
                            }
                        }
                    }
                    .onGranted { permissions: MutableList<String> ->
                        viewModel.reminderEnabled.set(false)
                        // The waiting indicator is shown before either path starts. Text content,
                        // or a recording or video with no local file, goes through uploadData. A
                        // local file instead triggers a raw command to the device.
                        val activity = activity as DailyReminderEditActivity
                        activity.showWaiting()
                        if (bean.remindType.get() == 5) { // 纯文本
                            viewModel.uploadData(bean)
                        } else if (bean.remindType.get() == 3) {// 录音
                            if (bean.localVoiceUrl.get().isNullOrEmpty()) {
                                viewModel.uploadData(bean)
                            } else {
                                DeviceManager.getInstance().sendRaw("02", "05", "0E")
                            }
                        } else if (bean.remindType.get() == 4) { // 短视频
                            if (bean.localVideoUrl.get().isNullOrEmpty()) {
                                viewModel.uploadData(bean)
                            } else {
                                DeviceManager.getInstance().sendRaw("02", "05", "0E")
                            }
                        }
                    }
                    .start()
            }
        }
        // Registered after the wheels have data; the two direct calls that follow apply the
        // current values, because the callbacks fire only on later changes.
        viewModel.editBean.customBean.stopTime.addOnPropertyChangedCallback(onStopTimeChangeCallBack)
        viewModel.editBean.customBean.remindTime.addOnPropertyChangedCallback(onDateChangeCallBack)
        dealRemindTime()
        dealStopTime()
    }

    private fun showErrorMsg(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun onUserVisible() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_daily_custom
    }

    companion object {
        /**
         * Arguments are an empty Bundle; the fragment reads all of its state from the shared view
         * model.
         */
        fun newInstance(): DailyCustomFragment {
            val args = Bundle()
            val fragment = DailyCustomFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The view model belongs to the activity and outlives this view, so the callbacks, which touch
     * binding, must be detached here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.editBean.customBean.stopTime.removeOnPropertyChangedCallback(
            onStopTimeChangeCallBack
        )
        viewModel.editBean.customBean.remindTime.removeOnPropertyChangedCallback(
            onDateChangeCallBack
        )
    }


    inner class VideoPicker {
        /**
         * Receives the result of the storage permission request started in pickVideo and opens the
         * video gallery only when it is granted; a denial does nothing.
         */
        inner class VideoPermissionCallback(private val fragment: DailyCustomFragment) : PermissionUtils.SimpleCallback {

            override fun onGranted() {
                PictureHelper.openVideoGallery(
                    fragment.requireActivity(),
                    1,
                    MediaResultCallback(fragment),
                    false
                )
            }

            override fun onDenied() {
            }

            inner class MediaResultCallback(private val fragment: DailyCustomFragment) :
                OnResultCallbackListener<LocalMedia> {
                /**
                 * Only the first selected item is used. Its available path becomes localVideoUrl,
                 * a timestamp-based videoName is set, and hasVideo is set to true; a null result
                 * changes nothing.
                 */
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                        val localMedia = result[0]
                        fragment.viewModel.editBean.customBean.localVideoUrl.set(localMedia.availablePath)
                        fragment.viewModel.editBean.customBean.videoName.set("video_${System.currentTimeMillis()}")
                        fragment.viewModel.editBean.customBean.hasVideo.set(true)
                    }
                }

                override fun onCancel() {
                }
            }
        }

        /**
         * 选择视频
         */
        fun pickVideo() {
            PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(VideoPermissionCallback(this@DailyCustomFragment))
                .request()
        }
    }
}
