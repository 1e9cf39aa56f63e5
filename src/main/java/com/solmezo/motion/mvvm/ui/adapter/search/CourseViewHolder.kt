/*
 * Renders one course search result: a title, a rounded cover, a flexbox row of tags and an
 * optional divider. create inflates the row layout and builds the holder. The holder's init
 * attaches one tag adapter, which bindData refills on every bind with a duration tag followed by
 * the course's own tags. A click on the row opens the course selection screen, and it passes the
 * extra relation argument only for type 0.
 */
package com.solmezo.motion.mvvm.ui.adapter.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.media.ImageLoader
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.CourseItemLayoutBinding
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.entity.searchResult.Course
import com.solmezo.motion.mvvm.base.BaseDBViewHolder
import com.solmezo.motion.ui.course.InfoSelectCourseActivity
import com.google.android.flexbox.FlexboxLayoutManager

class CourseViewHolder(itemView: View) : BaseDBViewHolder<CourseItemLayoutBinding>(itemView) {

    /**
     * One tag adapter lives as long as the holder, and bindData replaces its items instead of
     * creating a new adapter for each bind.
     */
    private val tagAdapter = CourseTagAdapter()
    init {

        // 使用 LayoutManager 设置 RecyclerView 的布局管理器为 FlexboxLayoutManager
        binding.recyclerView.layoutManager = FlexboxLayoutManager(itemView.context)
        binding.recyclerView.adapter = tagAdapter
    }

    fun bindData(bean: Course) {
        binding.titleView.text = bean.title
        ImageLoader.loadCorners(itemView.context, bean.bigImage, binding.imgCover)
        // Duration is given in milliseconds and shown in minutes as the first tag
        val minutes = (bean.duration.toFloat() / 1000 / 60).toInt()
        val tags = bean.tags
        if (!tags.isNullOrEmpty()) {
            // Copying into a new ArrayList keeps the insert below from changing bean.tags, and a
            // null or empty list still gets a fresh list.
            tagAdapter.items = ArrayList(tags)
        } else {
            tagAdapter.items = arrayListOf()
        }
        // The duration tag always sits at index 0, so a course with no tags still shows exactly
        // one tag.
        tagAdapter.items.add(0, "${minutes}min")
        // The whole item list was swapped, so the tag list is refreshed in full.
        tagAdapter.notifyDataSetChanged()
        binding.viewDivider.visibility = if (bean.showDivider) View.VISIBLE else View.GONE

        binding.llItem.setOnDebouncedClickListener {
            val context = itemView.context
            // Types 1 and 2 open the same screen without a relation type, and any other type
            // leaves the click doing nothing.
            when (bean.type) {
                0 -> {
                    InfoSelectCourseActivity.start(context, "type_select", bean.id, RelationTypeEnum.AI.relationType)
                }
                1 -> {
                    InfoSelectCourseActivity.start(context, "type_select", bean.id)
                }
                2 -> {
                    InfoSelectCourseActivity.start(context, "type_select", bean.id)
                }
            }
        }
    }


    companion object {
        fun create(context: Context, parent: ViewGroup): CourseViewHolder {
            val inflater = LayoutInflater.from(context)
            val itemView = inflater.inflate(R.layout.course_item_layout, parent, false)
            return CourseViewHolder(itemView)
        }
    }
}
