/*
 * Binds a HomeRecommendCourseBean to the recommend-banner layout and opens a screen when llLayout
 * is tapped. jumpType 2 opens course pack details, 3 opens a web view titled with the bean's title
 * (empty if null), and any other value opens course selection with jumpTarget.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.View
import com.solmezo.motion.databinding.AdapterHomeRecommendBannerBinding
import com.solmezo.motion.entity.home.HomeRecommendCourseBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.solmezo.motion.ui.course.InfoSelectCourseActivity
import app.util.setOnDebouncedClickListener

class HomeRecommendBannerViewHolder(parent: View) :
    BaseAbstractViewHolder<HomeRecommendCourseBean, AdapterHomeRecommendBannerBinding>(parent) {
    override fun bind(bean: HomeRecommendCourseBean, position: Int) {
        super.bind(bean, position)
        binding.course = bean
        // Applies the binding at once, so the views show this bean before the item is drawn rather
        // than on a later frame.
        binding.executePendingBindings()
        setOnDebouncedClickListener(binding.llLayout) {
            when (bean.jumpType) {
                2 -> CoursePackDetailsActivity.start(context, bean.jumpTarget, true, false, false)
                3 -> WebViewActivity.launch(context, bean.title ?: "", bean.jumpTarget)
                else -> InfoSelectCourseActivity.start(context, "type_select",bean.jumpTarget)
            }
        }
    }
}
