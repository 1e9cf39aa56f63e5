/*
 * Hosts a remote-control screen that turns button taps into commands sent over BLE through
 * BleCommands, with each tap debounced. Views are bound in initSet, and the title and course id
 * are read from the launch intent, so the views must exist before initStatusBar touches the title.
 * Three buttons are toggles whose selected state flips only when sendCommand reports success. Back
 * is disabled, so the screen ends in one of two ways. It closes at once when the device is
 * disconnected, or after the user confirms closing, a stop command is sent, five seconds pass and
 * the close dialog is confirmed.
 */
package com.solmezo.motion.ui.control

import android.content.Intent
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ble.device.BleCommands
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.mvvm.ui.dialog.CloseCourseDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * AI控制界面
 */
class ControlAIActivity : BaseActivity() {

    override fun initData2(savedInstanceState: Bundle?) {

    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_control_ai
    }

    private lateinit var ivCamera: AppCompatImageView
    private lateinit var ivVolumeJia: AppCompatImageView
    private lateinit var ivVolumeJian: AppCompatImageView
    private lateinit var ivVolume: AppCompatImageView
    private lateinit var ivCoursePre: AppCompatImageView
    private lateinit var ivCourseNext: AppCompatImageView
    private lateinit var ivCourseStop: AppCompatImageView
    private lateinit var tvBaseTitle: AppCompatTextView
    private lateinit var ivCourseClose: AppCompatImageView
    private lateinit var ivBrightnessLess: AppCompatImageView
    private lateinit var ivBrightnessPlus: AppCompatImageView
    /**
     * Filled from the required "id" extra, which start always supplies.
     */
    private var courseId: String = ""

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // The !! throws if the intent has no "id" extra, so the activity must be opened through
        // start or with that extra set. tvBaseTitle is lateinit and throws if initSet has not run
        // yet. A null "title" falls back to the default AI title string.
        courseId = intent.getStringExtra("id")!!
        tvBaseTitle.text = intent.getStringExtra("title") ?: resources.getString(R.string.vv_device_ai_title)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {

    }

    override fun initSet(savedInstanceState: Bundle?) {
        // Binds every lateinit view used by the listeners and by initStatusBar; touching any of
        // them before this runs throws.
        ivCamera = findViewById(R.id.iv_camera)
        ivVolumeJia = findViewById(R.id.iv_volume_jia)
        ivVolumeJian = findViewById(R.id.iv_volume_jian)
        ivVolume = findViewById(R.id.iv_volume)
        ivCoursePre = findViewById(R.id.iv_course_pre)
        ivCourseNext = findViewById(R.id.iv_course_next)
        ivCourseStop = findViewById(R.id.iv_course_stop)
        tvBaseTitle = findViewById(R.id.tv_base_title_title)
        ivCourseClose = findViewById(R.id.iv_course_close)
        ivBrightnessLess = findViewById(R.id.iv_brightness_less)
        ivBrightnessPlus = findViewById(R.id.iv_brightness_plus)
    }

