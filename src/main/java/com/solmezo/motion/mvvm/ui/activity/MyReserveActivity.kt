package com.solmezo.motion.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R
import com.solmezo.motion.adapter.MyReserveAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.order.MyReserveEntity

/**
 * 我的预约：用户预约的课程，分页加载
 */
class MyReserveActivity : BaseActivity() {

    private val reserveList = ArrayList<MyReserveEntity.DataBean>()
    private val reserveAdapter = MyReserveAdapter(reserveList)
    private var pageIndex = 1

    private lateinit var titleTextView: AppCompatTextView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_my_reserve

    override fun initSet(savedInstanceState: Bundle?) {
        titleTextView = findViewById(R.id.tv_base_title_title)
        refreshLayout = findViewById(R.id.srl_my_reserve)
        recyclerView = findViewById(R.id.rv_my_reserve)
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        titleTextView.text = "我的预约"
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(hostContext)
        recyclerView.adapter = reserveAdapter
        reserveAdapter.setEmptyView(R.layout.layout_recyclerview_empty)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadList(true)
        }
        refreshLayout.setOnLoadMoreListener {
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
        RequestClient.postFormWithLifecycle(this, ApiUrls.myReserveListUrl(), params, object : BaseJsonCallback<MyReserveEntity>() {
            override fun onDataParsed(bean: MyReserveEntity) {
                if (refresh) {
                    reserveList.clear()
                }
                val page = bean.data ?: emptyList()
                reserveList.addAll(page)
                reserveAdapter.notifyDataSetChanged()
                // A page shorter than pageSize is the last one.
                refreshLayout.setNoMoreData(page.size < maxPageSize)
            }

            override fun onComplete() {
                super.onComplete()
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyReserveActivity::class.java))
        }
    }
}
