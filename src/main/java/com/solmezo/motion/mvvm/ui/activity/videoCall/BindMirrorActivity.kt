/*
 * Lets the user bind a device by requesting a six-digit verification code and submitting it. The
 * resend button connects through ConnectNavigator and sends a raw command. Replies come back
 * through deviceCallback, which is registered only between onStart and onStop, and a qualifying
 * reply starts verifyTimer and disables the button until the countdown ends. Submitting a valid
 * code calls viewModel.changeEquipment, and an empty result on bindMirrorLiveData shows a success
 * dialog that sends a final command, posts a refresh event and closes the screen. dialogAllowed
 * links the resend click to reply handling, so only the first qualifying reply after each click
 * acts on it.
 */
package com.solmezo.motion.mvvm.ui.activity.videoCall

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.StringUtils
import app.config.PatternRegistry
import app.util.KeyboardUtils
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityBindMirrorBinding
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.videoCall.BindMirrorViewModel
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.newv.tool.VideoCallDialogTool
import com.solmezo.motion.util.device.DeviceManager

class BindMirrorActivity : BaseMVVMActivity<BindMirrorViewModel, ActivityBindMirrorBinding>() {

    /**
     * Set back to true on every resend click that finds the device connected, and cleared by the
     * first reply matching status050d_ff, whether or not any branch used it.
     */
    var dialogAllowed: Boolean = true//用于对话框只显示一次

    override fun getLayoutId(): Int = R.layout.activity_bind_mirror
    override fun createViewModel(): BindMirrorViewModel {
        return ViewModelProvider(this)[BindMirrorViewModel::class.java]
    }

    override fun isKeyboardHideEnabled(): Boolean = true
    override fun initData() {}

    companion object {
        /**
         * Launches with no extras, because the screen reads the device id and name from
         * DeviceManager instead.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context, BindMirrorActivity::class.java
                )
            )
        }
    }

    private var verifyEnabled=true
    /**
     * 120000 ms total with 1000 ms ticks; millisUntilFinished / 1000 truncates, so 59500 ms left shows as "59s".
     */
    private val verifyTimer = object : CountDownTimer(120000, 1000) {
        // The gray color is reset on each tick because onFinish switches the text to the primary
        // color, so a restarted countdown must restore the gray.
        override fun onTick(millisUntilFinished: Long) {
            binding.tvVerifyDowntime.setTextColor(ContextCompat.getColor(this@BindMirrorActivity, R.color.grayC7C7C7))
            binding.tvVerifyDowntime.text = "${millisUntilFinished / 1000}s"

        }

        // On the timer side only onFinish re-enables the button, but onData also enables it on any
        // matching reply.
        override fun onFinish() {
            //倒计时结束，可重新获取
            binding.tvVerifyDowntime.isEnabled = true
            binding.tvVerifyDowntime.text = "重新获取"
            binding.tvVerifyDowntime.setTextColor(ContextCompat.getColor(this@BindMirrorActivity, R.color.primaryColor))
        }
    }

    fun initListener() {
        //重新获取
        binding.tvVerifyDowntime.setOnDebouncedClickListener {
            // Clears the previously typed code so the field is empty for the new request.
            binding.inputEdit.text!!.clear()
            // Disabled at once so repeated taps cannot stack requests. It is enabled again by a
            // not-connected result, by a matching reply in onData, or by the timer's onFinish.
            binding.tvVerifyDowntime.isEnabled=false
            ConnectNavigator
                .connectIfNeeded(6,1){
                    // The callback checks isConnected itself, so a failed connection attempt falls
                    // through to the not-connected dialog and re-enables the button.
                    if (DeviceManager.getInstance().isConnected) {
                        // Re-arms reply handling so the next matching reply may show the busy
                        // dialog or start the countdown.
                        dialogAllowed = true
                        DeviceManager.getInstance().sendRaw("02", "05", "0D")
                    }else{
                        binding.tvVerifyDowntime.isEnabled=true
                        val tipDialog = BusinessDialogTool.notConnectDeviceDialog(this)
                        tipDialog.show(supportFragmentManager)
                    }
                }

        }
        //绑定设备
        binding.tvVerifyCodeSure.setOnDebouncedClickListener {
            // Checks run in order: blank input shows a prompt toast, and any other trimmed length
            // than 6 (such as 5 or 7 characters) shows an error toast. Only exactly six characters
            // reach the view model, and their content is not checked.
            val inputText = binding.inputEdit.text.toString().trim()
            if (StringUtils.isEmpty(inputText)) {
                ToastUtils.showShort(resources.getString(R.string.text_input_verify_code))
            } else if (inputText.length != 6) {
                ToastUtils.showShort(resources.getString(R.string.verify_error))
            } else {
                val baseAddress = DeviceManager.getInstance().deviceId
                // If DeviceManager has no deviceId, the submit does nothing and no toast is shown.
                baseAddress?.let { viewModel.changeEquipment(it, inputText) }
            }
        }
        binding.inputEdit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            // Runs on every edit. Only a length of exactly 6 hides the keyboard, so typing the
            // sixth character closes it but a text of 7 does not.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (null != charSequence && charSequence.length == 6) {
                    //填满六位关闭键盘
                    KeyboardUtils.hideKeyboard(binding.inputEdit, this@BindMirrorActivity)
                }
                // Requires the EditText to sit in a RelativeLayout whose background is a
                // GradientDrawable. The focus listener below also changes the border on that same
                // background.
                val drawable: GradientDrawable =
                    (binding.inputEdit.parent as RelativeLayout).background as GradientDrawable
                // Only non-empty text darkens the border. Clearing the text leaves it dark until
                // focus is lost, when the focus listener restores the light color.
                if (null != charSequence && charSequence.isNotEmpty()) {
                    drawable.setStroke(
                        resources.getDimension(R.dimen.dp_1).toInt(),
                        Color.parseColor("#1F2D29")
                    )
                }
            }

