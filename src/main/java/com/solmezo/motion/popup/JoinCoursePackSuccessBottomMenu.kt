/*
 * Bottom popup shown after a course pack is joined. The constructor sets the layout and anchors
 * the popup to the bottom centre. It then fills the two lateinit view fields and only after that
 * attaches their click listeners, because the listeners read those fields and would throw if they
 * were still unset. Confirm dismisses the popup and opens the plan screen on the ongoing course
 * plan type. The close icon only dismisses. The content slides up from the bottom edge when shown
 * and back down when dismissed.
 */
package com.solmezo.motion.popup

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.newv.ui.mine.CoursePlanTypeEnum
import com.solmezo.motion.newv.ui.mine.MyPlanNewActivity
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * 加入课程包成功的底部弹窗。
 */
class JoinCoursePackSuccessBottomMenu(
    private val context: Context,
    private val activity: Activity
) : BasePopupWindow(context) {

    /**
     * 确认按钮
     */
    private lateinit var confirmButton: AppCompatButton

    /**
     * 取消图标。
     */
    private lateinit var closeIcon: AppCompatImageView

    init {
        // 1.菜单布局
        this.setContentView(R.layout.pop_join_course_pack_success)
        // 2.菜单显示位置
        this.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // 3.初始化各个UI视图控件
        initViews()
        // 4.初始化事件监听
        initListeners()
    }

    /**
     * 初始化事件监听。
     */
    private fun initListeners() {
        this.confirmButton.setOnDebouncedClickListener {
            // 点击确认按钮，跳转到进行中的课程计划
            this.dismiss()
            // The launch goes through the activity passed to the constructor, not through the
            // popup's context field.
            MyPlanNewActivity.startPlanActivity(
                activity,
                CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING
            )
        }
        this.closeIcon.setOnDebouncedClickListener {
            // 支持点击取消图标
            this.dismiss()
        }
    }

    /**
     * 初始化各个UI视图控件。
     */
    private fun initViews() {
        this.confirmButton = this.findViewById(R.id.btn_menu_join_course_pack_confirm)
        this.closeIcon = this.findViewById(R.id.iv_menu_join_course_pack_close)
    }

    /**
     * The show animation moves the content in from the bottom edge to its resting place.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig()
                    .from(Direction.BOTTOM)
            )
            .toShow()
    }

    /**
     * The dismiss animation starts at the resting position (IDLE) and moves down to the bottom
     * edge, the reverse of the show animation.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig()
                    .from(Direction.IDLE)
                    .to(Direction.BOTTOM)
            )
            .toDismiss()
    }
}
