/*
 * Shows the course plans for the style id passed in the intent and lets the user open a plan's
 * details, join it, or toggle its collection. A tap on an item or its plan button stores the
 * position, target id and pending action, then asks the view model for the plan status. The status
 * observer in initLiveData reads the pending action to choose between opening details and joining.
 * courseList, selectedPosition and targetId are shared by the click handlers, the observers and
 * the bus handler. initData loads the list on start and on each pull-to-refresh, and also
 * registers this activity on the bus that onDestroy unregisters.
 */
package com.solmezo.motion.mvvm.ui.activity.home

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.LogUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityHomePlanListBinding
import com.solmezo.motion.entity.CourseIsAddPlanEntity
import com.solmezo.motion.entity.CoursePackDetailsEntity
import com.solmezo.motion.entity.collection.RefreshCollectionBean
import com.solmezo.motion.entity.home.HomeAllCourseListBeanItem
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.home.AllTrainAdapter
import com.solmezo.motion.mvvm.viewmodel.home.AllCoursePlanListViewModel
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.newv.ui.mine.CoursePlanTypeEnum
import com.solmezo.motion.newv.ui.mine.MyPlanNewActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity

class HomePlanListActivity : BaseMVVMActivity<AllCoursePlanListViewModel, ActivityHomePlanListBinding>() {
    /**
     * A missing extra becomes an empty string; being lazy, it is first read when initData requests
     * the list.
     */
    private val styleId by lazy { intent.getStringExtra("style_id") ?: "" }
    private var targetId = ""
    /**
     * -1 means no item is selected; the bus handler returns early on -1 and sets it back to -1
     * after handling an event.
     */
    private var selectedPosition = -1
    // What to do once the plan status has been loaded: "join_plan" or "intent_detail"
    private var pendingAction = ""

