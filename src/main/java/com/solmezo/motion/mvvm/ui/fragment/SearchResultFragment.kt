/*
 * Shows paged, pull-to-refresh search results for one category chosen by `type`; a combined result
 * from `searchAllResult` becomes section headers with up to three items each. The host calls
 * `searchContentChange`, which marks the keyword pending and, once the fragment is resumed, resets
 * paging and asks `SearchViewModel.searchByType` for a page. Results come back through LiveData
 * observers set up in `initLiveData`. Each list observer clears the divider on the page's last
 * item and passes the page to `notifyDataChanged`, which replaces the list on page 1 and appends
 * on later pages. Follow and plan clicks also go through the view model: follow outcomes go to
 * `userFollowedListener`, and plan checks open a dialog or the plan details screen.
 */
package com.solmezo.motion.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentSearchResultBinding
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.CourseIsAddPlanEntity
import com.solmezo.motion.entity.searchResult.Course
import com.solmezo.motion.entity.searchResult.DynamicDetail
import com.solmezo.motion.entity.searchResult.Plan
import com.solmezo.motion.entity.searchResult.SearchAllResultBean
import com.solmezo.motion.entity.searchResult.SearchItemHeaderBean
import com.solmezo.motion.entity.searchResult.SearchResultItemType
import com.solmezo.motion.entity.searchResult.SearchUserBean
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.search.SearchResultAdapter
import com.solmezo.motion.mvvm.viewmodel.SearchViewModel
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import kotlin.math.min

class SearchResultFragment() :
    BaseMVVMFragment<SearchViewModel, FragmentSearchResultBinding>() {
    // The type is kept in the arguments, so a fragment the system re-creates still has it.
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt(KEY_TYPE, type) }
    }

    /**
     * Read from the arguments on every access, so it still holds after the system re-creates the
     * fragment. Types 1 to 4 match the header types `loadAllData` uses for users, courses, plans
     * and dynamics.
     */
    val type: Int
        get() = requireArguments().getInt(KEY_TYPE)

    private val adapter = SearchResultAdapter()
    private var searchContent = ""
