/*
 * Shows a remote-control screen whose buttons each send a Bluetooth command string to the
 * connected device through BleConnectDevice. Most commands are built by BleCommands.buildCommand
 * from a fixed prefix plus a "01" or "02" argument. Five toggle buttons use their view's selected
 * state as the only record of on or off, and flip it locally after each send without waiting for
 * any reply. Closing a course runs a fixed sequence: connection check, confirmation dialog, close
 * command with a waiting indicator, a 5-second delay, then a final dialog whose confirm button
 * finishes the activity.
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
import com.ixreno.bluetoothmanager.BleConnectDevice
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.mvvm.ui.dialog.CloseCourseDialog
import com.solmezo.motion.util.device.DeviceManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 多通道一起练习
 */
class ControlMultiChannelPracticeTogetherActivity : BaseActivity() {

    companion object {
        /**
         * Opening the screen through here keeps the "title" extra key in step with the one
         * initStatusBar reads, and a null title is passed through unchanged.
         */
        fun start(context: Context, title: String?) {
            context.startActivity(Intent(context, ControlMultiChannelPracticeTogetherActivity::class.java)
                .putExtra("title", title))
        }
    }

    /**
     * Created on first use and kept for the activity's lifetime, so repeated course closes reuse
     * one dialog instance and reassign its confirm listener each time.
     */
    private val closeCourseDialog by lazy { CloseCourseDialog() }

    override fun initAdapter(bundle: Bundle?) {
    }

    override fun initData2(bundle: Bundle?) {
    }

    override fun initLayout(bundle: Bundle?): Int {
        return R.layout.activity_control_multi_channel_practice_together
    }