    private val adapter = AllTrainAdapter()
    /**
     * The list observer replaces this field, so it and the adapter hold the same list, and click
     * positions index into it.
     */
    private var courseList: ArrayList<HomeAllCourseListBeanItem> = ArrayList()

    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).setTitle("全部计划")
        // Only pull-to-refresh is enabled, and each refresh reloads the whole list through
        // initData.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableOverScrollDrag(true)
        binding.refreshLayout.setOnRefreshListener {
            initData()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.items = courseList

        // A join tap does not join at once: the status check runs first, and the status observer
        // routes to joinPlan.
        adapter.planClickListener = { bean, position ->
            pendingAction = "join_plan"
            selectedPosition = position
            targetId = bean.targetId.toString()
            viewModel.checkPlanStatus(targetId)
        }

        adapter.itemClickListener = { bean, position ->
            pendingAction = "intent_detail"
            selectedPosition = position
            targetId = bean.targetId.toString()
            viewModel.checkPlanStatus(targetId)
        }
        // Unlike the other taps, this leaves selectedPosition and pendingAction unchanged; the
        // view's current selected state goes to the view model, and the callback's result is
        // copied to both the bean and the view.
        adapter.collectionClickListener = { view, bean, position ->
            val params = HashMap<String, Any>()
            params["collectTypesId"]= bean.targetId
            params["collectType"]="1"
            viewModel.collection(view.isSelected, params){
                if (it){
                    ToastUtils.showShort(resources.getString(R.string.yupp_collection_success))
                }else{
                    ToastUtils.showShort(resources.getString(R.string.yupp_collection_cancel))
                }
                bean.collected=it
                view.isSelected=it
            }
        }
    }

    private fun openCoursePackDetails(bean: CourseIsAddPlanEntity.DataBean) {
        // True only when the plan is not being paid jointly and the tapped item's togetherType is
        // 2, for example togetherType 2 with isJointlyPlanPaying false gives true; it reads the
        // item at the position stored by the tap.
        val showPayTip = !bean.isJointlyPlanPaying && courseList[selectedPosition].togetherType == 2
        CoursePackDetailsActivity.start(
            this,
            targetId,
            true,
            bean.isTrainingPlanUser,
            showPayTip
        )
    }

    private fun joinPlan(bean: CourseIsAddPlanEntity.DataBean) {
        // A user already in this plan gets a confirmation dialog, and on confirm the plan
        // restarts; the ongoing-plans screen opens only if the restart callback reports true.
        // Other users join directly, and the result arrives in the join observer.
        if (bean.isTrainingPlanUser) {
            val trainingDialog = BusinessDialogTool.thisPlanIsExistDialog(this, {
                viewModel.restartCoursePlan(targetId) {
                    if (it) MyPlanNewActivity.startPlanActivity(this@HomePlanListActivity,CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING)
                }
            })
            trainingDialog.show(supportFragmentManager)
        } else {
            viewModel.joinPlan(targetId)
        }
    }

    override fun initData() {
        viewModel.getAllCourse(styleId)
        BusUtils.register(this)
    }

    /**
     * Runs on the main thread and updates only the selected item, and only when its target id, as
     * a string, equals the event's courseId. Any exception in the lookup is caught and logged.
     */
    @BusUtils.Bus(tag = "bus_refresh_collection_item", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventRefreshItemOfCollection(refreshCollectionBean: RefreshCollectionBean) {
        try {
            if (selectedPosition == -1) {
                return
            }
            if (courseList[selectedPosition].targetId.toString() == refreshCollectionBean.courseId) {
                courseList[selectedPosition].collected = refreshCollectionBean.select
                adapter.notifyItemChanged(selectedPosition)
            }
            // Reset even when the ids differ, so each event uses up the selection.
            selectedPosition=-1
        } catch (e: Exception) {
            LogUtils.logError(e.message)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }
    override fun getLayoutId(): Int = R.layout.activity_home_plan_list

    override fun createViewModel(): AllCoursePlanListViewModel =
        ViewModelProvider(this).get(AllCoursePlanListViewModel::class.java)

    override fun initLiveData() {
        viewModel.allCourseListLiveData.observe(this, object :
            ResourceCallBack<ArrayList<HomeAllCourseListBeanItem>>() {
            override fun onSuccess(bean: ArrayList<HomeAllCourseListBeanItem>) {
                // The whole list is replaced, so the adapter is refreshed in full.
                courseList = bean
                adapter.items = bean
                adapter.notifyDataSetChanged()
            }

            override fun dismissLoading() {
                super.dismissLoading()
                // The refresh indicator ends here, when the callback dismisses loading, not in
                // onSuccess.
                binding.refreshLayout.finishRefresh()
            }

        })

        // Unlike the list observer, this callback is given the loading dialog and fragment
        // manager.
        viewModel._checkPlanStatusData.observe(
            this,
            object : ResourceCallBack<CourseIsAddPlanEntity.DataBean>(
                loadingDialog,
                supportFragmentManager
            ) {
                override fun onSuccess(bean: CourseIsAddPlanEntity.DataBean) {
                    // A sold-out plan shows its dialog and stops before either pending action
                    // runs.
                    if (bean.isPlanSoldOut){
                        val dialog = BusinessDialogTool.planIsSoldOutDialog(this@HomePlanListActivity)
                        dialog.show(supportFragmentManager)
                        return
                    }
                    // Any pending action other than "intent_detail" leads to joinPlan.
                    if (pendingAction == "intent_detail") {
                        openCoursePackDetails(bean)
                    } else {
                        joinPlan(bean)
                    }
                }

                // Every failure, whatever its code, shows the already-have-two-plans dialog, which
                // can open the ongoing-plans screen.
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    val dialog = BusinessDialogTool.alreadyHaveTwoPlanDialog(this@HomePlanListActivity, {
                        MyPlanNewActivity.startPlanActivity(this@HomePlanListActivity,CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING)
                    })
                    dialog.show(supportFragmentManager)
                }

            }
        )
        viewModel._joinPlanLiveData.observe(
            this,
            object : ResourceCallBack<CoursePackDetailsEntity.DataBean>() {
                // After a successful join, the dialog offers a path to the ongoing-plans screen.
                override fun onSuccess(bean: CoursePackDetailsEntity.DataBean) {
                    val dialog = BusinessDialogTool.addCoursePlanSuccessDialog(this@HomePlanListActivity, {
                        MyPlanNewActivity.startPlanActivity(this@HomePlanListActivity, CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING)
                    })
                    dialog.show(supportFragmentManager)
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    val dialog = BusinessDialogTool.alreadyHaveTwoPlanDialog(this@HomePlanListActivity, {
                        MyPlanNewActivity.startPlanActivity(this@HomePlanListActivity, CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING)
                    })
                    dialog.show(supportFragmentManager)
                }
            }
        )
    }

    companion object
}
