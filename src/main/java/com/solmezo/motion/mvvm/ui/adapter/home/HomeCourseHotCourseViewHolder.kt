/*
 * Binds a HomeCourseBean into the hot course layout and hands taps on the item and on the
 * collection icon to the bean's listener.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.databinding.AdapterHomeCourseHotCourseBinding
import com.solmezo.motion.entity.home.HomeCourseBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder

class HomeCourseHotCourseViewHolder(parent: View) :
    BaseAbstractViewHolder<HomeCourseBean, AdapterHomeCourseHotCourseBinding>(parent) {
    override fun bind(bean: HomeCourseBean, position: Int) {
        super.bind(bean, position)
        binding.course = bean
        // Evaluates the binding expressions at once rather than on the next frame, so a recycled
        // row shows this bean immediately.
        binding.executePendingBindings()
        binding.itemShadowLayout.setOnDebouncedClickListener {
            bean.listener?.itemIntent(bean)
        }
        // 添加/取消收藏
        binding.ivCollection.setOnDebouncedClickListener {
            bean.listener?.addCollection(binding.ivCollection, bean)
        }
    }
}
