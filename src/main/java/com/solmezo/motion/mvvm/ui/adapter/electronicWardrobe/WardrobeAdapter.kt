package com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe

import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterWardrobeBinding
import com.solmezo.motion.entity.electronicWardrobe.WardrobeBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder

/**
 * 衣橱内容列表。mode 0：点选衣服发送到镜子（isSelected）；mode 1：编辑多选（isEditSelected）。
 */
class WardrobeAdapter : BaseAbstractAdapter<WardrobeBean, AdapterWardrobeBinding>() {

    /**
     * Setting the mode, even to the same value, clears that mode's selection on every item.
     */
    var mode: Int = 0
        set(value) {
            field = value
            list.forEach {
                if (value == 1) it.isEditSelected = false else it.isSelected = false
            }
            notifyDataSetChanged()
        }

    /** The page's selection mode value, as last reported to this list. */
    var selectedCount: Int? = null
        @JvmName("assignSelectedCount")
        private set

    private var onItemClickListener: ((WardrobeBean, Int) -> Unit)? = null

    fun setSelectedCount(count: Int?) {
        selectedCount = count
    }

    fun setOnItemClickListener(listener: (WardrobeBean, Int) -> Unit) {
        onItemClickListener = listener
    }

    /** An empty list is never all selected. */
    fun isAllSelected(mode: Int): Boolean {
        return list.isNotEmpty() && list.all { if (mode == 1) it.isEditSelected else it.isSelected }
    }

    fun selectAll(mode: Int) {
        list.forEach {
            if (mode == 1) it.isEditSelected = true else it.isSelected = true
        }
        notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = R.layout.adapter_wardrobe

    override fun createViewHolder(view: View): BaseAbstractViewHolder<WardrobeBean, AdapterWardrobeBinding> {
        return ViewHolder(view)
    }

    inner class ViewHolder(parent: View) :
        BaseAbstractViewHolder<WardrobeBean, AdapterWardrobeBinding>(parent) {
        override fun bind(bean: WardrobeBean, position: Int) {
            super.bind(bean, position)
            binding.wardrobeBean = bean
            binding.executePendingBindings()
            // The check mark belongs to edit mode; in mode 0 the chosen item is shown selected.
            binding.imgCheckStatues.visibility = if (mode == 1) View.VISIBLE else View.GONE
            binding.layout.isSelected = mode == 0 && bean.isSelected
            binding.root.setOnDebouncedClickListener {
                onItemClickListener?.invoke(bean, position)
            }
        }
    }
}
