/*
 * Runs a remote-control screen for a private course: each button sends a command string through
 * BleCommands.instance, and the toggle buttons keep their selected state in step with sends that
 * returned true. The launching intent supplies a title, an idType and a course id, which
 * initStatusBar reads after initSet has bound the views. Ending the course runs through a
 * confirmation dialog, a form POST to a teacher or student close endpoint chosen by idType, and a
 * final device command. Five seconds after that, a non-cancelable dialog appears whose confirm
 * button finishes the screen. Back presses are ignored, so the finish flow is the way out.
 */
package com.solmezo.motion.ui.control

import android.content.Intent
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.ble.device.BleCommands
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.mvvm.ui.dialog.CloseCourseDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ControlPrivateActivity : BaseActivity() {

    companion object {
        /** idType "teacher" for the class's coach, else the student. */
        fun start(context: Context, title: String, idType: String, id: String) {
            // Puts the three strings under the keys title, idType and id. initStatusBar reads each
            // one with !!, so a launch that omits any of them crashes with a NullPointerException.
            context.startActivity(Intent(context, ControlPrivateActivity::class.java)
                .putExtra("title", title).putExtra("idType", idType).putExtra("id", id))
        }
    }

    private lateinit var volumeUpView: AppCompatImageView
    private lateinit var volumeView: AppCompatImageView
    private lateinit var volumeDownView: AppCompatImageView
    private lateinit var cameraView: AppCompatImageView
    private lateinit var audioView: AppCompatImageView
    private lateinit var layoutView: AppCompatImageView
    private lateinit var finishView: AppCompatImageView
    private lateinit var titleView: AppCompatTextView

    private lateinit var brightnessLessView: AppCompatImageView
    private lateinit var brightnessPlusView: AppCompatImageView
    private lateinit var beautyView: AppCompatImageView

    /**
     * Both start empty and are replaced from the intent in initStatusBar. idType later decides
     * which close endpoint the finish flow posts to.
     */
    private var idType = ""
    private var courseId = ""

    /**
     * Created on first use and then reused, so showCloseCourseDialog sets up the same instance
     * each time it runs.
     */
    private val closeCourseDialog: CloseCourseDialog by lazy { CloseCourseDialog() }

    // 5秒后显示关闭课程弹窗
    private fun closeCourseAfterDelay() {
        // Suspends for 5000 ms without blocking, then shows the close dialog. It is started from
        // the close request's onComplete.
        mainScope.launch {
            delay(5 * 1000) // 5秒后执行

            // 显示关闭课程弹窗
            showCloseCourseDialog()
        }
    }

    // 显示关闭课程弹窗
    private fun showCloseCourseDialog() {
        // Hides the waiting indicator that onComplete showed. The dialog cannot be dismissed by
        // back or outside touches, so its confirm button, which finishes the activity, is the only
        // way to close it.
        hideWaiting()
        closeCourseDialog.isCancelable = false
        closeCourseDialog.setConfirmListener {
            closeCourseDialog.dismiss()
            finish()
        }
        closeCourseDialog.show(supportFragmentManager, "CloseCourseDialog")
    }

    @com.blankj.utilcode.util.BusUtils.Bus(tag = "bus_tag_exit_private_course", threadMode = com.blankj.utilcode.util.BusUtils.ThreadMode.MAIN)
    fun eventExit() {}

    /**
     * Left empty so the back key does nothing. The screen closes only through the finish() calls
     * in the finish-button flow or in the close dialog.
     */
    override fun onBackPressed() {}

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_control_private
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // Reads layoutView and titleView, so initSet must already have bound them or lateinit
        // access throws. The layout toggle starts selected, which makes its first click send
        // payload 02.
        layoutView.isSelected = true
        titleView.text = intent.getStringExtra("title")!!
        idType = intent.getStringExtra("idType")!!
        courseId = intent.getStringExtra("id")!!
    }

    override fun initListener(savedInstanceState: Bundle?) {}

    override fun initSet(savedInstanceState: Bundle?) {
        volumeUpView = findViewById(R.id.iv_volume_jia)
        volumeView = findViewById(R.id.iv_volume)
        volumeDownView = findViewById(R.id.iv_volume_jian)
        cameraView = findViewById(R.id.iv_camera)
        audioView = findViewById(R.id.iv_audio)
        layoutView = findViewById(R.id.iv_layout)
        finishView = findViewById(R.id.iv_finish)
        titleView = findViewById(R.id.tv_base_title_title)
        brightnessLessView = findViewById(R.id.iv_brightness_less)
        brightnessPlusView = findViewById(R.id.iv_brightness_plus)
        beautyView = findViewById(R.id.iv_beauty)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {}

    override fun initData(savedInstanceState: Bundle?) {
        // The two brightness buttons send fixed command strings and ignore the returned Boolean,
        // so they keep no state.
        brightnessPlusView.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand("F3e90201FF")
        }
        brightnessLessView.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand("F3e90202FF")
        }
        // The beauty, volume, camera and audio toggles share one pattern: when selected, the
        // payload is 01, otherwise 02, and buildCommand joins it to that toggle's prefix.
        // isSelected flips only if sendCommand returns true, so after a failed send the view keeps
        // showing the last state that was sent.
        beautyView.setOnDebouncedClickListener {
            if (beautyView.isSelected) {
                if (BleCommands.instance.sendCommand(
                        BleCommands.instance.buildCommand(
                            "F3DC010A",
                            "01"
                        )
                    )
                ) {
                    beautyView.isSelected = false
                }
            } else {
                if (BleCommands.instance.sendCommand(
                        BleCommands.instance.buildCommand(
                            "F3DC010A",
                            "02"
                        )
                    )
                ) {
                    beautyView.isSelected = true
                }
            }
        }
        // Volume up and down share one prefix with payloads 01 and 02. Like the brightness
        // buttons, they keep no state.
        volumeUpView.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3DC0107", "01"))
        }
        volumeDownView.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3DC0107", "02"))
        }
        volumeView.setOnDebouncedClickListener {
            if (volumeView.isSelected) {
                if (BleCommands.instance.sendCommand(
                        BleCommands.instance.buildCommand(
                            "F3DC0108",
                            "01"
                        )
                    )
                ) {
                    volumeView.isSelected = false
                }
            } else {
                if (BleCommands.instance.sendCommand(
                        BleCommands.instance.buildCommand(
                            "F3DC0108",
                            "02"
                        )
                    )
                ) {
                    volumeView.isSelected = true
                }
            }
        }
        cameraView.setOnDebouncedClickListener {
            if (cameraView.isSelected) {
                if (BleCommands.instance.sendCommand(
                        BleCommands.instance.buildCommand(
                            "F3DC0106",
                            "01"
                        )
                    )
                ) {
                    cameraView.isSelected = false
                }
            } else {
                if (BleCommands.instance.sendCommand(
                        BleCommands.instance.buildCommand(
                            "F3DC0106",
                            "02"
                        )
                    )
                ) {
                    cameraView.isSelected = true
                }
            }
        }
        audioView.setOnDebouncedClickListener {
            if (audioView.isSelected) {
                if (BleCommands.instance.sendCommand(
                        BleCommands.instance.buildCommand(
                            "F3DC0109",
                            "01"
                        )
                    )
                ) {
                    audioView.isSelected = false
                }
            } else {
                if (BleCommands.instance.sendCommand(
                        BleCommands.instance.buildCommand(
                            "F3DC0109",
                            "02"
                        )
                    )
                ) {
                    audioView.isSelected = true
                }
            }
        }
        // The payloads are reversed compared with the other toggles: selected sends 02 and
        // unselected sends 01. Because the view starts selected, the first successful click sends
        // 02 and clears the selection.
        layoutView.setOnDebouncedClickListener {
            if (layoutView.isSelected) {
                if (BleCommands.instance.sendCommand(
                        BleCommands.instance.buildCommand(
                            "F3DC0105",
                            "02"
                        )
                    )
                ) {
                    layoutView.isSelected = false
                }
            } else {
                if (BleCommands.instance.sendCommand(
                        BleCommands.instance.buildCommand(
                            "F3DC0105",
                            "01"
                        )
                    )
                ) {
                    layoutView.isSelected = true
                }
            }
        }
        finishView.setOnDebouncedClickListener {
            // When the device is not connected, the screen shows a toast and finishes at once. It
            // skips both the confirmation dialog and the server call.
            if (!BleCommands.instance.isDeviceConnected()) {
                ToastUtils.showShort(resources.getString(R.string.activity_toast_disconnected))
                finish()
                return@setOnDebouncedClickListener
            }
            val builder = AlertDialog.Builder(hostContext)
            builder.setTitle(resources.getString(R.string.activity_dialog_close_course_title))
            builder.setMessage(resources.getString(R.string.activity_dialog_close_course_message))
            // Not cancelable, so the user must choose dismiss or confirm.
            builder.setCancelable(false)
            builder.setNegativeButton(resources.getString(R.string.activity_dialog_dismiss)) { dialog, _ ->
                dialog?.dismiss()
            }
            builder.setPositiveButton(resources.getString(R.string.activity_dialog_confirm)) { dialog, _ ->
                dialog?.dismiss()
                run {
                    // Only an exact match with teacher picks the teacher endpoint; any other
                    // idType goes to the student endpoint.
                    val requestUrl = if ("teacher" == idType) {
                        ApiUrls.closeCourseTeacherUrl()
                    } else {
                        ApiUrls.closeCourseStudentUrl()
                    }
                    // The form carries only the course id taken from the intent.
                    val params = RequestClient.newParams()
                    params["id"] = courseId
                    RequestClient.postFormWithLifecycle(
                        this@ControlPrivateActivity,
                        requestUrl,
                        params,
                        object : BaseJsonCallback<DefaultEntity>() {
                            // The parsed response is not used; the follow-up steps live in
                            // onComplete.
                            override fun onDataParsed(entity: DefaultEntity) {}
                            // Calls super first, then shows the waiting indicator, sends the
                            // device command and schedules the close dialog five seconds later.
                            // showCloseCourseDialog hides the indicator again.
                            override fun onComplete() {
                                super.onComplete()
                                this@ControlPrivateActivity.showWaiting()
                                BleCommands.instance.sendCommand("F3DC010300FF")
                                closeCourseAfterDelay()
                            }
                        })
                }
            }
            // Skips showing the dialog when the activity is finishing or destroyed. Android can
            // throw a bad-token error when a window is attached to such an activity.
            if (!this@ControlPrivateActivity.isDestroyed && !this@ControlPrivateActivity.isFinishing) {
                builder.show()
            }
        }
    }

}
