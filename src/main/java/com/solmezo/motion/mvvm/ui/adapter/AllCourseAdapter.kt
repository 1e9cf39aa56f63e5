/*
 * Binds each course entity to a list row: the title, a collect icon chosen by isCollected, a
 * duration text, a rounded cover, a thumbnail, a group marker and two optional tag labels. A tap
 * on the collect icon only reports the item and its position through onItemClick. The adapter
 * never changes isCollected itself, so the owner must update the data and refresh the row.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmezo.motion.R
import com.solmezo.motion.entity.SelectCourseListEntity
import app.media.ImageLoader
import app.util.DateUtils2
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener

class AllCourseAdapter : BaseQuickAdapter<SelectCourseListEntity, BaseViewHolder>(R.layout.item_all_course) {

    /**
     * Set by the owner; while it is null, taps on the collect icon do nothing.
     */
    var onItemClick: ((SelectCourseListEntity, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item:  SelectCourseListEntity) {
        holder.setText(R.id.tv_title, item.title)
            .setImageResource(R.id.iv_collect, if(item.isCollected) R.mipmap.icon_collect else R.mipmap.icon_uncollect)
            .setText(R.id.tv_duration, item.duration?.let { DateUtils2.formatMinutes(it.toLong(), true) } ?: "")
        ImageLoader.loadCorners(holder.itemView.context, item.backgroundColor, holder.getView(R.id.cl_cover), 0, DeviceUtils.dp2px(8f))
        holder.setGone(R.id.iv_group, !item.isTogether)
        ImageLoader.loadCorners(holder.itemView.context, item.smallImage, holder.getView(R.id.iv_img))
        // Only the first tag is shown; a null or empty list hides the label with
        // setVisible(false), which keeps its space in the layout, unlike setGone.
        if (item.tags.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_tag_level, false)
        } else {
            holder.setText(R.id.tv_tag_level, item.tags[0].name)
            holder.setVisible(R.id.tv_tag_level, true)
        }
        // Same rule as the tag label: only the first machine code is shown.
        if (item.mechineCodes.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_tag_device, false)
        } else {
            holder.setText(R.id.tv_tag_device, item.mechineCodes[0].name)
            holder.setVisible(R.id.tv_tag_device, true)
        }

        //收藏按钮
        holder.getView<View>(R.id.iv_collect).setOnDebouncedClickListener {
            // The position is read when the click happens, so it follows later inserts and
            // removals; it can be RecyclerView.NO_POSITION (-1) if the row has just been removed.
            onItemClick?.invoke(item, holder.absoluteAdapterPosition)
        }
    }
}
