/*
 * Shows the coupons of one status as a paged list with pull-to-refresh and load-more. Each page is
 * fetched by a form POST whose body carries the page number, page size and status. A refresh
 * resets the page to 1 and replaces the list; a load-more increments the page and appends, and a
 * failed load-more steps the page back so the next attempt asks for the same page. For unused
 * coupons, a click asks for confirmation and then opens the screen that matches the coupon's first
 * right. The owning activity calls refreshData to run the same reset path as a pull.
 */
package com.solmezo.motion.ui.member

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import com.solmezo.motion.R
import com.solmezo.motion.adapter.CouponListAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.CouponListEntity
import com.solmezo.motion.mvvm.ui.activity.AllCourseActivity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.ui.mine.CoursePlanTypeEnum
import com.solmezo.motion.newv.ui.mine.MyPlanNewActivity
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.home.CommonFragmentHolderActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * FileName: CouponListFragment
 */
class CouponListFragment() : BaseFragment() {
    // The status is kept in the arguments, so a fragment the system re-creates still has it.
    constructor(status: Int) : this() {
        arguments = Bundle().apply { putInt(KEY_STATUS, status) }
    }

    /**
     * requireArguments throws when no arguments were set, so this fragment is expected to be built
     * with the status constructor.
     */
    val status: Int
        get() = requireArguments().getInt(KEY_STATUS)
    
    /**
     * One-based page index shared by both listeners and loadData; onComplete corrects it after a
     * failed load-more.
     */
    private var page = 1
    /**
     * Created on first use with this fragment's status.
     */
    private val adapter by lazy { CouponListAdapter(status, childFragmentManager) }
    private var homeTabId = 0
    
    override fun initLayout(): Int {
        return R.layout.fragment_coupon_list
    }
    
    override fun initView(mView: View, savedInstanceState: Bundle?) {
    }
    
    override fun initAdapter(savedInstanceState: Bundle?) {
        view!!.findViewById<RecyclerView>(R.id.recycler_content).layoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(R.id.recycler_content).adapter = adapter
    }
    
    override fun initData(savedInstanceState: Bundle?) {
        loadData()
    }
    
    override fun initListener(savedInstanceState: Bundle?) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // Resetting to 1 makes onDataParsed clear the old list before adding the response.
            page = 1
            loadData()
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            // Incremented before the request; onComplete undoes it if no data was parsed.
            page++
            loadData()
        }
        adapter.setItemClickListener { view, item ->
            if (status == 0 && item.rights.isNotEmpty()) {
                // Example: a first right of 3 gives homeTabId 4.
                homeTabId = toHomeTabPosition(item.rights[0])
                TipDialog.Builder(resources.getString(R.string.goto_home_use_coupon))
                    .setLeftButton(resources.getString(R.string.cancel)) { dialog: TipDialog ->
                        dialog.dismiss()
                    }
                    .setRightButton(
                        resources.getString(R.string.sure)
                    ) { dialog: TipDialog ->
                        when (item.rights[0]) {
                            // Values without a branch here, such as 1, only close the dialog.
                            0 -> CommonFragmentHolderActivity.startPrivateEducation()
                            2 -> WebViewActivity.launch(
                                mActivity, resources.getString(R.string.join_membership),
                                InitBridgeWebView.appendUserId(
                                    InitBridgeWebView.appendToken(
                                        InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER)
                                    )
                                ).toString()
                            )
                            3 -> CommonFragmentHolderActivity.startNetworkTraining()
                            4 -> AllCourseActivity.startWithMenu()
                            5 -> MyPlanNewActivity.startPlanActivity(requireActivity(), CoursePlanTypeEnum.COURSE_PLAN_TYPE_ALL)
                            6 -> CommonFragmentHolderActivity.startLive()
                            7 -> AllCourseActivity.startWithMenu()
                        }
                        dialog.dismiss()
                    }
                    .setCancelable(true)
                    .build()
                    .show(childFragmentManager)
            }
        }
        adapter.setSecondaryClickListener { _, _ ->
        }
    }
    
    // maps a coupon right to the matching home tab index
    private fun toHomeTabPosition(itemRight: Int): Int {
        return when (itemRight) {
            1 -> 2
            3 -> 4
            0 -> 1
            else -> 0
        }
    }
    
    fun refreshData() {
        // autoRefresh plays the refresh animation and fires the refresh listener set in
        // initListener, which resets the page to 1 and reloads.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }
    
    private fun loadData() {
        val body = HashMap<String, Any>()
        body["pageIndex"] = page
        body["pageSize"] = mMaxPageSize
        body["status"] = status
        RequestClient.postFormWithLifecycle(this, ApiUrls.couponListUrl(), body, object : BaseJsonCallback<CouponListEntity>() {
            // Each loadData call builds a new callback, so this flag belongs to one request and
            // stays false when the response never parses.
            private var parsed = false
            
            override fun onRequestStart(dialogText: String) {
            }
            
            override fun onDataParsed(entity: CouponListEntity) {
                parsed = true
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    adapter.coupons.clear()
                }
                adapter.coupons.addAll(entity.data)
                adapter.notifyDataSetChanged()
                // The check covers the whole list, so an empty later page keeps the earlier items
                // shown and load-more enabled.
                if (adapter.coupons.isEmpty()) {
                    view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)
                    view!!.findViewById<LinearLayoutCompat>(R.id.ll_null).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(true)
                    view!!.findViewById<LinearLayoutCompat>(R.id.ll_null).visibility = View.GONE
                }
            }
            
            override fun onComplete() {
                super.onComplete()
                // Example: page was 2, load-more made it 3, and the request failed, so page
                // returns to 2. A failed first page stays at 1.
                if (!parsed && page > 1) {
                    page--
                }
                // Both indicators are finished, since nothing here records which one started the
                // request.
                loadFinish()
            }
        })
    }
    
    private fun loadFinish() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
    }

    companion object {
        private const val KEY_STATUS = "status"
    }
}
