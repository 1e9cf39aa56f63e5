/*
 * Builds a chat screen from the chat UI kit's layout for one conversation whose id, type and name
 * come from the intent written by start. initStatusBar styles the input panel and message list and
 * fills the shared chatInfo. For notification conversations it also hides input and reporting and
 * shows an empty-state text tied to the adapter's data. Avatar and group-add clicks go through
 * openUserHomePage to a web homepage. Group info is opened with request code 306, which
 * onActivityResult uses to close this screen, and the member picker answers request 1 with an @
 * mention. ChatManagerKit.lastChatTitle is set from a stored preference while the screen is open
 * and cleared in onDestroy.
 */
package com.solmezo.motion.ui.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import app.media.ClickThrottle
import app.message.SystemMessageHandler
import app.util.setOnDebouncedClickListener

import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.im.CustomMessageDraw
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.ReportUserActivity
import com.solmezo.motion.ui.WebViewActivity
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.OnGroupInfoClickListener
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.utils.ConstantUtil

import com.blankj.utilcode.util.SPUtils

import kotlinx.android.synthetic.main.activity_chat.*

/**
 * 聊天界面
 */
class ChatActivity : BaseActivity(), OnGroupInfoClickListener, MessageLayout.OnItemClickListener {

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_chat
    }
    override fun initSet(savedInstanceState: Bundle?) {

    }
    override fun initAdapter(savedInstanceState: Bundle?) {


    }
    override fun initListener(savedInstanceState: Bundle?) {
        // Custom message rendering is delegated to a SystemMessageHandler built from this activity
        // and its fragment manager.
        chat_layout.getMessageLayout().setOnCustomMessageDrawListener(
            CustomMessageDraw(this@ChatActivity, SystemMessageHandler(this@ChatActivity,supportFragmentManager,this@ChatActivity))
        )
        chat_layout.getInputLayout().setStartActivityListener(object :
            InputLayout.onStartActivityListener {
            override fun onStartGroupMemberSelectActivity() {
                // The picker only gets the current chat's id and name; its answer comes back in
                // onActivityResult under request code 1.
                val intent = Intent(hostContext, StartGroupMemberSelectActivity::class.java)
                val groupInfo = GroupInfo()
                groupInfo.id = chatInfo.id
                groupInfo.chatName = chatInfo.chatName
                intent.putExtra("groupInfo", groupInfo)
                hostActivity.startActivityForResult(intent, 1)
            }

            override fun handleStartGroupLiveActivity(): Boolean {
                return true
            }
        })
        tv_chat_report.setOnDebouncedClickListener {
            // A missing imID extra makes the report click do nothing.
            intent.getStringExtra("imID")?.also {
                ReportUserActivity.start(hostActivity, it)
            }
        }
    }
    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        chat_layout.initDefault()
        // 从layout中获取聊天面板
        val input = chat_layout.getInputLayout()
        input.disableCaptureAction(true)
        input.disableSendFileAction(true)
        input.disableVideoRecordAction(true)
        // 通过属性获取聊天列表组件
        val messages = chat_layout.getMessageLayout()
        // A 48x48 avatar with radius 48.
        messages.setAvatarSize(intArrayOf(48, 48))
        messages.setAvatarRadius(48)
        //设置在会话界面点击头像事件
        messages.setOnItemClickListener(this)
        messages.setRightBubble(AppCompatResources.getDrawable(this, R.drawable.shape_spxq_hf_me_top_bg))
        messages.setLeftBubble(AppCompatResources.getDrawable(this, R.drawable.shape_spxq_hf_friend_top_bg))
        messages.setRightChatContentFontColor(Color.parseColor("#333333"))
        messages.setLeftChatContentFontColor(Color.parseColor("#333333"))
        messages.setChatContextFontSize(13)
        messages.setRightNameVisibility(View.INVISIBLE)
        messages.nameFontSize = 11
        messages.nameFontColor = Color.parseColor("#333333")
        messages.chatTimeFontColor = Color.parseColor("#333333")
        messages.chatTimeFontSize = 10

        // chatInfo must be filled before setChatInfo below hands it to the layout. imType defaults
        // to -1 when absent, which keeps the report entry hidden.
        chatInfo.id = intent.getStringExtra("imID")
        chatInfo.type = intent.getIntExtra("imType", -1)
        chatInfo.chatName = intent.getStringExtra("imName")
        // Only type 1 shows the report entry. The notification and after-sale checks further down
        // run later and can hide it again.
        if(chatInfo.type == 1){
            tv_chat_report.visibility = View.VISIBLE
        }else{
            tv_chat_report.visibility = View.INVISIBLE
        }
        ChatManagerKit.lastChatTitle = SPUtils.getInstance("sp_base_info").getString("sp_key_name")
        chat_layout.setChatInfo(this, chatInfo)

        // In after-sale chats the sender name over incoming bubbles is hidden.
        if (ConstantUtil.isAfterSale(chatInfo.id)) {
            messages.setLeftNameVisibility(View.INVISIBLE)
        } else {
            messages.setLeftNameVisibility(View.VISIBLE)
        }

        //积分，优惠券，预约，订单，活动等通知会话不显示输入面板和举报入口
        if (ConstantUtil.isCustomMessage(chatInfo.id)) {
            input.visibility = View.GONE
            tv_chat_report.visibility = View.INVISIBLE
            val chatID = chatInfo.id
            // A chat id equal to ConstantUtil.coupon picks the coupon text. An id that passes
            // isCustomMessage but matches none of the five constants gets the generic text.
            val emptyStr = when (chatID) {
                ConstantUtil.point -> "暂无新积分任务通知"
                ConstantUtil.coupon -> "暂无优惠券变化通知"
                ConstantUtil.subscribe -> "暂无课程预约"
                ConstantUtil.order -> "暂无课程订单"
                ConstantUtil.activity -> "暂无新活动任务通知"
                else -> "当前暂无互动消息"
            }
            empty_data.findViewById<TextView>(com.solmezo.motion.R.id.tv_content).setText(emptyStr)
            // The empty view is toggled only on full onChanged notifications. It shows when the
            // adapter's data source is empty and hides otherwise, and range notifications leave it
            // as it is.
            chat_layout.getAdapter()!!.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    if (chat_layout.getAdapter()!!.getDataSource().size == 0) {
                        empty_data.visibility = View.VISIBLE
                    } else {
                        empty_data.visibility = View.GONE
                    }
                }
            })
        }

        // This runs after the type check, so an after-sale chat hides the report entry even when
        // its type is 1.
        if (ConstantUtil.isAfterSale(chatInfo.id)) {
            tv_chat_report.setVisibility(View.INVISIBLE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 306 is the request code passed to ChatGroupInfoActivity in onInfoClick, so a RESULT_OK
        // answer from group info closes this chat.
        if (Activity.RESULT_OK == resultCode&&306==requestCode) {
            finish()
        }
        // Request 1 is the member picker. Result code 3 carries the chosen user id and name card,
        // which the input panel inserts as a mention.
        if (requestCode == 1 && resultCode == 3) {
            val userId = data?.getStringExtra("user_id_select")
            val atName = data?.getStringExtra("user_namecard_select")
            chat_layout.getInputLayout().updateInputText(atName, userId)
        }
    }

    override fun initData2(savedInstanceState: Bundle?) {

    }

    override fun onAddGroupMessageClick(
        view: View?,
        position: Int,
        message: MessageInfo?
    ) {
        // The first id listed in the group-add message is the user whose homepage opens.
        val beInvitedId = message?.getAddGroupMessageIds()?.get(0)
        openUserHomePage(message,beInvitedId)
    }

    override fun onDestroy() {
        // Reset before super so the stored title does not outlive this screen.
        ChatManagerKit.lastChatTitle = ""
        super.onDestroy()
    }

    override fun onInfoClick() {
        // ClickThrottle drops rapid repeat taps. The !! calls require both imName and imID extras,
        // which start always writes.
        if (ClickThrottle.isClickAllowed()) {
            ChatGroupInfoActivity.start(
                hostActivity,
                intent.getStringExtra("imName")!!,
                intent.getStringExtra("imID")!!,
                306
            )
        }
    }

    override fun onMessageLongClick(view: View?, position: Int, message: MessageInfo?) {

    }

    override fun onUserIconClick(view: View?, position: Int, message: MessageInfo?) {
        openUserHomePage(message,message?.fromUser)
    }

    // Does nothing for notification and after-sale chats. Otherwise it builds the homepage
    // address, adds the token, then adds a userId parameter, using an empty string when the id is
    // null.
    fun openUserHomePage(message: MessageInfo?,beInvitedId:String?){
        if (ConstantUtil.isCustomMessage(chatInfo.id)) {
            return
        }
        // 是否是售后  是的话不可以显示信息
        if (ConstantUtil.isAfterSale(chatInfo.id)) {
            return
        }
        val url = InitBridgeWebView.appendParam(
            InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)),
            "userId",
            beInvitedId?:""
        ).toString()
        WebViewActivity.launch(hostActivity, resources.getString(R.string.home_page), url)
    }


    companion object Launcher {
        fun start(context: Context,imID:String,type:Int,imName:String?) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("imID", imID)
            intent.putExtra("imType", type)
            // When no name is passed, the generic conversation string resource is used, so imName
            // is never null in the intent.
            intent.putExtra("imName", imName ?: context.resources.getString(R.string.message_item_conversation))
            context.startActivity(intent)
        }
    }

    // Created with the activity and filled in initStatusBar. The member picker and
    // openUserHomePage read it afterwards.
    val chatInfo = ChatInfo()
}
