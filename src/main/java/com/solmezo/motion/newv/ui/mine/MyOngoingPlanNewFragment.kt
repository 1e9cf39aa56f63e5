/*
 * Shows a paged, pull-to-refresh list of the user's course-pack plans and handles the buttons on
 * each row. The list comes from the plan-list endpoint, filtered by the type held in
 * currentPageStatus. myPlanList is the one list shared by the adapter and every callback, so rows
 * are addressed by adapter position. setCurrentPageStatus has to run before initAdapter, because
 * the adapter gets the status once when it is built; in the my-ongoing mode the first load happens
 * in onResume instead of initData. Row actions send network calls whose callbacks open the
 * training report, plan details or dialogs, or update collected flags and icon states.
 */
package com.solmezo.motion.newv.ui.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.MyPlanAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.entity.CourseIsAddPlanEntity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.MyCompletedPlanEntity
import com.solmezo.motion.entity.PayPlanOrderEntity
import com.solmezo.motion.entity.CoursePackDetailsEntity
import com.solmezo.motion.entity.collection.RefreshCollectionBean
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.solmezo.motion.ui.course.CoursePackJoinDetailsActivity
import app.base.BaseJsonCallback
import app.media.ClickThrottle
import app.media.RequestClient
import app.util.ApiUrls
import app.util.setOnDebouncedClickListener
import kotlinx.android.synthetic.main.my_plan_ongoing.*

/**
 * 进行中的课程包计划
 */

class MyOngoingPlanNewFragment : BaseFragment() {

    // 1-based page index sent as pageIndex; a refresh resets it to 1, load-more raises it before
    // the request, and a failed load-more steps it back.
    private var mPage = 1

    // Backing list handed to the adapter; a refresh clears it and load-more appends to it, so the
    // position in a click handler indexes straight into it.
    private var myPlanList: MutableList<MyCompletedPlanEntity.DataBean.RowsBean> = mutableListOf()
    private lateinit var myPlanAdapter: MyPlanAdapter

    // Plan type filter sent as type in the list request and passed to the adapter; it defaults to
    // all plans and decides which load path and detail screen are used.
    private var currentPageStatus = CoursePlanTypeEnum.COURSE_PLAN_TYPE_ALL.code

    // 记录用户点击的列表索引位置
    private var historyPosition: Int? = null

    override fun initLayout(): Int {
        return R.layout.my_plan_ongoing
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {}

    override fun initData(savedInstanceState: Bundle?) {
        // In the my-ongoing mode onResume already calls refreshData, so loading here as well would
        // send the first page twice.
        if (currentPageStatus != CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING.code) {
            initNetData()
        }
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        // The adapter receives currentPageStatus only here; a later setCurrentPageStatus changes
        // the requests but not this adapter.
        myPlanAdapter = MyPlanAdapter(myPlanList, currentPageStatus)
        rv_ongoing_plan_new.layoutManager = LinearLayoutManager(mContext)
        rv_ongoing_plan_new.adapter = myPlanAdapter
        // Only these child views raise the click listener below; taps on other child views never
        // reach it.
        myPlanAdapter.addChildClickViewIds(
            R.id.btn_ongoing_plan_training_report,
            R.id.llyt_ongoing_plan_delete_plan,
            R.id.btn_ongoing_plan_training_details,
            R.id.iv_ongoing_plan_collect_plan,
            R.id.icon_new_plan
        )
        // Each click first passes the shared ClickThrottle, so taps that come too close together
        // are dropped before any branch runs.
        myPlanAdapter.setOnItemChildClickListener { _, view, position ->
            if (!ClickThrottle.isClickAllowed()) return@setOnItemChildClickListener
            when (view.id) {
                R.id.btn_ongoing_plan_training_details -> {
                    if (currentPageStatus == CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING.code) {
                        // 如果当前页面是我的进行中计划，判断是否已经全部完成，如果全部完成，跳转训练报告，否则，那么跳课程包详情
                        if (myPlanList[position].planUserCompleteFlag == 1) {
                            // 判断的状态是已全部完成
                            val title = resources.getString(R.string.training_report)
                            // Builds the report page URL in this order: HTML address, then token,
                            // then the plan id as trainingPlanFkId, then the user's plan record id
                            // as trainingPlanUserFkId.
                            val url = InitBridgeWebView.appendParam(
                                InitBridgeWebView.appendParam(
                                    InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_TRAINING_REPORT)),
                                    "trainingPlanFkId", myPlanList[position].id
                                ),
                                "trainingPlanUserFkId", myPlanList[position].planUserPkId
                            ).toString()
                            WebViewActivity.launcher.launch(mActivity, title, url)
                            return@setOnItemChildClickListener
                        }
                        // 判断的状态是未完全完成
                        checkCurrentSoldOut(myPlanList[position].id, myPlanList[position].planUserPkId, position, currentPageStatus)
                        return@setOnItemChildClickListener
                    } else {
                        // 如果当前页面不是"我的进行中"计划，那么默认跳课程包详情
                        checkCurrentSoldOut(myPlanList[position].id, myPlanList[position].planUserPkId, position)
                        return@setOnItemChildClickListener
                    }
                }

                /**
                 * 查看训练报告
                 */
                R.id.btn_ongoing_plan_training_report -> {
                    val title = resources.getString(R.string.training_report)
                    // Same URL as in the completed-plan case above, built from the row's id and
                    // planUserPkId.
                    val url = InitBridgeWebView.appendParam(
                        InitBridgeWebView.appendParam(
                            InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_TRAINING_REPORT)),
                            "trainingPlanFkId", myPlanList[position].id
                        ),
                        "trainingPlanUserFkId", myPlanList[position].planUserPkId
                    ).toString()
                    WebViewActivity.launcher.launch(mActivity, title, url)
                }

