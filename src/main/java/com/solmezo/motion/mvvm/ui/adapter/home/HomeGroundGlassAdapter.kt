/*
 * Binds HomeCourseBean items into the ground-glass item layout and hands taps to the listener
 * carried by each bean. The adapter supplies the layout id and creates a ViewHolder for each item
 * view. bind sets the data-binding variable and installs two debounced click handlers, one for the
 * whole row and one for the collection icon.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.View
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterGroundGlassItemBinding
import com.solmezo.motion.entity.home.HomeCourseBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder
import app.util.setOnDebouncedClickListener

class HomeGroundGlassAdapter : BaseAbstractAdapter<HomeCourseBean, AdapterGroundGlassItemBinding>() {
    class ViewHolder(parent: View) : BaseAbstractViewHolder<HomeCourseBean, AdapterGroundGlassItemBinding>(parent) {
        override fun bind(bean: HomeCourseBean, position: Int) {
            super.bind(bean, position)
            with(binding) {
                course = bean
                setOnDebouncedClickListener(rlItem) {
                    bean.listener?.itemIntent(bean)
                }
                // The collection icon view itself is passed to addCollection along with the bean,
                // and a null listener makes this tap do nothing.
                setOnDebouncedClickListener(ivCollection) {
                    bean.listener?.addCollection(binding.ivCollection, bean)
                }
            }
        }
    }

    override fun createViewHolder(view: View): BaseAbstractViewHolder<HomeCourseBean, AdapterGroundGlassItemBinding> {
        return ViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_ground_glass_item
    }
}
