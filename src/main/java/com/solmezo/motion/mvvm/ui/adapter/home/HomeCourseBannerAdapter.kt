/*
 * Feeds the course banner carousel. Each page is one HomeCourseBean, shown as a cover image with 6
 * dp rounded corners, and a tap on the cover hands the bean to the listener it carries.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageLoader
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.entity.home.HomeCourseBean
import com.youth.banner.adapter.BannerAdapter

class HomeCourseBannerAdapter(list: ArrayList<HomeCourseBean>) : BannerAdapter<HomeCourseBean, HomeCourseBannerAdapter.ViewHolder>(list) {
    private val items = list
    /**
     * Computed once per adapter and reused for all four corners of every cover.
     */
    private val cornerRadius = DeviceUtils.instance.dp2px(6f).toFloat()
    override fun onBindView(holder: ViewHolder, data: HomeCourseBean, position: Int, size: Int) {
        val context = holder.itemView.context
        // With no cover URL nothing is loaded, so the image is cleared to keep a recycled
        // holder from showing its previous item.
        if (!data.coverImage.isNullOrEmpty()) {
            ImageLoader.loadRoundedOptions(
                context, data.coverImage!!, holder.coverImage,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            )
        } else {
            holder.coverImage.setImageDrawable(null)
        }

        // When a bean has no listener, the tap does nothing.
        holder.coverImage.setOnDebouncedClickListener {
            data.listener?.itemIntent(data)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the banner's own list adds the view itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_course_banner, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so binds don't search the view tree each time.
         */
        val coverImage: ImageView = itemView.findViewById(R.id.img_cover)
    }

}
