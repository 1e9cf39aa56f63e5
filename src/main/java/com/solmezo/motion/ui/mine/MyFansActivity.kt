/*
 * Lists the fans of the user named by the targetId extra, one page at a time, with a follow-back
 * button and a homepage link on each row. loadList asks for page 1 on refresh and for pageIndex +
 * 1 on load-more, and it moves pageIndex only once that page parses, so a failed load leaves it
 * where it was. fansList is shared with MeFansAdapter: follow changes a row's friendShip in place
 * and notifies just that row. Tapping the avatar opens the fan's homepage in a web view with the
 * fan's userId as a parameter.
 */
package com.solmezo.motion.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R
import com.solmezo.motion.adapter.MeFansAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.MeSubscriptionEntity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity

/**
 * 粉丝列表：分页加载 targetId 的粉丝，可回关、查看主页
 */
class MyFansActivity : BaseActivity() {

    /** The adapter holds this list itself, so in-place changes plus a notify update the screen. */
    private val fansList = ArrayList<MeSubscriptionEntity.DataBean>()
    private val fansAdapter = MeFansAdapter(fansList)
    /**
     * 1-based number of the last page that parsed; only the refresh listener and loadList's
     * success path change it.
     */
    private var pageIndex = 1

    private lateinit var titleTextView: AppCompatTextView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_me_fans

    override fun initSet(savedInstanceState: Bundle?) {
        titleTextView = findViewById(R.id.tv_base_title_title)
        refreshLayout = findViewById(R.id.srl_me_fans)
        recyclerView = findViewById(R.id.rv_me_fans)
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        titleTextView.text = resources.getString(R.string.home_me_center_fans_list)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(hostContext)
        recyclerView.adapter = fansAdapter
        fansAdapter.setEmptyView(R.layout.layout_recyclerview_empty)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        refreshLayout.setOnRefreshListener {
            // Reset before loadList so that a refresh asks for page 1.
            pageIndex = 1
            loadList(true)
        }
        refreshLayout.setOnLoadMoreListener {
            // pageIndex is left alone here; loadList works out the next page itself.
            loadList(false)
        }
        // Only registered child views reach the child click listener below, so a new clickable
        // view in the row must be added here.
        fansAdapter.addChildClickViewIds(R.id.bt_me_fans_subscription, R.id.iv_me_fans_headimg)
        // position indexes fansList directly, because the adapter shows that very list.
        fansAdapter.setOnItemChildClickListener { _, view, position ->
            val fan = fansList[position]
            when (view.id) {
                R.id.bt_me_fans_subscription -> follow(fan, position)
                R.id.iv_me_fans_headimg -> {
                    // The homepage URL carries the fan's userId as a parameter.
                    val url = InitBridgeWebView.appendParam(
                        InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE),
                        "userId", fan.userId
                    ).toString()
                    WebViewActivity.launch(hostContext, resources.getString(R.string.home_page), url)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadList(true)
    }

    /**
     * Follows a fan back. The button is disabled once subscribed (friendShip 2), so only rows
     * that are not followed yet get here.
     */
    private fun follow(fan: MeSubscriptionEntity.DataBean, position: Int) {
        val params = RequestClient.newParams()
        params["targetId"] = fan.userId
        params["follow"] = true
        RequestClient.postFormWithLifecycle(this, ApiUrls.followUrl(), params, object : BaseJsonCallback<DefaultEntity>() {
            override fun onDataParsed(bean: DefaultEntity) {
                ToastUtils.showShort(resources.getString(R.string.app_subscription_text_h))
                // Sets the row to followed (2) on the same object the adapter holds, then redraws
                // only that row.
                fan.friendShip = 2
                fansAdapter.notifyItemChanged(position)
            }
        })
    }

    /** A refresh replaces the rows with page 1; otherwise the page is appended. */
    private fun loadList(refresh: Boolean) {
        val params = RequestClient.newParams()
        // E.g. after pages 1 and 2 have loaded, pageIndex is 2: a load-more asks for 3, and a
        // refresh, after its listener reset pageIndex, asks for 1.
        val requestedPage = if (refresh) pageIndex else pageIndex + 1
        params["pageIndex"] = requestedPage
        params["pageSize"] = maxPageSize
        // Left out of the request when the extra is missing.
        intent.getStringExtra("targetId")?.let { params["targetId"] = it }
        RequestClient.postFormWithLifecycle(this, ApiUrls.fansListUrl(), params, object : BaseJsonCallback<MeSubscriptionEntity>() {
            override fun onDataParsed(bean: MeSubscriptionEntity) {
                // Committed only on a parsed reply, so a failed load-more asks for the same page
                // again next time.
                pageIndex = requestedPage
                if (refresh) {
                    // Cleared only when the new page 1 has arrived, so a failed refresh keeps the
                    // current rows.
                    fansList.clear()
                }
                val page = bean.data
                fansList.addAll(page)
                fansAdapter.notifyDataSetChanged()
                // A page shorter than pageSize is the last one.
                refreshLayout.setNoMoreData(page.size < maxPageSize)
            }

            override fun onComplete() {
                super.onComplete()
                // Both spinners are finished after either kind of load.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        })
    }

    companion object {
        /**
         * targetId picks whose fans are listed and is sent with every page request.
         */
        fun start(activity: Activity, targetId: String) {
            val intent = Intent(activity, MyFansActivity::class.java)
            intent.putExtra("targetId", targetId)
            activity.startActivity(intent)
        }
    }
}
