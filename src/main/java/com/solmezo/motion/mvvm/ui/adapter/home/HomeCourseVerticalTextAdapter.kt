/*
 * Single-layout list of course beans. getLayoutId names the row layout, and createViewHolder wraps
 * each view it is given in the nested holder. Each bind hands the bean to the data binding and
 * sends row and collection clicks to the bean's own listener. A bean with a null listener ignores
 * both clicks.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterCourseVerticalTextLayoutBinding
import com.solmezo.motion.entity.home.HomeCourseBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder

class HomeCourseVerticalTextAdapter :
    BaseAbstractAdapter<HomeCourseBean, AdapterCourseVerticalTextLayoutBinding>() {
    override fun createViewHolder(view: View): BaseAbstractViewHolder<HomeCourseBean, AdapterCourseVerticalTextLayoutBinding> {
        return ViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_course_vertical_text_layout
    }

    class ViewHolder(parent: View) : BaseAbstractViewHolder<HomeCourseBean, AdapterCourseVerticalTextLayoutBinding>(parent) {
        override fun bind(bean: HomeCourseBean, position: Int) {
            super.bind(bean, position)
            binding.course = bean
            binding.llItem.setOnDebouncedClickListener {
                // The bean captured here is the one from this bind, so a recycled row reports its
                // newest bean.
                bean.listener?.itemIntent(bean)
            }
            binding.ivCollection.setOnDebouncedClickListener {
                // Passes the collection icon view along with the bean, so the listener gets the
                // tapped view.
                bean.listener?.addCollection(binding.ivCollection, bean)
            }
        }
    }
}