    override fun initListener(bundle: Bundle?) {
        findViewById<AppCompatImageView>(R.id.iv_brightness_plus).setOnDebouncedClickListener {
            // The brightness buttons send complete raw strings directly, unlike the other buttons,
            // which go through buildCommand.
            BleConnectDevice.getInstance().sendCommands("F3e90201FF")
        }

        findViewById<AppCompatImageView>(R.id.iv_brightness_less).setOnDebouncedClickListener {
            BleConnectDevice.getInstance().sendCommands("F3e90202FF")
        }

        //切换上一个课程
        findViewById<AppCompatImageView>(R.id.iv_course_pre).setOnDebouncedClickListener {
            // Previous and next share one prefix and differ only by the argument, "01" versus
            // "02". The third argument is false for every built command on this screen.
            BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B40205", "01", false))
        }

        //切换下一个课程
        findViewById<AppCompatImageView>(R.id.iv_course_next).setOnDebouncedClickListener {
            BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B40205", "02", false))
        }

        //音量 +
        findViewById<AppCompatImageView>(R.id.iv_volume_jia).setOnDebouncedClickListener {
            BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B40209", "01", false))
        }

        //音量 -
        findViewById<AppCompatImageView>(R.id.iv_volume_jian).setOnDebouncedClickListener {
            BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B40209", "02", false))
        }

        //音量开关
        findViewById<AppCompatImageView>(R.id.iv_volume).setOnDebouncedClickListener {
            // The view's selected flag is the toggle state. When it is selected, "01" is sent and
            // the flag is cleared; otherwise "02" is sent and the flag is set. The flag changes
            // whether or not the device acted on the command, and nothing here reads the state
            // back from the device.
            if (findViewById<AppCompatImageView>(R.id.iv_volume).isSelected) {
                BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B4020A", "01", false))
                findViewById<AppCompatImageView>(R.id.iv_volume).isSelected = false
            } else {
                BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B4020A", "02", false))
                findViewById<AppCompatImageView>(R.id.iv_volume).isSelected = true
            }
        }

        //音量 +
        findViewById<AppCompatImageView>(R.id.iv_volume_jia_2).setOnDebouncedClickListener {
            // This pair repeats the volume controls above with a different prefix, so each pair
            // sends its own command even though the existing labels read the same.
            BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B40206", "01", false))
        }

        //音量 -
        findViewById<AppCompatImageView>(R.id.iv_volume_jian_2).setOnDebouncedClickListener {
            BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B40206", "02", false))
        }

        //音量开关
        findViewById<AppCompatImageView>(R.id.iv_volume_2).setOnDebouncedClickListener {
            // Uses the same selected-flag toggle as the first volume switch, with its own prefix.
            if (findViewById<AppCompatImageView>(R.id.iv_volume_2).isSelected) {
                BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B40207", "01", false))
                findViewById<AppCompatImageView>(R.id.iv_volume_2).isSelected = false
            } else {
                BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B40207", "02", false))
                findViewById<AppCompatImageView>(R.id.iv_volume_2).isSelected = true
            }
        }

        //摄像头开关
        findViewById<AppCompatImageView>(R.id.iv_camera).setOnDebouncedClickListener {
            // The camera, beauty and audio switches below follow the same pattern, each with a
            // distinct prefix.
            if (findViewById<AppCompatImageView>(R.id.iv_camera).isSelected) {
                BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B40203", "01", false))
                findViewById<AppCompatImageView>(R.id.iv_camera).isSelected = false
            } else {
                BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B40203", "02", false))
                findViewById<AppCompatImageView>(R.id.iv_camera).isSelected = true
            }
        }

        //美颜开关
        findViewById<AppCompatImageView>(R.id.iv_beauty).setOnDebouncedClickListener {
            if (findViewById<AppCompatImageView>(R.id.iv_beauty).isSelected) {
                BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B40204", "01", false))
                findViewById<AppCompatImageView>(R.id.iv_beauty).isSelected = false
            } else {
                BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B40204", "02", false))
                findViewById<AppCompatImageView>(R.id.iv_beauty).isSelected = true
            }
        }

        //音频开关
        findViewById<AppCompatImageView>(R.id.iv_audio).setOnDebouncedClickListener {

            if (findViewById<AppCompatImageView>(R.id.iv_audio).isSelected) {
                BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B40202", "01", false))
                findViewById<AppCompatImageView>(R.id.iv_audio).isSelected = false
            } else {
                BleConnectDevice.getInstance().sendCommands(BleCommands.getInstance().buildCommand("F3B40202", "02", false))
                findViewById<AppCompatImageView>(R.id.iv_audio).isSelected = true
            }
        }

        //关闭课程
        findViewById<AppCompatImageView>(R.id.iv_course_close).setOnDebouncedClickListener {


            // With no connection there is nothing to close, so the screen shows a toast and exits
            // instead of asking for confirmation.
            if (!DeviceManager.getInstance().isConnected()) {
                ToastUtils.showShort(resources.getString(R.string.control_not_device))
                finish()
                return@setOnDebouncedClickListener
            }

            val builder = AlertDialog.Builder(hostContext)
            builder.setTitle(resources.getString(R.string.dialog_title_warn))
            builder.setMessage(resources.getString(R.string.dialog_context_cancel_course_control))
            // The dialog is not cancelable, so only its two buttons can dismiss it.
            builder.setCancelable(false)
            builder.setNegativeButton(resources.getString(R.string.blue_tooth_cancel)) { dialog, _ ->
                dialog?.dismiss()
            }.setPositiveButton(resources.getString(R.string.blue_tooth_confirm)) { dialog, _ ->
                dialog?.dismiss()
                // The waiting indicator goes up before the close command is sent, and
                // showCloseCourseDialog later takes it down.
                showWaiting()
                BleConnectDevice.getInstance().sendCommands("F3B40208FF")
                closeCourse()
            }
            // A dialog cannot attach to the window of a finishing or destroyed activity, so it is
            // skipped in that case.
            if (!isDestroyed && !isFinishing) {
                builder.show()
            }
        }
    }

    override fun initSet(bundle: Bundle?) {
    }

    override fun initStatusBar(bundle: Bundle?) {
        super.initStatusBar(bundle)
        // Reads the extra written by start under the same "title" key.
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text = intent.getStringExtra("title")
    }


    private fun closeCourse() {
        // No reply from the device is awaited here. The close is treated as done after a fixed
        // 5000 ms, and then the final dialog appears.
        mainScope.launch {
            delay(5000)
            showCloseCourseDialog()
        }
    }

    private fun showCloseCourseDialog() {
        // Hides the indicator shown on confirm and then shows the non-cancelable final dialog. Its
        // only way out is the confirm listener, which dismisses the dialog and finishes the
        // activity.
        hideWaiting()
        closeCourseDialog.setCancelable(false)
        closeCourseDialog.setConfirmListener {
            closeCourseDialog.dismiss()
            finish()
        }
        closeCourseDialog.show(supportFragmentManager, "CloseCourseDialog")
    }

}
