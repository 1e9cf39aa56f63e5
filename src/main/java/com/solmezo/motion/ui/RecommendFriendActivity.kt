/*
 * Shows the recommend-a-friend screen: a header with an invite count and promotion number, three
 * image shortcuts, and a list of two fixed poster categories. One GET request fills the header and
 * caches barCode and promotionNumber. The image clicks and the poster share buttons later pass
 * those cached values on to other screens. Pull-to-refresh repeats that request, and both the
 * success and error callbacks end the refresh animation. The views are bound in initSet, so the
 * other init overrides that touch them need it to have run first.
 */
package com.solmezo.motion.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmezo.motion.R
import com.solmezo.motion.adapter.RecommendFriendAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.PosterLibraryEntity
import com.solmezo.motion.entity.RecommendFriendEntity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.member.InviteCodeActivity
import com.solmezo.motion.ui.member.PosterListActivity
import com.solmezo.motion.ui.member.QRCodeInviteActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.setOnDebouncedClickListener

class RecommendFriendActivity : BaseActivity() {

    private lateinit var tvBaseTitleTitle: AppCompatTextView
    private lateinit var tvBaseTitleOther: AppCompatTextView
    private lateinit var ivRecommendFriend1: AppCompatImageView
    private lateinit var ivRecommendFriend2: AppCompatImageView
    private lateinit var ivRecommendFriend3: AppCompatImageView
    private lateinit var numberView: AppCompatTextView
    private lateinit var promotionNumberView: AppCompatTextView
    private lateinit var rvPosterLibrary: RecyclerView
    private lateinit var srlPosterLibrary: SmartRefreshLayout

    private lateinit var recommendFriendAdapter: RecommendFriendAdapter

    /**
     * Lazy because resources can't be read while the activity is still being constructed; the
     * first read happens in initAdapter, once the activity has a context. The two entries carry
     * the type strings "0" and "1", which the share click forwards to PosterListActivity.
     */
    private val recommendFriendList by lazy {
        mutableListOf<PosterLibraryEntity>(
            PosterLibraryEntity(
                resources.getString(R.string.RecommendedToFriendsFrame3),
                "0",
                R.drawable.ic_recommend_friends_3
            ),
            PosterLibraryEntity(
                resources.getString(R.string.RecommendedToFriendsFrame2),
                "1",
                R.drawable.ic_recommend_friends_2
            ),
        )
    }

    private var pageNum = 1
    /**
     * Both stay null until the first successful response, so the image clicks that check them do
     * nothing before then.
     */
    private var barCode: String? = null
    private var promotionNumber: String? = null

    companion object {
        /**
         * Takes no extras; everything the screen shows comes from its own request.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RecommendFriendActivity::class.java))
        }
    }


    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_recommend_friend

    override fun initSet(savedInstanceState: Bundle?) {
        tvBaseTitleTitle = findViewById(R.id.tv_base_title_title)
        tvBaseTitleOther = findViewById(R.id.tv_base_title_other)
        ivRecommendFriend1 = findViewById(R.id.iv_recommend_friend_1)
        ivRecommendFriend2 = findViewById(R.id.iv_recommend_friend_2)
        ivRecommendFriend3 = findViewById(R.id.iv_recommend_friend_3)
        numberView = findViewById(R.id.tv_recommend_friend_number)
        promotionNumberView = findViewById(R.id.tv_recommend_friend_5)
        rvPosterLibrary = findViewById(R.id.rv_poster_library)
        srlPosterLibrary = findViewById(R.id.srl_poster_library)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        recommendFriendAdapter = RecommendFriendAdapter(recommendFriendList)
        rvPosterLibrary.layoutManager = LinearLayoutManager(hostContext)
        rvPosterLibrary.adapter = recommendFriendAdapter

        recommendFriendAdapter.setEmptyView(R.layout.plugin_recommend_friend_head)
        // Registers the share text and button as child-click targets, so the listener below
        // receives taps on either one.
        recommendFriendAdapter.addChildClickViewIds(R.id.tv_share, R.id.btn_share)
        recommendFriendAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_share, R.id.tv_share -> {
                    val activity = hostActivity
                    // position indexes recommendFriendList, the list given to the adapter, so the
                    // tapped row maps to its entry. barCode is passed as is and may still be null
                    // if the request hasn't returned yet.
                    val type = recommendFriendList[position].type
                    val name = recommendFriendList[position].name
                    PosterListActivity.start(activity, type, name, barCode)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        requestRecommendFriends()
    }

    @SuppressLint("SetTextI18n")
    override fun initStatusBar(savedInstanceState: Bundle?) {
        // Writes to views bound in initSet; reading a lateinit field before it is assigned throws.
        super.initStatusBar(savedInstanceState)
        tvBaseTitleTitle.text = resources.getText(R.string.RecommendedToFriendsNavigation)
        tvBaseTitleOther.visibility = View.VISIBLE
        tvBaseTitleOther.text = resources.getText(R.string.recommend_friend_other)

        // Only refresh is enabled, because the list holds a fixed set of entries.
        srlPosterLibrary.setEnableLoadMore(false)
    }

    override fun initListener(savedInstanceState: Bundle?) {

        // Refresh re-runs the same request, which overwrites the header and the cached codes with
        // the new response.
        srlPosterLibrary.setOnRefreshListener {
            pageNum = 1
            refreshState(false)
            requestRecommendFriends()
        }

        tvBaseTitleOther.setOnDebouncedClickListener {
            WebViewActivity.launcher.launch(
                hostActivity,
                resources.getString(R.string.recommend_friend_other),
                InitBridgeWebView.buildHtmlUrl(
                    HtmlAddressEnum.HTML_ADDRESS_BONUS_SYSTEM
                ).toString()
            )
        }

        ivRecommendFriend1.setOnDebouncedClickListener {
            // QR invite needs both values, while the invite-code screen below needs only
            // promotionNumber.
            if (barCode != null && promotionNumber != null) {
                QRCodeInviteActivity.start(hostActivity, barCode, promotionNumber)
            }
        }

        ivRecommendFriend2.setOnDebouncedClickListener {
            if (promotionNumber != null) {
                InviteCodeActivity.start(
                    hostActivity,
                    promotionNumber
                )
            }
        }

        ivRecommendFriend3.setOnDebouncedClickListener {

        }
    }

    private fun refreshState(isRefresh: Boolean = true) {

    }

    private fun requestRecommendFriends() {
        RequestClient.getWithLifecycle(
            this,
            ApiUrls.recommendFriendUrl(),
            object : BaseJsonCallback<RecommendFriendEntity>() {
                @SuppressLint("SetTextI18n")
                override fun onDataParsed(entity: RecommendFriendEntity) {
                    // Counts above 99 show a fixed string resource instead of the number, so 150
                    // shows that resource and 42 shows "42".
                    if (entity.data.nums > 99) {
                        numberView.text = resources.getText(R.string.ninety_nine)
                    } else {
                        numberView.text = entity.data.nums.toString()
                    }
                    // The displayed and cached promotion number come from the same field, so the
                    // invite screens get the value the user sees.
                    promotionNumberView.text = entity.data.promotionNumber

                    barCode = entity.data.barCode
                    promotionNumber = entity.data.promotionNumber

                    // Ends both indicators, so a pull-to-refresh started by the listener above
                    // stops here.
                    srlPosterLibrary.finishRefresh()
                    srlPosterLibrary.finishLoadMore()
                }

                // On error only the refresh indicator is stopped; the header text and cached codes
                // keep their previous values.
                override fun onErrorMessage(error: String) {
                    srlPosterLibrary.finishRefresh()
                }
            }
        )
    }
}
