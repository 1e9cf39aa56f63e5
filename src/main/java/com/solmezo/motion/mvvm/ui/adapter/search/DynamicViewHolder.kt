/*
 * Renders one dynamic post in the search results: its text, an optional rounded cover and a
 * divider. The text gets more lines only when a photo is present. A click opens the post's detail
 * page in the in-app web view. The page URL is built from the dynamic-details address plus the
 * token, the user id and the post id.
 */
package com.solmezo.motion.mvvm.ui.adapter.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.media.ImageLoader
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.DynamicItemLayoutBinding
import com.solmezo.motion.entity.searchResult.DynamicDetail
import com.solmezo.motion.mvvm.base.BaseDBViewHolder
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendParam
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendToken
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendUserId
import com.solmezo.motion.ui.WebViewActivity

/**
 * The constructor is private, so the companion's create is the only way to build this holder.
 */
class DynamicViewHolder private constructor(view: View):BaseDBViewHolder<DynamicItemLayoutBinding>(view) {

    fun bindData(bean:DynamicDetail) {
        binding.contentText.text = bean.contentText
        val imgUrl =bean.contentPhotoSrclist
        // With no photo, the cover is hidden and the text is capped at 2 lines, and with a photo
        // shown it may use up to 4 lines.
        if (imgUrl.isNullOrEmpty()){
            binding.imgCover.visibility = View.GONE
            binding.contentText.maxLines = 2
        }else{
            binding.imgCover.visibility = View.VISIBLE
            ImageLoader.loadCorners(itemView.context, imgUrl, binding.imgCover)
            binding.contentText.maxLines = 4
        }

        // Each bind sets a new listener that captures this bean, so a click builds the URL for the
        // post bound last, and it builds the URL at click time.
        binding.llItem.setOnDebouncedClickListener {
            WebViewActivity.launcher.launch(itemView.context,itemView.context.resources.getString(R.string.dynamic_details),InitBridgeWebView.buildHtmlUrl(
                HtmlAddressEnum.HTML_ADDRESS_DYNAMIC_DETAILS)
                    .appendToken()
                    .appendUserId()
                    .appendParam("id", bean.id.toString()).toString())
        }

        // The divider is driven only by the bean's flag, which is reapplied on every bind because
        // holders are reused.
        binding.viewDivider.visibility = if (bean.showDivider) View.VISIBLE else View.GONE
    }


    companion object {
        fun create(context: Context, parent: ViewGroup): DynamicViewHolder {
            val inflater = LayoutInflater.from(context)
            val itemView = inflater.inflate(R.layout.dynamic_item_layout, parent, false)
            return DynamicViewHolder(itemView)
        }
    }
}
