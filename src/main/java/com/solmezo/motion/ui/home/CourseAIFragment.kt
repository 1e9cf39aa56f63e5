/*
 * Shows a two-column grid of AI courses loaded page by page, with pull-to-refresh and load-more.
 * The fragment and its nested list callback share mCourseAIs, mPage and the adapter: the callback
 * clears or appends rows and moves mPage forward only after a page arrives. Tapping a cover opens
 * the course screen and remembers the row, so a later bus event can update that row's collected
 * flag. The collection icon posts an add or remove request and changes the row and icon only on
 * success. Bus registration in initSet is paired with unregistration in onDestroy.
 */
package com.solmezo.motion.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.LogUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.CourseAIAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.entity.AICourseHomeListEntity
import com.solmezo.motion.entity.CourseAIListEntity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.entity.collection.RefreshCollectionBean
import com.solmezo.motion.ui.course.InfoSelectCourseActivity
import kotlinx.android.synthetic.main.fragment_home_course_ai.*

class CourseAIFragment : BaseFragment() {

    // Index of the last tapped cover, or -1 when no detail screen result is pending; the bus
    // handler uses it once and then resets it.
    private var positionCache = -1

    override fun initLayout(): Int {
        return R.layout.fragment_home_course_ai
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

    }


    // One-based number of the last page that was loaded into the list.
    private var mPage = 1

    val mCourseAIs = mutableListOf<CourseAIListEntity>()

    lateinit var mCourseAIAdapter: CourseAIAdapter

    override fun initAdapter(savedInstanceState: Bundle?) {


        // The adapter is built over mCourseAIs, the same list the request callbacks clear and
        // fill.
        mCourseAIAdapter = CourseAIAdapter(mCourseAIs)

        rv_ai.layoutManager = GridLayoutManager(context, 2)

        rv_ai.adapter = mCourseAIAdapter

    }

    override fun initData(savedInstanceState: Bundle?) {



        initNetData()
    }


    override fun initListener(savedInstanceState: Bundle?) {


        // Child clicks fire only for views registered here, so these ids must match the branches
        // below.
        mCourseAIAdapter.addChildClickViewIds(R.id.iv_ai_cover, R.id.iv_ai_collection)

        mCourseAIAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_ai_cover -> {
                    // Saved so that eventRefreshItemOfCollection can update this row when the
                    // course screen reports a collection change.
                    positionCache = position

                    InfoSelectCourseActivity.start(requireActivity(), "type_select", mCourseAIs[position].id, RelationTypeEnum.AI.relationType)
                }
                R.id.iv_ai_collection -> {
                    // The selected state of the view shows the last state the server confirmed.
                    // The item's collected flag and the view change only when the request
                    // succeeds.
                    if (view.isSelected) {
                        removeOfCollection(mCourseAIs[position].id, view)
                    } else {
                        addToCollection(mCourseAIs[position].id, view)
                    }
                }
            }
        }


        refreshLayout.setOnRefreshListener {
            mPage = 1
            initNetData(true)
        }

        refreshLayout.setOnLoadMoreListener {
            // The request fetches the next page, but the page number only stays advanced once
            // that page arrives.
            mPage++

            initNetData(false)
            // Example: with mPage at 2, the request is built with page 3 and mPage drops back to
            // 2. onDataParsed raises it to 3 only if that page is parsed, so a failed load leaves
            // it at 2.
            mPage--

        }
    }

    override fun initSet(savedInstanceState: Bundle?) {
        super.initSet(savedInstanceState)

        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    private fun initNetData(isRefresh: Boolean = true) {
        val params = RequestClient.newParams()
        params["page"] = mPage
        // The same size later decides whether the returned page was the last one.
        params["pageSize"] = mMaxPageSize
        RequestClient.postFormWithLifecycle(this, ApiUrls.aiCourseListUrl(), params, CourseAIListCallback(isRefresh, this@CourseAIFragment))
    }

    class CourseAIListCallback : BaseJsonCallback<AICourseHomeListEntity> {

        constructor(isRefresh: Boolean, fragment: CourseAIFragment) : super() {
            this.isRefresh = isRefresh
            this.fragment = fragment
        }

        private var fragment: CourseAIFragment? = null
        private var isRefresh = true
        /**
         * Both the refresh and the load-more indicators are stopped, because one callback class
         * serves both actions.
         */
        override fun onComplete() {
            super.onComplete()
            fragment!!.refreshLayout.finishRefresh()
            fragment!!.refreshLayout.finishLoadMore()
        }

        override fun onDataParsed(entity: AICourseHomeListEntity) {

            // A refresh replaces the rows, while a load-more keeps them and confirms the page
            // advance described in the listener.
            if (isRefresh) fragment!!.mCourseAIs.clear() else fragment!!.mPage++

            fragment!!.mCourseAIs.addAll(entity.data)
            fragment!!.mCourseAIAdapter.setList(fragment!!.mCourseAIs)

            // A page with fewer items than requested is treated as the end, so load-more stops
            // offering further pages.
            if (entity.data.size < fragment!!.mMaxPageSize) fragment!!.refreshLayout.setNoMoreData(true)

        }

    }


    private fun addToCollection(id: String, view: View) {
        val param = RequestClient.newParams()
        param["collectTypesId"] = id
        param["collectType"] = "0"

        RequestClient.postFormWithLifecycle(this, ApiUrls.addCollectionUrl(), param, object : BaseJsonCallback<DefaultEntity>() {
            override fun onDataParsed(entity: DefaultEntity) {

                ToastUtils.showShort(resources.getString(R.string.yupp_collection_success))
                // The row is found by id rather than position, so the flag still lands on the
                // right course if the list was reloaded meanwhile. If the id is gone, only the
                // icon changes.
                mCourseAIs.firstOrNull { it.id == id }?.collected = true
                view.isSelected = true
            }
        })
    }

    private fun removeOfCollection(id: String, view: View) {
        val param = RequestClient.newParams()
        param["collectTypesId"] = id
        param["collectType"] = "0"

        RequestClient.postFormWithLifecycle(this, ApiUrls.removeCollectionUrl(), param, object : BaseJsonCallback<DefaultEntity>() {
            override fun onDataParsed(entity: DefaultEntity) {

                ToastUtils.showShort(resources.getString(R.string.yupp_collection_cancel))
                mCourseAIs.firstOrNull { it.id == id }?.collected = false
                view.isSelected = false
            }
        })
    }


    // Runs on the main thread for each post on this tag. It applies the reported state only when a
    // cover tap is pending and that row still holds the reported course id. Errors, such as a
    // stale index after the list shrank, are only logged.
    @BusUtils.Bus(tag = "bus_refresh_collection_item", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventRefreshItemOfCollection(refreshCollectionBean: RefreshCollectionBean) {

        try {
            if (positionCache == -1) return

            if (mCourseAIs[positionCache].id == refreshCollectionBean.courseId) {
                mCourseAIs[positionCache].collected = refreshCollectionBean.select
                mCourseAIAdapter.notifyItemChanged(positionCache)
            }
            positionCache = -1

        } catch (e: Exception) {
            LogUtils.logError(e.message)
        }

    }


}
