/*
 * Screen that sends fixed command strings to the connected device through BleConnectDevice, one
 * per button tap, for brightness, volume steps and a volume toggle. The static flag set by start
 * before launching decides whether initData sends one extra command when the screen opens. Closing
 * first checks DeviceManager for a connection. Without one, it shows a toast and finishes. With
 * one, the user confirms, a close command goes out with a waiting indicator, and after a fixed
 * delay CloseCourseDialog appears, whose confirm ends the activity.
 */
package com.solmezo.motion.ui.control

import com.blankj.utilcode.util.ActivityUtils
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

class ControlDemoVideoActivity : BaseActivity() {

    companion object {

        /**
         * Static, so it outlives each activity instance and is read by whichever instance next
         * runs initData; it keeps its last value until start or setRemoteEnabled changes it.
         */
        private var isRemoteEnabled = false

        fun setRemoteEnabled(enabled: Boolean) {
            isRemoteEnabled = enabled
        }

        /** Opens the demo video's control; with the loop on, the mirror is told to loop it. */
        fun start(loop: Boolean) {
            setRemoteEnabled(loop)
            ActivityUtils.startActivity(ControlDemoVideoActivity::class.java)
        }
    }

    /**
     * Created on first show and reused afterwards; its confirm listener is set again on every
     * showCloseCourseDialog call.
     */
    private val closeCourseDialog by lazy { CloseCourseDialog() }

    override fun initLayout(bundle: Bundle?): Int = R.layout.activity_control_demo_video

    override fun initData(bundle: Bundle?) {
        // With the flag false, opening the screen sends nothing.
        if (isRemoteEnabled) {
            BleConnectDevice.getInstance().sendCommands("F3DA050800FF")
        }
    }

    override fun initAdapter(bundle: Bundle?) {

    }

    override fun initStatusBar(bundle: Bundle?) {
        super.initStatusBar(bundle)
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text =
            resources.getString(R.string.new_demo_vide_itle)
    }

    override fun initListener(bundle: Bundle?) {
        findViewById<AppCompatImageView>(R.id.iv_brightness_plus).setOnDebouncedClickListener {
            BleConnectDevice.getInstance().sendCommands("F3e90201FF")
        }
        findViewById<AppCompatImageView>(R.id.iv_brightness_less).setOnDebouncedClickListener {
            BleConnectDevice.getInstance().sendCommands("F3e90202FF")
        }
        findViewById<AppCompatImageView>(R.id.iv_volume_jia).setOnDebouncedClickListener {
            BleConnectDevice.getInstance()
                .sendCommands(BleCommands.buildCommand("F3DA0506", "01"))
        }
        findViewById<AppCompatImageView>(R.id.iv_volume_jian).setOnDebouncedClickListener {
            BleConnectDevice.getInstance()
                .sendCommands(BleCommands.buildCommand("F3DA0506", "02"))
        }
        findViewById<AppCompatImageView>(R.id.iv_volume).setOnDebouncedClickListener {
            // The icon's selected state doubles as the toggle state. A selected icon sends the
            // "01" payload and becomes unselected; an unselected one sends "02" and becomes
            // selected.
            if (findViewById<AppCompatImageView>(R.id.iv_volume).isSelected) {
                BleConnectDevice.getInstance()
                    .sendCommands(BleCommands.buildCommand("F3DA0505", "01"))
                findViewById<AppCompatImageView>(R.id.iv_volume).isSelected = false
            } else {
                BleConnectDevice.getInstance()
                    .sendCommands(BleCommands.buildCommand("F3DA0505", "02"))
                findViewById<AppCompatImageView>(R.id.iv_volume).isSelected = true
            }
        }
        findViewById<AppCompatImageView>(R.id.iv_course_close).setOnDebouncedClickListener {
            // With no connection, the activity finishes straight away, without a confirmation
            // dialog or close command.
            if (DeviceManager.instance.isConnected().not()) {
                ToastUtils.showShort(resources.getString(R.string.no_bind_tip))
                finish()
                return@setOnDebouncedClickListener
            }
            val mBuilder = AlertDialog.Builder(hostContext)
            mBuilder.setTitle(resources.getString(R.string.dialog_title))
            mBuilder.setMessage(resources.getString(R.string.dialog_message))
            // Not cancelable, so only the two buttons close the dialog.
            mBuilder.setCancelable(false)
            mBuilder.setNegativeButton(resources.getString(R.string.dialog_cancel)) { dialog, _ ->
                dialog?.dismiss()
            }
            mBuilder.setPositiveButton(resources.getString(R.string.dialog_ok)) { dialog, _ ->
                dialog?.dismiss()
                // The waiting indicator stays until showCloseCourseDialog hides it, a fixed five
                // seconds later; no reply from the device is awaited.
                showWaiting()
                BleConnectDevice.getInstance().sendCommands("F3DA050700FF")
                launchCloseCourseTimer()
            }
            // The dialog is skipped if the activity is already finishing or destroyed, since its
            // window is going away.
            if (!isDestroyed && !isFinishing) {
                mBuilder.show()
            }
        }
    }

    // Shows the close-course dialog after a 5 second delay
    private fun launchCloseCourseTimer() {
        mainScope.launch {
            delay(5_000)
            showCloseCourseDialog()
        }
    }

    private fun showCloseCourseDialog() {
        hideWaiting()
        closeCourseDialog.apply {
            // Back and outside taps cannot close it; only confirm does, which dismisses it and
            // finishes the activity.
            isCancelable = false
            setConfirmListener {
                closeCourseDialog.dismiss()
                finish()
            }
        }.show(supportFragmentManager, "CloseCourseDialog")
    }

    override fun initSet(bundle: Bundle?) {

    }

}
