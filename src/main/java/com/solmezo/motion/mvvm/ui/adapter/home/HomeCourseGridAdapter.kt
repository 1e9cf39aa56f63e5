/*
 * Supplies a grid adapter for course items. The base adapter takes the layout id and the holder
 * factory. Each ViewHolder writes a HomeCourseBean into the generated binding and forwards taps on
 * the row and on the collection icon to the bean's listener.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterCourseGridItemBinding
import com.solmezo.motion.entity.home.HomeCourseBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder

class HomeCourseGridAdapter : BaseAbstractAdapter<HomeCourseBean, AdapterCourseGridItemBinding>() {
    override fun getLayoutId(): Int = R.layout.adapter_course_grid_item

    override fun createViewHolder(view: View) = ViewHolder(view)

    class ViewHolder(parent: View) :
        BaseAbstractViewHolder<HomeCourseBean, AdapterCourseGridItemBinding>(parent) {

        override fun bind(bean: HomeCourseBean, position: Int) {
            // Calls the base bind first, then sets the course variable that the layout expressions
            // read.
            super.bind(bean, position)
            binding.course = bean
            binding.llItem.setOnDebouncedClickListener {
                bean.listener?.itemIntent(bean)
            }
            // 添加/取消收藏
            binding.ivCollection.setOnDebouncedClickListener {
                bean.listener?.addCollection(binding.ivCollection, bean)
            }
        }
    }
}
