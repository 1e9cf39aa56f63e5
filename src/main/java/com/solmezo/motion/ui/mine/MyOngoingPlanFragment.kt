/*
 * Shows the user's ongoing training plans in a pull-to-refresh list and lets a tapped course be
 * started on a connected device. Every reload (on resume, on pull, or after a deletion in the
 * bottom menu) goes through checkAllPlan, which calls initNetData only on success. initNetData
 * flattens each plan into a header row followed by one row per course week, writing into
 * mMyOngoingPlanEntities, the list the adapter reads. Tapping a course sets static flags on
 * CoursePackDetailsActivity and binds data into a lazily built bottom menu. The menu's start
 * action checks the device connection, then posts the course through pushSelectCourse, which
 * dismisses the menu on success.
 */
package com.solmezo.motion.ui.mine

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.ble.device.ConnectNavigator
import app.device.command.Type02DeviceController
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.adapter.MyOngoingPlanAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.custom.BetterGesturesRecyclerView
import com.solmezo.motion.entity.CoursePackDetailsEntity
import com.solmezo.motion.entity.CoursePackItemEntity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.JoinMirrorCourseEntity
import com.solmezo.motion.entity.MyOngoingPlanEntity
import com.solmezo.motion.entity.OngoingPlanHeaderEntity
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.popup.CoursePackDetailsBottomMenu
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.solmezo.motion.ui.course.CoursePackListActivity
import com.solmezo.motion.util.device.DeviceManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MyOngoingPlanFragment : BaseFragment() {

    /**
     * Holds two row types, OngoingPlanHeaderEntity and CoursePackItemEntity, hence the Any element
     * type. The same instance is handed to the adapter, so it is changed in place and each change
     * is followed by notifyDataSetChanged.
     */
    private val mMyOngoingPlanEntities = mutableListOf<Any>()
    /**
     * Assigned in initAdapter, and read by the request callbacks; reading it before initAdapter
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mMyOngoingPlanAdapter: MyOngoingPlanAdapter

    /**
     * Built on first access, which is the first course tap. The same menu is reused for every
     * later tap and is dismissed by pushSelectCourse.
     */
    private val coursePackJoinBottomMenu: CoursePackDetailsBottomMenu by lazy {
        val menu = CoursePackDetailsBottomMenu(
            mContext,
            mActivity,
            this@MyOngoingPlanFragment,
            childFragmentManager
        )
        menu.setActionListener(object : CoursePackDetailsBottomMenu.MenuActionListener {
            override fun onJoinClicked() {
            }

            // A deletion reloads the list through the same check-then-load path as a pull refresh.
            override fun onDeleted() {
                checkAllPlan()
            }

            override fun onStartRequested(
                courseId: String?,
                trainingPlanUserDetailsId: String?,
                courseTitle: String
            ) {
                // The callback checks the connection again itself, so only a connected device
                // leads to pushSelectCourse; otherwise it shows a not-connected dialog and
                // returns.
                ConnectNavigator.connectIfNeeded(
                    51,
                    1
                ) {
                    if (!DeviceManager.get().isConnected()) {
                        val tipDialog = BusinessDialogTool.notConnectDeviceDialog(mContext)
                        tipDialog.show(childFragmentManager)
                        return@connectIfNeeded
                    }
                    pushSelectCourse(courseId, trainingPlanUserDetailsId)
                }
            }
        })
        menu
    }

    override fun initLayout(): Int {
        return R.layout.fragment_my_ongoing_plan

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initSet(savedInstanceState: Bundle?) {
        super.initSet(savedInstanceState)
        // Only pull-to-refresh is enabled, because each load replaces the whole list rather than
        // appending a page.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_ongoing_plan).setEnableLoadMore(false)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        mMyOngoingPlanAdapter = MyOngoingPlanAdapter(mContext, mMyOngoingPlanEntities)
        mMyOngoingPlanAdapter.setOnCourseClickListener(object : MyOngoingPlanAdapter.OnCourseClickListener {
            override fun onCourseClick(
                planStatus: Int,
                trainingPlanType: Int,
                trainingPlanUserDetailsId: String?,
                courseSimpleDTOLisBean: CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean.CourseSimpleDTOLisBean?,
                statusListBeans: MutableList<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean>,
                trainingPlanName: String,
                trainingPlanId: String,
                joinType: Int
            ) {
                // These are static fields on another activity, so they stay set for any later
                // reader. trainingPlanUser is true only when joinType is 1; for example, 2 gives
                // false.
                CoursePackDetailsActivity.planStatus = planStatus
                CoursePackDetailsActivity.planType = trainingPlanType
                CoursePackDetailsActivity.courseAdded = true
                CoursePackDetailsActivity.trainingPlanUser = joinType == 1
                // Passes the tapped course, the plan's week statuses, its name and its id; the
                // other slots get null or an empty list.
                coursePackJoinBottomMenu.bindData(
                    null,
                    trainingPlanName,
                    trainingPlanId,
                    null,
                    statusListBeans,
                    ArrayList(),
                    courseSimpleDTOLisBean
                )
            }
        })
        requireView().findViewById<BetterGesturesRecyclerView>(R.id.rv_ongoing_plan)
            .setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        requireView().findViewById<BetterGesturesRecyclerView>(R.id.rv_ongoing_plan).setAdapter(mMyOngoingPlanAdapter)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The refresh spinner is stopped by onErrorMessage in checkAllPlan or by onComplete in
        // initNetData.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_ongoing_plan).setOnRefreshListener { checkAllPlan() }
        val btn = requireView().findViewById<AppCompatButton>(R.id.btn_ongoing_plan_add_plan)
        btn.setOnDebouncedClickListener {
            CoursePackListActivity.startWithActivity(mActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, for example after returning from
        // CoursePackListActivity.
        checkAllPlan()
    }

    /**
     * Runs the plan check request and reloads the ongoing plans once it succeeds.
     */
    fun checkAllPlan() {
        RequestClient.getWithLifecycle(
            this@MyOngoingPlanFragment,
            ApiUrls.checkAllPlanUrl(),
            object : BaseJsonCallback<DefaultEntity>() {
                // The response body is not used; success only gates the load that follows.
                override fun onDataParsed(defaultEntity: DefaultEntity) {
                    initNetData()
                }

                override fun onErrorMessage(errorMessage: String) {
                    // On failure initNetData never runs, so its onComplete cannot stop the
                    // spinner; it is stopped here and the list keeps its old rows.
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_ongoing_plan).finishRefresh()
                }
            })
    }

    private fun initNetData() {
        RequestClient.getWithLifecycle(
            this@MyOngoingPlanFragment,
            ApiUrls.ongoingPlanUrl(),
            object : BaseJsonCallback<MyOngoingPlanEntity>() {
                // Stops the refresh animation that a pull started.
                public override fun onComplete() {
                    super.onComplete()
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_ongoing_plan).finishRefresh()
                }

                override fun onErrorMessage(errorMessage: String) {
                    // On error the rows are cleared and the empty-state layout shown, so plans
                    // from an earlier load do not stay on screen.
                    mMyOngoingPlanEntities.clear()
                    requireView().findViewById<LinearLayoutCompat>(R.id.ll_ongoing_plan_no_data_layout)
                        .setVisibility(View.VISIBLE)
                    mMyOngoingPlanAdapter.notifyDataSetChanged()
                }


                override fun onDataParsed(myOngoingPlanEntity: MyOngoingPlanEntity) {
                    mMyOngoingPlanEntities.clear()
                    if (myOngoingPlanEntity.data != null) {
                        for (bean in myOngoingPlanEntity.data!!) {
                            // Counts weeks with null treated as 0, and skips plans with no weeks
                            // so that no header appears without rows. For example, plans with 3
                            // weeks and 0 weeks give 4 rows: one header and three items.
                            if ((if (bean.trainingPlanCourseWeekList == null) 0 else bean.trainingPlanCourseWeekList!!.size) != 0) {
                                mMyOngoingPlanEntities.add(
                                    OngoingPlanHeaderEntity(
                                        bean.trainingPlanDTO.trainingPlanName,
                                        bean.trainingPlanDTO.jointlyPlanName
                                    )
                                )
                                if (bean.trainingPlanCourseWeekList != null) {
                                    for (listBean in bean.trainingPlanCourseWeekList!!) {
                                        // Each course row copies the plan-level status list, name,
                                        // id and jointly type alongside its own week.
                                        mMyOngoingPlanEntities.add(
                                            CoursePackItemEntity(
                                                listBean,
                                                bean.trainingPlanCourseWeekStatusList,
                                                bean.trainingPlanDTO.trainingPlanName,
                                                bean.trainingPlanDTO.id,
                                                bean.trainingPlanDTO.jointlyType
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The empty-state layout is visible exactly when no rows were produced,
                    // including when data is null or every plan had zero weeks.
                    if (mMyOngoingPlanEntities.size != 0) {
                        requireView().findViewById<LinearLayoutCompat>(R.id.ll_ongoing_plan_no_data_layout)
                            .setVisibility(View.GONE)
                    } else {
                        requireView().findViewById<LinearLayoutCompat>(R.id.ll_ongoing_plan_no_data_layout)
                            .setVisibility(View.VISIBLE)
                    }
                    mMyOngoingPlanAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Null arguments are left out of the form rather than sent as keys. On success the returned
     * data id goes to Type02DeviceController.dialNumber and the menu closes; errors get no
     * handling here.
     */
    fun pushSelectCourse(courseId: String?, trainingPlanUserDetailsId: String?) {
        val params: HashMap<String, Any> = RequestClient.newParams()
        if (courseId != null) {
            params.put("id", courseId)
        }
        if (trainingPlanUserDetailsId != null) {
            params.put("trainingPlanUserDetailsId", trainingPlanUserDetailsId)
        }
        RequestClient.postFormWithLifecycle(
            this@MyOngoingPlanFragment,
            ApiUrls.joinMirrorCourseUrl(),
            params,
            object : BaseJsonCallback<JoinMirrorCourseEntity>() {
                override fun onDataParsed(joinMirrorCourseEntity: JoinMirrorCourseEntity) {
                    val id = joinMirrorCourseEntity.data.id
                    Type02DeviceController.dialNumber(id)
                    coursePackJoinBottomMenu.dismiss()
                }
            })
    }
}
