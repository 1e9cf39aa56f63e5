package com.solmezo.motion.mvvm.ui.fragment.home

import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentHomeImMessageBinding
import com.solmezo.motion.entity.EventConversionChangeEntity
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.ui.activity.im.InteractionMessageActivity
import com.solmezo.motion.mvvm.ui.activity.im.SystemMessageActivity
import com.solmezo.motion.mvvm.viewmodel.home.HomeIMMessageViewModel
import com.solmezo.motion.ui.message.ChatActivity
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider
import com.tencent.qcloud.tim.uikit.utils.ConstantUtil

import app.util.setOnDebouncedClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class HomeIMMessageFragment : BaseMVVMFragment<HomeIMMessageViewModel, FragmentHomeImMessageBinding>() {
    private var conversationProvider: ConversationProvider? = null
    private val mainScope = MainScope()

    override fun getLayoutId(): Int = R.layout.fragment_home_im_message

    override fun createViewModel(): HomeIMMessageViewModel = ViewModelProvider(this).get(HomeIMMessageViewModel::class.java)

    override fun initData() {
        loadConversation()
    }

    override fun initLiveData() {
    }

    override fun onUserVisible() {
    }

    override fun initView() {
        BusUtils.register(this)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableOverScrollDrag(true)
        binding.conversationLayout.initDefault()
        binding.llSystemMessage.setOnDebouncedClickListener {
            startActivity(Intent(requireContext(), SystemMessageActivity::class.java))
        }
        binding.llInteractionMessage.setOnDebouncedClickListener {
            startActivity(Intent(requireContext(), InteractionMessageActivity::class.java))
        }
        binding.llAfterSaleMessage.setOnDebouncedClickListener {
            // Opens the fixed feedback conversation as chat type 1, the same type used for
            // non-group items below.
            ChatActivity.Launcher.start(requireContext(), ConstantUtil.FEEDBACK_IM_ID, 1, "留言反馈")
        }
        binding.conversationLayout.conversationList.setOnItemDeleteListener { _, position, info ->
            mainScope.launch(Dispatchers.Main) {
                binding.conversationLayout.deleteConversation(position, info)
            }
        }
        // Group conversations open as type 2 and all others as type 1, each titled with the
        // conversation title.
        binding.conversationLayout.conversationList.setOnItemClickListener { _, _, info ->
            if (info.isGroup) {
                ChatActivity.Launcher.start(requireContext(), info.id, 2, info.title)
            } else {
                ChatActivity.Launcher.start(requireContext(), info.id, 1, info.title)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    private fun loadConversation() {
        ConversationManagerKit.getInstance().loadConversation(object : IUIKitCallBack {
            override fun onSuccess(data: Any) {
                // Results that are not a ConversationProvider are ignored. onError is empty too,
                // so on failure the badges keep their previous numbers.
                if (data is ConversationProvider) {
                    val mDataProvider = data
                    conversationProvider = mDataProvider
                    loadTopConversation(conversationProvider)
                    // The badges refresh once now and again on every later data change of this
                    // provider.
                    conversationProvider?.setDataChangedListener {
                        loadTopConversation(conversationProvider)
                    }
                }
            }

            override fun onError(module: String, code: Int, errMsg: String) {
            }
        })
    }

    private fun loadTopConversation(data: ConversationProvider?) {
        if (data == null) return

        // The badge order is reversed here: third shows system, second interaction, first
        // after-sale.
        binding.unreadBadgeThird.setNumber(data.systemUnReadNum.toString())
        binding.unreadBadgeSecond.setNumber(data.interactionUnReadNum.toString())
        binding.unreadBadgeFirst.setNumber(data.afterSaleUnReadNum.toString())
    }

    /**
     * This overload refreshes the whole list, while the entity overload below removes one
     * conversation.
     */
    @BusUtils.Bus(tag = "bus_refresh_im_conversion", threadMode = BusUtils.ThreadMode.POSTING)
    fun conversionStatusEvent() {
        mainScope.launch(Dispatchers.Main) {
            binding.conversationLayout.refreshConversionList()
        }
    }

    fun conversionStatusEvent(entity: EventConversionChangeEntity) {
        // Position and info are looked up before launching, so the delete uses the list as it
        // stood when the event arrived.
        val itemPosition = binding.conversationLayout.conversationList.getItemPosition(entity.id)
        val conversationInfo = binding.conversationLayout.conversationList.getConversationInfo(entity.id)
        mainScope.launch(Dispatchers.Main) {
            binding.conversationLayout.deleteConversation(itemPosition, conversationInfo)
        }
    }
}
