/*
 * Binds a recommended course card. The video player is shown only when the course has a short
 * video, and a tap on the container opens a destination chosen by jumpType.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.View
import com.solmezo.motion.databinding.AdapterHomeRecommendVideoBinding
import com.solmezo.motion.entity.home.HomeRecommendCourseBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.solmezo.motion.ui.course.InfoSelectCourseActivity
import app.util.setOnDebouncedClickListener

/**
 * 推荐课程的短视频卡片。视频只在此处设置地址，播放与暂停由所在页面按可见性控制。
 */
class HomeRecommendVideoViewHolder(parent: View) :
    BaseAbstractViewHolder<HomeRecommendCourseBean, AdapterHomeRecommendVideoBinding>(parent) {
    /**
     * Runs on every reuse of the card. Visibility is set in both branches, so a reused card never
     * keeps the previous course's player.
     */
    override fun bind(bean: HomeRecommendCourseBean, position: Int) {
        super.bind(bean, position)
        binding.course = bean
        binding.executePendingBindings()
        // Cards without a short video keep only their cover image.
        if (bean.hasVideo()) {
            binding.videoPlayer.visibility = View.VISIBLE
            // A null title becomes an empty string for the player.
            binding.videoPlayer.setUp(bean.shortVideo, true, bean.title ?: "")
        } else {
            binding.videoPlayer.visibility = View.GONE
        }
        // Same routing as the banner card: 2 opens a course pack, 3 a web page, anything else
        // course selection.
        setOnDebouncedClickListener(binding.container) {
            // jumpTarget is passed unchanged to every destination, so its meaning depends on
            // jumpType.
            when (bean.jumpType) {
                2 -> CoursePackDetailsActivity.start(context, bean.jumpTarget, true, false, false)
                3 -> WebViewActivity.launch(context, bean.title ?: "", bean.jumpTarget)
                else -> InfoSelectCourseActivity.start(context, "type_select", bean.jumpTarget)
            }
        }
    }
}