//当前页码
    private var current = 0
    /**
     * Page size sent with every request.
     */
    private val size = 20
    /**
     * Text for the empty-data view, chosen once in `initView`; types outside 0 to 4 get the same
     * text as 0.
     */
    private val emptyTip get() = when (type) {
        0 -> "暂无数据"
        1 -> "暂无相关用户"
        2 -> "暂无相关课程"
        3 -> "暂无相关课程计划"
        4 -> "暂无相关动态"
        else -> "暂无数据"
    }
    /**
     * Set by the plan click just before `checkPlanStatus` and read by the `planStatus` observer,
     * so the observer always uses the plan clicked last.
     */
    private var planId :String? =null
    private var jointlyType = 0

    /**
     * Built on first show; both buttons only dismiss it.
     */
    private val planSoldOutDialog by lazy {
        TipDialog.Builder(
            resources.getString(R.string.this_plan_sold_out),""
        )
            .setLeftButton("取消") {
                it.dismiss()
            }
            .setRightButton("去看看") {
                it.dismiss()
            }.setCancelable(true).build()
    }

    /**
     * 关注的用户ID
     */
    private var followUserId = -1L
    /**
     * True while a keyword change has not yet been loaded. `onResume` reloads when it is set, and
     * `refreshData` clears it once a request is actually sent.
     */
    private var isChanged = false

    /**
     * 关注用户改变监听器,参数列表:用户ID，关注结果
     */
    var userFollowedListener :((Long,Int)->Unit) ?= null
    /**
     * 查看更多按钮监听器
     */
    var lookMoreListener :((Int)->Unit) ?= null

    /**
     * Requests page `current` of `size` entries for `searchContent`. Results arrive through the
     * observers in `initLiveData`, not as a return value.
     */
    private fun loadData() {
        val map = HashMap<String, Any>()
        map["current"] = current
        map["size"] = size
        map["keyword"] = searchContent
        viewModel.searchByType(map, type)
    }

    override fun initData() {
    }

    override fun initLiveData() {
//        关注用户转换成为关注者的liveData的监听者
        viewModel.followResult.observeForever(object :
            ResourceCallBack<String>(loadingDialog, childFragmentManager) {
            // The result string is parsed as an Int, so non-numeric text throws
            // `NumberFormatException`. The id reported is `followUserId`, which belongs to the
            // most recent follow click.
            override fun onSuccess(bean: String) {
                userFollowedListener?.invoke(followUserId,bean.toInt())
            }

        })
        //课程计划状态的监听器，已售罄则弹出提示，否则跳转到详情页面
        viewModel.planStatus.observeForever(object :
            ResourceCallBack<CourseIsAddPlanEntity.DataBean>() {
            override fun onSuccess(bean: CourseIsAddPlanEntity.DataBean) {
                if (bean.isPlanSoldOut) {
                    planSoldOutDialog.show(childFragmentManager, "PlanSoldOutDialog")
                } else {
                    //联合计划且尚未支付时需要支付
                    val isJointlyNeedPay =
                        !bean.isJointlyPlanPaying && jointlyType == 1
                    // `planId` was set by the click handler before `checkPlanStatus`. `activity!!`
                    // throws if the fragment is detached when the answer arrives. With
                    // `jointlyType` 1 and no payment in progress, `isJointlyNeedPay` is true; with
                    // any other `jointlyType` it is false.
                    CoursePackDetailsActivity.start(
                        activity!!,
                        planId!!,
                        true,
                        bean.isTrainingPlanUser,
                        isJointlyNeedPay
                    )
                }
            }
        })
        viewModel.searchAllResult.observeForever(object :
            ResourceCallBack<SearchAllResultBean>() {
            // Ends both the refresh and load-more animations whenever the callback dismisses
            // loading, so one override covers both gestures.
            override fun dismissLoading() {
                super.dismissLoading()
                stopLoadAnim()
            }

            override fun onSuccess(bean: SearchAllResultBean) {
                loadAllData(bean)
            }
        })
//列表结果回调，结束加载动画并刷新UI
        viewModel.courseList.observeForever(object : ResourceCallBack<ArrayList<Course>>() {
            override fun dismissLoading() {
                super.dismissLoading()
                stopLoadAnim()
            }

            // Undoes the page increment so the next load-more asks for the same page again.
            override fun onError(e: Exception?) {
                pageFailed()
            }

            override fun onSuccess(bean: ArrayList<Course>) {
                // Only the last item loses its divider: for 3 items, indices 0 and 1 get true and
                // index 2 gets false. An empty page changes nothing but is still passed on, which
                // sets no-more-data.
                var index = 0
                bean.forEach {
                    it.showDivider = index != bean.size - 1
                    index++
                }
                // The cast is unchecked; it relies on each result class being a
                // `SearchResultItemType`.
                notifyDataChanged(bean as ArrayList<SearchResultItemType>)
            }

        })
        // This observer and the next two are tied to this fragment's lifecycle, unlike the
        // `observeForever` ones above.
        viewModel.userList.observe(this, object : ResourceCallBack<ArrayList<SearchUserBean>>() {
            override fun dismissLoading() {
                super.dismissLoading()
                stopLoadAnim()
            }

            override fun onError(e: Exception?) {
                pageFailed()
            }

            override fun onSuccess(bean: ArrayList<SearchUserBean>) {
                var index = 0
                bean.forEach {
                    it.showDivider = index != bean.size - 1
                    index++
                }
                notifyDataChanged(bean as ArrayList<SearchResultItemType>)
            }

        })
        viewModel.planList.observe(this, object : ResourceCallBack<ArrayList<Plan>>() {
            override fun dismissLoading() {
                super.dismissLoading()
                stopLoadAnim()
            }

            override fun onError(e: Exception?) {
                pageFailed()
            }

            override fun onSuccess(bean: ArrayList<Plan>) {
                var index = 0
                bean.forEach {
                    it.showDivider = index != bean.size - 1
                    index++
                }
                notifyDataChanged(bean as ArrayList<SearchResultItemType>)
            }

        })
        viewModel.dynamicList.observe(this, object : ResourceCallBack<ArrayList<DynamicDetail>>() {
            override fun dismissLoading() {
                super.dismissLoading()
                stopLoadAnim()
            }

            override fun onError(e: Exception?) {
                pageFailed()
            }

            override fun onSuccess(bean: ArrayList<DynamicDetail>) {
                var index = 0
                bean.forEach {
                    it.showDivider = index != bean.size - 1
                    index++
                }
                notifyDataChanged(bean as ArrayList<SearchResultItemType>)
            }

        })
    }

    /**
     * 处理关注之后的显示，根据用户ID刷新对应用户的关注状态
     */
    fun changeUserToFollow(userId: Long, state: Int) {
        // Scans every item, so each entry for the same user is updated and redrawn by position. A
        // state of 1 sets `isFollowed` to 3; any other state sets it to 2.
        var index = 0
        for (item in adapter.items) {
            if (item is SearchUserBean && item.userId == userId) {
                if (state == 1) {
                    item.isFollowed = 3
                } else {
                    item.isFollowed = 2
                }
                adapter.notifyItemChanged(index)
            }
            index++
        }
    }

