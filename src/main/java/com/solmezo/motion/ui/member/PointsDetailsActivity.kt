/*
 * Shows points records in a pull-to-refresh list that loads more pages on demand. Pull-to-refresh
 * resets pageIndex to 1 and replaces the rows, and load-more raises pageIndex first and then
 * appends; initData does the first refresh load. detailsList is shared with the adapter, so each
 * parsed page is written into it and followed by a full notify. onComplete finishes both spinners
 * and puts pageIndex back when a load-more page was not parsed.
 */
package com.solmezo.motion.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R
import com.solmezo.motion.adapter.PointsDetailsAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.PointsDetailsEntity

/**
 * 积分明细：积分的获得与消耗记录，分页加载
 */
class PointsDetailsActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PointsDetailsActivity::class.java))
        }
    }

    /**
     * The adapter is built over this same list, so clearing or adding here and then notifying is
     * how the screen changes.
     */
    private val detailsList = ArrayList<PointsDetailsEntity.DataBean>()
    private val detailsAdapter = PointsDetailsAdapter(detailsList)
    /**
     * 1-based number of the last page asked for; load-more raises it before the request is sent.
     */
    private var pageIndex = 1

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_points_details

    override fun initSet(savedInstanceState: Bundle?) {
        refreshLayout = findViewById(R.id.srl_points_details)
        recyclerView = findViewById(R.id.rv_points_details)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(hostContext)
        recyclerView.adapter = detailsAdapter
        detailsAdapter.setEmptyView(R.layout.load_no_points_details)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadList(true)
        }
        refreshLayout.setOnLoadMoreListener {
            // Raised before loadList reads it, e.g. 2 becomes 3 and page 3 is requested; if that
            // reply is not parsed, onComplete sets it back to 2 so the next load-more asks for
            // page 3 again.
            pageIndex++
            loadList(false)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadList(true)
    }

    /** A refresh replaces the rows with page 1; otherwise the page is appended. */
    private fun loadList(refresh: Boolean) {
        val params = RequestClient.newParams()
        params["pageIndex"] = pageIndex
        params["pageSize"] = maxPageSize
        // Captured so onComplete can tell whether pageIndex has moved since this request, e.g.
        // because a refresh reset it to 1 meanwhile.
        val requestedPage = pageIndex
        RequestClient.postFormWithLifecycle(this, ApiUrls.pointsDetailsUrl(), params, object : BaseJsonCallback<PointsDetailsEntity>() {
            // Set only in onDataParsed; onComplete reads it to tell a parsed page from a reply
            // that produced no data.
            private var parsed = false

            override fun onDataParsed(bean: PointsDetailsEntity) {
                parsed = true
                if (refresh) {
                    detailsList.clear()
                }
                // A null data field counts as an empty page, which also ends paging below, since 0
                // is less than maxPageSize.
                val page = bean.data ?: emptyList()
                detailsList.addAll(page)
                detailsAdapter.notifyDataSetChanged()
                // A page shorter than pageSize is the last one.
                refreshLayout.setNoMoreData(page.size < maxPageSize)
            }

            override fun onComplete() {
                super.onComplete()
                // Rolls back only a load-more that produced no data, and only while pageIndex is
                // still the page this request asked for, so a later refresh or load-more is not
                // undone.
                if (!parsed && !refresh && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1
                }
                // Both are finished whichever kind of load this was, so neither spinner is left
                // running.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        })
    }
}
