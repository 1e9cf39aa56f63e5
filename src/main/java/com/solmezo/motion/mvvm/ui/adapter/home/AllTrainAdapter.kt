/*
 * Shows training plan cards in a RecyclerView from the public items list, which the caller owns.
 * Each bind loads the cover with rounded corners and picks one of two backgrounds by row parity.
 * It shows the jointly plan name only when one is present and always hides the see view. Card taps
 * go to itemClickListener, and collection icon taps go to collectionClickListener with the view,
 * the bean and the bound position.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageLoader
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.entity.home.HomeAllCourseListBeanItem

class AllTrainAdapter : RecyclerView.Adapter<AllTrainAdapter.ViewHolder>() {

    var planClickListener: ((HomeAllCourseListBeanItem, Int) -> Unit)? = null

    var itemClickListener: ((HomeAllCourseListBeanItem, Int) -> Unit)? = null

    var collectionClickListener: ((View, HomeAllCourseListBeanItem, Int) -> Unit)? = null

    /**
     * Callers must notify the adapter after changing this list, because getItemCount reads its
     * size directly.
     */
    var items: ArrayList<HomeAllCourseListBeanItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app_home_user_train, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = items[position]
        val context = holder.itemView.context
        // The default icon is passed together with an 8dp corner radius, which dp2px converts to
        // pixels for the current screen.
        ImageLoader.loadCorners(context, bean.coverImage, holder.coverView,
                R.mipmap.defaulticon, DeviceUtils.dp2px(8F))

        // 设置背景
        if ((position and 1) == 1) {
            // Testing the lowest bit of the position gives odd rows (1, 3, …) home_train_bj and
            // even rows (0, 2, …) home_train_bj1, so neighbouring cards alternate.
            ImageLoader.loadWithPlaceholder(context, R.mipmap.home_train_bj, holder.backgroundView)
        } else {
            ImageLoader.loadWithPlaceholder(context, R.mipmap.home_train_bj1, holder.backgroundView)
        }

        holder.titleView.text = bean.title

        // trainingPlanContent is shown as given, with no formatting.
        holder.timeView.text = bean.trainingPlanContent

        // A null or empty jointly plan name removes the view with GONE. Setting visibility on both
        // branches keeps recycled holders from showing a previous bean's name.
        if (bean.jointlyPlanName.isNullOrEmpty()) {
            holder.jointlyView.visibility = View.GONE
        } else {
            holder.jointlyView.visibility = View.VISIBLE
            holder.jointlyView.text = bean.jointlyPlanName
        }

        // The see view is hidden on every bind, so it never appears in this list.
        holder.seeView.visibility = View.GONE

        holder.collectionView.isSelected = bean.collected

        holder.layoutView.setOnDebouncedClickListener {
            // The lambdas capture the bean and position from this bind and do nothing while the
            // matching listener is null.
            itemClickListener?.invoke(bean, position)
        }
        holder.collectionView.setOnDebouncedClickListener {
            collectionClickListener?.invoke(holder.collectionView, bean, position)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView = itemView.findViewById<ImageView>(R.id.iv_item_completed_plan_img)
        val titleView = itemView.findViewById<TextView>(R.id.tv_item_completed_plan_title)
        val timeView = itemView.findViewById<TextView>(R.id.tv_item_completed_plan_time)
        val jointlyView = itemView.findViewById<TextView>(R.id.tv_item_completed_plan_jointly)
        val backgroundView = itemView.findViewById<AppCompatImageView>(R.id.iv_item_completed_plan_bg)
        val seeView = itemView.findViewById<View>(R.id.iv_item_completed_plan_see)
        val layoutView = itemView.findViewById<View>(R.id.cl_item_completed_plan_layout)
        val collectionView = itemView.findViewById<View>(R.id.iv_collection)
    }

}
