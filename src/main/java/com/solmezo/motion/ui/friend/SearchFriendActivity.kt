/*
 * Search screen for finding users by text, with pull-to-refresh for the first page and load-more
 * for later pages. Every trigger (refresh, the keyboard search action, the clear button) ends in
 * loadFriends. That method posts a paged form request to the search endpoint. FriendSearchCallback
 * writes the reply back into the activity's friendList and pageIndex, so both the activity and the
 * callback change this state. initListener registers click ids on the lateinit adapter, so
 * initAdapter must have run before it.
 */
package com.solmezo.motion.ui.friend

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.KeyboardUtils
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.adapter.FriendAllAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.MeSubscriptionEntity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.message.ChatActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 搜索好友
 */
class SearchFriendActivity : BaseActivity() {

    /**
     * Page number sent as "pageIndex". It starts at 1, is reset to 1 before every new search, and
     * is incremented once the next page has loaded.
     */
    private var pageIndex = 1

    /**
     * This is the same list instance handed to the adapter. The callback clears and extends it,
     * and item clicks index into it by adapter position, so rows and list entries stay aligned.
     */
    private val friendList = mutableListOf<MeSubscriptionEntity.DataBean>()
    private lateinit var adapter: FriendAllAdapter

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_friends
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text =
            resources.getText(R.string.search_user)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        // Passing friendList itself, not a copy, is what lets the callback's clear/addAll change
        // what the adapter shows.
        adapter = FriendAllAdapter(friendList)
        val rvSearchFriends = findViewById<RecyclerView>(R.id.rv_search_friends)
        rvSearchFriends.layoutManager = LinearLayoutManager(hostContext)
        rvSearchFriends.adapter = adapter
        // Shown whenever the list has no rows, including after a search that returns nothing.
        adapter.setEmptyView(R.layout.bottom_no_more)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Pull-to-refresh always restarts at page 1 with the current trimmed text. A null or blank
        // field results in a request without searchStr.
        findViewById<SmartRefreshLayout>(R.id.srl_search_friends).setOnRefreshListener {
            pageIndex = 1
            val searchStr =
                findViewById<AppCompatEditText>(R.id.et_search_friends_search).text?.toString()
                    ?.trim()
            loadFriends(searchStr)
        }
        // The next page number is sent, and pageIndex advances only once that page loads. Passing
        // false keeps the existing rows, so the new page is appended to them.
        findViewById<SmartRefreshLayout>(R.id.srl_search_friends).setOnLoadMoreListener {
            val searchStr =
                findViewById<AppCompatEditText>(R.id.et_search_friends_search).text?.toString()
                    ?.trim()
            loadFriends(searchStr, false)
        }

