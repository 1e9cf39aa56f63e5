/*
 * Shows the user's collected trend posts as a paged list with pull-to-refresh and load-more. Each
 * request sends the current page index and mMaxPageSize. TrendsLoadCallback fills
 * myCollectionTrendsList, the same list this fragment hands to the adapter, and on a failed
 * load-more it steps mPage back. Tapping a row opens its details page in a web view. Tapping the
 * follow view either follows the author or opens a chat, depending on friendShip. onResume reloads
 * page 1 every time the fragment returns.
 */
package com.solmezo.motion.newv.ui.mine

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.collection.CollectionTrendsBean
import com.solmezo.motion.newv.adapter.MyCollectionWithTrendsAdapter
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendParam
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendToken
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendUserId
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.home.HomeActivity
import com.solmezo.motion.ui.message.ChatActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.setOnDebouncedClickListener

/**
 * 我的收藏-动态
 */
class MyCollectionWithTrendsFragment : BaseFragment() {

    /**
     * Page index starts at 1. Pull-to-refresh and onResume set it back to 1, and load-more
     * increments it; TrendsLoadCallback takes a failed load-more's page back.
     */
    var mPage = 1

    /**
     * Assigned in initView; initAdapter and initListener dereference it, so they must run after
     * initView.
     */
    lateinit var myCollectionWithTrendsAdapter: MyCollectionWithTrendsAdapter
    /**
     * Read by position in the click handlers and followUser; TrendsLoadCallback clears it on
     * refresh and appends each page's items on load-more.
     */
    val myCollectionTrendsList = ArrayList<CollectionTrendsBean.DataX>()

    override fun initLayout(): Int {
        return R.layout.fragment_my_collection_with_trends
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        myCollectionWithTrendsAdapter = MyCollectionWithTrendsAdapter(myCollectionTrendsList)

        requireView().findViewById<RecyclerView>(R.id.rv_my_collection_trends).layoutManager =
            LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rv_my_collection_trends).adapter =
            myCollectionWithTrendsAdapter
        // The empty layout must exist before initListener runs, because the button lookup there
        // goes through emptyLayout and is skipped when it is null.
        myCollectionWithTrendsAdapter.setEmptyView(R.layout.layout_empty_lv)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initAdapter(savedInstanceState: Bundle?) {

        // Only views registered here raise the child-click events handled below.
        myCollectionWithTrendsAdapter.addChildClickViewIds(R.id.parent_feed, R.id.tv_follow_active_byuser)
        myCollectionWithTrendsAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.parent_feed -> {

                    // The details URL gets the token, the user id and the tapped item's id
                    // appended before it is turned into a string.
                    val url = InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_DYNAMIC_DETAILS)
                        .appendToken().appendUserId().appendParam("id", myCollectionTrendsList[position].id).toString()

                    WebViewActivity.launcher.launch(mContext, resources.getString(R.string.dynamic_details), url)

                }

                R.id.tv_follow_active_byuser -> {

                    // 1: not followed yet, 3: mutual friends
                    when (myCollectionTrendsList[position].friendShip) {
                        1 -> {

                            followUser(position)
                        }
                        3 -> {

                            chatByUser(
                                myCollectionTrendsList[position].userId,
                                myCollectionTrendsList[position].nickName
                            )

                        }

                    }
                }

            }
        }

    }

    override fun initListener(savedInstanceState: Bundle?) {

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_my_collection_trends)
            .setOnRefreshListener {
                // Refresh restarts at page 1, and initNetData's default isRefresh=true makes the
                // callback clear the list first.
                mPage = 1
                initNetData()
            }

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_my_collection_trends)
            .setOnLoadMoreListener {
                // The page is advanced before the request. Example: with page 2 loaded, this asks
                // for 3, and if that fails the callback puts mPage back to 2.
                mPage++
                initNetData(false)
            }
        myCollectionWithTrendsAdapter.emptyLayout?.findViewById<AppCompatButton>(R.id.btn_empty_button_add)
            ?.setOnDebouncedClickListener {

                HomeActivity.launch(mContext, HomeActivity.TAB_TRENDS, -1)
            }
    }

    override fun onResume() {
        super.onResume()

        // Every resume reloads from page 1, so pages loaded further down are dropped and the list
        // returns to its first page.
        mPage = 1
        initNetData()
    }

    /**
     * 关注用户
     */
    private fun followUser(position: Int) {
        val params = RequestClient.newParams().apply {
            this["targetId"] = myCollectionTrendsList[position].userId
            this["follow"] = true
        }
        RequestClient.postFormWithLifecycle(
            this,
            ApiUrls.followUser(),
            params,
            object : BaseJsonCallback<DefaultEntity>() {
                override fun onDataParsed(entity: DefaultEntity) {
                    ToastUtils.showShort(resources.getString(R.string.follow_success))

                    // The response's data becomes the row's new friendShip. For example, a 3 here
                    // makes the next tap on that view open a chat instead of following.
                    myCollectionTrendsList[position].friendShip = entity.data.toString().toInt()

                    // Only the changed row is rebound, so the follow view can reflect the new
                    // friendShip.
                    myCollectionWithTrendsAdapter.notifyItemChanged(position)
                }

            }
        )
    }

    /**
     * 跳转聊天
     */
    private fun chatByUser(id: String, name: String) {

        ChatActivity.start(mActivity, id, 1, name)
    }

    /**
     * 初始化网络数据
     */
    private fun initNetData(isRefresh: Boolean = true) {
        val params = RequestClient.newParams()
        // pageIndex is 1-based, matching mPage's starting value.
        params["pageIndex"] = mPage
        params["pageSize"] = mMaxPageSize

        RequestClient.postFormWithLifecycle(
            this,
            ApiUrls.collectionTrends(),
            params,
            TrendsLoadCallback(isRefresh, this))
    }
}
