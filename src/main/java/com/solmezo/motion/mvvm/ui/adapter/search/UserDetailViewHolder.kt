/*
 * Binds one search-result user to a row: nickname, rounded avatar, a follow button styled by
 * follow state, a sex icon, two badges, a divider and a click that opens that user's web homepage.
 * create inflates the row layout and wraps it in this holder. bindData then sets every view from a
 * SearchUserBean each time the row is bound, through the binding that BaseDBViewHolder supplies.
 */
package com.solmezo.motion.mvvm.ui.adapter.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.solmezo.motion.R
import com.solmezo.motion.databinding.SearchUserItemLayoutBinding
import com.solmezo.motion.entity.searchResult.SearchUserBean
import com.solmezo.motion.mvvm.base.BaseDBViewHolder
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity

import com.blankj.utilcode.util.ColorUtils
import app.media.ImageLoader
import app.util.setOnDebouncedClickListener

class UserDetailViewHolder(itemView: View) : BaseDBViewHolder<SearchUserItemLayoutBinding>(itemView) {

    fun bindData(bean: SearchUserBean) {
        binding.tvNickName.text = bean.nickName
        ImageLoader.loadCorners(itemView.context, bean.headImgUrl, binding.imgIcon)
        val context = itemView.context
        // Each isFollowed code picks the button's text, background and text colour together;
        // values outside 1 to 3 change nothing on tvFollow.
        when (bean.isFollowed) {
            1 -> {
                binding.tvFollow.text = "关注"
                binding.tvFollow.background = ResourcesCompat.getDrawable(context.resources, R.drawable.btn_go_talk, null)
                binding.tvFollow.setTextColor(ColorUtils.getColor(R.color.colorPrimary))
            }
            2 -> {
                binding.tvFollow.text = "已关注"
                binding.tvFollow.background = ResourcesCompat.getDrawable(context.resources, R.drawable.series_text_bg_complete, null)
                binding.tvFollow.setTextColor(ColorUtils.getColor(R.color.common_text_color_666))
            }
            3 -> {
                binding.tvFollow.text = "去聊天"
                binding.tvFollow.background = ResourcesCompat.getDrawable(context.resources, R.drawable.series_text_bg_follow, null)
                binding.tvFollow.setTextColor(ColorUtils.getColor(R.color.common_white))
            }
        }

        // Sex 0 and 1 show their icons; any other value hides the icon with GONE, which also frees
        // its space in the row.
        when (bean.sex) {
            0 -> {
                binding.imgSex.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.mipmap.ic_woman, null))
                binding.imgSex.visibility = View.VISIBLE
            }
            1 -> {
                binding.imgSex.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.mipmap.ic_man, null))
                binding.imgSex.visibility = View.VISIBLE
            }
            else -> binding.imgSex.visibility = View.GONE
        }

        // Badges and divider are set on every bind, whether shown or hidden.
        binding.imgYuppCoach.visibility = if (bean.type == 0) View.VISIBLE else View.GONE
        binding.imgVip.visibility = if (bean.vip == 1) View.VISIBLE else View.GONE
        binding.viewDivider.visibility = if (bean.showDivider) View.VISIBLE else View.GONE

        binding.llItem.setOnDebouncedClickListener {
            // The URL is built in three steps: the homepage address, then the token appended, then
            // userId appended. The page title comes from the home_page string resource.
            WebViewActivity.launch(context, context.resources.getString(R.string.home_page), InitBridgeWebView.appendParam(InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)), "userId", bean.userId.toString()).toString())
        }
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): UserDetailViewHolder {
            // attachToRoot is false so the list attaches the row itself, while the parent still
            // supplies layout params.
            val holderView = LayoutInflater.from(context).inflate(R.layout.search_user_item_layout, parent, false)
            return UserDetailViewHolder(holderView)
        }
    }
}
