/*
 * Builds the app's prompt, confirmation and success popups from one object with no state. Each
 * function gathers its text from string resources or from caller arguments, attaches click
 * callbacks and returns a built dialog that has not been shown, so the caller decides when to
 * display it. Most functions use TipDialog's builder with one or two texts, left and/or right
 * buttons and an optional cancelable flag. A few use TipIconDialog with a drawable and top/bottom
 * buttons, TipImageDialog with a single image, or ProductDetailsDialog with a parameter map.
 * Callbacks are optional Kotlin lambdas wrapped in each dialog's OnListener interface.
 */
package com.solmezo.motion.newv.tool

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.dialog.TipIconDialog
import com.solmezo.motion.dialog.TipImageDialog
import com.solmezo.motion.mvvm.ui.dialog.ProductDetailsDialog
import java.util.HashMap

/**
 * Declared as a Kotlin object with no fields, so every function runs on the single instance and
 * calls never affect one another; each call creates a new dialog instance.
 */
object BusinessDialogTool {

    // 未连接设备
    fun notConnectDeviceDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // The title and second text come from the given context's resources, but both button
        // labels are read through MyApplication.instance, the application's resources. If the
        // context carries its own configuration, such as a different locale, the two sources can
        // resolve to different languages.
        return TipDialog.Builder(
            context.resources.getString(R.string.no_connect_devices),
            context.resources.getString(R.string.please_check_devices)
        )
            .setLeftButton(
                MyApplication.instance.resources.getString(R.string.connect_tip_refuse),
                object : TipDialog.OnListener {
                    // Each anonymous OnListener adapts an optional lambda to the builder's
                    // interface and ignores the dialog argument. Callers that need the dialog
                    // inside a callback must keep the returned reference. With a null lambda the
                    // wrapper does nothing, and any other click behaviour is left to the dialog
                    // class.
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            )
            .setRightButton(
                MyApplication.instance.resources.getString(R.string.connect_tip_enter),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            ).build()
    }


