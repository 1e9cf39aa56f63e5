/*
 * Shows a HomeCourseBean in the hot recommend layout, and sends taps on the item and on the
 * collection icon to the bean's listener, or nowhere when that listener is null.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.databinding.AdapterHomeCourseHotRecommendBinding
import com.solmezo.motion.entity.home.HomeCourseBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder

class HomeCourseHotRecommendViewHolder(parent: View) :
    BaseAbstractViewHolder<HomeCourseBean, AdapterHomeCourseHotRecommendBinding>(parent) {
    override fun bind(bean: HomeCourseBean, position: Int) {
        super.bind(bean, position)
        binding.course = bean
        // Forces the bound values onto the views during this bind call instead of waiting for the
        // next frame.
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
