/*
 * Builds the confirmation and error prompts used around device binding, device connection and
 * video calls, each assembled through TipDialog.Builder with a title, a message and one or two
 * buttons. Every button handler dismisses its own dialog before running the caller's optional
 * callback, so callers only supply what should happen next. These builders return the dialog
 * without showing it, so displaying it is up to the caller. Two further pairs show and close the
 * call overlays. The double overlay is kept in a shared field between show and dismiss, while the
 * single one is found again through the activity's fragment manager by its tag.
 */
package com.solmezo.motion.newv.tool

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.ble.device.ConnectNavigator
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.dialog.VideoCallDoubleDialog
import com.solmezo.motion.dialog.VideoCallSingleDialog

object VideoCallDialogTool {

    /**
     * Holds only the most recent overlay from showDoubleDialog. A second show replaces this
     * reference without closing the earlier overlay.
     */
    private var videoCallDoubleDialog: VideoCallDoubleDialog? = null


    /**
     * The title and message come from the given context, while the button labels come from the
     * MyApplication.instance resources. The left button only dismisses the dialog.
     */
    fun goVipDialog(context: Context, onClickRight: (() -> Unit)?): TipDialog {
        return TipDialog.Builder(
            context.resources.getString(R.string.vip_title),
            context.resources.getString(R.string.vip_tip)
        ).setLeftButton(MyApplication.instance.resources.getString(R.string.blue_tooth_cancel)) {
            it.dismiss()
        }.setRightButton(MyApplication.instance.resources.getString(R.string.go_vip)) {
            it.dismiss()
            onClickRight?.invoke()
        }.build()
    }

    /**
     * The device name is joined directly in front of the tip text with no separator. For example,
     * devName "Band" gives "Band" followed at once by the binding_success_tip string. This dialog
     * passes setCancelable(false), while the other single-button dialogs here pass true.
     */
    fun bindDevSuccessDialog(context: Context, devName: String, onClickRight: (() -> Unit)?): TipDialog {
        return TipDialog.Builder(
            context.resources.getString(R.string.binding_success_title),
            "${devName}${context.resources.getString(R.string.binding_success_tip)}"
        ).setCenter(true).setRightButton(context.resources.getString(R.string.sure)) {
            it.dismiss()
            onClickRight?.invoke()
        }.setCancelable(false).build()
    }


    fun goBindDevDialog(context: Context, onClickRight: (() -> Unit)?): TipDialog {
        return TipDialog.Builder(
            context.resources.getString(R.string.binding_title),
            context.resources.getString(R.string.binding_tip)
        ).setLeftButton(MyApplication.instance.resources.getString(R.string.blue_tooth_cancel)) {
            it.dismiss()
        }.setRightButton(MyApplication.instance.resources.getString(R.string.binding_sure)) {
            it.dismiss()
            onClickRight?.invoke()
        }.build()
    }

    /**
     * Follows the same two-button pattern as goVipDialog. Only the confirm button reaches
     * onClickRight.
     */
    fun goVideoCallDialog(context: Context, onClickRight: (() -> Unit)?): TipDialog {
        return TipDialog.Builder(
            context.resources.getString(R.string.please_sure_video_call),
            context.resources.getString(R.string.please_sure_video_call_tip)
        ).setLeftButton(MyApplication.instance.resources.getString(R.string.blue_tooth_cancel)) {
            it.dismiss()
        }.setRightButton(MyApplication.instance.resources.getString(R.string.blue_tooth_confirm)) {
            it.dismiss()
            onClickRight?.invoke()
        }.build()
    }

    /**
     * Has a single button and passes setCancelable(true). The callback defaults to null, so
     * callers may omit it.
     */
    fun disableCallDevDialog(context: Context, onClickRight: (() -> Unit)? = null): TipDialog {
        return TipDialog.Builder(
            context.resources.getString(R.string.common_title),
            context.resources.getString(R.string.current_dev_disable)
        ).setCenter(true)
            .setRightButton(
                context.resources.getString(R.string.sure)
            ) {
                it.dismiss()
                onClickRight?.invoke()

            }.setCancelable(true)
            .build()
    }

    /**
     * Both callbacks are optional. Here, unlike the other two-button dialogs, the left button also
     * runs a callback.
     */
    fun changeDeviceDialog(context: Context, onClickRight: (() -> Unit)? = null,onClickLeft: (() -> Unit)? = null): TipDialog {
        return TipDialog.Builder(
            context.resources.getString(R.string.change_connect_devices),
            context.resources.getString(R.string.change_connect_devices_tip)
        ).setLeftButton(MyApplication.instance.resources.getString(R.string.blue_tooth_cancel)) {
            it.dismiss()
            onClickLeft?.invoke()
        }.setRightButton(MyApplication.instance.resources.getString(R.string.go_connected)) {
            it.dismiss()
            // The reconnect to the last device, with reConnect = true, starts before onClickRight
            // runs. Callers therefore don't start the connection themselves.
            ConnectNavigator.connectToLastDevice(context,reConnect = true)
            onClickRight?.invoke()
        }.build()
    }