    // 未连接设备不能预约
    fun notConnectedDeviceCantReservationDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Uses the same split as notConnectDeviceDialog: the message comes from the context, and
        // the cancel and go_connected labels come from the application resources. The second
        // builder argument is passed as a literal rather than a resource.
        return TipDialog.Builder(
            context.resources.getString(R.string.no_connected_device),
            ""
        )
            .setLeftButton(
                MyApplication.instance.resources.getString(R.string.cancel), object :
                    TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            )
            .setRightButton(
                MyApplication.instance.resources.getString(R.string.go_connected),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            ).build()
    }


    // 计划已经完成
    fun planCompletedDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Adds only a right button labelled with the sure string and sets the cancelable flag to
        // false on the builder. The right button is the only click path this function wires to a
        // caller lambda.
        return TipDialog.Builder(
            context.resources.getString(R.string.this_plan_is_completed),
            ""
        )
            .setRightButton(
                context.resources.getString(R.string.sure),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            )
            .setCancelable(false)
            .build()
    }


    // 计划已满
    fun planIsSoldOutDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Cancel goes on the left and goto_see on the right, and cancelable is true. These
        // wrappers only forward the click; whether the dialog closes is decided inside TipDialog.
        return TipDialog.Builder(
            context.resources.getString(R.string.this_plan_is_sold_out),
            ""
        )
            .setLeftButton(
                context.resources.getString(R.string.cancel),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            ).setRightButton(
                context.resources.getString(R.string.goto_see),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            ).setCancelable(true)
            .build()
    }


    // 播放当前课程
    fun playerCurrentCourseDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Uses the one-argument Builder form, so only the player_current_content text is supplied.
        // The Bluetooth-named cancel and confirm strings serve as the button labels here.
        return TipDialog.Builder(
            context.resources.getString(R.string.player_current_content)
        )
            .setLeftButton(
                context.resources.getString(R.string.blue_tooth_cancel),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            ).setRightButton(
                context.resources.getString(R.string.blue_tooth_confirm),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }

            )
            .build()
    }


    // 预约当前课程
    fun reservationNowCourseDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // The title and second line are resolved from the context. The think_again and confirm
        // labels come from the application resources, as in the device-connection dialogs above.
        return TipDialog.Builder(
            context.resources.getString(R.string.reserve_current_course),
            context.resources.getString(R.string.reserve_current_course_2)
        )
            .setLeftButton(
                MyApplication.instance.resources.getString(R.string.think_again),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            )
            .setRightButton(
                MyApplication.instance.resources.getString(R.string.blue_tooth_confirm),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            ).build()
    }


    // 设置设备关闭图片开关
    fun setClosePicSwitchDialog(
        context: Context,
        rightListener: (() -> Unit)?,
        leftListener: (() -> Unit)?
    ): TipDialog {
        // Neither listener has a default value, so callers must pass both explicitly, even when
        // passing null. The right button is added before the left, and cancelable is set false.
        return TipDialog.Builder(
            context.resources.getString(R.string.yupp_set_device_close_pic_switch),
            ""
        )
            .setRightButton(
                context.resources.getString(R.string.blue_tooth_confirm),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            )
            .setLeftButton(
                context.resources.getString(R.string.blue_tooth_cancel),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            )
            .setCancelable(false)
            .build()
    }


    // 设置设备默认屏保
    fun setDeviceDefaultScreensaverDialog(
        context: Context,
        rightListener: (() -> Unit)?,
        leftListener: (() -> Unit)?
    ): TipDialog {
        // Has the same shape as setClosePicSwitchDialog: non-cancelable, cancel on the left, and
        // both listeners required. Only the message and the right label, the screensaver-specific
        // yes string, differ.
        return TipDialog.Builder(
            context.resources.getString(R.string.yupp_set_device_default_screensaver),
            ""
        )
            .setRightButton(
                context.resources.getString(R.string.yupp_set_device_default_screensaver_yes),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            )
            .setLeftButton(
                context.resources.getString(R.string.blue_tooth_cancel),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            )
            .setCancelable(false)
            .build()
    }


    // 开始一起训练课程
    fun startTogetherCourseDialog(
        context: Context,
        rightListener: (() -> Unit)?,
        leftListener: (() -> Unit)?
    ): TipDialog {
        // The left label reuses my_friend_text_3, the same string as inviteFriendDialog's bottom
        // button. The right label is info_a_i_select_course_start_work, and the dialog is
        // cancelable.
        return TipDialog.Builder(
            context.resources.getString(R.string.plan_train_now),
            ""
        )
            .setLeftButton(
                context.resources.getString(R.string.my_friend_text_3),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            ).setRightButton(
                context.resources.getString(R.string.info_a_i_select_course_start_work),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            ).setCancelable(true)
            .build()
    }


    // 该计划已存在
    fun thisPlanIsExistDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Has a cancel button on the left and again_start_plan on the right. No cancelable call is
        // made, so whatever default TipDialog.Builder holds applies.
        return TipDialog.Builder(
            context.resources.getString(R.string.this_plan_is_have),
            ""
        )
            .setLeftButton(
                context.resources.getString(R.string.cancel),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            ).setRightButton(
                context.resources.getString(R.string.again_start_plan),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            )
            .build()
    }


    // 部分照片同步到设备失败
    fun uploadPartPictureToDeviceFailedDialog(
        successNum: String,
        allNum: String,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Needs no Context because every text is written inline, so it reads the same whatever the
        // device language. successNum and allNum are inserted as given with no parsing or range
        // check. For example, "3" and "5" produce "成功 3/5".
        return TipDialog.Builder(
            "本次同步结束，选择再试一次，尝试再次同步上传失败数据或点击完成结束本次传输服务。",
            "成功 $successNum/$allNum"
        )
            .setContentColor(Color.parseColor("#18d3d8"))
            .setLeftButton("再试一次", object : TipDialog.OnListener {
                override fun click(dialog: TipDialog) {
                    leftListener?.invoke()
                }
            })
            .setRightButton("完成", object : TipDialog.OnListener {
                override fun click(dialog: TipDialog) {
                    rightListener?.invoke()
                }
            })
            .build()
    }


    // 上传照片到设备成功
    fun uploadPictureToDeviceSuccessDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Adds a single right button labelled with the sure string. No cancelable call is made.
        return TipDialog.Builder(
            context.resources.getString(R.string.yupp_upload_all_picture_success),
            ""
        )
            .setRightButton(
                context.resources.getString(R.string.sure),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            )
            .build()
    }


    // 课程计划已添加成功
    fun addCoursePlanSuccessDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Cancel goes on the left and my_ongoing_plan on the right. The message is
        // join_course_pack_content, resolved from the context.
        return TipDialog.Builder(
            context.resources.getString(R.string.join_course_pack_content),
            ""
        )
            .setLeftButton(
                context.resources.getString(R.string.cancel),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            )
            .setRightButton(
                context.resources.getString(R.string.my_ongoing_plan),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            )
            .build()
    }


    // 查看订单的进度
    fun viewProgressOfOrderDialog(
        params: HashMap<String, Any>,
        onSubmitClick: (() -> Unit)? = null
    ): ProductDetailsDialog? {
        // Creates a new ProductDetailsDialog directly on each call instead of going through a
        // builder. Parameters and the submit callback are set on it afterwards.
        val dialog = ProductDetailsDialog()
        // HashMap(params) makes a shallow copy, so later puts or removes on the caller's map do
        // not reach the dialog. The value objects themselves are still shared between both maps.
        dialog.setParams(HashMap(params))
        // submitListener always receives a non-null lambda. When onSubmitClick is null, a submit
        // runs nothing from this side.
        dialog.submitListener = { onSubmitClick?.invoke() }
        // The declared return type is nullable, but this body returns the newly created instance
        // on every call.
        return dialog
    }


    // 已经有两个计划
    fun alreadyHaveTwoPlanDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Cancel goes on the left and goto_delete on the right, and cancelable is true. The
        // message is this_plan_is_two_plan.
        return TipDialog.Builder(
            context.resources.getString(R.string.this_plan_is_two_plan),
            ""
        )
            .setLeftButton(
                context.resources.getString(R.string.cancel),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            ).setRightButton(
                context.resources.getString(R.string.goto_delete),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            ).setCancelable(true)
            .build()
    }


    // 会员提示
    fun memberTipDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // This is the only builder in the object that calls setCenter(false). The title and body
        // are the mission-describe pair, with one right button labelled sure, and the dialog is
        // cancelable.
        return TipDialog.Builder(
            context.resources.getString(
                R.string.yupp_mission_describe
            ),
            context.resources.getString(
                R.string.yupp_mission_describe_content
            )
        )
            .setCenter(false)
            .setRightButton(
                context.resources.getString(R.string.sure),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            )
            .setCancelable(true)
            .build()
    }


    // 是否退出文件上传
    fun wantToQuitUploadFileDialog(
        context: Context,
        rightListener: (() -> Unit)?,
        leftListener: (() -> Unit)?
    ): TipDialog {
        // The right button is the keep-waiting label and the left the cancel-transfer label, so
        // stopping the transfer is whatever the caller attaches to leftListener. Both listeners
        // must be passed explicitly.
        return TipDialog.Builder(
            context.resources.getString(R.string.yupp_photos_are_being_transferred_please_be_patient),
            ""
        )
            .setRightButton(
                context.resources.getString(R.string.yupp_waiting),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            )
            .setLeftButton(
                context.resources.getString(R.string.yupp_cancel_transfer),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            )
            .build()
    }


    // 购买艺廊成功
    fun buyArtGalleriesSuccessDialog(
        context: Context,
        onConfirmClick: (() -> Unit)?
    ): TipIconDialog {
        // ResourcesCompat.getDrawable with a null theme resolves tip_right_icon without theme
        // attributes. The !! throws NullPointerException if the lookup returns null. The bottom
        // label is inline text, not a resource, and cancelable is false.
        return TipIconDialog.Builder(
            ResourcesCompat.getDrawable(context.resources, R.drawable.tip_right_icon, null)!!
        )
            .setContent(
                context.resources.getString(R.string.payment_success)
            )
            .setBottomButton(
                "确定",
                object : TipIconDialog.OnListener {
                    override fun click(dialog: TipIconDialog) {
                        onConfirmClick?.invoke()
                    }
                }
            )
            .setCancelable(false)
            .build()
    }


    // 购买课程成功
    fun buySpecialPrivateCourseSuccessDialog(
        context: Context,
        onTopClick: (() -> Unit)?,
        onBottomClick: (() -> Unit)?
    ): TipIconDialog {
        // Uses the same themeless icon lookup and !! as buyArtGalleriesSuccessDialog, but with two
        // buttons: join_now on top runs onTopClick, and cancel at the bottom runs onBottomClick.
        // No cancelable call is made.
        return TipIconDialog.Builder(
            ResourcesCompat.getDrawable(
                context.resources, R.drawable.tip_right_icon, null
            )!!
        )
            .setContent(
                context.resources.getString(R.string.payment_success)
            )
            .setTopButton(
                context.resources.getString(R.string.join_now),
                object : TipIconDialog.OnListener {
                    override fun click(dialog: TipIconDialog) {
                        onTopClick?.invoke()
                    }
                }
            )
            .setBottomButton(
                context.resources.getString(R.string.cancel),
                object : TipIconDialog.OnListener {
                    override fun click(dialog: TipIconDialog) {
                        onBottomClick?.invoke()
                    }
                }
            )
            .build()
    }


    // 取消课程订单
    fun cancelCourseOrderDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Uses the one-argument Builder with the cancel-reservation message. The Bluetooth cancel
        // label goes on the left and sure on the right.
        return TipDialog.Builder(
            context.resources.getString(R.string.mine_reserve_cancel_reserve_dialog)
        )
            .setLeftButton(
                context.resources.getString(R.string.blue_tooth_cancel),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            )
            .setRightButton(
                context.resources.getString(R.string.sure),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            )
            .build()
    }


    // 有未支付的课程订单
    fun haveNotPayCourseOrderDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Attaches only a right go-pay button. The message comes from the unpaid-course string.
        return TipDialog.Builder(
            context.resources.getString(R.string.message_sorry_you_have_unpaid_course),
            ""
        )
            .setRightButton(
                context.resources.getString(R.string.mine_reserve_go_pay),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            )
            .build()
    }


    // 邀请好友
    fun inviteFriendDialog(
        context: Context,
        onTopClick: (() -> Unit)? = null,
        onBottomClick: (() -> Unit)? = null
    ): TipIconDialog {
        // ContextCompat.getDrawable resolves the icon through the context and its theme, unlike
        // the ResourcesCompat calls above; !! still throws if no drawable comes back. The bottom
        // button is added before the top one, and each forwards to its own optional lambda.
        return TipIconDialog.Builder(
            ContextCompat.getDrawable(
                context, R.drawable.tip_right_icon
            )!!
        )
            .setContent(
                context.resources.getString(R.string.my_friend_text_2)
            )
            .setBottomButton(
                context.resources.getString(R.string.my_friend_text_3),
                object : TipIconDialog.OnListener {
                    override fun click(dialog: TipIconDialog) {
                        onBottomClick?.invoke()
                    }
                }
            )
            .setTopButton(
                context.resources.getString(R.string.my_friend_text_4),
                object : TipIconDialog.OnListener {
                    override fun click(dialog: TipIconDialog) {
                        onTopClick?.invoke()
                    }
                }
            )
            .build()
    }


    // 配置镜面网络
    fun configureMirrorNetworkDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Cancel goes on the left and device_guide_8 on the right, and cancelable is true. The
        // message is device_guide_7.
        return TipDialog.Builder(
            context.resources.getString(R.string.device_guide_7),
            ""
        )
            .setLeftButton(
                context.resources.getString(R.string.cancel),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            ).setRightButton(
                context.resources.getString(R.string.device_guide_8),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            ).setCancelable(true)
            .build()
    }


    // 选择课程一起训练
    fun createSelectCourseTogetherDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Uses the one-argument Builder with add_friend_together. Confirm goes on the right, added
        // before the cancel on the left, and no cancelable call is made.
        return TipDialog.Builder(
            context.resources.getString(R.string.add_friend_together)
        )
            .setRightButton(context.resources.getString(R.string.blue_tooth_confirm),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            )
            .setLeftButton(
                context.resources.getString(R.string.blue_tooth_cancel),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            )
            .build()
    }


    // 开启全网一起训练
    fun createWholeNetTrainCourseTogetherDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Has the same structure as createSelectCourseTogetherDialog. Only the message,
        // add_friend_together_2, and the right label, sure_invite_friend, differ.
        return TipDialog.Builder(
            context.resources.getString(R.string.add_friend_together_2)
        )
            .setRightButton(context.resources.getString(R.string.sure_invite_friend),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            )
            .setLeftButton(
                context.resources.getString(R.string.blue_tooth_cancel),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            )
            .build()
    }


    // 删除当前计划
    fun deleteCurrentPlanDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null
    ): TipDialog {
        // Confirm runs rightListener and cancel runs leftListener, with the right button added
        // first. The dialog is cancelable.
        return TipDialog.Builder(
            context.resources.getString(R.string.delete_plan_dialog),
            ""
        )
            .setRightButton(
                context.resources.getString(R.string.sure),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            )
            .setLeftButton(
                context.resources.getString(R.string.cancel),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            )
            .setCancelable(true)
            .build()
    }


    // 请先连接音视频采集配件
    fun notHasVideoDeviceDialog(onRightClick: (() -> Unit)?): TipDialog {
        // Needs no Context: the message and the close label are inline text. The trailing comma
        // after the single Builder argument is valid Kotlin syntax.
        return TipDialog.Builder(
            "该功能需要使用音视频采集配件，请先连接相关配件",
        )
            .setRightButton("关闭", object : TipDialog.OnListener {
                override fun click(dialog: TipDialog) {
                    onRightClick?.invoke()
                }
            })
            .build()
    }


    // 蓝牙未打开
    fun bluetoothIsNotTurnedOnDialog(
        context: Context,
        onRightClick: ((TipDialog) -> Unit)? = null,
        onLeftClick: ((TipDialog) -> Unit)? = null
    ): TipDialog {
        // This is the only TipDialog factory whose callbacks receive the clicked TipDialog. The
        // caller can therefore act on that instance directly without holding the returned
        // reference.
        return TipDialog.Builder(
            context.resources.getString(R.string.current_blue_tooth_close),
            context.resources.getString(R.string.please_open_current_blue_tooth)
        )
            .setLeftButton(context.resources.getString(R.string.blue_tooth_close),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        onLeftClick?.invoke(dialog)
                    }
                }
            )
            .setRightButton(context.resources.getString(R.string.blue_tooth_open),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        onRightClick?.invoke(dialog)
                    }
                }
            )
            .setCancelable(true)
            .build()
    }


    // 首次播放课程成功
    fun firstPlayerCourseSuccessDialog(
        onClick: (() -> Unit)?
    ): TipImageDialog {
        // TipImageDialog is built from a mipmap resource id instead of text. One click listener
        // serves the whole dialog, and cancelable is false.
        return TipImageDialog.Builder(
            R.mipmap.bg_first_player_course_success
        )
            .setClickListener(object : TipImageDialog.OnListener {
                // This listener receives a nullable dialog, which is not passed on, so onClick
                // takes no parameter.
                override fun click(dialog: TipImageDialog?) {
                    onClick?.invoke()
                }
            })
            .setCancelable(false)
            .build()
    }


    //  去开启定位服务提示
    fun gotoOpenGPSDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null,
        title: String = context.resources.getString(R.string.open_gps_search_mirror)
    ): TipDialog {
        // The default for title is evaluated per call from the supplied context, which Kotlin
        // permits because context is declared earlier. Despite its name, title goes in as the
        // second Builder argument, after the open_gps_search_mirror_title string. The dialog is
        // non-cancelable.
        return TipDialog.Builder(
            context.resources.getString(R.string.open_gps_search_mirror_title),
            title
        )
            .setLeftButton(
                context.resources.getString(R.string.blue_tooth_cancel),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            ).setRightButton(
                context.resources.getString(R.string.open_gps_search_mirror_go_setting),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            ).setCancelable(false)
            .build()
    }


    // 退出课程
    fun exitCourseDialog(
        context: Context,
        rightListener: (() -> Unit)? = null,
        leftListener: (() -> Unit)? = null,
        content: String = ""
    ): TipDialog {
        // Apart from the button labels, the only text is the content argument passed straight to
        // the one-argument Builder. Callers supply the wording for the exit prompt.
        return TipDialog.Builder(content)
            .setLeftButton(
                context.resources.getString(R.string.cancel),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        leftListener?.invoke()
                    }
                }
            ).setRightButton(
                context.resources.getString(R.string.sure),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        rightListener?.invoke()
                    }
                }
            )
            .setCancelable(true)
            .build()
    }


    // 再次邀请好友
    fun inviteFriendSuccessAgainDialog(
        context: Context,
        onRightClick: (() -> Unit)?,
        onLeftClick: (() -> Unit)?
    ): TipDialog {
        // The right button runs onRightClick under the invite-again label, and the left runs
        // onLeftClick under mine_reserve_start. Neither listener has a default, so both must be
        // passed.
        return TipDialog.Builder(
            context.resources.getString(R.string.together_invite_success),
        )
            .setRightButton(
                context.resources.getString(R.string.together_invite_success_again),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        onRightClick?.invoke()
                    }
                }
            )
            .setLeftButton(
                context.resources.getString(R.string.mine_reserve_start),
                object : TipDialog.OnListener {
                    override fun click(dialog: TipDialog) {
                        onLeftClick?.invoke()
                    }
                }
            )
            .build()
    }


}
