/*
 * Renders a list whose first position is a header card and whose other positions are friend rows.
 * getItemViewType picks the row kind from the position, and onCreateViewHolder inflates the
 * matching layout and holder. Each holder's bind pushes its bean into data binding and attaches
 * debounced click handlers. User actions go back to the owner through the nullable function
 * properties on the adapter. Because the holders are inner classes, they read those properties
 * when a click happens, so the owner can set listeners after rows are bound.
 */
package com.solmezo.motion.mvvm.ui.adapter.videoCall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterVideoCallHeadLayoutBinding
import com.solmezo.motion.databinding.AdapterVideoCallItemLayoutBinding
import com.solmezo.motion.entity.videoCall.VideoCallFriendBean
import com.solmezo.motion.entity.videoCall.VideoCallHeadBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseMultiLayoutAdapter
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity
import com.blankj.utilcode.util.StringUtils
import app.ui.loadmore.event.LoadMoreEvents
import app.util.setOnDebouncedClickListener

/**
 * 视频通话适配器
 * 功能：显示好友列表、头部信息
 */
class VideoCallAdapter : BaseMultiLayoutAdapter<LoadMoreEvents>() {

    /**
     * viewType comes from getItemViewType below. 0 builds a friend row. Any other value, which in
     * practice is 1 for position 0, builds the header.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAbstractViewHolder<LoadMoreEvents, ViewDataBinding> {

        val context = parent.context

        // Each holder is typed on its own bean class, but the base adapter expects holders typed
        // on LoadMoreEvents. This cast is unchecked, so the bean placed at each position must
        // match the holder chosen for that position.
        @Suppress("UNCHECKED_CAST")
        return (when (viewType) {
            //列表布局
            0 -> {
                val view = inflateView(R.layout.adapter_video_call_item_layout, context, parent)
                VideoCallViewHolder(view)
            }
            //头部布局
            else -> {
                // attachToRoot is false so that RecyclerView attaches the header view itself.
                val view = LayoutInflater.from(context).inflate(R.layout.adapter_video_call_head_layout, parent, false)
                VideoCallHeadViewHolder(view)
            }
        }) as BaseAbstractViewHolder<LoadMoreEvents, ViewDataBinding>
    }

    //-----------------------------------子类----------------------------------------------

    /**
     * 普通列表Item ViewHolder
     */
    inner class VideoCallViewHolder(parent: View) : BaseAbstractViewHolder<VideoCallFriendBean, AdapterVideoCallItemLayoutBinding>(parent) {
        override fun bind(bean: VideoCallFriendBean, position: Int) {
            super.bind(bean, position)
            binding.friendBean = bean
            // This applies the bound bean right away. Otherwise a recycled holder would keep
            // showing the previous bean's values until the next frame.
            binding.executePendingBindings()

            //item点击事件
            binding.rlVideoCallItem.setOnDebouncedClickListener {
                // The listener is read at click time. If it is still null, the tap does nothing.
                itemClickListener?.invoke(bean)
            }

            //开关点击事件
            binding.switchCallStatus.setOnDebouncedClickListener {
                // The selected state is flipped on the view before it is reported. For example,
                // tapping an unselected switch makes it selected and sends "1". Tapping a selected
                // one sends "0".
                binding.switchCallStatus.isSelected = !binding.switchCallStatus.isSelected
                val status = when (binding.switchCallStatus.isSelected){
                    true -> "1"
                    else -> "0"
                }
                switchChangeListener?.let { it(bean,status) }
            }

            //根据连接状态设置图标
            binding.iconImage.setImageResource(bean.parseConnectIcon())

            //点击联系人头像，跳转到联系人主页
            binding.ivHead.setOnDebouncedClickListener {
                val context = context
                val title = context.resources.getString(R.string.home_page)
                // Running inside InitBridgeWebView's scope makes appendToken and appendParam
                // available. The friend's friendId is sent as the userId parameter.
                val url = with(InitBridgeWebView) {
                    buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)
                        .appendToken()
                        .appendParam("userId", bean.friendId)
                        .toString()
                }
                WebViewActivity.launch(context, title, url)
            }

            //设备图标，点击提示绑定状态
            val iconImage: AppCompatImageView = binding.iconImage
            iconImage.setImageResource(bean.parseConnectIcon())
            iconImage.setOnDebouncedClickListener {
                // equipment is compared as text. Only the exact string "true" gives the bound tip.
                // Any other value, including null, gives the unbound tip.
                val tip = when (bean.equipment) {
                    "true" -> "已绑定设备"
                    else -> "未绑定设备"
                }
                ToastUtils.showShort(tip)
            }
            binding.executePendingBindings()
        }
    }

    /**
     * 头部Item ViewHolder
     * - 若vip为true，隐藏充值按钮
     */
    inner class VideoCallHeadViewHolder(parent: View) : BaseAbstractViewHolder<VideoCallHeadBean, AdapterVideoCallHeadLayoutBinding>(parent) {
        override fun bind(bean: VideoCallHeadBean, position: Int) {
            super.bind(bean, position)
            binding.headBean = bean

            //设备连接状态图标
            binding.statusIcon.setImageResource(bean.parseConnectIcon())

            //充值按钮点击事件
            val subtitleTextView = binding.subtitleText
            // vip is compared as the string "true". Any other value leaves the membership button
            // visible.
            subtitleTextView.isGone = bean.vip == "true"
            subtitleTextView.setOnDebouncedClickListener {
                val context = subtitleTextView.context
                val title = subtitleTextView.resources.getString(R.string.join_membership)
                val url = with(InitBridgeWebView) {
                    buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER)
                        .appendUserId()
                        .appendToken()
                        .toString()
                }
                WebViewActivity.launch(context, title, url)
            }

            // haveMac controls three views. The MAC text and the badge are shown only when a MAC
            // exists, and levelText is shown only when none exists. So at most one of badge and
            // levelText is visible.
            val haveMac = !StringUtils.isEmpty(bean.mac)
            //设备信息
            val macText = binding.macText
            macText.isVisible = haveMac

            //设备图标，提示文字
            val statusIcon = binding.statusIcon
            statusIcon.setImageResource(bean.parseConnectIcon())
            statusIcon.setOnDebouncedClickListener {
                ToastUtils.showShort(if (haveMac) "已绑定设备" else "未绑定设备")
            }

            val badgeText = binding.badgeText
            badgeText.isVisible = haveMac
            badgeText.setOnDebouncedClickListener {
                // The badge is visible only when mac is non-empty, and the !! depends on that.
                // Colons are stripped, so "AA:BB:CC" is passed as "AABBCC" together with true.
                val transparencyMac = bean.mac!!.replace(":", "")
                bindDeviceListener?.let {
                    it(transparencyMac, true)
                }
            }

            //无设备时显示 - 点击事件
            binding.levelText.also {
                it.isGone = haveMac
                it.setOnDebouncedClickListener {
                    // With no device, the owner receives an empty address and false through the
                    // same callback that the badge uses.
                    bindDeviceListener?.let { listener ->
                        listener.invoke("", false)
                    }
                }
            }

            //剩余时长颜色
            binding.remainingTimeText.setTextColor(ContextCompat.getColor(context, bean.parseRemainingTimeColor()))
            // This pushes the bound header values, such as the MAC text, onto the views
            // immediately, after the visibility and color changes made above.
            binding.executePendingBindings()
        }
    }


    //-------------------------------------变量-------------------------------------------

    /**
     * 好友item点击视图
     */
    var itemClickListener: ((VideoCallFriendBean) -> Unit)? = null

    /**
     * 接听开关视图变化回调
     */
    var switchChangeListener: ((VideoCallFriendBean,newStatus: String) -> Unit)? = null

    /**
     * 设备绑定回调
     */
    var bindDeviceListener: ((macAddress: String, isBind: Boolean) -> Unit)? = null

    /**
     * 无参回调
     */
    var actionListener: (() -> Unit)? = null


    //-----------------------------------方法----------------------------------------------

    /**
     * 制定内容分类型布局
     * @param position 位置
     * @return int 分类型 0：好友item，1：头部item
     */
    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header, so the data list must hold the head bean first. Friend
        // beans start at index 1.
        val isHead: Int = when (position) {
            0 -> 1
            else -> 0
        }
        return isHead
    }
}
