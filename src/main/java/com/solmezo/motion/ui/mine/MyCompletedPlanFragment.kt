/*
 * Shows the user's completed plans as a paged list with pull-to-refresh and load-more, and opens a
 * web training report when a row's report button is tapped. Refresh resets mPage to 1 and
 * load-more raises it before initNetData posts pageIndex and pageSize. A new PlanListCallback
 * handles each response: it fills the shared myCompletedPlanList, hands it to the adapter and
 * stops the refresh layout's indicators. checkCurrentSoldOut asks whether a plan is sold out, then
 * shows a lazily built dialog or opens the plan's details.
 */
package com.solmezo.motion.ui.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseJsonCallback
import app.media.ClickThrottle
import app.media.RequestClient
import app.util.ApiUrls
import com.solmezo.motion.R
import com.solmezo.motion.adapter.MyCompletedPlanAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.CourseIsAddPlanEntity
import com.solmezo.motion.entity.MyCompletedPlanEntity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendParam
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendToken
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendUserId
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.solmezo.motion.ui.course.CoursePackListActivity
import kotlinx.android.synthetic.main.fragment_my_completed_plan.*

class MyCompletedPlanFragment : BaseFragment() {

    lateinit var myCompletedPlanAdapter: MyCompletedPlanAdapter

    // Page index starting at 1. Load-more raises it before the request, and PlanListCallback
    // lowers it again if no page was parsed, so the next load-more asks for the same page.
    private var mPage = 1

    // Shared by the adapter and PlanListCallback; adapter positions index straight into this list.
    var myCompletedPlanList = mutableListOf<MyCompletedPlanEntity.DataBean.RowsBean>()

    // Built once on first access and reused; "去看看" closes it and opens the course pack list.
    private val planSoldOutDialog: TipDialog by lazy {
        val title = resources.getString(R.string.this_plan_sold_out)
        TipDialog.Builder(title, "")
            .setLeftButton("取消") { it.dismiss() }
            .setRightButton("去看看") {
                it.dismiss()
                CoursePackListActivity.startWithActivity(mActivity)
            }
            .setCancelable(true)
            .build()
    }

    // Only the lowest bit of flags is passed on: flags 3 gives true, flags 2 gives false. The last
    // argument is the inverse of isJointlyPlanPaying.
    private fun checkCurrentSoldOut(planId: String, flags: Int) {
        RequestClient.getWithLifecycle(
            this,
            ApiUrls.courseIsAddPlanUrl() + planId,
            object : BaseJsonCallback<CourseIsAddPlanEntity>() {
                override fun onDataParsed(entity: CourseIsAddPlanEntity) {
                    if (entity.data.isPlanSoldOut) {
                        planSoldOutDialog.show(childFragmentManager, "PlanSoldOutDialog")
                    } else {
                        CoursePackDetailsActivity.start(
                            mActivity,
                            planId,
                            flags and 1 == 1,
                            entity.data.isTrainingPlanUser,
                            !entity.data.isJointlyPlanPaying
                        )
                    }
                }
            })
    }

    // A nested, not inner, class, so it takes the fragment explicitly and still reaches its
    // private mPage.
    class PlanListCallback(
        private val refresh: Boolean,
        private val fragment: MyCompletedPlanFragment
    ) : BaseJsonCallback<MyCompletedPlanEntity>() {
        /**
         * Set only in onDataParsed, so onComplete can tell whether this request produced a page.
         */
        private var parsed = false

        /**
         * Rolls back the page a failed load-more added: loading from page 2 sets mPage to 3, and
         * with nothing parsed it returns to 2. Both indicators are finished whichever one was
         * running.
         */
        override fun onComplete() {
            super.onComplete()
            if (!refresh && !parsed) {
                fragment.mPage--
            }
            fragment.srl_completed_plan.finishRefresh()
            fragment.srl_completed_plan.finishLoadMore()
        }

        override fun onDataParsed(entity: MyCompletedPlanEntity) {
            parsed = true
            // On refresh the first page replaces the old rows instead of being appended.
            if (refresh) {
                fragment.myCompletedPlanList.clear()
            }
            val rows = entity.data.rows
            fragment.myCompletedPlanList.addAll(rows)
            fragment.myCompletedPlanAdapter.setList(fragment.myCompletedPlanList)

            // a page shorter than the page size is the last one
            if (entity.data.rows.size < fragment.mMaxPageSize) {
                // If mMaxPageSize were 10, a page of 7 rows would stop further load-more.
                fragment.srl_completed_plan.setNoMoreData(true)
            }
        }

    }

    private fun initNetData(refresh: Boolean = true) {
        val params = RequestClient.newParams()
        params["pageIndex"] = mPage
        params["pageSize"] = mMaxPageSize
        val callback = PlanListCallback(refresh, this@MyCompletedPlanFragment)

        RequestClient.postFormWithLifecycle(this, ApiUrls.myCompletedPlanUrl(), params, callback)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        myCompletedPlanAdapter = MyCompletedPlanAdapter(myCompletedPlanList)
        rv_completed_plan.layoutManager = LinearLayoutManager(mContext)
        rv_completed_plan.adapter = myCompletedPlanAdapter

        // The child click listener below fires only for view ids registered here.
        myCompletedPlanAdapter.addChildClickViewIds(R.id.tv_view_plan_report)
        myCompletedPlanAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!ClickThrottle.isClickAllowed()) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.tv_view_plan_report -> {
                    // The report URL is the training report address plus the token and
                    // trainingPlanFkId set to the tapped row's id.
                    WebViewActivity.launcher.launch(
                        mActivity,
                        resources.getString(R.string.training_report),
                        InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_TRAINING_REPORT)
                            .appendToken()
                            .appendParam(
                                "trainingPlanFkId",
                                myCompletedPlanList[position].id
                            ).toString()
                    )
                }
            }
        }

        // Shown by the adapter while the list has no rows.
        myCompletedPlanAdapter.setEmptyView(R.layout.no_data_item_layout)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initNetData()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Pull-to-refresh always restarts from page 1 and replaces the list.
        srl_completed_plan.setOnRefreshListener {
            mPage = 1
            initNetData()
        }
        // The page is raised before the request; PlanListCallback undoes it if nothing is parsed.
        srl_completed_plan.setOnLoadMoreListener {
            ++mPage
            initNetData(false)
        }
    }

    override fun initLayout(): Int {
        return R.layout.fragment_my_completed_plan
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

    }
}
