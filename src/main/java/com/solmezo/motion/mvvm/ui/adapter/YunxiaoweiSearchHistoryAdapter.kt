/*
 * Lists search-history query strings. Each row binds its string to the layout. Taps on the text
 * and taps on the delete icon go to two separate optional callbacks, and each callback gets the
 * query string itself rather than a position.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.view.View
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterYunxiaoweiSearchHistoryBinding
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder
import app.util.setOnDebouncedClickListener

/**
 *<pre>
 *desc:搜索历史
 *</pre>
 */
class YunxiaoweiSearchHistoryAdapter : BaseAbstractAdapter<String, AdapterYunxiaoweiSearchHistoryBinding>() {


    override fun getLayoutId(): Int =
        R.layout.adapter_yunxiaowei_search_history

    override fun createViewHolder(view: View): BaseAbstractViewHolder<String, AdapterYunxiaoweiSearchHistoryBinding> {
        return ViewHolder(view)
    }

    /**
     * Both callbacks get only the string, so the caller cannot tell apart two equal queries in the
     * list. While a callback is null, the matching tap is ignored.
     */
    var onContentClickListener: ((String) -> Unit)? = null
    var onDeleteClickListener: ((String) -> Unit)? = null


    inner class ViewHolder(parent: View) :
        BaseAbstractViewHolder<String, AdapterYunxiaoweiSearchHistoryBinding>(parent) {
        override fun bind(bean: String, position: Int) {
            super.bind(bean, position)
            // No executePendingBindings follows, so the new text is applied on the binding's next
            // scheduled pass rather than immediately.
            binding.query = bean
            binding.tvContent.setOnDebouncedClickListener() {
                onContentClickListener?.invoke(bean)
            }
            // Delete and content taps are wired separately, so tapping the icon reports only a
            // delete, never a content click.
            binding.imgDelete.setOnDebouncedClickListener() {
                onDeleteClickListener?.invoke(bean)
            }
        }
    }

}
