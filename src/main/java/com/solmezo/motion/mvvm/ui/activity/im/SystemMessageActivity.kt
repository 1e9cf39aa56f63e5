/*
 * Builds one ChatFragment per notice account and shows them in a ViewPager with a tab strip, one
 * tab each. noticeAccounts fixes both the fragments' order and the tab titles, so the two lists
 * handed to the adapter line up by index.
 */
package com.solmezo.motion.mvvm.ui.activity.im

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPagerFragmentAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.custom.tablayout.TabLayout
import com.solmezo.motion.mvvm.ui.fragment.ChatFragment
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.utils.ConstantUtil

/**
 * 系统消息：积分、优惠券、预约、订单、活动各通知账号的只读会话，一个标签一个
 */
class SystemMessageActivity : BaseActivity() {

    /** Notice account and tab title, in tab order. */
    private val noticeAccounts = listOf(
        ConstantUtil.point to "积分",
        ConstantUtil.coupon to "优惠券",
        ConstantUtil.subscribe to "预约",
        ConstantUtil.order to "订单",
        ConstantUtil.activity to "活动"
    )

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_system_message

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        // Filled in noticeAccounts order, so fragment i matches title i.
        val fragments = ArrayList<Fragment>()
        noticeAccounts.forEach { (id, title) ->
            val chatInfo = ChatInfo()
            chatInfo.id = id
            chatInfo.type = V2TIMConversation.V2TIM_C2C
            chatInfo.chatName = title
            fragments.add(ChatFragment(chatInfo))
        }
        val pagerAdapter = AppPagerFragmentAdapter(supportFragmentManager)
        // The titles come from the same list as the fragments, which keeps the indexes aligned. A
        // new account needs only a new pair in noticeAccounts.
        pagerAdapter.setTitleList(ArrayList(noticeAccounts.map { it.second }))
        pagerAdapter.setFragmentList(fragments)
        val viewPager = findViewById<ViewPager>(R.id.vp_system_message)
        // With the limit equal to the tab count, all five pages stay loaded once created, so
        // switching tabs does not rebuild a chat.
        viewPager.offscreenPageLimit = noticeAccounts.size
        viewPager.adapter = pagerAdapter
        findViewById<TabLayout>(R.id.tab_system_message).setupWithViewPager(viewPager)
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }
}
