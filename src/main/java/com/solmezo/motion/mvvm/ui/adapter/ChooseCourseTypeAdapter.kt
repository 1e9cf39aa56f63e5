/*
 * Shows a list of tags in which tapping an enabled tag makes it the only selected one. Each
 * TagEntity's `select` flag holds the state: binding copies it into the text view's selected
 * state, and a tap rewrites it across the whole list before every row is rebound. Disabled tags
 * get no background and ignore taps.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterChooseCourseTypeBinding
import com.solmezo.motion.entity.TagEntity
import com.solmezo.motion.mvvm.base.BaseDBViewHolder

import app.util.setOnDebouncedClickListener

class ChooseCourseTypeAdapter(private val context: Context) :
    RecyclerView.Adapter<ChooseCourseTypeAdapter.ViewHolder>() {

    var itemSelectListener: ((TagEntity) -> Unit)? = null
    /**
     * Assigning a new list here does not notify the adapter; the caller must do that.
     */
    var tags = arrayListOf<TagEntity>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tagEntity = tags[position]
        holder.binding.tagEntity = tagEntity
        holder.binding.textView.isSelected = tagEntity.select
        if (tagEntity.enable) {
            holder.binding.textView.background =
                ContextCompat.getDrawable(context, R.drawable.btn_33000000_rect)
        } else {
            holder.binding.textView.background = null
        }
        // Single selection among enabled tags
        setOnDebouncedClickListener(holder.itemView) {
            // Taps on disabled tags do nothing and leave the current selection untouched.
            if (tagEntity.enable) {
                tags.forEach {
                    it.select = false
                }
                tagEntity.select = true
                itemSelectListener?.invoke(tagEntity)
                // Rebinds every position, so the previously selected row redraws as unselected.
                notifyItemRangeChanged(0, tags.size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_choose_course_type,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    class ViewHolder(itemView: View) : BaseDBViewHolder<AdapterChooseCourseTypeBinding>(itemView)
}