    override fun initListener(savedInstanceState: Bundle?) {

        /**
         * 设备背光增强
         */
        ivBrightnessPlus.setOnDebouncedClickListener {
            BleCommands.sendCommand("F3e90201FF")
        }

        /**
         * 设备背光减弱
         */
        ivBrightnessLess.setOnDebouncedClickListener {
            BleCommands.sendCommand("F3e90202FF")
        }

        /**
         * 设备上一个
         */
        ivCoursePre.setOnDebouncedClickListener {
            // Previous and next share the same command prefix and differ only in the argument,
            // "01" here and "02" for next. buildCommand joins the two into the string that
            // sendCommand writes.
            val command = BleCommands.buildCommand("F3DA0204", "01")
            BleCommands.sendCommand(command)
        }

        /**
         * 设备下一个
         */
        ivCourseNext.setOnDebouncedClickListener {
            val command = BleCommands.buildCommand("F3DA0204", "02")
            BleCommands.sendCommand(command)
        }

        /**
         * 设备Ai暂停
         */
        ivCourseStop.setOnDebouncedClickListener {
            // Toggle: when selected it sends argument "01" and clears the selection; when not
            // selected it sends "02" and sets it. The flag changes only if sendCommand returns
            // true, so a failed send leaves the icon as it was and the next tap retries the same
            // argument.
            if (ivCourseStop.isSelected) {
                val command = BleCommands.buildCommand("F3DA0203", "01")
                val state = BleCommands.sendCommand(command)
                if (state) {
                    ivCourseStop.isSelected = false
                }
            } else {
                val command = BleCommands.buildCommand("F3DA0203", "02")
                val state = BleCommands.sendCommand(command)
                if (state) {
                    ivCourseStop.isSelected = true
                }
            }
        }

        /**
         * 设备音量增加
         */
        ivVolumeJia.setOnDebouncedClickListener {
            val command = BleCommands.buildCommand("F3DA0206", "01")
            BleCommands.sendCommand(command)
        }

        /**
         * 设备音量减小
         */
        ivVolumeJian.setOnDebouncedClickListener {
            val command = BleCommands.buildCommand("F3DA0206", "02")
            BleCommands.sendCommand(command)
        }

        /**
         * 设备音量开关
         */
        ivVolume.setOnDebouncedClickListener {
            // Same toggle pattern as the pause button, with its own command prefix.
            if (ivVolume.isSelected) {
                val command = BleCommands.buildCommand("F3DA0205", "01")
                val state = BleCommands.sendCommand(command)
                if (state) {
                    ivVolume.isSelected = false
                }
            } else {
                val command = BleCommands.buildCommand("F3DA0205", "02")
                val state = BleCommands.sendCommand(command)
                if (state) {
                    ivVolume.isSelected = true
                }
            }
        }

        /**
         * 设备相机开关
         */
        ivCamera.setOnDebouncedClickListener {
            // Same toggle pattern again; the selected state follows the last send that succeeded.
            if (ivCamera.isSelected) {
                val command = BleCommands.buildCommand("F3DA0202", "01")
                val state = BleCommands.sendCommand(command)
                if (state) {
                    ivCamera.isSelected = false
                }
            } else {
                val command = BleCommands.buildCommand("F3DA0202", "02")
                val state = BleCommands.sendCommand(command)
                if (state) {
                    ivCamera.isSelected = true
                }
            }
        }

        /**
         * 结束课程
         */
        ivCourseClose.setOnDebouncedClickListener {

            // With no connection the end command cannot be sent, so the screen shows a toast and
            // closes without asking.
            if (!BleCommands.isDeviceConnected()) {
                ToastUtils.showShort(resources.getString(R.string.tips_device_disconnect))
                finish()
                return@setOnDebouncedClickListener
            }

            // The dialog is not cancelable, so the user must pick a button; only the right button
            // starts the close sequence.
            val confirmDialog = TipDialog.Builder(
                resources.getString(R.string.dialog_title_warn),
                resources.getString(R.string.dialog_text_cancel_course_control)
            )
                .setCancelable(false)
                .setLeftButton(resources.getString(R.string.blue_tooth_cancel)) { dialog -> dialog.dismiss() }
                .setRightButton(resources.getString(R.string.blue_tooth_confirm)) { dialog ->
                    dialog.dismiss()
                    showWaiting()
                    // The result of this send is not checked, so closeCourse runs whether or not
                    // it went out.
                    BleCommands.sendCommand("F3DA020700FF")
                    closeCourse()
                }
                .build()

            // Skips showing the dialog if the activity is already being torn down, since a click
            // can arrive late.
            if (!isDestroyed && !isFinishing) {
                confirmDialog.show(supportFragmentManager)
            }
        }
    }

    /**
     * 结束课程
     */
    private fun closeCourse() {
        // Waits 5000 ms on mainScope, then shows the close dialog, which also hides the waiting
        // indicator shown before the send.
        mainScope.launch {
            delay(5000)
            showCloseCourseDialog()
        }
    }

    /**
     * Left empty so the back key does nothing; the only exits are the close flow or the
     * disconnected shortcut.
     */
    override fun onBackPressed() {
        //禁用返回退出
    }

    //结束课程弹窗
    private val closeCourseDialog by lazy {
        // Created once on first use and then reused; the confirm listener is set again each time
        // the dialog is shown.
        CloseCourseDialog()
    }

    private fun showCloseCourseDialog() {
        hideWaiting()
        // Confirming dismisses the dialog and finishes the activity, which ends the close
        // sequence.
        closeCourseDialog.setConfirmListener {
            closeCourseDialog.dismiss()
            finish()
        }
        closeCourseDialog.show(supportFragmentManager, "CloseCourseDialog")
    }

    companion object {
        /**
         * Puts the course id and the optional title into the extras read by initStatusBar.
         */
        fun start(context: Context, id: String, title: String?) {
            context.startActivity(Intent(context, ControlAIActivity::class.java)
                .putExtra("id", id).putExtra("title", title))
        }
    }
}
