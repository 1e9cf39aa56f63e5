/*
 * Shows course cards in a RecyclerView from the public items list, which the caller fills and
 * owns. Each bind formats the duration, joins tag and machine names into one line, and toggles the
 * together and training-name views. It also sets the collection icon's selected state from the
 * bean. Taps on the card and on the collection icon go to two optional lambdas, which receive the
 * bound bean and its adapter position.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageLoader
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.entity.home.HomeAllCourseListBeanItem

class AllCourseAdapter : RecyclerView.Adapter<AllCourseAdapter.ViewHolder>() {

    var viewClickListener: ((View, HomeAllCourseListBeanItem, Int) -> Unit)? = null
    var itemClickListener: ((HomeAllCourseListBeanItem, Int) -> Unit)? = null

    /**
     * The adapter never notifies itself when this list changes. Callers must call a notify method
     * after replacing or editing it, because getItemCount reads its size directly.
     */
    var items: ArrayList<HomeAllCourseListBeanItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app_home_all_course, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val bean = items[position]
        holder.titleView.text = bean.title
        // The duration is read as milliseconds and shown in whole minutes, using integer division.
        // For example, 150000 becomes 150 seconds, then 2, so "2min" is shown. Anything under
        // 60000 shows "0min".
        holder.timeView.text = "${bean.duration / 1000 / 60}min"
        // Only togetherType 0 shows the label. Other values use INVISIBLE, so the label still
        // keeps its space in the layout.
        if (bean.togetherType == 0) {
            holder.togetherView.visibility = View.VISIBLE
        } else {
            holder.togetherView.visibility = View.INVISIBLE
        }

        if (!bean.coverImage.isNullOrEmpty()) {
            ImageLoader.loadCorners(context, bean.coverImage, holder.coverView)
        } else {
            holder.coverView.setImageResource(R.mipmap.defaulticon)
        }
        holder.tagsView.text = buildTagsText(bean)

        if (bean.trainingName.isNullOrEmpty()) {
            holder.trainNameView.visibility = View.GONE
        } else {
            holder.trainNameView.visibility = View.VISIBLE
            holder.trainNameView.text = bean.trainingName
        }

        // The selected state is set on every bind, so a recycled holder never keeps the state of a
        // previous bean.
        holder.collectionView.isSelected = bean.collected

        holder.itemLayout.setOnDebouncedClickListener {
            // Both lambdas capture the bean and position from this bind. If the list changes
            // without a rebind, they report those older values.
            itemClickListener?.invoke(bean, position)
        }

        holder.collectionView.setOnDebouncedClickListener {
            viewClickListener?.invoke(holder.collectionView, bean, position)
        }
    }

    /**
     * Appends every tag name, then every machine code name, each followed by "·", and then removes
     * the final separator. For example, tags A and B plus machine C give "A·B·C". Null or empty
     * lists add nothing, so a bean with neither returns an empty string.
     */
    fun buildTagsText(bean: HomeAllCourseListBeanItem): String {
        val builder = StringBuilder("")
        if (!bean.tags.isNullOrEmpty()) {
            for (bean in bean.tags!!) {
                builder.append(bean.name + "·")
            }
        }
        if (!bean.machineCodes.isNullOrEmpty()) {
            for (bean in bean.machineCodes!!) {
                builder.append(bean.name + "·")
            }
        }
        // Guarding on isNotEmpty keeps deleteCharAt from failing on an empty builder.
        if (builder.isNotEmpty()) {
            builder.deleteCharAt(builder.lastIndex)
        }
        return builder.toString()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(R.id.tv_title)

        val timeView: TextView = itemView.findViewById(R.id.tv_time)

        val togetherView: TextView = itemView.findViewById(R.id.tv_together)

        val coverView: ImageView = itemView.findViewById(R.id.img_cover)

        val tagsView: TextView = itemView.findViewById(R.id.tv_tags)

        val trainNameView: TextView = itemView.findViewById(R.id.tv_train_name)

        val itemLayout = itemView.findViewById<View>(R.id.rl_item)
        val collectionView = itemView.findViewById<View>(R.id.iv_collection)

    }

}
