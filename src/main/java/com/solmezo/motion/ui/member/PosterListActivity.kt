/*
 * Shows the posters of one category, given by the type extra, in a two-column grid, and opens a
 * tapped poster full screen. The page title comes from the name extra and falls back to a string
 * resource. Each load, at start and on pull-to-refresh, fetches the whole category in one request
 * and replaces the contents of posterList, which the adapter shares. Load-more is switched off
 * because nothing here pages.
 */
package com.solmezo.motion.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R
import com.solmezo.motion.adapter.PosterListAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.PosterListEntity
import com.solmezo.motion.mvvm.ui.activity.ShowPictureActivity

/**
 * 海报列表：推荐好友时可分享的某一类海报
 */
class PosterListActivity : BaseActivity() {

    companion object {
        /** type is the poster category ("0" or "1"); name titles the page. */
        fun start(activity: Activity, type: String, name: String, barCode: String?) {
            val intent = Intent(activity, PosterListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("name", name)
            intent.putExtra("barCode", barCode)
            activity.startActivity(intent)
        }
    }

    /**
     * The adapter is built over this list, so replacing its contents and notifying redraws the
     * grid, and item clicks index into it by position.
     */
    private val posterList = ArrayList<PosterListEntity.DataBean>()
    private val posterAdapter = PosterListAdapter(posterList)

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_poster_list

    override fun initSet(savedInstanceState: Bundle?) {
        refreshLayout = findViewById(R.id.srl_poster_list)
        recyclerView = findViewById(R.id.rv_poster_list)
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text =
            intent.getStringExtra("name") ?: resources.getString(R.string.poster_list)
        // refreshLayout is assigned in initSet, so this step relies on initSet having run first.
        refreshLayout.setEnableLoadMore(false)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = GridLayoutManager(hostContext, 2)
        recyclerView.adapter = posterAdapter
        posterAdapter.setEmptyView(R.layout.layout_recyclerview_empty)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        refreshLayout.setOnRefreshListener { loadList() }
        // Posters are portrait pictures, previewed full screen.
        posterAdapter.setOnItemClickListener { _, _, position ->
            ShowPictureActivity.start(hostContext, posterList[position].coverImage, 1)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadList()
    }

    private fun loadList() {
        val params = RequestClient.newParams()
        // A missing type extra falls back to category "0".
        params["type"] = intent.getStringExtra("type") ?: "0"
        RequestClient.getWithParamsWithLifecycle(this, ApiUrls.posterListUrl(), params, object : BaseJsonCallback<PosterListEntity>() {
            override fun onDataParsed(bean: PosterListEntity) {
                // Cleared only once a reply has parsed, so a refresh that yields no data keeps the
                // posters already shown.
                posterList.clear()
                // A null data list leaves the grid empty, so the empty view is shown.
                posterList.addAll(bean.data ?: emptyList())
                posterAdapter.notifyDataSetChanged()
            }

            override fun onComplete() {
                super.onComplete()
                // Done in onComplete rather than onDataParsed, so the spinner is also stopped for
                // replies that produce no data.
                refreshLayout.finishRefresh()
            }
        })
    }
}