            override fun afterTextChanged(editable: Editable?) {}

        })
        binding.inputEdit.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            val drawable: GradientDrawable =
                (binding.inputEdit.parent as RelativeLayout).background as GradientDrawable
            // The border turns light only when focus leaves an empty field. Gaining focus, or
            // leaving with text in the field, gives the dark border.
            if (!hasFocus && binding.inputEdit.text.isNullOrEmpty()) {
                drawable.setStroke(
                    resources.getDimension(R.dimen.dp_1).toInt(),
                    Color.parseColor("#E4E4E4")
                )
            } else {
                drawable.setStroke(
                    resources.getDimension(R.dimen.dp_1).toInt(),
                    Color.parseColor("#1F2D29")
                )
            }

        }

    }

    override fun onStart() {
        super.onStart()
        // Because the listener is added in onStart and removed in onStop, replies that arrive
        // while the screen is stopped are never handled, and the countdown cannot start from them.
        DeviceManager.getInstance().addDeviceMessageListener(deviceCallback)
    }

    override fun onStop() {
        super.onStop()
        DeviceManager.getInstance().removeDeviceMessageListener(deviceCallback)
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the timer stops calling onTick and onFinish on this
        // screen's views once it is destroyed.
        verifyTimer.cancel()
        super.onDestroy()
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).setTitle(resources.getString(R.string.bind_mirror_dev))
        findViewById<TitleBar>(R.id.title_bar).findViewById<View>(R.id.view_line).visibility =
            View.GONE
        initListener()
    }

    override fun initLiveData() {
        // Completion is detected in onEmpty, not onSuccess. A result with no body is what triggers
        // the success dialog, so onSuccess is left empty.
        viewModel.bindMirrorLiveData.observe(this, object : ResourceCallBack<Any>(loadingDialog,supportFragmentManager) {
            override fun onSuccess(bean: Any) {
            }

            override fun onEmpty() {
                super.onEmpty()
                loadingDialog?.dismiss()
                // deviceName is force-unwrapped, so this path requires DeviceManager to still hold
                // a device name.
                val devName =  DeviceManager.getInstance().deviceName!!
                VideoCallDialogTool.bindDevSuccessDialog(this@BindMirrorActivity,
                    devName
                ){
                    // Runs when the success dialog is confirmed: it sends the closing command,
                    // posts the refresh tag on BusUtils, and then finishes this screen.
                    DeviceManager.getInstance().sendRaw("03", "11", "02")
                    BusUtils.post("event__refresh_video_call_list")
                    finish()
                }.show(supportFragmentManager)
            }
        })
    }


    /**
     * The same instance is added in onStart and removed in onStop. A new instance would not match
     * for removal.
     */
    private val deviceCallback = DeviceMessageCallBack()

    inner class DeviceMessageCallBack : StringCallback {

        override fun onData(message: String) {
            //通用处理
            // Messages that do not match this pattern are ignored, and the resend button stays
            // disabled.
            if (PatternRegistry.status050d_ff.containsMatchIn(message)) {
                // Any matching reply re-enables resend first. The else branch may then disable it
                // again when it starts the countdown.
                binding.tvVerifyDowntime.isEnabled=true
                // Branches are tested from top to bottom and only the first match runs, so a reply
                // matching several patterns takes the earliest branch.
                when {
                    PatternRegistry.status050d31.containsMatchIn(message) -> {
                        //无需处理
                    }
                    PatternRegistry.status050d32.containsMatchIn(message) -> {
                        //开机失败，请检查设备
                        ToastUtils.showShort(MyApplication.instance.resources.getString(R.string.startupFailure))
                    }
                    PatternRegistry.status050d33.containsMatchIn(message) -> {
                        //开机成功
                        ToastUtils.showShort(MyApplication.instance.resources.getString(R.string.boot_success))
                    }
                    PatternRegistry.status050d35ff.containsMatchIn(message) -> {
                        //当前设备正在任务中，弹出对话框
                        if (dialogAllowed) {
                            // Confirming sends the same command the else branch sends before it
                            // counts down, but this path does not start verifyTimer.
                            TipDialog.Builder("当前设备正在任务中\n是否覆盖当前任务获取验证码")
                                .setRightButton("确定") {
                                    DeviceManager.getInstance().sendRaw("03", "11", "01")
                                    it.dismiss()
                                }
                                .setLeftButton("取消") {
                                    it.dismiss()
                                }.build()
                                .show(supportFragmentManager)
                        }
                    }
                    else -> {
                        //开始倒计时
                        Log.i("BindMirrorActivity", "receiveMessage: 14")
                        // Only the first qualifying reply after a resend starts the countdown.
                        // Later matching replies still re-enable the button through the line above
                        // the when, even while the timer runs.
                        if (dialogAllowed) {
                            DeviceManager.getInstance().sendRaw("03", "11", "01")
                            binding.tvVerifyDowntime.isEnabled = false
                            verifyTimer.start()
                            dialogAllowed = false
                        }
                    }
                }
                // Cleared after every matching reply, so the busy dialog or the countdown can
                // happen only once until the next connected resend click.
                dialogAllowed = false
            }

        }
    }

}