    /**
     * Uses the common title with the change_binding_tip message. The left button dismisses without
     * any callback.
     */
    fun changeBindDevDialog(context: Context, onClickRight: (() -> Unit)?): TipDialog {
        return TipDialog.Builder(
            context.resources.getString(R.string.common_title),
            context.resources.getString(R.string.change_binding_tip)
        ).setLeftButton(MyApplication.instance.resources.getString(R.string.blue_tooth_cancel)) {
            it.dismiss()
        }.setRightButton(MyApplication.instance.resources.getString(R.string.change_binding_sure)) {
            it.dismiss()
            onClickRight?.invoke()
        }.build()
    }

    /**
     * The default result is the common title with an empty message. Each matched code overrides
     * the title, the message or both.
     */
    fun callFailedDialog(
        context: Context,
        callErrType: String,
        onClickRight: (() -> Unit)? = null
    ): TipDialog {
        var title = context.resources.getString(R.string.common_title)
        var tipText = ""
        // Codes are matched as exact strings, so "04" or " 4" falls to the else branch. For
        // example, "5" replaces only the title, which leaves the message empty. Any unlisted code,
        // such as "8", keeps the common title and an empty message.
        when (callErrType) {
            "4" -> tipText =
                context.resources.getString(R.string.insufficient_balance)
            "5" -> title = context.resources.getString(R.string.calling)
            "6" -> {
                title = context.resources.getString(R.string.friend_not_bind_dev_title)
                tipText = context.resources.getString(R.string.friend_not_bind_dev_tip)
            }
            "7" -> {
                title = context.resources.getString(R.string.call_busy_title)
                tipText = context.resources.getString(R.string.call_busy_tip)
            }
            "9" -> {
                title = context.resources.getString(R.string.already_call_title)
                tipText =
                    context.resources.getString(R.string.already_call_tip)
            }
            "10" -> {
                title = context.resources.getString(R.string.not_open_access_title)
                tipText = context.resources.getString(R.string.not_open_access_tip)
            }
            else -> {}
        }
        return TipDialog.Builder(
            title,
            tipText
        ).setCenter(true).setRightButton(
            context.resources.getString(R.string.sure)
        ) {
            it.dismiss()
            onClickRight?.invoke()

        }.setCancelable(true).build()
    }

    /**
     * Has the same shape as changeBindDevDialog but uses the rebinding strings.
     */
    fun rebindingDeviceDialog(context: Context, onClickRight: (() -> Unit)?): TipDialog {
        return TipDialog.Builder(
            context.resources.getString(R.string.common_title),
            context.resources.getString(R.string.rebinding_tip)
        ).setLeftButton(MyApplication.instance.resources.getString(R.string.blue_tooth_cancel)) {
            it.dismiss()
        }.setRightButton(MyApplication.instance.resources.getString(R.string.rebinding_sure)) {
            it.dismiss()
            onClickRight?.invoke()
        }.build()
    }




    /**
     * Creates a new overlay on every call and stores it so that dismissDoubleDialog can close it
     * later.
     */
    fun showDoubleDialog(activity: AppCompatActivity) {
         videoCallDoubleDialog = VideoCallDoubleDialog(activity);
        videoCallDoubleDialog?.showPopupWindow();
    }

    /**
     * Keeps no reference to the dialog. The tag is the only way dismissSingleDialog can find it
     * again.
     */
    fun showSingleDialog(activity: AppCompatActivity) {
        val dialog = VideoCallSingleDialog()
        dialog.show(activity.supportFragmentManager, "VideoCallSingleDialog")
    }

    fun dismissSingleDialog(activity: AppCompatActivity) {
        // If no fragment has this tag, the lookup yields null and the safe cast turns the dismiss
        // into a no-op. dismissAllowingStateLoss also works after the activity has saved its
        // state.
        val dialog = activity.supportFragmentManager.findFragmentByTag("VideoCallSingleDialog")
        (dialog as? DialogFragment)?.dismissAllowingStateLoss()
    }

    fun dismissDoubleDialog() {
        // If dismiss throws IllegalStateException, the null assignment is skipped and the field
        // keeps its old reference. The exception is only printed.
        try {
            videoCallDoubleDialog?.dismiss();
            videoCallDoubleDialog = null
        }catch (e :IllegalStateException){
            e.printStackTrace()
        }
    }


}