        // Only IME_ACTION_SEARCH starts a search, but the listener returns true for every editor
        // action, so all of them are consumed.
        findViewById<AppCompatEditText>(R.id.et_search_friends_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1
                val searchStr =
                    findViewById<AppCompatEditText>(R.id.et_search_friends_search)
                KeyboardUtils.hideKeyboard(searchStr, hostContext)
                loadFriends(searchStr.text.toString().trim())
            }
            return@setOnEditorActionListener true
        }

        findViewById<AppCompatEditText>(R.id.et_search_friends_search).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is hidden only for an empty text. If s is null, null == 0 is
                // false, so the button is made visible.
                if (s?.length == 0) {
                    findViewById<AppCompatImageButton>(R.id.ib_search_friends_delete).visibility =
                        View.INVISIBLE
                } else {
                    findViewById<AppCompatImageButton>(R.id.ib_search_friends_delete).visibility =
                        View.VISIBLE
                }
            }

        })
        // Clearing the text and then calling autoRefresh runs the refresh listener above. That
        // listener reads the now-empty field and reloads page 1 with no searchStr.
        findViewById<AppCompatImageButton>(R.id.ib_search_friends_delete).setOnDebouncedClickListener {
            pageIndex = 1
            findViewById<AppCompatEditText>(R.id.et_search_friends_search).setText(null)
            findViewById<SmartRefreshLayout>(R.id.srl_search_friends).autoRefresh()
        }

        // Child clicks are only delivered for view ids registered here. Without this line the
        // listener below would never fire.
        adapter.addChildClickViewIds(R.id.btn_item_course_discuss_more, R.id.riv_item_course_discuss_head)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_item_course_discuss_more -> {
                    // Opens a chat with the clicked row's user, passing that row's userId and
                    // nickName.
                    ChatActivity.start(
                        hostContext,
                        friendList[position].userId,
                        1,
                        friendList[position].nickName
                    )
                }

                R.id.riv_item_course_discuss_head -> {
                    // Opens the web home page with the clicked row's userId appended as a "userId"
                    // query parameter.
                    WebViewActivity.launch(
                        hostContext,
                        resources.getString(R.string.home_page),
                        InitBridgeWebView.appendParam(
                            InitBridgeWebView.buildHtmlUrl(
                                HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE
                            ),
                            "userId",
                            friendList[position].userId
                        ).toString()
                    )
                }
            }
        }
    }

    /**
     * 加载数据
     */
    private fun loadFriends(searchStr: String?, isLoading: Boolean = true) {
        val params = RequestClient.newParams()
        // Load-more asks for the page after the last loaded one. Example: after a refresh
        // pageIndex is 1 and the request sends 1. A load-more sends 2 and, on success, pageIndex
        // becomes 2, so the next load-more sends 3. A failed load-more leaves pageIndex unchanged,
        // so a retry asks for the same page again.
        params["pageIndex"] = if (isLoading) pageIndex else pageIndex + 1
        params["pageSize"] = maxPageSize
        params["type"] = 0
        // A null or empty query leaves searchStr out of the request, rather than sending an empty
        // value.
        if (!searchStr.isNullOrEmpty()) {
            params["searchStr"] = searchStr
        }
        RequestClient.postFormWithLifecycle(
            this@SearchFriendActivity,
            ApiUrls.searchFriendsUrl(),
            params,
            FriendSearchCallback(isLoading, this@SearchFriendActivity)
        )
    }

    /**
     * isFirstPage receives loadFriends' isLoading flag. It decides whether the reply replaces the
     * list or extends it.
     */
    private class FriendSearchCallback(
        private val isFirstPage: Boolean,
        private val activity: SearchFriendActivity
    ) : BaseJsonCallback<MeSubscriptionEntity>() {
        /**
         * finishRefresh() and finishLoadMore() are both called whatever isFirstPage was.
         */
        override fun onComplete() {
            super.onComplete()
            activity.findViewById<SmartRefreshLayout>(R.id.srl_search_friends).finishRefresh()
            activity.findViewById<SmartRefreshLayout>(R.id.srl_search_friends).finishLoadMore()
        }

        override fun onDataParsed(data: MeSubscriptionEntity) {
            // A first page replaces all rows and re-enables load-more, which an earlier short page
            // may have disabled. A later page only advances pageIndex, confirming the page number
            // that was sent.
            if (isFirstPage) {
                activity.friendList.clear()
                activity.findViewById<SmartRefreshLayout>(R.id.srl_search_friends).setNoMoreData(false)
            } else {
                activity.pageIndex++
            }
            activity.friendList.addAll(data.data)
            // Pushes the accumulated list to the adapter after the rows have been appended or
            // replaced.
            activity.adapter.setList(activity.friendList)

            // A reply shorter than maxPageSize is taken as the last page. For example, 7 rows
            // against a page size of 10 turns load-more off until the next first-page load.
            if (data.data.size < activity.maxPageSize) {
                activity.findViewById<SmartRefreshLayout>(R.id.srl_search_friends).setNoMoreData(true)
            }
        }

    }

    override fun initData2(savedInstanceState: Bundle?) {

    }

    override fun initSet(savedInstanceState: Bundle?) {

    }

}
