/*
 * Binds a mixed list of medical care courses. Items whose view type is BANNER get an image banner
 * holder, and every other item gets a video card with a collect action. Both holders cast the item
 * to HomeMedicalCareCourseBean and send taps to the same item listener. Only the video card
 * reports collect taps, and it passes its icon and text views along with the course and position.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterHomeMedicalBannerBinding
import com.solmezo.motion.databinding.AdapterHomeMedicalCareBinding
import com.solmezo.motion.entity.home.HomeMedicalCareCourseBean
import com.solmezo.motion.entity.home.IHomeMedicalType
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseMultiLayoutAdapter

/**
 * 医疗康复课程列表：视频卡片（可收藏）与图片横幅两种布局
 */
class HomeMedicalCareAdapter : BaseMultiLayoutAdapter<IHomeMedicalType>() {

    /** 收藏点击：课程、位置、收藏图标、收藏文字 */
    private var onCollectClickListener: ((HomeMedicalCareCourseBean, Int, ImageView, TextView) -> Unit)? = null
    /**
     * Shared by both holders. It stays null until set, and taps do nothing in the meantime.
     */
    private var onItemClickListener: ((HomeMedicalCareCourseBean, Int) -> Unit)? = null

    fun setOnCollectClickListener(listener: (HomeMedicalCareCourseBean, Int, ImageView, TextView) -> Unit) {
        onCollectClickListener = listener
    }

    fun setOnItemClickListener(listener: (HomeMedicalCareCourseBean, Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAbstractViewHolder<IHomeMedicalType, ViewDataBinding> {
        // Any view type other than BANNER falls through to the video card, so a new layout type
        // needs its own branch here.
        val holder = if (viewType == IHomeMedicalType.BANNER) {
            BannerViewHolder(inflateView(R.layout.adapter_home_medical_banner, parent.context, parent))
        } else {
            VideoViewHolder(inflateView(R.layout.adapter_home_medical_care, parent.context, parent))
        }
        // The cast only changes generic types, which are erased, so it cannot fail at run time.
        @Suppress("UNCHECKED_CAST")
        return holder as BaseAbstractViewHolder<IHomeMedicalType, ViewDataBinding>
    }

    inner class VideoViewHolder(parent: View) :
        BaseAbstractViewHolder<IHomeMedicalType, AdapterHomeMedicalCareBinding>(parent) {
        override fun bind(bean: IHomeMedicalType, position: Int) {
            super.bind(bean, position)
            // Throws ClassCastException if an item that is not a course reaches the video layout.
            val course = bean as HomeMedicalCareCourseBean
            binding.course = course
            binding.executePendingBindings()
            if (course.hasVideo()) {
                binding.videoPlayer.visibility = View.VISIBLE
                binding.videoPlayer.setUp(course.shortVideo, true, course.title)
            } else {
                binding.videoPlayer.visibility = View.GONE
            }
            val tvCollect = itemView.findViewById<TextView>(R.id.tv_collect)
            // Collected courses show the orange icon and text, others the grey ones.
            binding.collectIcon.isSelected = course.collected
            // Set on every bind, because a recycled holder keeps the previous item's colour.
            tvCollect.setTextColor(Color.parseColor(if (course.collected) "#F1672E" else "#9499A0"))
            binding.actionLayout.setOnDebouncedClickListener {
                // The views passed here are this holder's own, and the position is the one
                // captured when the item was bound.
                onCollectClickListener?.invoke(course, position, binding.collectIcon, tvCollect)
            }
            binding.infoLayout.setOnDebouncedClickListener {
                onItemClickListener?.invoke(course, position)
            }
        }
    }

    inner class BannerViewHolder(parent: View) :
        BaseAbstractViewHolder<IHomeMedicalType, AdapterHomeMedicalBannerBinding>(parent) {
        override fun bind(bean: IHomeMedicalType, position: Int) {
            super.bind(bean, position)
            // Banner items are cast to the same course type as video cards.
            val course = bean as HomeMedicalCareCourseBean
            binding.medicalCareCourse = course
            binding.executePendingBindings()
            binding.root.setOnDebouncedClickListener {
                onItemClickListener?.invoke(course, position)
            }
        }
    }
}
