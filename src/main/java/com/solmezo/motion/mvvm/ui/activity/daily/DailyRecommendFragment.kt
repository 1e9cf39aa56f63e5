/*
 * Edits the recommended daily reminder. Hour and minute wheels are kept in step with the shared
 * editBean's remindTime, and a tap on the title validates the choices and submits them. The view
 * model belongs to the host activity, so this fragment, the two pops and the activity all read and
 * write the same editBean. Property callbacks on stopTime and remindTime are added in initView and
 * removed in onDestroyView, so the view model never calls back into a binding that is gone.
 */
package com.solmezo.motion.mvvm.ui.activity.daily

import android.os.Bundle
import android.util.Log
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentDailyRecommendBinding
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.ui.dialog.NoDeviceTipDialog
import com.solmezo.motion.mvvm.viewmodel.DailyReminderEditViewModel
import com.solmezo.motion.util.device.DeviceManager
import com.blankj.utilcode.util.LogUtils
import app.ble.device.ConnectNavigator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class DailyRecommendFragment : BaseMVVMFragment<DailyReminderEditViewModel, FragmentDailyRecommendBinding>() {

    companion object {
        /**
         * The Bundle is empty, so arguments is non-null but holds no values.
         */
        fun newInstance(): DailyRecommendFragment {
            val args = Bundle()
            val fragment = DailyRecommendFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built on first use, when a tap finds no connected device, and reused after that.
     */
    private val noDeviceTipDialog: NoDeviceTipDialog by lazy { NoDeviceTipDialog() }

    override fun initLiveData() {
        binding.viewModel = viewModel
        // Both pops get the same view model, so what is picked in them lands in editBean.
        binding.calendarPop = CalendarPop(requireActivity()).apply { viewModel = this@DailyRecommendFragment.viewModel }
        binding.durationPop = DurationPop(requireActivity()).apply { viewModel = this@DailyRecommendFragment.viewModel }
    }

    override fun initView() {
        // 小时滚轮
        val hourList = mutableListOf<String>()
        // "%02d" pads to two digits, for example 7 becomes "07", so each wheel index equals its
        // hour value, which scrollHourWheel relies on.
        for (i in 0 until 24) {
            hourList.add(String.format("%02d", i))
        }
        binding.hourWheel.setData(hourList)

        // 分钟滚轮
        val minuteList = mutableListOf<String>()
        for (i in 0 until 60) {
            minuteList.add(String.format("%02d", i))
        }
        binding.minuteWheel.setData(minuteList)

        // 监听时间变化
        viewModel.editBean.recommendBean.stopTime.addOnPropertyChangedCallback(onStopTimeChangeCallBack)
        // Both callbacks are registered before initRemindTime, so any change it makes to these
        // fields reaches them.
        viewModel.editBean.recommendBean.remindTime.addOnPropertyChangedCallback(onDateChangeCallBack)
        viewModel.editBean.initRemindTime()

        binding.titleText.setOnClickListener {
            // All checks below run inside the block given to connectIfNeeded, and each failed
            // check returns early without submitting.
            ConnectNavigator.instance.connectIfNeeded(400, 1) {
                // 未连接手环提示
                if (!DeviceManager.instance.isConnected()) {
                    // With no device connected, reminderEnabled is set true and the tip dialog is
                    // shown. Nothing is saved.
                    viewModel.reminderEnabled.set(true)
                    noDeviceTipDialog.show(childFragmentManager)
                    return@connectIfNeeded
                }

                val recommendBean = viewModel.editBean.recommendBean
                // The time is rebuilt from the wheel labels as "HH:mm", for example "08:05".
                // Setting it also fires onDateChangeCallBack.
                recommendBean.remindTime.set("${binding.hourWheel.getCurrentItem<String>()}:${binding.minuteWheel.getCurrentItem<String>()}")
                // A value of 0 in remindType or loopType means nothing has been chosen yet.
                if (recommendBean.remindType.get() == 0) {
                    showErrorMsg("请选择常用内容")
                    return@connectIfNeeded
                }
                if (recommendBean.loopType.get() == 0) {
                    showErrorMsg("请选择提醒频次")
                    return@connectIfNeeded
                }
                // loopType 1 needs remindData and loopType 2 needs remindDataSingle. Any other
                // nonzero loop type goes straight on to submit.
                if (recommendBean.loopType.get() == 1) {
                    val remindData: String? = recommendBean.remindData.get()
                    if (remindData.isNullOrEmpty()) {
                        showErrorMsg("请选择提醒频次日期")
                        return@connectIfNeeded
                    }
                } else if (recommendBean.loopType.get() == 2) {
                    val remindDataSingle: String? = recommendBean.remindDataSingle.get()
                    if (remindDataSingle.isNullOrEmpty()) {
                        showErrorMsg("请选择提醒频次日期")
                        return@connectIfNeeded
                    }

                    val date: String? = recommendBean.remindDataSingle.get()
                    LogUtils.d(date)

                    // A "yyyy-MM-dd" date joined with the "HH:mm" time is parsed as one instant. A
                    // null parse result becomes 0L, which is in the past and is rejected. A
                    // ParseException is only printed, and submission continues.
                    val hourAndTime = "${date} ${recommendBean.remindTime.get()}"
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    try {
                        val startTime = sdf.parse(hourAndTime)?.time ?: 0L
                        if (startTime < System.currentTimeMillis()) {
                            ToastUtils.showShort("您选择的时间已失效，请重新设置")
                            return@connectIfNeeded
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                // 提交
                viewModel.reminderEnabled.set(false)
                // The upload is started and the host is then closed, so the host must be a
                // DailyReminderEditActivity.
                viewModel.uploadData(recommendBean)
                (activity as DailyReminderEditActivity).finish()
            }
        }
    }

    private fun showErrorMsg(msg: String?) {
        ToastUtils.showShort(msg)
    }

    /**
     * Reads remindTime as "HH:mm" and moves both wheels. Characters 0–2 give the hour and 3–5 the
     * minute, so "09:30" gives indices 9 and 30. The scrolling is posted, so it runs later on each
     * wheel's message queue.
     */
    private val onDateChangeCallBack = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val remindTime = viewModel.editBean.recommendBean.remindTime.get()
            if (!remindTime.isNullOrEmpty()) {
                try {
                    binding.hourWheel.post { scrollHourWheel(remindTime) }
                    binding.minuteWheel.post { scrollMinuteWheel(remindTime) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun scrollHourWheel(stopTime: String) {
            val hour: Int = stopTime.substring(0, 2).toInt()

            binding.hourWheel.setDefaultPosition(hour)

        }

        private fun scrollMinuteWheel(stopTime: String) {
            val minute: Int = stopTime.substring(3, 5).toInt()

            binding.minuteWheel.setDefaultPosition(minute)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The view model lives on with the activity, so without this removal later changes would
        // keep calling into this fragment's old binding.
        viewModel.editBean.recommendBean.stopTime.removeOnPropertyChangedCallback(onStopTimeChangeCallBack)
        viewModel.editBean.recommendBean.remindTime.removeOnPropertyChangedCallback(onDateChangeCallBack)
    }

    /**
     * stopTime is shown in hintText only when it parses as an integer, so "030" shows "30". Text
     * that is not a number is printed and ignored.
     */
    private val onStopTimeChangeCallBack = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            Log.i("onPropertyChanged", "onPropertyChanged: " + Thread.currentThread().name)
            val stopTime = viewModel.editBean.recommendBean.stopTime.get()
            if (!stopTime.isNullOrEmpty()) {
                try {
                    val hint = stopTime.toInt()
                    binding.hintText.text = hint.toString()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onUserVisible() {
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_daily_recommend
    }

    override fun createViewModel(): DailyReminderEditViewModel {
        // Scoped to the host activity, so the fragment shares one instance with the activity
        // instead of creating its own.
        return ViewModelProvider(activity as DailyReminderEditActivity).get(DailyReminderEditViewModel::class.java)
    }

}
