/*
 * Shows each tag as a plain TextView, setting its text from name and its selected state from
 * isSelected. A change to isSelected only appears after the item is bound again.
 */
package com.solmezo.motion.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmezo.motion.R
import com.solmezo.motion.entity.CourseMultiChannelPracticeTagsEntity

class SimpleTagAdapter : BaseQuickAdapter<CourseMultiChannelPracticeTagsEntity.DataBean, BaseViewHolder>(R.layout.item_traing_tag) {

    override fun convert(holder: BaseViewHolder, item: CourseMultiChannelPracticeTagsEntity.DataBean) {
        val itemView = holder.itemView as TextView
        itemView.text = item.name
        itemView.isSelected = item.isSelected
    }
}
