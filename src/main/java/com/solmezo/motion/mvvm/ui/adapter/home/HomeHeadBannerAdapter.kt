/*
 * Feeds the home header carousel from a list of HomeBannerBean, loading each cover with rounded
 * corners and routing taps by the bean's jumpType. onCreateHolder inflates the banner layout and
 * ViewHolder looks up the cover ImageView once. onBindView loads the image and installs a
 * debounced click that calls navigateByJumpType with the image's context.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solmezo.motion.R
import com.solmezo.motion.entity.home.HomeBannerBean
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.solmezo.motion.ui.course.InfoSelectCourseActivity
import com.youth.banner.adapter.BannerAdapter
import app.media.ImageLoader
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener

class HomeHeadBannerAdapter(datas: ArrayList<HomeBannerBean>) :
    BannerAdapter<HomeBannerBean, HomeHeadBannerAdapter.ViewHolder>(datas) {
    /**
     * The 4dp radius is converted to pixels once per adapter and used for all four corners in
     * onBindView.
     */
    val cornerRadius = DeviceUtils.dp2px(4f).toFloat()

    // 2: course pack details, 3: web page, otherwise: course selection
    private fun navigateByJumpType(bean: HomeBannerBean, context: Context) {
        when (bean.jumpType) {
            2 -> CoursePackDetailsActivity.start(context, bean.jumpTarget, true, false, false)
            // A null title becomes an empty string, and jumpTarget is passed as the page address.
            3 -> WebViewActivity.launch(context, bean.title ?: "", bean.jumpTarget)
            else -> InfoSelectCourseActivity.start(context, "type_select",bean.jumpTarget)
        }
    }

    override fun onBindView(holder: ViewHolder, data: HomeBannerBean, position: Int, size: Int) {
        ImageLoader.loadRoundedOptions(holder.itemView.context,data.coverImage,holder.imgCover,cornerRadius,cornerRadius,cornerRadius,cornerRadius)
        setOnDebouncedClickListener(holder.imgCover) {
            navigateByJumpType(data, holder.imgCover.context)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the recycler attaches item views itself, and the parent is
        // passed so layout params from the XML are applied.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_home_head_banner, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgCover: ImageView = itemView.findViewById(R.id.img_cover)

    }
}
