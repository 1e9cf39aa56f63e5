/*
 * Builds the featured-course home screen. A single request fetches grouped course data, and
 * generateData flattens it into one mixed list of banner, search/training, title, course and
 * footer items for a single adapter. Adapter callbacks send taps to the detail, search, filter and
 * course-list screens. A plan tap first asks the server whether the plan can be added. A sold-out
 * plan shows a dialog whose buttons both reload the data. Pull-to-refresh rebuilds the whole list,
 * and load-more is switched off.
 */
package com.solmezo.motion.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import com.solmezo.motion.R
import com.solmezo.motion.adapter.CourseSelectNewAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.CourseIsAddPlanEntity
import com.solmezo.motion.entity.CourseNetSelectHomeEntity
import com.solmezo.motion.entity.CourseSelectEntity
import com.solmezo.motion.entity.SelectCourseBannerEntity
import com.solmezo.motion.entity.SelectCourseCourseEntity
import com.solmezo.motion.entity.SelectCourseFootEntity
import com.solmezo.motion.entity.SelectCourseSearchAndTrainingEntity
import com.solmezo.motion.entity.SelectCourseTitleEntity
import com.solmezo.motion.mvvm.ui.activity.SearchActivity
import com.solmezo.motion.popup.HomeBottomMenu
import com.solmezo.motion.ui.HomeCourseFilterResultActivity
import com.solmezo.motion.ui.InfoSelectCourseNewActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.solmezo.motion.ui.course.CoursePackListActivity
import com.solmezo.motion.ui.course.InfoSelectCourseActivity
import kotlinx.android.synthetic.main.fragment_course_select_new.*

/**
 * 首页/精选课程
 * 精选课程界面
 */
