/*
 * Shows a bottom-anchored popup with the details of one course in a course pack, a two-column grid
 * of week statuses and action buttons that depend on whether the course is joined. The constructor
 * inflates the layout, binds views, wires the click handlers and attaches an initial adapter.
 * Callers then call setActionListener and bindData; bindData fills the texts, refills the week
 * lists, reselects the adapter, recomputes button visibility and shows the popup. Join state is
 * read on each use from static fields of CoursePackDetailsActivity rather than stored here. Join,
 * delete and start outcomes are reported through MenuActionListener.
 */
package com.solmezo.motion.popup

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.NotchScreenUtil
import app.util.StringFormatUtils
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.adapter.CoursePackDetailsWeekAdapter
import com.solmezo.motion.adapter.CoursePackDetailsWeekNotAdapter
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.CoursePackDetailsEntity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.VipCardMsgEntity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.Direction
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class CoursePackDetailsBottomMenu(
    private val context: Context,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val childFragmentManager: FragmentManager
) : BasePopupWindow(context) {

    private lateinit var joinButton: AppCompatTextView
    private lateinit var vipButton: AppCompatTextView
    private lateinit var deleteButton: AppCompatTextView
    private lateinit var startButton: AppCompatTextView
    private lateinit var closeButton: AppCompatImageView
    private lateinit var weekRecyclerView: RecyclerView
    /**
     * Each adapter below wraps one of these two lists by reference, so bindData refills the lists
     * in place and then notifies the adapter rather than creating a new adapter.
     */
    private val trainingPlanWeekList: MutableList<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> =
        ArrayList()
    private val notTrainingPlanWeekList: MutableList<CoursePackDetailsEntity.DataBean.NotTrainingPlanCourseWeekStatusListBean> =
        ArrayList()

    /**
     * Lazy, so each adapter is built on its first use in updateRecyclerAdapter.
     */
    private val weekAdapter: CoursePackDetailsWeekAdapter by lazy {
        CoursePackDetailsWeekAdapter(
            trainingPlanWeekList
        )
    }
    private val weekNotAdapter: CoursePackDetailsWeekNotAdapter by lazy {
        CoursePackDetailsWeekNotAdapter(
            notTrainingPlanWeekList
        )
    }

    private lateinit var layout: ConstraintLayout
    private lateinit var titleText: AppCompatTextView
    private lateinit var timeText: AppCompatTextView
    private lateinit var difficultyText: AppCompatTextView
    private lateinit var otherText: AppCompatTextView
    private lateinit var courseTitleText: AppCompatTextView
    private lateinit var indexText: AppCompatTextView
    /**
     * The next three values are captured in bindData only when its course bean is non-null. The
     * delete request and the start callback read them later, so they keep the previous bind's
     * values until another bean arrives.
     */
    private var courseKey: String? = null
    private var courseId: String? = null
    private var trainingPlanUserDetailsId: String? = null
    private var actionListener: MenuActionListener? = null

    init {
        // The content view must be set before bindViews, because the findViewById calls look up
        // views in this layout; initRecyclerView must come after bindViews, because it uses
        // weekRecyclerView.
        setContentView(R.layout.item_course_pack_details_bottom_menu)
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        bindViews()
        initListeners()
        initRecyclerView()
    }

    private fun bindViews() {
        joinButton = findViewById(R.id.tv_menu_course_pack_details_join)
        vipButton = findViewById(R.id.tv_menu_course_pack_details_vip)
        deleteButton = findViewById(R.id.tv_menu_course_pack_details_delete)
        startButton = findViewById(R.id.tv_menu_course_pack_details_start)
        closeButton = findViewById(R.id.iv_menu_course_pack_details_close)
        weekRecyclerView = findViewById(R.id.rv_menu_course_pack_details_week)

        layout = findViewById(R.id.cl_menu_course_pack_details_layout)
        titleText = findViewById(R.id.tv_title)
        timeText = findViewById(R.id.tv_time)
        difficultyText = findViewById(R.id.tv_difficulty)
        otherText = findViewById(R.id.tv_other)

        courseTitleText = findViewById<AppCompatTextView>(R.id.tv_menu_course_pack_details_title)


        indexText = findViewById<AppCompatTextView>(R.id.tv_menu_course_pack_details_index)

    }

    /**
     * 是否已加入训练计划
     */
    private val isJoined: Boolean
        get() =  CoursePackDetailsActivity.courseAdded



    private fun initListeners() {
        setOnDebouncedClickListener(closeButton) { dismiss() }

        // Dismisses first, then opens a web page whose URL is built from the buy-member address,
        // with the user id appended and then the token appended to that result.
        setOnDebouncedClickListener(vipButton) {
            dismiss()
            val title = context.resources.getString(R.string.join_membership)
            WebViewActivity.launch(activity,title,InitBridgeWebView.appendToken(InitBridgeWebView.appendUserId(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER))).toString())
        }

        // Asks for confirmation first; only the right button sends the delete request, with the
        // courseKey from the last bindData call.
        setOnDebouncedClickListener(deleteButton) {
            TipDialog.Builder(context.resources.getString(R.string.delete_plan_dialog), "")
                .setRightButton(context.resources.getString(R.string.sure)) { e ->
                    e.dismiss()
                    requestDelete( courseKey)

                }
                .setLeftButton(context.resources.getString(R.string.cancel)) { e ->
                    e.dismiss()
                }
                .setCancelable(true)
                .build()
                .show(childFragmentManager)
        }

        setOnDebouncedClickListener(joinButton) {
            dismiss()
            actionListener?.onJoinClicked()
        }

        // On confirm, the start callback gets the stored ids and the title currently shown in
        // titleText, not the title argument of bindData.
        setOnDebouncedClickListener(startButton) {
            TipDialog.Builder(context.getString(R.string.player_current_content))
                .setLeftButton(context.getString(R.string.blue_tooth_cancel)) {
                    it.dismiss()
                }
                .setRightButton(context.getString(R.string.blue_tooth_confirm)) {
                    it.dismiss()
                    actionListener?.onStartRequested(courseId,trainingPlanUserDetailsId,titleText.text.toString())
                } .build().show(childFragmentManager)

        }
    }

    private fun initRecyclerView() {
        // Two columns. The adapter is chosen here for the join state at construction time and
        // chosen again on every bindData.
        weekRecyclerView.layoutManager = GridLayoutManager(context, 2)
        updateRecyclerAdapter()
    }

    private fun updateRecyclerAdapter() {
        if (isJoined) {
            weekRecyclerView.adapter = weekAdapter
        } else {
            weekRecyclerView.adapter = weekNotAdapter
        }
    }

    /**
     * Sets the button layout from three cases. Not joined shows the join button and uses state 3.
     * Joined with trainingPlanUser true uses state 2 without a request. Otherwise the status comes
     * from the VIP card request, and the buttons keep their current visibility until that response
     * is parsed.
     */
    private fun refreshVipState(
    ) {
        if (!isJoined){
            //未加入 购买会员不可见
            joinButton.visibility = View.VISIBLE
            setButtonState(3)
            return
        }
        joinButton.visibility = View.GONE

        if (CoursePackDetailsActivity.trainingPlanUser) {
            setButtonState(2)
            return
        }
        // The request is tied to lifecycleOwner, so the callback can arrive after bindData has
        // already shown the popup.
        RequestClient.getWithLifecycle(
            lifecycleOwner,
            ApiUrls.getVipCardMsgUrl(),
            object : BaseJsonCallback<VipCardMsgEntity>() {
                override fun onDataParsed(entity: VipCardMsgEntity) {
                    setButtonState(entity.data.status)
                }
            })
    }

    /**
     * Only statuses 0 to 3 are handled; any other value leaves all three buttons as they were.
     */
    private fun setButtonState(status: Int) {
        when (status) {
            0, 1 -> {//展示购买会员、删除按钮，隐藏开始按钮
                deleteButton.visibility = View.VISIBLE
                vipButton.visibility = View.VISIBLE
                startButton.visibility = View.GONE
            }

            2 -> {//展示删除、开始按钮，隐藏购买会员按钮
                vipButton.visibility = View.GONE
                deleteButton.visibility = View.VISIBLE
                startButton.visibility = View.VISIBLE
            }

            3 -> {//未加入，购买会员、删除、开始按钮都不显示
                deleteButton.visibility = View.GONE
                vipButton.visibility = View.GONE
                startButton.visibility = View.GONE
            }
        }
    }

    /**
     * The course key is appended straight to the delete URL. The popup is dismissed and onDeleted
     * is called only after the response is parsed.
     */
    private fun requestDelete( courseKey: String?) {
        RequestClient.postWithLifecycle(
            lifecycleOwner,
            ApiUrls.getDeletePlanUrl() + courseKey,
            object : BaseJsonCallback<DefaultEntity>() {
                override fun onDataParsed(entity: DefaultEntity) {
                    dismiss()
                    actionListener?.onDeleted()

                }
            })
    }

    fun setActionListener(listener: MenuActionListener?) {
        actionListener = listener

    }

    /**
     * The activity argument is used only for the navigation bar padding, not the constructor's
     * activity. A null bean leaves the index, titles, stored ids and course details from the
     * previous call, and a null price leaves the join button text unchanged.
     */
    fun bindData(
        activity: Activity?,
        title: String?, courseKey: String?, price: String?,
        trainingPlanCourseWeekStatusList: MutableList<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean>,
        notTrainingPlanCourseWeekStatusList: MutableList<CoursePackDetailsEntity.DataBean.NotTrainingPlanCourseWeekStatusListBean>,
         bean: CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean.CourseSimpleDTOLisBean?,
    ) {




        bean?.let {
            // Builds a week and lesson label from planStatus and planType plus one, so planStatus
            // 2 and planType 0 display week 2, lesson 1.
            indexText.text =
                "第${CoursePackDetailsActivity.planStatus}周 · 第${
                    CoursePackDetailsActivity.planType + 1
                }节"
            if (CoursePackDetailsActivity.courseAdded) {
                val icon = ContextCompat.getDrawable(context, R.mipmap.took_over_view)
                // setCompoundDrawables draws with the bounds already set on the drawable, so they
                // are set to its minimum size first. The two leading spaces in the title make a
                // gap after the icon.
                icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                courseTitleText.setCompoundDrawables(icon, null, null, null)
                courseTitleText.text = "  " + title
            } else {
                courseTitleText.setCompoundDrawables(null, null, null, null)
                courseTitleText.text = title
            }
            this.courseKey = courseKey
            this.courseId = it.id
            this.trainingPlanUserDetailsId = it.trainingPlanUserDetailsId
            bindCourseDetails(it)
        }

        price?.let {
            joinButton.text =
                "${StringFormatUtils.formatMoney(it,false)}元${context.resources.getString(R.string.string_join_course)}"
        }

        // --- 周列表 ---
        if (isJoined) {
            // 已加入：刷新计划周列表
            trainingPlanWeekList.clear()
            trainingPlanWeekList.addAll(trainingPlanCourseWeekStatusList)
            weekAdapter.notifyDataSetChanged()

        } else {
            // 未加入：刷新非计划周列表
            notTrainingPlanWeekList.clear()
            notTrainingPlanWeekList.addAll(notTrainingPlanCourseWeekStatusList)
            weekNotAdapter.notifyDataSetChanged()
        }

        // Runs after the refill, so a join-state change since the last bind swaps in the adapter
        // whose list was just updated.
        updateRecyclerAdapter()

        refreshVipState()
        activity?.let {
            // Bottom padding equals the navigation bar height, which keeps the buttons above the
            // navigation bar.
            layout.setPadding(0,0,0,
                NotchScreenUtil.getNavigationBarHeight(it.getWindowManager(), context, MyApplication.statusHeight
                )
            )
        }
        showPopupWindow()
    }

    private fun bindCourseDetails(bean: CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean.CourseSimpleDTOLisBean) {
        titleText.setText(bean.title)
        // Only the first tag's name is shown. With no tags, difficultyText keeps its earlier text.
        if ((bean.tags?.size ?: 0) > 0) {
            val flag = bean.tags?.get(0)?.name
            difficultyText.setText(flag)
        }

        // Machine code names are joined with single spaces and none after the last, so the codes
        // A, B and C give "A B C". The line is hidden when the list is null or empty.
        if ((bean.mechineCodes?.size ?: 0) > 0) {
            otherText.visibility = View.VISIBLE
            val info = StringBuffer()
            bean.mechineCodes?.let { codes ->
                for ((index, code) in codes.withIndex()) {
                    info.append(code?.name)
                    if (index != bean.mechineCodes?.lastIndex) {
                        info.append(" ")
                    }
                }
            }
            val itemName = info
            otherText.setText(itemName)
        } else {
            otherText.visibility = View.GONE
        }


        val duration = bean.duration
        // The formatted minutes get a leading space, likely as a gap after a drawable on the time
        // view, as done for the course title.
        val newTime = " " + DateUtils2.formatMinutes(duration)
        timeText.setText(newTime)
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides the popup in from the bottom edge.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.BOTTOM)).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        // Slides from the resting position down off the bottom edge.
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().from(Direction.IDLE)
                .to(Direction.BOTTOM)
        ).toDismiss()
    }
    /**
     * onJoinClicked fires after the popup is dismissed. onDeleted fires only after a parsed delete
     * response. onStartRequested fires after the user confirms the start dialog, and the popup
     * stays open.
     */
    interface MenuActionListener {
        fun onJoinClicked()

        fun onDeleted()

        fun onStartRequested(courseId: String?, trainingPlanUserDetailsId: String?, courseTitle: String)
    }
}
