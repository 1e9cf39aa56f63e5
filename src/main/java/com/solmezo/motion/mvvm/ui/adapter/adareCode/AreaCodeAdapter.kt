/*
 * Builds the area-code list, which mixes tappable code rows with title header rows in one adapter.
 * onCreateViewHolder chooses the row layout from viewType. A viewType of 0 gives an
 * AreaViewHolder, and every other value gives an AreaTitleViewHolder. Both holders are cast to the
 * single holder type the multi-layout base class works with. Only code rows report taps, through
 * onItemClickListener with their AreaCodeBean.
 */
package com.solmezo.motion.mvvm.ui.adapter.adareCode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterAreaHeadLayoutBinding
import com.solmezo.motion.databinding.AdapterAreaItemLayoutBinding
import com.solmezo.motion.entity.area.AreaCodeBean
import com.solmezo.motion.entity.area.AreaTitleBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseMultiLayoutAdapter
import app.ui.loadmore.state.LoadMoreState
import app.util.setOnDebouncedClickListener

/**
 *<pre>
 *desc:区号列表
 *</pre>
 */
class AreaCodeAdapter : BaseMultiLayoutAdapter<LoadMoreState>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseAbstractViewHolder<LoadMoreState, ViewDataBinding> {
        val context = parent.context

        // Only 0 means a code row; any other value, for example 1 or -1, falls into the header
        // branch.
        val holder = when (viewType) {
            0 -> {
                // Code rows use the base class's inflateView helper, while header rows are
                // inflated directly below.
                val view = inflateView(R.layout.adapter_area_item_layout, context, parent)
                AreaViewHolder(view)
            }
            else -> {
                // attachToRoot is false because RecyclerView attaches item views itself; attaching
                // here would add the view to the parent twice.
                val headView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_area_head_layout,
                    parent,
                    false
                )
                AreaTitleViewHolder(
                    headView
                )
            }

        }
        // Unchecked cast: each holder binds a different bean type, so items of type 0 must be
        // AreaCodeBean and all others AreaTitleBean, or bind fails with ClassCastException.
        return holder as BaseAbstractViewHolder<LoadMoreState, ViewDataBinding>
    }


    /**
     * Used only by code rows; while it is null, tapping a code does nothing.
     */
    var onItemClickListener: ((AreaCodeBean) -> Unit)? = null

    inner class AreaViewHolder(parent: View) :
        BaseAbstractViewHolder<AreaCodeBean, AdapterAreaItemLayoutBinding>(parent) {
        override fun bind(bean: AreaCodeBean, position: Int) {
            super.bind(bean, position)
            binding.areaCode = bean
            binding.executePendingBindings()
            binding.llItem.setOnDebouncedClickListener() {
                onItemClickListener?.invoke(bean)
            }

        }
    }

    /**
     * Declared as a nested class rather than an inner class, since it reads no adapter state;
     * header rows have no click handling.
     */
    class AreaTitleViewHolder(parent: View) :
        BaseAbstractViewHolder<AreaTitleBean, AdapterAreaHeadLayoutBinding>(parent) {
        override fun bind(bean: AreaTitleBean, position: Int) {
            super.bind(bean, position)
            binding.setAreaTitle(bean)
            // Flushes the header binding immediately, so a recycled header shows its new title
            // rather than the previous one.
            binding.executePendingBindings()
        }
    }

}
