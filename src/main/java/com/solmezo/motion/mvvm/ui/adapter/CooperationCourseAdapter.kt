/*
 * Lists tags with single selection. Tapping any row clears `select` on every tag, sets it on the
 * tapped position, tells the listener, and then rebinds all rows. Both the name text and the root
 * layout mirror the flag as their selected state. No tag is excluded from being tapped.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterCooperationCourseBinding
import com.solmezo.motion.entity.TagEntity
import com.solmezo.motion.mvvm.base.BaseDBViewHolder

import app.util.setOnDebouncedClickListener

import java.util.ArrayList

class CooperationCourseAdapter : RecyclerView.Adapter<CooperationCourseAdapter.ViewHolder>() {

    var selectListener: ((TagEntity, Int) -> Unit)? = null
    /**
     * Read directly by position; assigning a new list does not notify the adapter.
     */
    var tags: List<TagEntity> = ArrayList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tagEntity = tags[position]
        holder.binding.tagEntity = tagEntity
        holder.binding.nameText.isSelected = tagEntity.select
        holder.binding.rootLayout.isSelected = tagEntity.select
        // Single selection: clear the others, then select this position
        setOnDebouncedClickListener(holder.itemView) {
            tags.forEach {
                if (it.select) {
                    it.select = false
                }
            }
            tags[position].select = true
            // The listener gets the entity and the position captured when this row was bound.
            selectListener?.invoke(tagEntity, position)
            // Rebinds the whole range: with 5 tags, positions 0 to 4 are refreshed, so the old
            // selection redraws as cleared.
            notifyItemRangeChanged(0, tags.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_cooperation_course,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    class ViewHolder(itemView: View) : BaseDBViewHolder<AdapterCooperationCourseBinding>(itemView)
}
