/*
 * A remote-control screen that turns taps on image buttons into Bluetooth commands sent through
 * BleCommands.instance, and manages closing a running course. Plain buttons send one fixed command
 * per tap. Toggle buttons choose between two commands by their selected state and flip that state
 * only when sendCommand returns true, so the icon follows the last accepted command. Closing asks
 * for confirmation, sends a close command, waits five seconds behind a waiting indicator, then
 * shows CloseCourseDialog, whose confirm finishes the activity. The companion flag isCourseActive
 * is set by start and cleared in onDestroy, so it reads true from launch until this screen is
 * destroyed.
 */
package com.solmezo.motion.ui.control

import android.content.Intent
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ble.device.BleCommands
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.mvvm.ui.dialog.CloseCourseDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The layout comes from initLayout, and the header title is the "title" extra that start puts on
 * the intent.
 */
class ControlExerciseTogetherActivity : BaseActivity() {

    /**
     * Built only on the first close, then reused, so its confirm listener is set again on every
     * closeCourseDialog call.
     */
    private val mCloseCourseDialog: CloseCourseDialog by lazy {
        CloseCourseDialog()
    }

    /**
     * Each handler calls sendCommand as soon as the click fires. Paired buttons (previous/next and
     * both volume pairs) differ only in the second buildCommand argument, "01" or "02". The false
     * third argument is passed unchanged by every call here.
     */
    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<AppCompatImageView>(R.id.iv_brightness_plus)
            .setOnDebouncedClickListener {
                // Both brightness buttons send literal command strings rather than the output of
                // buildCommand.
                BleCommands.instance.sendCommand("F3e90201FF")
            }
        findViewById<AppCompatImageView>(R.id.iv_brightness_less)
            .setOnDebouncedClickListener {
                BleCommands.instance.sendCommand("F3e90202FF")
            }
        findViewById<AppCompatImageView>(R.id.iv_course_pre)
            .setOnDebouncedClickListener {
                BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED05", "01", false))
            }
        findViewById<AppCompatImageView>(R.id.iv_course_next)
            .setOnDebouncedClickListener {
                BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED05", "02", false))
            }
        findViewById<AppCompatImageView>(R.id.iv_volume_jia)
            .setOnDebouncedClickListener {
                BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED09", "01", false))
            }
        findViewById<AppCompatImageView>(R.id.iv_volume_jian)
            .setOnDebouncedClickListener {
                BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED09", "02", false))
            }


