/*
 * Hosts a single chat conversation built on the chat UI kit's layout, driven by the ChatInfo
 * stored in the fragment's arguments. initView styles the message list and disables capture, file
 * and video-record input. For notification-type chat ids it also hides the title and input and
 * shows an empty-state view whenever the list is empty. initData then binds the chat info to the
 * layout. Avatar taps and group-join message taps open a user's homepage in a web page, and the
 * mention picker and group info screen run through activity result launchers.
 * ChatManagerKit.lastChatTitle is set in initView and cleared in onDestroy, so it holds a value
 * only while this fragment exists.
 */
package com.solmezo.motion.mvvm.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.message.SystemMessageHandler
import app.util.logInfo
import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentChatLayoutBinding
import com.solmezo.motion.im.CustomMessageDraw
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.viewmodel.ChatViewModel
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.message.ChatGroupInfoActivity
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
import java.io.Serializable

class ChatFragment() :
    BaseMVVMFragment<ChatViewModel, FragmentChatLayoutBinding>(), MessageLayout.OnItemClickListener,
    OnGroupInfoClickListener {
    // The chat is kept in the arguments, so a fragment the system re-creates still has it.
    constructor(chatInfo: ChatInfo) : this() {
        arguments = Bundle().apply { putSerializable(KEY_CHAT_INFO, chatInfo) }
    }

    /**
     * Read from the arguments on every access. A fragment created with the no-arg constructor and
     * no arguments throws here, either from requireArguments or from the non-null cast.
     */
    val mChatInfo: ChatInfo
        get() = requireArguments().getSerializable(KEY_CHAT_INFO) as ChatInfo

    // Result launchers must be registered before the fragment is created
    private val groupMemberLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 3) {
                // Only result code 3 is handled. The selected user id and name card are inserted
                // into the input, and a missing extra is passed on as null.
                val id = result.data?.getStringExtra("user_id_select")
                val name = result.data?.getStringExtra("user_namecard_select")
                binding.chatLayout.inputLayout.updateInputText(name, id)
            }
        }

    private val groupInfoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An OK result from the group info screen finishes the whole host activity, not
                // just this fragment.
                requireActivity().finish()
            }
        }

    override fun initData() {
        binding.chatLayout.setChatInfo(this, mChatInfo)
    }

    override fun initView() {
        binding.chatLayout.initDefault()
        binding.chatLayout.inputLayout.disableCaptureAction(true)
        binding.chatLayout.inputLayout.disableSendFileAction(true)
        binding.chatLayout.inputLayout.disableVideoRecordAction(true)

        // 头像尺寸
        binding.chatLayout.messageLayout.setAvatarSize(intArrayOf(48, 48))
        // 头像半径
        binding.chatLayout.messageLayout.setAvatarRadius(48)
        // The fragment receives item clicks itself. onMessageLongClick is empty, so long presses
        // do nothing here.
        binding.chatLayout.messageLayout.setOnItemClickListener(this)
        // 设置右侧气泡背景
        binding.chatLayout.messageLayout.setRightBubble(
            AppCompatResources.getDrawable(
                requireContext(), R.drawable.shape_ds_chat_bg
            )
        )
        // 设置左侧气泡背景
        binding.chatLayout.messageLayout.setLeftBubble(
            AppCompatResources.getDrawable(
                requireContext(), R.drawable.shape_ds_chat_gray_bg
            )
        )

        binding.chatLayout.messageLayout.setRightChatContentFontColor(Color.parseColor("#333333"))
        binding.chatLayout.messageLayout.setLeftChatContentFontColor(Color.parseColor("#333333"))
        binding.chatLayout.messageLayout.setChatContextFontSize(13)
        // INVISIBLE hides the name on right-side bubbles but keeps its layout space, unlike GONE.
        binding.chatLayout.messageLayout.setRightNameVisibility(View.INVISIBLE)
        binding.chatLayout.messageLayout.setLeftNameVisibility(View.VISIBLE)
        binding.chatLayout.messageLayout.setNameFontSize(11)
        binding.chatLayout.messageLayout.setNameFontColor(Color.parseColor("#333333"))
        binding.chatLayout.messageLayout.setChatTimeFontColor(Color.parseColor("#333333"))
        binding.chatLayout.messageLayout.setChatTimeFontSize(10)
        // Read from the "sp_base_info" preferences file. onDestroy resets it to an empty string.
        ChatManagerKit.lastChatTitle = SPUtils.getInstance("sp_base_info").getString("sp_key_name")
        // Notification-type chats are read-only lists, so the title bar and input are removed.
        if (ConstantUtil.isCustomMessage(mChatInfo.id)) {
            binding.chatLayout.titleBar.visibility = View.GONE
            binding.chatLayout.inputLayout.visibility = View.GONE
            // Any custom id not listed here falls back to the generic empty-state text.
            val noDataText = when (mChatInfo.id) {
                ConstantUtil.point -> "暂无新积分任务通知"
                ConstantUtil.coupon -> "暂无优惠券变化通知"
                ConstantUtil.subscribe -> "暂无课程预约"
                ConstantUtil.order -> "暂无课程订单"
                ConstantUtil.activity -> "暂无新活动任务通知"
                else -> "当前暂无互动消息"
            }
            binding.loadNoData.tvNoData.text = noDataText
            // Only onChanged is overridden, so the empty-state toggle runs on full data-set change
            // notifications. Item-range notifications call other observer methods that this object
            // leaves empty.
            binding.chatLayout.adapter.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    val adapterSize = binding.chatLayout.adapter.dataSource.size
                    // For example, a list with 0 items hides the chat layout and shows the no-data
                    // layout, and 1 or more items reverse that.
                    if (adapterSize == 0) {
                        binding.chatLayout.visibility = View.GONE
                        binding.loadNoData.noDataLayout.visibility = View.VISIBLE
                    } else {
                        binding.chatLayout.visibility = View.VISIBLE
                        binding.loadNoData.noDataLayout.visibility = View.GONE
                    }
                }
            })
        }

        // Custom messages are drawn by CustomMessageDraw, which gets a SystemMessageHandler built
        // with the child fragment manager and this fragment.
        binding.chatLayout.messageLayout.setOnCustomMessageDrawListener(
            CustomMessageDraw(
                requireContext(), SystemMessageHandler(
                    requireContext(), childFragmentManager, this
                )
            )
        )
        binding.chatLayout.inputLayout.setStartActivityListener(object :
            InputLayout.onStartActivityListener {
            override fun onStartGroupMemberSelectActivity() {
                val intent = Intent(requireContext(), StartGroupMemberSelectActivity::class.java)
                // The group info passed to the member picker carries only this chat's id and chat
                // name.
                val groupInfo = GroupInfo()
                groupInfo.setId(mChatInfo.getId())
                groupInfo.setChatName(mChatInfo.getChatName())
                intent.putExtra("groupInfo", groupInfo as Serializable)
                // The result comes back to groupMemberLauncher, which fills in the mention.
                groupMemberLauncher.launch(intent)
            }

            override fun handleStartGroupLiveActivity(): Boolean {
                return true
            }
        })
    }

    override fun initLiveData() {

    }

    override fun createViewModel(): ChatViewModel {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        return ViewModelProvider(this)[ChatViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chat_layout
    }

    override fun onMessageLongClick(view: View?, position: Int, messageInfo: MessageInfo?) {

    }

    private fun jumpToMyCenter(messageInfo: MessageInfo?, userId: String?) {
        // Homepages open only for ordinary chats, never for notification-type or after-sale chat
        // ids.
        if (!ConstantUtil.isCustomMessage(mChatInfo.id) && !ConstantUtil.isAfterSale(mChatInfo.id)) {
            WebViewActivity.launcher.launch(
                requireActivity(),
                resources.getString(R.string.home_page),
                with(InitBridgeWebView) {
                    // The URL is the homepage address plus the token plus a userId parameter. A
                    // null userId is sent as an empty value.
                    buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE).appendToken().appendParam(
                        "userId", userId ?: ""
                    ).toString()
                }
            )
        }
    }


    override fun onAddGroupMessageClick(view: View?, position: Int, messageInfo: MessageInfo?) {
        // Uses the first id from the add-group message. A null messageInfo or id list gives a null
        // userId.
        jumpToMyCenter(messageInfo, messageInfo?.getAddGroupMessageIds()?.get(0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the title set in initView so it does not outlive this chat screen.
        ChatManagerKit.lastChatTitle = ""
    }

    override fun onInfoClick() {
        val intent = Intent(activity, ChatGroupInfoActivity::class.java)
        // The chat name and id go out as the "title" and "id" extras. Only an OK result is acted
        // on, in groupInfoLauncher.
        intent.putExtra("title", mChatInfo.chatName)
        intent.putExtra("id", mChatInfo.id)
        groupInfoLauncher.launch(intent)
    }

    override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
        // The message's sender becomes the homepage user id.
        jumpToMyCenter(messageInfo, messageInfo?.fromUser)
    }

    override fun onUserVisible() {
        // Only logs and changes no state.
        logInfo("onUserVisible", tag = "Chat")
    }

    companion object {
        private const val KEY_CHAT_INFO = "chat_info"
    }
}
