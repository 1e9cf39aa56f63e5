/*
 * Fills a course card from a HomeCourseBean and sends its taps to the listener the bean carries,
 * so the holder itself keeps no click logic.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.databinding.AdapterHomeCourseCardItemBinding
import com.solmezo.motion.entity.home.HomeCourseBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder

class HomeCourseCardItemViewHolder(parent: View) :
    BaseAbstractViewHolder<HomeCourseBean, AdapterHomeCourseCardItemBinding>(parent) {
    override fun bind(bean: HomeCourseBean, position: Int) {
        super.bind(bean, position)
        binding.course = bean
        binding.itemShadowLayout.setOnDebouncedClickListener {
            // With a null listener the tap does nothing, and the lambda keeps the bean passed to
            // this bind call.
            bean.listener?.itemIntent(bean)
        }
        // 添加/取消收藏
        binding.ivCollection.setOnDebouncedClickListener {
            bean.listener?.addCollection(binding.ivCollection, bean)
        }
    }
}