                /**
                 * 删除课程包计划
                 */
                R.id.llyt_ongoing_plan_delete_plan -> {
                    // The delete request is sent only when the dialog's confirm callback runs;
                    // cancelling leaves the list untouched.
                    BusinessDialogTool.deleteCurrentPlanDialog(
                        mContext,
                        {
                            // The success callback removes the row at the position captured at
                            // click time, then shows the empty layout if that was the last row.
                            deleteCoursePlan(myPlanList[position].id) {
                                myPlanAdapter.removeAt(position)
                                if (myPlanList.size == 0) {
                                    ll_ongoing_plan_no_data_layout.visibility = View.VISIBLE
                                } else {
                                    ll_ongoing_plan_no_data_layout.visibility = View.GONE
                                }
                            }
                        }
                    ).show(childFragmentManager)
                    return@setOnItemChildClickListener
                }


                /**
                 * 重新开启已完成的计划
                 */
                R.id.icon_new_plan -> {
                    // On success the whole list is reloaded from page 1 rather than the row being
                    // edited in place.
                    restartCoursePlan(myPlanList[position].id)
                    return@setOnItemChildClickListener
                }

                /**
                 * 点击收藏收藏课程包计划
                 */
                R.id.iv_ongoing_plan_collect_plan -> {
                    // The icon's selected state stands for the current collected state, so a
                    // selected icon sends a remove request and an unselected one sends an add
                    // request.
                    if (view.isSelected) {
                        // The model flag changes immediately and the icon's selected state flips
                        // when the request succeeds; onComplete sets the flag back to the icon's.
                        myPlanList[position].setCollected(false)
                        removeOfCollection(myPlanList[position].id, view)
                    } else {
                        myPlanList[position].setCollected(true)
                        addToCollection(myPlanList[position].id, view)
                    }
                    return@setOnItemChildClickListener
                }
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Pull-to-refresh restarts from page 1 and replaces the list, since isRefresh defaults to
        // true.
        srl_ongoing_plan_new.setOnRefreshListener {
            mPage = 1
            initNetData()
        }
        srl_ongoing_plan_new.setOnLoadMoreListener {
            // Load-more raises the page first and appends the result; initNetData's onComplete
            // undoes the raise if no data arrived.
            mPage++
            initNetData(false)
        }
        btn_ongoing_plan_add_plan.setOnDebouncedClickListener {
            MyPlanNewActivity.startPlanActivity(mActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen reloads page 1 in the my-ongoing mode, which picks up plan
        // changes made on other screens.
        if (currentPageStatus == CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING.code) {
            refreshData()
        }
    }


    /**
     * 检测课程包计划是否售罄
     */
    private fun checkCurrentSoldOut(
        coursePlanId: String,
        planUserPkId: String?,
        position: Int,
        currentPageStatus: Int = CoursePlanTypeEnum.COURSE_PLAN_TYPE_ALL.code
    ) {
        // Queries the add-plan endpoint with the plan id appended to the URL. A sold-out plan gets
        // a dialog that offers the all-plans list; otherwise one of two detail screens opens,
        // chosen by the status parameter, which shadows the field.
        RequestClient.getWithLifecycle(
            this@MyOngoingPlanNewFragment,
            ApiUrls.courseIsAddPlanUrl() + coursePlanId,
            object : BaseJsonCallback<CourseIsAddPlanEntity>() {
                override fun onDataParsed(entity: CourseIsAddPlanEntity) {
                    if (entity.data.isPlanSoldOut) {
                        // 课程计划已售罄
                        BusinessDialogTool.planIsSoldOutDialog(mContext, {
                            MyPlanNewActivity.startPlanActivity(mActivity, CoursePlanTypeEnum.COURSE_PLAN_TYPE_ALL)
                        }).show(childFragmentManager)
                    } else {
                        // 课程计划未售罄
                        // 记录用户点击的索引信息
                        if (currentPageStatus == CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING.code) {
                            // Sets a static flag on CoursePackDetailsActivity before opening the
                            // join details screen; planUserPkId must be non-null on this branch
                            // because of the !! below.
                            CoursePackDetailsActivity.courseAdded = true
                            // The server's jointly-paying flag is passed on only for rows with
                            // jointlyType 1; every other row passes false.
                            val isJointlyPlan =
                                if (myPlanList[position].jointlyType == 1) entity.data.isJointlyPlanPaying else false
                            CoursePackJoinDetailsActivity.companion.start(mActivity, planUserPkId!!, isJointlyPlan)
                        } else {
                            // True only when the row has jointlyType 1 and the server reports the
                            // jointly plan as not paying; for example, jointlyType 1 with
                            // isJointlyPlanPaying false gives true.
                            val isJointlyPlan =
                                !entity.data.isJointlyPlanPaying && myPlanList[position].jointlyType == 1
                            // Remembered so refreshItemOfCollection can update this row's
                            // collected icon when the details screen reports a change.
                            historyPosition = position
                            // The third argument is true for odd positions: position 3 gives 3 and
                            // 1 = 1, so true, while position 4 gives false.
                            CoursePackDetailsActivity.start(
                                mActivity,
                                coursePlanId,
                                (position and 1) == 1,
                                entity.data.isTrainingPlanUser,
                                isJointlyPlan
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * 初始化计划数据
     */
    private fun initNetData(isRefresh: Boolean = true) {
        // Requests one page with pageIndex, pageSize and type; the callback then either replaces
        // the rows or appends to them, depending on isRefresh.
        RequestClient.postFormWithLifecycle(
            this@MyOngoingPlanNewFragment, ApiUrls.myPlanListUrl(),
            RequestClient.newParams().apply {
                put("pageIndex", mPage)
                put("pageSize", mMaxPageSize)
                put("type", currentPageStatus)
            }, object : BaseJsonCallback<MyCompletedPlanEntity>() {

                // Set only when a page was parsed, so onComplete can tell a success from a
                // failure.
                private var loaded = false

                override fun onDataParsed(entity: MyCompletedPlanEntity) {
                    loaded = true
                    // A refresh clears the old rows and turns load-more back on before the new
                    // page is added.
                    if (isRefresh) {
                        myPlanList.clear()
                        srl_ongoing_plan_new.setNoMoreData(false)
                    }
                    myPlanList.addAll(entity.data.rows)
                    // setList is given the same list object the adapter was built with, after that
                    // list has been changed in place.
                    myPlanAdapter.setList(myPlanList)
                    // A page with fewer rows than mMaxPageSize is taken as the last page, so
                    // load-more is switched off; an empty page counts as well.
                    if (entity.data.rows.size < mMaxPageSize) {
                        srl_ongoing_plan_new.setNoMoreData(true)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // A failed load-more steps the page back so the next attempt asks for the same
                    // page: a failed request for page 3 leaves mPage at 2, and the next load-more
                    // asks for 3 again. Page 1 is never stepped back.
                    if (!isRefresh && !loaded && mPage > 1) {
                        mPage--
                    }
                    // Both finish calls run on every completion, so whichever indicator is
                    // spinning stops, whether the request succeeded or not.
                    srl_ongoing_plan_new.finishRefresh()
                    srl_ongoing_plan_new.finishLoadMore()

                    // The empty layout follows the list size after each request, including a
                    // failed request on an empty list.
                    if (myPlanList.size == 0) {
                        ll_ongoing_plan_no_data_layout.visibility = View.VISIBLE
                    } else {
                        ll_ongoing_plan_no_data_layout.visibility = View.GONE
                    }
                }
            }
        )
    }

    // Public entry that resets paging and reloads the first page, replacing the current rows.
    fun refreshData() {
        mPage = 1
        initNetData()
    }

    /**
     * 删除课程计划
     */
    private fun deleteCoursePlan(coursePlanId: String, listener: View.OnClickListener) {
        // The plan id is appended to the delete URL; the listener runs only after a parsed success
        // response, and it receives a null view.
        RequestClient.getWithLifecycle(
            this@MyOngoingPlanNewFragment,
            ApiUrls.deleteCoursePlanUrl() + coursePlanId,
            object : BaseJsonCallback<DefaultEntity>() {
                override fun onDataParsed(entity: DefaultEntity) {
                    listener.onClick(null)
                }

            }
        )
    }

    /**
     * 重新开启计划
     */
    private fun restartCoursePlan(coursePlanId: String) {
        // Sends the restart request for the plan id and reloads from page 1 when it succeeds.
        RequestClient.getWithLifecycle(
            this@MyOngoingPlanNewFragment,
            ApiUrls.restartCoursePlanUrl() + coursePlanId,
            object : BaseJsonCallback<DefaultEntity>() {
                override fun onDataParsed(entity: DefaultEntity) {
                    refreshData()
                }
            }
        )
    }

    /**
     * 加入课程包计划
     */
    private fun initJoinPlan(coursePlanId: String) {
        // Checks the sold-out status first and only then sends the join request, which is nested
        // inside the first callback.
        RequestClient.getWithLifecycle(
            this@MyOngoingPlanNewFragment,
            ApiUrls.courseIsAddPlanUrl() + coursePlanId,
            object : BaseJsonCallback<CourseIsAddPlanEntity>() {
                override fun onDataParsed(entity: CourseIsAddPlanEntity) {
                    if (entity.data.isPlanSoldOut) {
                        // 课程计划已售罄
                        BusinessDialogTool.planIsSoldOutDialog(mContext, {
                            MyPlanNewActivity.startPlanActivity(mActivity, CoursePlanTypeEnum.COURSE_PLAN_TYPE_ALL)
                        }).show(childFragmentManager)
                    } else {
                        // 课程计划未售罄
                        // 这里要开始调用加入课程计划接口
                        RequestClient.getWithLifecycle(
                            this@MyOngoingPlanNewFragment,
                            ApiUrls.joinPlanUrl() + coursePlanId,
                            object : BaseJsonCallback<CoursePackDetailsEntity>() {
                                override fun onDataParsed(entity: CoursePackDetailsEntity) {
                                    BusinessDialogTool.addCoursePlanSuccessDialog(mContext, {
                                        MyPlanNewActivity.startPlanActivity(
                                            mContext,
                                            CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING
                                        )
                                    }).show(childFragmentManager)
                                }

                                // Only code 403 is handled here: a message matching the plan-limit
                                // phrases shows the limit dialog, and any other error shows
                                // nothing from this override.
                                override fun showToast(code: String, message: String) {
                                    if (code == "403") {
                                        if ((message.contains("两个") || message.contains("进行中"))) {
                                            // 两个未结束计划加入已达上限
                                            BusinessDialogTool.alreadyHaveTwoPlanDialog(mContext, {
                                                MyPlanNewActivity.startPlanActivity(mActivity, CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING)
                                            }).show(childFragmentManager)
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        )
    }

    /**
     * 去支付课程包
     */
    private fun initPayPlan(coursePlanId: String) {
        RequestClient.getWithLifecycle(
            this@MyOngoingPlanNewFragment,
            ApiUrls.payPlanOrderUrl() + coursePlanId,
            object : BaseJsonCallback<PayPlanOrderEntity>() {
                override fun onDataParsed(entity: PayPlanOrderEntity) {
                    jumpToPayHtml(entity.data.mchOrderNo, entity.data.originalPrice)
                }

                // For code 403 the message text picks the response: the unpaid-order phrase opens
                // the order dialog, the plan-limit phrases open the limit dialog, and anything
                // else shows a short toast; other codes show nothing here.
                override fun showToast(code: String, message: String) {
                    if (code == "403") {
                        if (message.contains("未支付")){
                            // 已有未支付计划
                            BusinessDialogTool.haveNotPayCourseOrderDialog(
                                mContext,
                                {
                                    MyOrderActivity.launch(
                                        mActivity,
                                        10002,
                                        resources.getString(R.string.buy_plan)
                                    )
                                }
                            ).show(
                                childFragmentManager
                            )
                        }else if ((message.contains("两个") || message.contains("进行中"))) {
                            // 两个未结束计划加入已达上限
                            BusinessDialogTool.alreadyHaveTwoPlanDialog(mContext, {
                                MyPlanNewActivity.startPlanActivity(mActivity, CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING)
                            }).show(childFragmentManager)
                        }else{
                            ToastUtils.showShort(message)
                        }
                    }
                }
            }
        )
    }

    /**
     * 跳转到支付H5页面
     */
    private fun jumpToPayHtml(orderId: String, originalPrice: String) {
        val title = resources.getString(R.string.purchase_coupon)
        // The payment page URL is the buy HTML address with the token and orderId appended.
        val url = InitBridgeWebView.appendParam(
            InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY)),
            "orderId", orderId
        ).toString()
        WebViewActivity.launcher.launchWithUserType(mActivity, title, url, orderId, 5)
    }

    /**
     * 添加到收藏夹
     */
    private fun addToCollection(coursePlanId: String, view: View) {
        // Posts the plan id with collectType 1; on success the icon becomes selected.
        RequestClient.postFormWithLifecycle(
            this@MyOngoingPlanNewFragment,
            ApiUrls.addCollectUrl(),
            RequestClient.newParams().apply {
                put("collectTypesId", coursePlanId)
                put("collectType", "1")
            }, object : BaseJsonCallback<DefaultEntity>() {

                override fun onDataParsed(entity: DefaultEntity) {
                    ToastUtils.showShort(resources.getString(R.string.add_collection_success))
                    view.isSelected = true
                }

                override fun onComplete() {
                    super.onComplete()
                    // Syncs the row's flag to the icon after success or failure. The row is found
                    // by id because the list may have been refreshed while the request ran; if the
                    // row is gone, nothing changes.
                    myPlanList.firstOrNull { it.id == coursePlanId }?.setCollected(view.isSelected)
                }

            })
    }

    /**
     * 从收藏夹移除
     */
    private fun removeOfCollection(coursePlanId: String, view: View) {
        // Mirrors addToCollection against the remove endpoint; on success the icon's selected
        // state is cleared.
        RequestClient.postFormWithLifecycle(
            this@MyOngoingPlanNewFragment,
            ApiUrls.removeCollectUrl(),
            RequestClient.newParams().apply {
                put("collectTypesId", coursePlanId)
                put("collectType", "1")
            }, object : BaseJsonCallback<DefaultEntity>() {

                override fun onDataParsed(entity: DefaultEntity) {
                    ToastUtils.showShort(resources.getString(R.string.remove_of_collection_success))
                    view.isSelected = false
                }

                override fun onComplete() {
                    super.onComplete()
                    // Same sync as in addToCollection: a failed remove sets the flag back to true,
                    // because the icon stays selected.
                    myPlanList.firstOrNull { it.id == coursePlanId }?.setCollected(view.isSelected)
                }

            })
    }

    // Applies a collected change reported for the plan last opened through the details screen. It
    // acts only if the row at historyPosition still has the same id, and it clears historyPosition
    // either way, so each opening is used only once.
    fun refreshItemOfCollection(refreshCollectionBean: RefreshCollectionBean) {
        if (historyPosition == null) return
        if (myPlanList[historyPosition!!].id == refreshCollectionBean.courseId) {
            myPlanList[historyPosition!!].setCollected(refreshCollectionBean.select)
            myPlanAdapter.notifyItemChanged(historyPosition!!)
        }
        historyPosition = null
    }

    // Must be called before initAdapter and before the first load, because the adapter and
    // initData read the value at those points.
    fun setCurrentPageStatus(currentPageStatus: Int) {
        this.currentPageStatus = currentPageStatus
    }

}