        // Toggle pattern: a selected icon sends the "01" form and an unselected icon sends the
        // "02" form. For example, a selected icon whose send returns true becomes unselected. If
        // the send returns false, the icon keeps its state, so the next tap retries the same
        // command.
        val ivVolume = findViewById<AppCompatImageView>(R.id.iv_volume)
        ivVolume.setOnDebouncedClickListener {
            if (ivVolume.isSelected) {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED0A", "01", false))) {
                    ivVolume.isSelected = false
                }
            } else {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED0A", "02", false))) {
                    ivVolume.isSelected = true
                }
            }
        }

        findViewById<AppCompatImageView>(R.id.iv_volume_jia_2)
            .setOnDebouncedClickListener {
                BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED06", "01", false))
            }
        findViewById<AppCompatImageView>(R.id.iv_volume_jian_2)
            .setOnDebouncedClickListener {
                BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED06", "02", false))
            }
        // Same toggle pattern as iv_volume, built with the "F3ED07" prefix.
        val ivVolume2 = findViewById<AppCompatImageView>(R.id.iv_volume_2)
        ivVolume2.setOnDebouncedClickListener {
            if (ivVolume2.isSelected) {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED07", "01", false))) {
                    ivVolume2.isSelected = false
                }
            } else {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED07", "02", false))) {
                    ivVolume2.isSelected = true
                }
            }
        }

        // Same toggle pattern, built with the "F3ED03" prefix.
        val ivCamera = findViewById<AppCompatImageView>(R.id.iv_camera)
        ivCamera.setOnDebouncedClickListener {
            if (ivCamera.isSelected) {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED03", "01", false))) {
                    ivCamera.isSelected = false
                }
            } else {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED03", "02", false))) {
                    ivCamera.isSelected = true
                }
            }
        }

        // Same toggle pattern, built with the "F3ED04" prefix.
        val ivBeauty = findViewById<AppCompatImageView>(R.id.iv_beauty)
        ivBeauty.setOnDebouncedClickListener {
            if (ivBeauty.isSelected) {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED04", "01", false))) {
                    ivBeauty.isSelected = false
                }
            } else {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED04", "02", false))) {
                    ivBeauty.isSelected = true
                }
            }
        }

        // Same toggle pattern, built with the "F3ED02" prefix.
        val ivAudio = findViewById<AppCompatImageView>(R.id.iv_audio)
        ivAudio.setOnDebouncedClickListener {
            if (ivAudio.isSelected) {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED02", "01", false))) {
                    ivAudio.isSelected = false
                }
            } else {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3ED02", "02", false))) {
                    ivAudio.isSelected = true
                }
            }
        }

        findViewById<AppCompatImageView>(R.id.iv_course_close)
            .setOnDebouncedClickListener {
                // With no connected device, no close command is sent and no dialog appears: the
                // user sees a toast and the screen closes at once.
                if (!BleCommands.instance.isDeviceConnected()) {
                    ToastUtils.showShort(resources.getString(R.string.hint_jy_not_connect))
                    finish()
                    return@setOnDebouncedClickListener
                }
                val dialog = AlertDialog.Builder(getHostContext())
                dialog.setTitle(resources.getString(R.string.hint_warning))
                dialog.setMessage(resources.getString(R.string.hint_close_course))

                // Not cancelable, so back presses and outside taps cannot close it; only one of
                // the two buttons ends it.
                dialog.setCancelable(false)
                dialog.setNegativeButton(resources.getString(R.string.btn_cancel)) { dialog, which ->
                    dialog?.dismiss()
                }
                // The order matters: the waiting indicator is shown before the send, and
                // closeCourse later hides it. The result of sendCommand is ignored, so the
                // five-second wait and final dialog follow even if the send fails.
                dialog.setPositiveButton(resources.getString(R.string.btn_yes)) { dialog, which ->
                    dialog?.dismiss()
                    showWaiting()
                    BleCommands.instance.sendCommand("F3ED08FF")
                    closeCourse()
                }
                // Showing a dialog on a finishing or destroyed activity can fail with a window
                // token error, so the dialog is shown only while the activity is alive.
                if (!isDestroyed && !isFinishing) {
                    dialog.show()
                }
            }
    }

    override fun initData2(savedInstanceState: Bundle?) {
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.control_activity_yzjs_exercise_together_layout
    }

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // Shows null text when start was called with a null title.
        findViewById<AppCompatTextView>(R.id.tv_base_title_title)
            .text = intent.getStringExtra("title")
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag on every destroy, including configuration-driven recreation, while start
        // is the only place that sets it again.
        isCourseActive = false
    }

    companion object {
        @JvmField
        var isCourseActive: Boolean = false

        fun start(context: Context, title: String?) {
            // Set before startActivity, so the flag is already true before the activity is
            // created.
            isCourseActive = true
            context.startActivity(Intent(context, ControlExerciseTogetherActivity::class.java).putExtra("title", title))
        }
    }

    private fun closeCourse() {
        // delay suspends without blocking the main thread; closeCourseDialog then runs about 5000
        // ms after the close command was sent.
        mainScope.launch {
            delay(5000)
            closeCourseDialog()
        }
    }

    private fun closeCourseDialog() {
        // Hides the indicator shown by the positive button. The dialog is non-cancelable, so
        // confirming it, which dismisses the dialog and finishes the activity, is the only way
        // out.
        hideWaiting()
        mCloseCourseDialog.isCancelable = false
        mCloseCourseDialog.setConfirmListener {
            mCloseCourseDialog.dismiss()
            finish()
        }
        mCloseCourseDialog.show(supportFragmentManager, "CloseCourseDialog")
    }
}
