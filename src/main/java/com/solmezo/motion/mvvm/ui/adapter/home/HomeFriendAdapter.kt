/*
 * Single-layout list of friends. Each bind puts the friend on the data binding, then wires two
 * debounced clicks. The avatar opens a web page for that friend, and the chat button opens a
 * conversation with them.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterHomeFriendBinding
import com.solmezo.motion.entity.FriendEntity
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.message.ChatActivity

class HomeFriendAdapter : BaseAbstractAdapter<FriendEntity.DataBean, AdapterHomeFriendBinding>() {
    override fun createViewHolder(view: View): BaseAbstractViewHolder<FriendEntity.DataBean, AdapterHomeFriendBinding> {
        return HomeFriendViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_home_friend
    }

    class HomeFriendViewHolder(parent: View) : BaseAbstractViewHolder<FriendEntity.DataBean, AdapterHomeFriendBinding>(parent) {
        override fun bind(bean: FriendEntity.DataBean, position: Int) {
            super.bind(bean, position)
            binding.friend = bean
            // Applies the bound friend to the views now instead of on the next frame, so a
            // recycled row shows the new friend before it is drawn.
            binding.executePendingBindings()
            binding.imgIcon.setOnDebouncedClickListener {
                // The URL is built in three steps: the homepage address first, then the token
                // appended, then a userId parameter set to the friend's id. The result is opened
                // under the home page title string.
                WebViewActivity.launcher.launch(context, context.resources.getString(R.string.home_page), InitBridgeWebView.appendParam(
                        InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)),
                        "userId", bean.friendId.toString())
                        .toString())
            }
            // Opens ChatActivity with the friend's id as a string and the fixed value 1.
            binding.tvChat.setOnDebouncedClickListener {
                // fallback title when the friend has no nickname
                ChatActivity.start(context, bean.friendId.toString(), 1, bean.nickName ?: context.resources.getString(R.string.home_message_item_conversation))
            }
        }
    }
}
