/*
 * Remote-control screen that turns button taps into Bluetooth commands for a video playing on the
 * connected device. The launcher passes a videoType and an optional title through start().
 * initStatusBar reads them into the videoType field, then sets the title and the camera button.
 * Each click listener set up in initListener reads that field when tapped to choose between two
 * command prefixes. Toggle buttons keep their on/off state in the view's isSelected flag. Closing
 * the course sends a close command, waits five seconds behind a waiting state, then shows
 * CloseCourseDialog, whose confirmation finishes the activity.
 */
package com.solmezo.motion.ui.control

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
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
 * 首登卡、自带卡 视频播放控制
 *
 */
class ControlOtherActivity :
    BaseActivity() {


    /**
     * Created on first use in closeCourseDialog and reused afterwards, so the same fragment
     * instance backs every close prompt.
     */
    private val mCloseCourseDialog: CloseCourseDialog by lazy {
        CloseCourseDialog()
    }

    /**
     * Stays "10001" until initStatusBar overwrites it from the intent; any value other than
     * "10001" selects the second command prefix in every listener.
     */
    private var videoType = "10001"

    companion object {
        /** videoType "10001" and "10002" the mirror's own videos, "10003" the first-login card. */
        fun start(context: Context, videoType: String, title: String?) {
            context.startActivity(Intent(context, ControlOtherActivity::class.java)
                .putExtra("videoType", videoType).putExtra("title", title))
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        //亮度＋
        findViewById<AppCompatImageView>(R.id.iv_brightness_plus).setOnDebouncedClickListener{
            // Brightness commands are sent as full fixed strings and do not depend on videoType.
            val command = "F3e90201FF"
            BleConnectDevice.getInstance().sendCommands(command)
        }
        findViewById<AppCompatImageView>(R.id.iv_brightness_less).setOnDebouncedClickListener{
            //亮度－
            val command = "F3e90202FF"
            BleConnectDevice.getInstance().sendCommands(command)
        }
        findViewById<AppCompatImageView>(R.id.iv_course_less_5).setOnDebouncedClickListener{
            // Both seek buttons share this prefix and differ only in the "01" or "02" argument to
            // buildCommand; for example, videoType "10002" gives prefix "F3DA0404" with "01".
            val controlCode = if (videoType == "10001") "F3DA0304" else "F3DA0404"
            BleConnectDevice.getInstance().sendCommands(BleCommands.buildCommand(controlCode,"01"))
        }
        findViewById<AppCompatImageView>(R.id.iv_course_plus_5).setOnDebouncedClickListener{

            val controlCode = if (videoType == "10001") "F3DA0304" else "F3DA0404"
            BleConnectDevice.getInstance().sendCommands(BleCommands.buildCommand(controlCode,"02"))

        }

        findViewById<AppCompatImageView>(R.id.iv_volume_jia).setOnDebouncedClickListener{
            // Same pattern as the seek buttons: one prefix per video type, with "01" for this
            // button and "02" for iv_volume_jian.
            val controlCode = if (videoType == "10001") "F3DA0306" else "F3DA0406"
            BleConnectDevice.getInstance().sendCommands(BleCommands.buildCommand(controlCode,"01"))


        }

        findViewById<AppCompatImageView>(R.id.iv_volume_jian).setOnDebouncedClickListener{
            val controlCode = if (videoType == "10001") "F3DA0306" else "F3DA0406"
            BleConnectDevice.getInstance().sendCommands(BleCommands.buildCommand(controlCode,"02"))

        }

        findViewById<AppCompatImageView>(R.id.iv_volume).setOnDebouncedClickListener{
            val controlCode = if (videoType == "10001") "F3DA0305" else  "F3DA0405"
            // The selected flag records which of the two codes was last sent; iv_volume starts
            // unselected, so the first tap sends "02" and marks it selected, and the next tap
            // sends "01" and clears it.
            if(findViewById<AppCompatImageView>(R.id.iv_volume).isSelected){
                BleConnectDevice.getInstance().sendCommands(BleCommands.buildCommand(controlCode,"01"))
                findViewById<AppCompatImageView>(R.id.iv_volume).isSelected = false
            }else{
                BleConnectDevice.getInstance().sendCommands(BleCommands
                    .buildCommand(controlCode, "02"))
                findViewById<AppCompatImageView>(R.id.iv_volume).isSelected = true
            }
        }
        findViewById<AppCompatImageView>(R.id.iv_camera).setOnDebouncedClickListener{
            val controlCode = if (videoType == "10001") "F3DA0302" else   "F3DA0402"
            // Unlike the volume toggle, initStatusBar marks iv_camera selected before any tap, so
            // the first tap sends "01" and clears the flag.
            if(findViewById<AppCompatImageView>(R.id.iv_camera).isSelected){
                BleConnectDevice.getInstance().sendCommands(BleCommands.buildCommand(controlCode,"01"))
                findViewById<AppCompatImageView>(R.id.iv_camera).isSelected = false
            }else{
                BleConnectDevice.getInstance().sendCommands(BleCommands.buildCommand(controlCode,"02"))
                findViewById<AppCompatImageView>(R.id.iv_camera).isSelected = true
            }

        }

        findViewById<AppCompatImageView>(R.id.iv_course_close).setOnDebouncedClickListener{
            // Without a connection no close command can be sent, so the screen only reports it and
            // finishes.
            if(!DeviceManager.getInstance().isConnected()){
                ToastUtils.showShort(resources.getString(R.string.bluetooth_not_connected))
                finish()
                return@setOnDebouncedClickListener
            }
            AlertDialog.Builder(
                hostContext
            ).apply {
                setTitle(resources.getString(R.string.dialog_close_course_title))
                setMessage(resources.getString(R.string.dialog_close_course_desc))
                // Not cancelable, so the dialog ends only through one of its two buttons.
                setCancelable(false)
                setNegativeButton(resources.getString(R.string.common_cancel)) { dialog, _ ->
                    dialog?.dismiss()
                }
                setPositiveButton(resources.getString(R.string.common_ok)) { dialog, _ ->
                    dialog?.dismiss()
                    showWaiting()
                    val controlCode =
                        if (videoType == "10001") "F3DA030700FF" else "F3DA040700FF"

                    // The close command is sent as a complete string rather than built through
                    // buildCommand.
                    BleConnectDevice.getInstance().sendCommands(controlCode)
                    closeCourse()
                }
                // Prevents showing a window on an activity that is already going away.
                if (!isDestroyed && !isFinishing) show()
            }
        }

    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_control_other
    }

    override fun initSet(savedInstanceState: Bundle?) {

    }

    override fun initData2(savedInstanceState: Bundle?) {
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // Set before the videoType branch, so the camera toggle starts selected whether or not the
        // button is shown.
        findViewById<AppCompatImageView>(R.id.iv_camera).isSelected = true
        // A missing extra falls back to "10001"; a value outside the three cases below leaves the
        // title and camera visibility as the layout defines them, while the listeners still use
        // the non-"10001" codes.
        videoType = intent.getStringExtra("videoType")?:"10001"
        when (videoType) {
            "10001" -> {
                //自带1
                findViewById<AppCompatImageView>(R.id.iv_camera).visibility = View.VISIBLE
                // The caller's title wins; the string resource is used only when the "title" extra
                // is null.
                findViewById<AppCompatTextView>(R.id.tv_base_title_title).text = intent.getStringExtra("title")
                    ?:resources.getString(R.string.text_detail_title_self_1)
            }

            "10002" -> {
                //自带2
                findViewById<AppCompatImageView>(R.id.iv_camera).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_base_title_title).text = intent.getStringExtra("title")
                    ?: resources.getString(R.string.text_detail_title_self_2)
            }
            "10003" -> {
                //首登卡
                findViewById<AppCompatImageView>(R.id.iv_camera).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_base_title_title).text = intent.getStringExtra("title")
                    ?:resources.getString(R.string.text_detail_title_first_card)
            }
        }
    }

    private fun closeCourse() {
        mainScope.launch {
            // The 5 * 1000 ms delay separates the close command from the dialog, and the waiting
            // state shown by the positive button stays up throughout it.
            delay(5 * 1000)
            closeCourseDialog()
        }
    }

    private fun closeCourseDialog() {
        // Ends the waiting state started in the positive button handler before the dialog appears.
        hideWaiting()
        mCloseCourseDialog.apply {
            mCloseCourseDialog.setCancelable(false)
            // Because the dialog is not cancelable, confirming is its only exit, and it closes the
            // whole screen.
            setConfirmListener {
                dismiss()
                finish()

            }

            show(this@ControlOtherActivity.supportFragmentManager, "CloseCourseDialog")
        }
    }
}