/**
 * 加载All 的数据
 */
    private fun loadAllData(allData: SearchAllResultBean) {
        val list = ArrayList<SearchResultItemType>()
        // Each non-empty section adds a header and then at most three items, with the divider off
        // on the last one shown. Example: with 5 users, `min` is 3 and only index 2 gets false;
        // indices 3 and 4 get true but are never added. With 2 users, `min` is 2 and index 1 gets
        // false.
        if (allData.userList.isNotEmpty()) {
            val min = min(3, allData.userList.size)
            var index = 0
            allData.userList.forEach {
                it.showDivider = (index != min - 1)
                index++
            }
            list.add(SearchItemHeaderBean("用户", 1))

            // Adds first and then checks, so the item at count 2 is added before the break:
            // exactly three items when at least three exist.
            var count = 0
            for (user in allData.userList) {
                list.add(user)
                if (count != 2) {
                    count++
                } else {
                    break
                }
            }
        }
        // Same header-plus-three pattern for courses, header type 2.
        if (allData.courseList.isNotEmpty()) {
            val min = min(3, allData.courseList.size)
            var index = 0
            allData.courseList.forEach {
                it.showDivider = (index != min - 1)
                index++
            }
            list.add(SearchItemHeaderBean("课程", 2))
            var count = 0
            for (course in allData.courseList) {
                list.add(course)
                if (count != 2) {
                    count++
                } else {
                    break
                }
            }
        }
        // Same pattern for plans, header type 3.
        if (allData.planList.isNotEmpty()) {
            val min = min(3, allData.planList.size)
            var index = 0
            allData.planList.forEach {
                it.showDivider = (index != min - 1)
                index++
            }
            list.add(SearchItemHeaderBean("课程计划", 3))
            var count = 0
            for (plan in allData.planList) {
                list.add(plan)
                if (count != 2) {
                    count++
                } else {
                    break
                }
            }
        }
        // Same pattern for dynamics, header type 4.
        if (allData.dynamicDetailList.isNotEmpty()) {
            val min = min(3, allData.dynamicDetailList.size)
            var index = 0
            allData.dynamicDetailList.forEach {
                it.showDivider = (index != min - 1)
                index++
            }
            list.add(SearchItemHeaderBean("动态", 4))
            var count = 0
            for (dynamic in allData.dynamicDetailList) {
                list.add(dynamic)
                if (count != 2) {
                    count++
                } else {
                    break
                }
            }
        }
        // Replaces the whole list whatever `current` is. If every section is empty, this also sets
        // no-more-data.
        notifyRefresh(list)
    }


    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { refreshData() }
        // Pull-to-refresh is off for type 0, while load-more stays on for every type.
        binding.refreshLayout.setEnableRefresh(type != 0)
        binding.refreshLayout.setEnableLoadMore(true)
        // Increments before loading; if the request errors, `pageFailed` reverts the increment.
        binding.refreshLayout.setOnLoadMoreListener {
            current++
            loadData()
        }
        view!!.findViewById<AppCompatTextView>(R.id.tv_content).text = emptyTip
        // `onChanged` fires only for `notifyDataSetChanged`, which `notifyRefresh` and `clearData`
        // call. Range inserts and single-item changes do not trigger it, so the empty view is
        // re-checked only on full replacements.
        adapter.registerAdapterDataObserver(object :RecyclerView.AdapterDataObserver(){
            override fun onChanged() {
                super.onChanged()
                if(adapter.items.isEmpty()){
                    view!!.findViewById<View>(R.id.empty_data).visibility = View.VISIBLE
                }else{
                    view!!.findViewById<View>(R.id.empty_data).visibility = View.GONE
                }
            }
        })
        // Copies the current value of `lookMoreListener`, so a listener assigned after `initView`
        // never reaches the adapter.
        adapter.itemClickAction = lookMoreListener
        // Stores the plan and its content id before the status query, because the `planStatus`
        // observer needs both.
        adapter.planClickAction = { bean, contentId ->
            planId = bean.id
            jointlyType = contentId
//        查询课程计划状态
            viewModel.checkPlanStatus(bean.id)
        }
        adapter.followListener = object : SearchResultAdapter.OnFollowClickListener {
            override fun onFollowClick(bean: SearchUserBean, position: Int) {
                // Stored so the `followResult` observer can say which user the result belongs to.
                followUserId = bean.userId
                val map = HashMap<String, Any>()
                map["targetId"] = bean.userId
                map["follow"] = true
                viewModel.followUser(map)
            }

        }


    }

    override fun onUserVisible() {
    }

    private fun refreshData() {
        // When not resumed, this only stops the animation and leaves `isChanged` set, so
        // `onResume` does the reload later.
        if (!isResumed) {
            stopLoadAnim()
            return
        }
        isChanged = false
        binding.refreshLayout.setNoMoreData(false)
        // Page 1 makes `notifyDataChanged` replace the list rather than append.
        current = 1
        loadData()
    }

    /** A page that did not arrive is asked for again on the next load-more. */
    private fun pageFailed() {
        // Never goes below 1, so a failed first page leaves `current` at 1.
        if (current > 1) current--
    }

    private fun stopLoadAnim() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun notifyRefresh(list: ArrayList<SearchResultItemType>) {
        // The adapter keeps this list object, and `notifyAddData` later appends to it in place.
        adapter.items = list
        adapter.notifyDataSetChanged()
        // An empty result sets no-more-data, which blocks load-more until the next refresh
        // clears it.
        if(list.isEmpty()){
            binding.refreshLayout.setNoMoreData(true)
        }
    }

    private fun notifyAddData(list: ArrayList<SearchResultItemType>) {
        // Taken before `addAll` so the inserted range starts at the old end: 20 existing items
        // plus 20 new ones gives `notifyItemRangeInserted(20, 20)`.
        val startPosition = adapter.items.size
        adapter.items.addAll(list)
        adapter.notifyItemRangeInserted(startPosition, list.size)
        if(list.isEmpty()){
            binding.refreshLayout.setNoMoreData(true)
        }
    }

    private fun notifyDataChanged(list: ArrayList<SearchResultItemType>) {
        // Only the first page replaces; every other page is appended.
        if (current == 1) {
            notifyRefresh(list)
        } else {
            notifyAddData(list)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads a keyword change that arrived while the fragment was not resumed.
        if(isChanged){
//            清除之前的No More Data 状态
            binding.refreshLayout.setNoMoreData(false)
            refreshData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_result
    }

    override fun createViewModel(): SearchViewModel {
        return ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    /**
     * Stores the keyword and marks it pending. It refreshes at once only when the fragment is
     * resumed; otherwise `onResume` picks it up.
     */
    fun searchContentChange(searchContent: String) {
        this.searchContent = searchContent
        isChanged = true
        if (isResumed) {
            refreshData()
        }
    }

    /**
     * Empties the list but leaves `current` and the no-more-data state as they are.
     */
    fun clearData() {
        adapter.items.clear()
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Arguments key for the result category.
         */
        private const val KEY_TYPE = "type"
    }
}
