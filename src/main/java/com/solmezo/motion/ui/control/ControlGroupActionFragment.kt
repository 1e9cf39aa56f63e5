/*
 * Turns taps on nine image buttons into Bluetooth command strings sent through BleCommands. For
 * the toggle buttons, the view's selected state flips only when the send returns true, so the
 * selection follows the last accepted command. The user type and id are kept in the fragment
 * arguments and read back each time they are used. Finishing runs as a chain: a connection check,
 * a confirmation dialog, a form post to one of two close-course endpoints chosen by user type, one
 * more command, a five-second wait, and a dialog that cannot be cancelled and whose confirm button
 * finishes the host activity. The listeners rely on initView having already assigned the lateinit
 * views.
 */
package com.solmezo.motion.ui.control

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.mvvm.ui.dialog.CloseCourseDialog
import app.base.BaseJsonCallback
import app.ble.device.BleCommands
import app.media.RequestClient
import app.util.ApiUrls
import app.util.setOnDebouncedClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *
 * 描述：集体课控制
 */
class ControlGroupActionFragment(): BaseFragment() {
    // Both values are kept in the arguments, so a fragment the system re-creates still has them.
    constructor(mUserType: String?, mID: String?) : this() {
        // A null argument is stored as a null entry, so the getters below return null for it.
        arguments = Bundle().apply {
            putString(KEY_USER_TYPE, mUserType)
            putString(KEY_ID, mID)
        }
    }

    /**
     * Read from the arguments on every access, not cached. requireArguments throws if the fragment
     * was built with the no-argument constructor and never given a bundle.
     */
    private val mUserType: String?
        get() = requireArguments().getString(KEY_USER_TYPE)

    /**
     * A null id sends the finish button straight to closing the activity, with no server call and
     * no confirmation.
     */
    private val mID: String?
        get() = requireArguments().getString(KEY_ID)

    override fun initLayout(): Int = R.layout.fragment_control_group_action

    /**
     * Lazy, so one dialog instance is created on first use and reused after that.
     */
    private val mCloseCourseDialog: CloseCourseDialog by lazy { CloseCourseDialog() }
    override fun initView(view: View, savedInstanceState: Bundle?) {
        iv_finish = view.findViewById(R.id.iv_finish)
        iv_volume_jia = view.findViewById(R.id.iv_volume_jia)
        iv_volume = view.findViewById(R.id.iv_volume)
        iv_volume_jian = view.findViewById(R.id.iv_volume_jian)
        iv_camera = view.findViewById(R.id.iv_camera)
        iv_audio = view.findViewById(R.id.iv_audio)
        iv_brightness_less = view.findViewById(R.id.iv_brightness_less)
        iv_brightness_plus = view.findViewById(R.id.iv_brightness_plus)
        iv_beauty = view.findViewById(R.id.iv_beauty)
    }

    /**
     * The delay suspends on mainScope without blocking the main thread. If that scope is cancelled
     * during the five seconds, the dialog is never shown.
     */
    private fun closeCourse() {
        val context = this
        context.mainScope.launch {
            delay(5 * 1000L)
            closeCourseDialog()
        }
    }

    /**
     * 关闭课程弹窗
     */
    private fun closeCourseDialog() {
        // Ends the waiting state that onComplete started with showWaiting before this coroutine
        // was launched.
        closeWaiting()
        // Because the dialog cannot be cancelled, its confirm button is the only way out, and that
        // button finishes the activity.
        mCloseCourseDialog.setCancelable(false)
        mCloseCourseDialog.setConfirmListener {
            mCloseCourseDialog.dismiss()

            val instance = this
            val activity = instance.mActivity
            activity.finish()
        }
        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // to the activity.
        mCloseCourseDialog.show(childFragmentManager, "CloseCourseDialog")
    }

