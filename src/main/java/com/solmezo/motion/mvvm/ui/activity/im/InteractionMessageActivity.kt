/*
 * Shows the interaction notice account's one-to-one conversation in a ChatFragment that fills the
 * layout's container. The conversation is built only on a fresh start.
 */
package com.solmezo.motion.mvvm.ui.activity.im

import android.os.Bundle
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.mvvm.ui.fragment.ChatFragment
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.utils.ConstantUtil

/**
 * 互动消息：互动通知账号的只读会话
 */
class InteractionMessageActivity : BaseActivity() {

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_interaction_message

    override fun initSet(savedInstanceState: Bundle?) {
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            val chatInfo = ChatInfo()
            chatInfo.id = ConstantUtil.interaction
            chatInfo.type = V2TIMConversation.V2TIM_C2C
            chatInfo.chatName = "互动消息"
            // Because this is replace rather than add, the container holds only this one fragment.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_interaction_message, ChatFragment(chatInfo))
                .commit()
        }
    }

    /**
     * This page has no list and no listeners of its own, so there is nothing to set up here.
     */
    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }
}
