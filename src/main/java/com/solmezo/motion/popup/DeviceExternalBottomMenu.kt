/*
 * A bottom popup offering four device choices. The constructor inflates the layout, binds the
 * close icon and the four device buttons, and then attaches debounced click listeners to them.
 * Each device button dismisses the popup and then opens its own connection or detection screen.
 * The popup slides up from the bottom when shown and slides back down when dismissed.
 */
package com.solmezo.motion.popup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.ui.activity.blood.BloodGlucoseDetectionActivity
import com.solmezo.motion.ui.device.ConnectBodyFatActivity
import com.solmezo.motion.ui.device.ConnectHeadSetActivity
import com.solmezo.motion.ui.device.ConnectWristbandActivity
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.Direction
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 外接设备底部弹框
 */
class DeviceExternalBottomMenu(context: Context, private val activity: Activity) : BasePopupWindow(context) {

    /**
     * Like the other lateinit views, this stays unset until findViews runs in the constructor, so
     * it must not be read before then.
     */
    private lateinit var closeIcon: AppCompatImageView//关闭弹框

    private lateinit var deviceBtn1: AppCompatImageView//手环
    private lateinit var deviceBtn2: AppCompatImageView//体脂秤
    private lateinit var deviceBtn3: AppCompatImageView//骨传导
    private lateinit var deviceBtn4: AppCompatImageView//血糖仪

    /**
     * findViews must run before initListeners, because the listeners are attached to the lateinit
     * views; swapping the two calls would throw UninitializedPropertyAccessException during
     * construction.
     */
    init {
        setContentView(R.layout.menu_bottom_popup_device_manager)
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

        findViews()
        initListeners()
    }

    private fun initListeners() {
        //关闭弹框
        closeIcon.setOnDebouncedClickListener { dismiss() }

        //手环
        deviceBtn1.setOnDebouncedClickListener {
            // In all four device branches, the popup is dismissed before the next screen is
            // started, so the popup is not left open behind it.
            dismiss()

            // This start helper is given the activity passed to the constructor, not the popup's
            // context.
            ConnectWristbandActivity.start(activity)
        }

        //体脂秤
        deviceBtn2.setOnDebouncedClickListener {
            dismiss()

            ConnectBodyFatActivity.start(activity)
        }

        //骨传导
        deviceBtn3.setOnDebouncedClickListener {
            dismiss()

            ConnectHeadSetActivity.start(activity)
        }

        //血糖仪
        deviceBtn4.setOnDebouncedClickListener {
            dismiss()

            // Unlike the other three buttons, which start through the activity passed to the
            // constructor, this one builds the Intent and starts it with getContext().
            val intent = Intent(getContext(), BloodGlucoseDetectionActivity::class.java)
            getContext().startActivity(intent)
        }
    }

    private fun findViews() {
        closeIcon = findViewById(R.id.iv_menu_device_progress_close)

        deviceBtn1 = findViewById(R.id.iv_device_manager_btn_1)
        deviceBtn2 = findViewById(R.id.iv_device_manager_btn_2)
        deviceBtn3 = findViewById(R.id.iv_device_manager_btn_3)
        deviceBtn4 = findViewById(R.id.iv_device_manager_btn_4)
    }

    /**
     * The dismiss animation moves the popup from its resting position (IDLE) down to the bottom
     * edge, which reverses the show animation.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.IDLE)
                .to(Direction.BOTTOM)
        ).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        // Only the start side is configured here, so the popup enters from the bottom edge.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.BOTTOM)).toShow()
    }
}
