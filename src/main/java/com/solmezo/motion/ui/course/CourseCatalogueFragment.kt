/*
 * Shows the course list of a pack as a vertical list and opens the course the user taps. The rows
 * do not come from a request here: a BusUtils event tagged event_course_catalogue, delivered on
 * the main thread, replaces the list contents and redraws the adapter. The fragment joins the bus
 * in initView and leaves it in onDestroy, so events are handled only between those two calls. A
 * tap starts InfoSelectCourseActivity and writes the plan state into static fields of
 * CoursePackDetailsActivity.
 */
package com.solmezo.motion.ui.course

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.CoursePackDetailsAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.custom.BetterGesturesRecyclerView
import com.solmezo.motion.entity.CoursePackDetailsEntity

/**
 * 课程目录
 */
class CourseCatalogueFragment() : BaseFragment() {

    /**
     * 课程目录的数据源
     */
    private val mCoursePackEntities = mutableListOf<Any>()
    /**
     * Built lazily over mCoursePackEntities on first use, which is initAdapter or an incoming
     * event, whichever comes first, so mContext must already be set by then.
     */
    private val mCoursePackDetailsAdapter: CoursePackDetailsAdapter by lazy { CoursePackDetailsAdapter(mContext, mCoursePackEntities) }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initLayout(): Int {
        return R.layout.fragment_course_catalogue
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        BusUtils.register(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    @BusUtils.Bus(tag = "event_course_catalogue", threadMode = BusUtils.ThreadMode.MAIN)
    fun courseDetailIntro(list: List<Any>) {
        // Keeps the list object the adapter was built with and only swaps its contents, so every
        // event replaces the whole catalogue instead of adding to it.
        mCoursePackEntities.clear()
        mCoursePackEntities.addAll(list)
        mCoursePackDetailsAdapter.notifyDataSetChanged()
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        // view!! requires the fragment view to exist already when this runs.
        view!!.findViewById<BetterGesturesRecyclerView>(R.id.rv_course_pack_details).layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        view!!.findViewById<BetterGesturesRecyclerView>(R.id.rv_course_pack_details).adapter = mCoursePackDetailsAdapter
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mCoursePackDetailsAdapter.setItemListener(object : CoursePackDetailsAdapter.OnCourseClickListener {
            /**
             * 课程点击事件回调
             *
             * @param planStatus 计划状态
             * @param planType 计划类型
             * @param title 标题
             * @param joinFlag 是否参与训练
             * @param bean 点击view当前课程的信息
             */
            override fun onCourseClicked(
                planStatus: Int,
                planType: Int,
                title: String?,
                joinFlag: Int,
                bean: CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean.CourseSimpleDTOLisBean
            ) {
                // The course screen opens only when the tapped course has an id, but the three
                // static fields below are written either way.
                bean?.id?.let {
                    InfoSelectCourseActivity.startFromPlan(
                        mActivity,
                        type = "type_select",
                        id = it,
                        showButton = CoursePackDetailsActivity.courseAdded,
                        planCourseId = bean.trainingPlanUserDetailsId,
                        isPlanCourse = true
                    )
                }
                CoursePackDetailsActivity.planStatus = planStatus
                CoursePackDetailsActivity.planType = planType
                // Only joinFlag 1 counts as taking part, so a value of 0 or 2 both store false.
                CoursePackDetailsActivity.trainingPlanUser = joinFlag == 1
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

}