    /**
     * Assigned in initView. Reading any of these views earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var iv_finish: AppCompatImageView
    private lateinit var iv_volume_jia: AppCompatImageView
    private lateinit var iv_volume: AppCompatImageView
    private lateinit var iv_volume_jian: AppCompatImageView
    private lateinit var iv_camera: AppCompatImageView
    private lateinit var iv_audio: AppCompatImageView
    private lateinit var iv_brightness_less: AppCompatImageView
    private lateinit var iv_brightness_plus: AppCompatImageView
    private lateinit var iv_beauty: AppCompatImageView

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The brightness buttons send fixed strings directly, without buildCommand. They keep no
        // state, and the send result is not read.
        iv_brightness_plus.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand("F3e90201FF")
        }
        iv_brightness_less.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand("F3e90202FF")
        }
        // Toggle pattern: a selected view sends suffix "01" and is cleared on success, while an
        // unselected view sends "02" and is set on success. For example, if the view is unselected
        // and the send returns false, it stays unselected, and the next tap sends "02" again.
        iv_beauty.setOnDebouncedClickListener {
            if (iv_beauty.isSelected) {
                val instance = BleCommands.instance
                val buildCommand = instance.buildCommand("F3DC020A", "01")
                val result = instance.sendCommand(buildCommand)
                if (result) {
                    iv_beauty.isSelected = false
                }
            } else {
                val instance = BleCommands.instance
                val buildCommand = instance.buildCommand("F3DC020A", "02")
                val result = instance.sendCommand(buildCommand)
                if (result) {
                    iv_beauty.isSelected = true
                }
            }
        }
        // These two buttons are one-shot. No view state changes, whatever the send returns.
        iv_volume_jia.setOnDebouncedClickListener {
            val instance = BleCommands.instance
            val buildCommand = instance.buildCommand("F3DC0207", "01")
            val result = instance.sendCommand(buildCommand)
        }
        iv_volume_jian.setOnDebouncedClickListener {
            val instance = BleCommands.instance
            val buildCommand = instance.buildCommand("F3DC0207", "02")
            val result = instance.sendCommand(buildCommand)
        }

        // Same toggle rule as the beauty button, with its own prefix.
        iv_volume.setOnDebouncedClickListener {
            if (iv_volume.isSelected) {
                val instance = BleCommands.instance
                val buildCommand = instance.buildCommand("F3DC0208", "01")
                val result = instance.sendCommand(buildCommand)
                if (result) {
                    iv_volume.isSelected = false
                }
            } else {
                val instance = BleCommands.instance
                val buildCommand = instance.buildCommand("F3DC0208", "02")
                val result = instance.sendCommand(buildCommand)
                if (result) {
                    iv_volume.isSelected = true
                }
            }
        }
        // Same toggle rule, with the camera prefix.
        iv_camera.setOnDebouncedClickListener {
            if (iv_camera.isSelected) {
                val instance = BleCommands.instance
                val buildCommand = instance.buildCommand("F3DC0206", "01")
                val result = instance.sendCommand(buildCommand)
                if (result) {
                    iv_camera.isSelected = false
                }
            } else {
                val instance = BleCommands.instance
                val buildCommand = instance.buildCommand("F3DC0206", "02")
                val result = instance.sendCommand(buildCommand)
                if (result) {
                    iv_camera.isSelected = true
                }
            }
        }
        // Same toggle rule, with the audio prefix.
        iv_audio.setOnDebouncedClickListener {
            if (iv_audio.isSelected) {
                val instance = BleCommands.instance
                val buildCommand = instance.buildCommand("F3DC0209", "01")
                val result = instance.sendCommand(buildCommand)
                if (result) {
                    iv_audio.isSelected = false
                }
            } else {
                val instance = BleCommands.instance
                val buildCommand = instance.buildCommand("F3DC0209", "02")
                val result = instance.sendCommand(buildCommand)
                if (result) {
                    iv_audio.isSelected = true
                }
            }
        }
        iv_finish.setOnDebouncedClickListener {
            val instance = BleCommands.instance
            val connected = instance.isDeviceConnected()
            // With no device connected, the button shows a toast and finishes at once, skipping
            // both the dialog and the close request.
            if (!connected) {
                ToastUtils.showShort(resources.getString(R.string.device_unconnect))
                val activity = mActivity
                activity.finish()
                return@setOnDebouncedClickListener
            }

            if (mID == null) {
                val activity = mActivity
                activity.finish()
            } else {
                val context = mContext
                val alertBuilder = AlertDialog.Builder(context)
                alertBuilder.setTitle(resources.getString(R.string.finish_group_action_title))
                alertBuilder.setMessage(resources.getString(R.string.end_group_action))
                alertBuilder.setCancelable(false)

                // 确定按钮
                alertBuilder.setPositiveButton(
                    resources.getString(R.string.sure)
                ) { dialog, which ->
                    // 关闭课程
                    dialog?.dismiss()
                    // This is an exact, case-sensitive match. A null user type, or any value other
                    // than "teacher", selects the student endpoint.
                    val currApi: String = if ("teacher" == mUserType) {
                        ApiUrls.closeCourseForTeacher();
                    } else {
                        ApiUrls.closeCourseForStudent();
                    }

                    val requestClient = RequestClient.instance
                    val params = RequestClient.newParams()
                    // mID is read again here. It is non-null because it was checked on the branch
                    // above.
                    params["id"] = mID

                    RequestClient.postFormWithLifecycle(this@ControlGroupActionFragment, currApi, params, object : BaseJsonCallback<DefaultEntity>() {
                        // The parsed entity is not used. All follow-up work lives in onComplete.
                        override fun onDataParsed(entity: DefaultEntity) {

                        }

                        // Runs in order: show waiting, send the close command, then closeCourse,
                        // which shows the closing dialog after five seconds.
                        override fun onComplete() {
                            super.onComplete()
                            showWaiting()

                            val instance = BleCommands.instance
                            // The send result is not checked, so closing continues even if this
                            // command is not accepted.
                            instance.sendCommand("F3DC020300FF")

                            closeCourse()
                        }
                    })
                }

                // 取消按钮
                alertBuilder.setNegativeButton(
                    resources.getString(R.string.cancel)) { dialog, which ->
                    dialog?.dismiss()
                }

                if (!activity?.isDestroyed!! && !activity?.isFinishing!!) {
                    alertBuilder.show()
                }
            }
        }
    }

    override fun initAdapter(savedInstanceState: Bundle?) {

    }

    /**
     * These keys are shared by the constructor and the getters, so both sides must use the same
     * constants.
     */
    companion object {
        private const val KEY_USER_TYPE = "user_type"
        private const val KEY_ID = "id"
    }
}
