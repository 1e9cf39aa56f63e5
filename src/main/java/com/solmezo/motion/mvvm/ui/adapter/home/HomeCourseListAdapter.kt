/*
 * Builds the multi-layout home course list. onCreateViewHolder turns each integer view type into a
 * layout and a matching view holder. onBindViewHolder first runs the base binding, then attaches
 * debounced click handlers for types 0, 1, 3 and 11. Each handler forwards to one of the adapter's
 * nullable callback fields, which the host assigns. A callback left null turns that click into a
 * no-op, and any view type not listed falls back to the search row.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.entity.home.IHomeCourseList
import com.solmezo.motion.entity.home.TodayTrainItemBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseMultiLayoutAdapter

class HomeCourseListAdapter : BaseMultiLayoutAdapter<IHomeCourseList>() {
    /**
     * Each callback field is read when the click happens, not when the row is bound, so a callback
     * assigned after rows are bound still takes effect.
     */
    var filterListener: ((v: View) -> Unit)? = null
    var weekTaskListener: (() -> Unit)? = null
    var livingTitleListener: (() -> Unit)? = null
    /**
     * Receives the clicked row view together with the bean held by the type 11 holder.
     */
    var itemClickListener: ((v: View, bean: TodayTrainItemBean) -> Unit)? = null
    var collectionListener: ((v: View, bean: TodayTrainItemBean) -> Unit)? = null

    /**
     * Maps the view type to a layout and holder, for example type 11 inflates the train item
     * layout into HomeCourseTrainItemViewHolder. Every inflate passes attachToRoot false so the
     * RecyclerView attaches the view itself. Type 1 alone goes through the inflateView helper.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseAbstractViewHolder<IHomeCourseList, ViewDataBinding> {
        val context = parent.context
        return when (viewType) {
            1 -> {
                val view = inflateView(R.layout.adapter_home_course_top_welcome, context, parent)
                HomeCourseTopWelcomeViewHolder(view)
            }
            0 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.adapter_home_course_search_layout, parent, false)
                HomeCourseSearchViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.adapter_home_course_living, parent, false)
                HomeCourseLivingViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.adapter_home_train_ptogram, parent, false)
                HomeTrainViewHolder(view)
            }
            11 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.adapter_home_course_train_item, parent, false)
                HomeCourseTrainItemViewHolder(view)
            }
            5 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.adapter_home_course_hot_course, parent, false)
                HomeCourseHotCourseViewHolder(view)
            }
            4 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.adapter_home_course_hot_recommend, parent, false)
                HomeCourseHotRecommendViewHolder(view)
            }
            6 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.adapter_home_course_banner, parent, false)
                HomeCourseBannerViewHolder(view)
            }
            7 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.adapter_home_course_card_item, parent, false)
                HomeCourseCardItemViewHolder(view)
            }
            8 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.adapter_home_course_grid_layout, parent, false)
                HomeCourseGridViewHolder(view)
            }
            12 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.adapter_home_course_item_title, parent, false)
                HomeCourseItemTitleViewHolder(view)
            }
            9 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.adapter_home_course_ground_glass, parent, false)
                HomeCourseGroundGlassViewHolder(view)
            }
            10 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.adapter_home_course_vertical_text_layout, parent, false)
                HomeCourseVerticalTextViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.adapter_home_course_search_layout, parent, false)
                HomeCourseSearchViewHolder(view)
            }
        } as BaseAbstractViewHolder<IHomeCourseList, ViewDataBinding>
    }

    override fun onBindViewHolder(
        holder: BaseAbstractViewHolder<IHomeCourseList, ViewDataBinding>, position: Int
    ) {
        // The base binding runs before any listener is set. Listeners are attached again on each
        // bind of a holder.
        super.onBindViewHolder(holder, position)
        holder.apply {
            // This is the same type value that chose the holder in onCreateViewHolder, so each
            // cast below matches the holder created for that type; for example, type 3 always
            // holds a HomeCourseLivingViewHolder.
            when (getItemViewType(position)) {
                0 -> {
                    val itemLayout =
                        (holder as HomeCourseSearchViewHolder).binding.tvFilter
                    itemLayout.setOnDebouncedClickListener {
                        // Passes the filter view itself, not the holder, to the callback.
                        filterListener?.invoke(
                            (holder as HomeCourseSearchViewHolder).binding.tvFilter
                        )
                    }
                }
                1 -> {
                    (holder as HomeCourseTopWelcomeViewHolder).binding.llWeekTask.setOnDebouncedClickListener {
                        weekTaskListener?.invoke()
                    }
                }
                3 -> {
                    val view = (holder as HomeCourseLivingViewHolder).binding
                    view.rlTitle.setOnDebouncedClickListener {
                        livingTitleListener?.invoke()
                    }
                }
                11 -> {
                    // This bare cast smart-casts holder to the train item holder for the rest of
                    // the branch.
                    holder as HomeCourseTrainItemViewHolder
                    val icon = holder.binding.ivCollection
                    val itemLayout = holder.binding.rlItem
                    itemLayout.setOnDebouncedClickListener {
                        // The bean is read from the holder at click time, so it reflects the
                        // latest bind; a click while no bean is set is ignored.
                        if (holder.bean == null) {
                            return@setOnDebouncedClickListener
                        }
                        itemClickListener?.invoke(
                            holder.binding.rlItem,
                            holder.bean!!
                        )
                    }
                    // The collection callback gets the icon view and the holder's current bean.
                    icon.setOnDebouncedClickListener {
                        collectionListener?.invoke(holder.binding.ivCollection, holder.bean!!)
                    }
                }
                else -> {
                }
            }
        }
    }
}
