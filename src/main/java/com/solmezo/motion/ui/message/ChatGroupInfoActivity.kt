/*
 * Shows a chat group's title and its members in a grid, and opens a member's homepage in a web
 * view when the member is tapped. The title extra becomes the page title. The members come from
 * the IM SDK's group manager, looked up with the id extra. members backs the adapter: initData
 * fills it, notifies the adapter and sets the count label from its size, and the click listener
 * indexes into it by position.
 */
package com.solmezo.motion.ui.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager

/**
 * 群聊信息：群名称与群成员，点成员进入其主页
 */
class ChatGroupInfoActivity : BaseActivity() {

    companion object {
        /** Opened for a result: RESULT_OK tells the chat to close. */
        fun start(activity: Activity, title: String, id: String, requestCode: Int) {
            val intent = Intent(activity, ChatGroupInfoActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("id", id)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val members = ArrayList<V2TIMGroupMemberFullInfo>()
    /**
     * The adapter is built over members, so changes to that list plus a notify update the grid.
     */
    private val memberAdapter = object : BaseQuickAdapter<V2TIMGroupMemberFullInfo, BaseViewHolder>(R.layout.item_chat_group_user, members) {
        override fun convert(holder: BaseViewHolder, item: V2TIMGroupMemberFullInfo) {
            // Each cell shows the member's group name card, or the user ID when the name card is
            // null.
            holder.setText(R.id.tv_title, item.nameCard ?: item.userID)
        }
    }

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_chat_group_info

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text = intent.getStringExtra("title")
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_chat_group_user)
        // Five members per row.
        recyclerView.layoutManager = GridLayoutManager(hostContext, 5)
        recyclerView.adapter = memberAdapter
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The homepage URL gets the login token appended first and then the tapped member's
        // userID, so both ride on the same URL.
        memberAdapter.setOnItemClickListener { _, _, position ->
            val url = InitBridgeWebView.appendParam(
                InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)),
                "userId", members[position].userID
            ).toString()
            WebViewActivity.launch(hostActivity, resources.getString(R.string.home_page), url)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without a group id nothing is loaded: the grid stays empty and the count label keeps its
        // layout text.
        val groupId = intent.getStringExtra("id") ?: return
        // Cleared first so that a repeated call does not list members twice.
        members.clear()
        members.addAll(V2TIMManager.getGroupManager().getGroupMemberList(groupId))
        memberAdapter.notifyDataSetChanged()
        // The count is the size of the list just loaded, e.g. 12 members gives 群成员(12).
        findViewById<AppCompatTextView>(R.id.tv_chat_group_member_count).text = "群成员(${members.size})"
    }
}
