/*
 * Remote-control screen that turns button taps into commands sent through the BleCommands
 * singleton to a connected device. Views are bound in initSet, click handlers are wired in
 * initListener, and initStatusBar reads the launch extras and sets the camera button's starting
 * state. Three buttons act as toggles whose selected state changes only when a send reports
 * success; the others fire one-shot commands. Closing a course runs from a confirmation dialog,
 * through a waiting indicator and a five-second coroutine delay, to a final dialog whose confirm
 * finishes the activity.
 */
package com.solmezo.motion.ui.control

import android.content.Intent
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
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

class ControlSelectActivity : BaseActivity() {
    /**
     * Filled from the "id" extra in initStatusBar; it holds the empty string only until then.
     */
    private var courseId: String = ""

    /**
     * All of these views are bound in initSet; reading any lateinit view before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var iv_camera : ImageView
    private lateinit var iv_volume_jia : ImageView
    private lateinit var iv_volume_jian : ImageView
    private lateinit var iv_volume : ImageView
    private lateinit var iv_course_stop : ImageView
    private lateinit var iv_course_close : ImageView
    private lateinit var tv_base_title_title : AppCompatTextView
    private lateinit var iv_course_less_5 : AppCompatImageView
    private lateinit var iv_course_plus_5 : AppCompatImageView
    private lateinit var iv_brightness_less : AppCompatImageView
    private lateinit var iv_brightness_plus : AppCompatImageView

    /**
     * Created on first use and then reused, so each close flow re-registers its confirm listener
     * on the same instance.
     */
    private val mCloseCourseDialog: CloseCourseDialog by lazy {
        CloseCourseDialog()
    }

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_control_select

    override fun initSet(savedInstanceState: Bundle?) {
        iv_camera = findViewById(R.id.iv_camera)
        iv_volume_jia = findViewById(R.id.iv_volume_jia)
        iv_volume_jian = findViewById(R.id.iv_volume_jian)
        iv_volume = findViewById(R.id.iv_volume)
        iv_course_stop = findViewById(R.id.iv_course_stop)
        iv_course_close = findViewById(R.id.iv_course_close)
        tv_base_title_title = findViewById(R.id.tv_base_title_title)
        iv_course_less_5 = findViewById(R.id.iv_course_less_5)
        iv_course_plus_5 = findViewById(R.id.iv_course_plus_5)
        iv_brightness_less = findViewById(R.id.iv_brightness_less)
        iv_brightness_plus = findViewById(R.id.iv_brightness_plus)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The brightness buttons send fixed full command strings directly instead of going through
        // buildCommand, and their return value is ignored.
        iv_brightness_plus.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand("F3e90201FF")
        }
        iv_brightness_less.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand("F3e90202FF")
        }
        // This toggle pattern is shared with the volume and camera buttons. The command chosen
        // depends on the current selection, and the selection flips only if sendCommand returns
        // true, so a failed send leaves the icon unchanged. Example: selected, so it sends "01",
        // and on success it becomes unselected.
        iv_course_stop.setOnDebouncedClickListener {
            if (iv_course_stop.isSelected) {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3DA0103", "01"))) {
                    iv_course_stop.isSelected = false
                }
            } else {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3DA0103", "02"))) {
                    iv_course_stop.isSelected = true
                }
            }
        }
        // These are one-shot adjustments: each press sends the F3DA0104 prefix with "01" or "02"
        // and keeps no local state.
        iv_course_less_5.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3DA0104", "01"))
        }
        iv_course_plus_5.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3DA0104", "02"))
        }
        iv_volume_jia.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3DA0106", "01"))
        }
        iv_volume_jian.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3DA0106", "02"))
        }
        iv_volume.setOnDebouncedClickListener {
            if (iv_volume.isSelected) {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3DA0105", "01"))) {
                    iv_volume.isSelected = false
                }
            } else {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3DA0105", "02"))) {
                    iv_volume.isSelected = true
                }
            }
        }

        // The camera button starts selected (set in initStatusBar), so its first successful tap
        // sends "01" and clears the selection.
        iv_camera.setOnDebouncedClickListener {
            if (iv_camera.isSelected) {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3DA0102", "01"))) {
                    iv_camera.isSelected = false
                }
            } else {
                if (BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3DA0102", "02"))) {
                    iv_camera.isSelected = true
                }
            }
        }


        iv_course_close.setOnDebouncedClickListener {
            // With no connection the screen only shows the message and exits, and the confirmation
            // dialog is never built.
            if (!BleCommands.instance.isDeviceConnected()) {
                ToastUtils.showShort(resources.getString(R.string.ble_not_connect))
                finish()
                return@setOnDebouncedClickListener
            }

            val builder = AlertDialog.Builder(getHostContext())
            builder.setTitle(resources.getString(R.string.close_course))
            builder.setMessage(resources.getString(R.string.close_course_confirm))
            // Not cancelable, so only Cancel or Confirm can close this dialog.
            builder.setCancelable(false)
            builder.setNegativeButton(
                resources.getString(R.string.cancel),
                DialogInterface.OnClickListener { dialogInterface, i ->
                    run {
                        dialogInterface?.dismiss()
                    }
                })
            builder.setPositiveButton(
                resources.getString(R.string.confirm),
                DialogInterface.OnClickListener { dialogInterface, i ->
                    dialogInterface?.dismiss()
                    // The waiting indicator stays up through the five-second delay and is hidden
                    // in closeCourseDialog.
                    showWaiting()
                    //F3DA0107 00 FF
                    //结束课程，5秒后显示关闭课程弹窗
                    BleCommands.instance.sendCommand("F3DA010700FF")
                    closeCourse()
                })

            // Showing is skipped while the activity is finishing or destroyed, because a dialog
            // needs a live window.
            if (!isDestroyed && !isFinishing) {
                builder.show()
            }
        }
    }

    override fun initData2(savedInstanceState: Bundle?) {
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // Throws if the "id" extra is missing; start always supplies it. The title falls back to
        // the course_control string when the extra is null.
        courseId = intent.getStringExtra("id")!!
        tv_base_title_title.text = intent.getStringExtra("title") ?: resources.getString(R.string.course_control)

        iv_camera.isSelected = true
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    private fun closeCourse() {
        // Runs on mainScope so the dialog appears on the main thread after the wait. Whether the
        // preceding send succeeded is not checked before this point.
        mainScope.launch {
            delay(5000)
            closeCourseDialog()
        }
    }

    private fun closeCourseDialog() {
        hideWaiting()
        // Set before every show, so the final dialog can only be left through its confirm button,
        // which also finishes the activity.
        mCloseCourseDialog.isCancelable = false
        mCloseCourseDialog.setConfirmListener {
            mCloseCourseDialog.dismiss()
            finish()
        }
        mCloseCourseDialog.show(supportFragmentManager, "CloseCourseDialog")
    }

    /**
     * The empty body swallows the back key without calling super, so the screen can only be left
     * through the finish() calls in the close flows.
     */
    override fun onBackPressed() {

    }

    companion object {
        /**
         * Entry point that packs the id and an optional title as extras; a null title makes
         * initStatusBar use the default string.
         */
        fun start(context: Context, id: String, title: String?) {
            context.startActivity(Intent(context, ControlSelectActivity::class.java)
                .putExtra("id", id).putExtra("title", title))
        }
    }
}