class CourseSelectNewFragment : BaseFragment() {
    private lateinit var mCourseSelectNewAdapter: CourseSelectNewAdapter
    // Holds entities of several types, in the order generateData sets. It is cleared before every
    // rebuild.
    private val mCourseSelectEntities = mutableListOf<Any>()
    // This is created lazily, on the first filter click.
    // Its choice (one code a group) filters the course list it then opens.
    private val homeBottomMenu: HomeBottomMenu by lazy {
        HomeBottomMenu(mContext, mActivity, this).apply {
            callback = { tags ->
                HomeCourseFilterResultActivity.filterParams = HashMap(tags.mapValues { it.value[0] })
                startActivity(Intent(mActivity, HomeCourseFilterResultActivity::class.java))
            }
        }
    }
    // Built once on first use. Both buttons close it and reload the list, and the right button
    // also opens the full plan list.
    private val planSoldOutDialog: TipDialog by lazy {
        TipDialog.Builder(resources.getString(R.string.this_plan_is_sold_out), "")
            .setLeftButton(resources.getString(R.string.cancel)) {
                it.dismiss()
                initNetData()
            }
            .setRightButton(resources.getString(R.string.goto_see)) {
                it.dismiss()
                initNetData()
                CoursePackListActivity.startWithActivity(mActivity)
            }
            .setCancelable(true).build()
    }
    override fun initLayout(): Int {
        return R.layout.fragment_course_select_new
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    // Items are placed by code. "0" (banner) always goes first. "-2" goes to index 1 if anything
    // is already in the list, otherwise to index 0. All other codes are
    // appended as a title, then their courses, then a footer. For example, [banner, -2, A with 2
    // courses] gives Banner, SearchAndTraining, Title A, Course, Course, Foot. A group with no
    // courses gets a title but no footer. If data is null, nothing is added.
    private fun generateData(entity: CourseNetSelectHomeEntity) {
        entity.data?.forEach {
            when (it.dict.code) {
                "0" -> {
                    // Inserting at index 0 keeps the banner on top even when other groups were
                    // appended before it.
                    mCourseSelectEntities.add(0,SelectCourseBannerEntity(it.course))
                }//轮播图数据
                "-2" -> {
                    // Index 1 places the block right after the banner when the banner came first.
                    // If only ordinary groups came first, the block lands after the first group's
                    // title.
                    if(mCourseSelectEntities.size!=0){
                        mCourseSelectEntities.add(1,SelectCourseSearchAndTrainingEntity(it.dict.name,it.course))
                    }else{
                        mCourseSelectEntities.add(0,SelectCourseSearchAndTrainingEntity(it.dict.name,it.course))
                    }

                }//搜索/训练模块数据
                else -> {
                    mCourseSelectEntities.add(SelectCourseTitleEntity(it.dict))
                    it.course.forEachIndexed { index, bannerEntity ->
                        mCourseSelectEntities.add(SelectCourseCourseEntity(bannerEntity))
                        // The footer is added only after the last course, which is why an empty
                        // group gets none.
                        if (index == it.course.lastIndex) {
                            //添加脚模块
                            mCourseSelectEntities.add(SelectCourseFootEntity())
                        }
                    }
                }
            }
        }
    }

    fun initNetData() {
        RequestClient.getWithLifecycle(this, ApiUrls.selectCourseHomeUrl(), object : BaseJsonCallback<CourseNetSelectHomeEntity>() {
            // This empty override replaces the base class's start handling with no action.
            override fun onRequestStart(dialogText: String) {
            }

            // Stops the pull-to-refresh indicator that started this request.
            override fun onComplete() {
                srl_select_course_new.finishRefresh()
            }

            override fun onDataParsed(entity: CourseNetSelectHomeEntity) {
                // Clearing first makes a reload replace the list instead of appending to it. The
                // full notify is used because both item count and types may change.
                mCourseSelectEntities.clear()
                generateData(entity)
                mCourseSelectNewAdapter.notifyDataSetChanged()

            }
        })


    }

    private fun isAddCourse(courseId: String, flags: Int, allowJointPay: Boolean) {
        // The course id is appended directly to the URL path rather than sent as a parameter.
        RequestClient.postWithLifecycle(this, ApiUrls.isAddCourseUrl() + courseId, object : BaseJsonCallback<CourseIsAddPlanEntity>() {
            override fun onDataParsed(entity: CourseIsAddPlanEntity) {
                //判断是否售罄
                if (entity.data.isPlanSoldOut) {
                    planSoldOutDialog.show(childFragmentManager, "PlanSoldOutDialog")
                } else {
                    // Paying is offered only when the caller allows joint pay and no joint payment
                    // is already in progress. For example, true and an in-progress payment give
                    // false.
                    val payEnable = !entity.data.isJointlyPlanPaying && allowJointPay
                    // The lowest bit of flags becomes the third argument, so 5 gives true and 4
                    // gives false.
                    CoursePackDetailsActivity.start(
                        mActivity,
                        courseId,
                        (flags and 1) == 1,
                        entity.data.isTrainingPlanUser,
                        payEnable
                    )
                }
            }
        })
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        mCourseSelectNewAdapter = CourseSelectNewAdapter(mContext, this, mCourseSelectEntities)
        rv_select_course_new.layoutManager = LinearLayoutManager(context)
        rv_select_course_new.adapter = mCourseSelectNewAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        initNetData()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mCourseSelectNewAdapter.setListener(object : CourseSelectNewAdapter.OnCourseSelectListener {
            override fun onCourseClick(id: String) {
                InfoSelectCourseActivity.start(mActivity, "type_select", id)
            }

            override fun onBannerClick(id: String) {
                InfoSelectCourseActivity.start(mActivity, "type_select", id)
            }

            // The tapped group is ignored, so every title opens the same screen.
            override fun onTitleClick(entity: CourseSelectEntity.DictBean) {
                InfoSelectCourseNewActivity.companion.start(mContext)
            }

            override fun onFilterClick() {
                homeBottomMenu.showPopupWindow()
            }

            override fun onItemClick(courseId: String, position: Int, isJoint: Boolean) {
                // The adapter's position value is passed on as the flags that isAddCourse tests.
                isAddCourse(courseId, position, isJoint)
            }

            override fun onSearchClick() {
                val intent = Intent(requireContext(), SearchActivity::class.java)
                startActivity(intent)
            }

            override fun onAllClick() {
                CoursePackListActivity.startWithActivity(mActivity)
            }
        })
        //刷新
        srl_select_course_new.setOnRefreshListener {
            initNetData()
        }

    }

    override fun initSet(savedInstanceState: Bundle?) {
        super.initSet(savedInstanceState)
        // Load-more is disabled because one response carries the whole screen.
        srl_select_course_new.setEnableLoadMore(false)
    }
}
