/*
 * Displays a mixed course-selection list in a RecyclerView: a banner, section titles, a horizontal
 * training strip with search and filter buttons, course cards and a footer, all taken from one
 * shared list of `Any`. `getItemViewType` maps each element's runtime class to an int code.
 * `onCreateViewHolder` inflates the matching layout and holder for that code. `onBindViewHolder`
 * works out the code again and casts both the holder and the element before calling that holder's
 * `bind`. Every click is forwarded to an optional `OnCourseSelectListener`, which is passed into
 * each `bind` call.
 */
package com.solmezo.motion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageLoader
import app.util.DateUtils2
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.entity.CourseSelectEntity
import com.solmezo.motion.entity.SelectCourseBannerEntity
import com.solmezo.motion.entity.SelectCourseCourseEntity
import com.solmezo.motion.entity.SelectCourseFootEntity
import com.solmezo.motion.entity.SelectCourseSearchAndTrainingEntity
import com.solmezo.motion.entity.SelectCourseTitleEntity
import com.lihang.ShadowLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class CourseSelectNewAdapter(
    private val context: Context,
    private val fragment: Fragment,
    private val data: MutableList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The five codes must stay distinct, because both dispatch methods compare by equality in a
     * fixed order with the banner tested first. This one is public and mutable, so a caller that
     * sets it equal to another code makes the banner branch take those rows.
     */
    var bannerViewType = 0
    private val courseViewType = 1
    private val titleViewType = 2
    private val searchViewType = 3
    private val footViewType = 4

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holders get this value as an argument to `bind`, so their click lambdas keep the listener
     * that was set when the row was bound. A change made through `setListener` reaches a row only
     * after that row is bound again.
     */
    private var listener: OnCourseSelectListener? = null


    fun setListener(listener: OnCourseSelectListener?) {
        this.listener = listener
    }

    /**
     * The count reads the caller's list directly, so the caller must notify the adapter after
     * every change to that list.
     */
    override fun getItemCount() = data.size

    /**
     * Any element that is not one of the four checked classes is treated as a course row, and
     * `onBindViewHolder` then casts it to `SelectCourseCourseEntity`. An element of any other type
     * fails that cast.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is SelectCourseBannerEntity -> {
                bannerViewType
            }

            is SelectCourseTitleEntity -> {
                titleViewType
            }

            is SelectCourseSearchAndTrainingEntity -> {
                searchViewType
            }

            is SelectCourseFootEntity -> {
                footViewType
            }

            else -> {
                courseViewType
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The code is worked out again from the data rather than read from `holder.itemViewType`.
        // Both give the same value as long as the list has not changed without a notify.
        val viewType = getItemViewType(position)
        if (viewType == bannerViewType) {
            (holder as BannerViewHolder).bind(
                context,
                fragment,
                data[position] as SelectCourseBannerEntity,
                listener
            )
        } else if (viewType == titleViewType) {
            (holder as TitleViewHolder).bind(data[position] as SelectCourseTitleEntity, listener)
        } else if (viewType == footViewType) {
            (holder as FootViewHolder).bind()
        } else if (viewType == searchViewType) {
            (holder as SearchAndTrainingViewHolder).bind(
                context,
                data[position] as SelectCourseSearchAndTrainingEntity,
                listener
            )
        } else if (viewType == courseViewType) {
            (holder as ItemsViewHolder).bind(
                context,
                data[position] as SelectCourseCourseEntity,
                listener
            )
        }
    }

    /**
     * Each branch inflates with `attachToRoot = false`, because RecyclerView attaches the item
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == bannerViewType) {
            val view = inflater.inflate(R.layout.banner_course_select_new, parent, false)
            BannerViewHolder(view)
        } else if (viewType == titleViewType) {
            val view = inflater.inflate(R.layout.title_course_select_new, parent, false)
            TitleViewHolder(view)
        } else if (viewType == footViewType) {
            val view = inflater.inflate(R.layout.foot_course_select_new, parent, false)
            FootViewHolder(view)
        } else if (viewType == searchViewType) {
            val view = inflater.inflate(R.layout.search_course_select_new, parent, false)
            SearchAndTrainingViewHolder(view)
        } else {
            // This fallback covers `courseViewType` and any code not tested above.
            val view = inflater.inflate(R.layout.course_select_new, parent, false)
            ItemsViewHolder(view)
        }
    }


    /**
     * Shows the banner entity's courses in a carousel and reports clicks by course id.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val banner: Banner<CourseSelectEntity.CourseBean, CourseSelectHomeBannerAdapter> =
            itemView.findViewById(R.id.item_banner_course_select)

        fun bind(
            context: Context,
            fragment: Fragment,
            selectCourseBannerEntity: SelectCourseBannerEntity,
            listener: OnCourseSelectListener?
        ) {
            val course: List<CourseSelectEntity.CourseBean> = selectCourseBannerEntity.course
            // A new page adapter is built on every bind, so binding again replaces the carousel
            // contents with the entity's current course list.
            val courseSelectHomeBannerAdapter = CourseSelectHomeBannerNewAdapter(course, context)
            banner
                .addBannerLifecycleObserver(fragment)
                .setAdapter(courseSelectHomeBannerAdapter)
                .setIndicator(RectangleIndicator(context))
            // `position` indexes the entity's `course` list, so the id sent is that course's id
            // converted to a string. The `data` argument is not used.
            banner.setOnBannerListener { data, position ->

                if (listener != null) {
                    listener.onBannerClick(selectCourseBannerEntity.course[position].id.toString())
                }
            }

        }

    }

    /**
     * Shows a titled horizontal list of training courses, plus a search button, an "all" button
     * and a filter text.
     */
    class SearchAndTrainingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val courseList = itemView.findViewById<RecyclerView>(R.id.rv_home_select)
        val filterButton = itemView.findViewById<AppCompatImageButton>(R.id.ib_home_select_filter)
        val titleView = itemView.findViewById<AppCompatTextView>(R.id.tv_home_select_title)
        val allButton = itemView.findViewById<AppCompatTextView>(R.id.tv_item_course_sel_all)
        val filterTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_home_select_filter)
        fun bind(
            context: Context,
            selectCourseSearchAndTrainingEntity: SelectCourseSearchAndTrainingEntity,
            listener: OnCourseSelectListener?
        ) {
            val course: MutableList<CourseSelectEntity.CourseBean> =
                selectCourseSearchAndTrainingEntity.course
            val courseSelectHomeBannerAdapter = CourseSelectHomeTrainingAdapter(course)
            // The flag is true only when `togetherType` is 2. For example, a course at position 3
            // with `togetherType` 2 calls `onItemClick(id, 3, true)`, and `togetherType` 0 gives
            // false.
            courseSelectHomeBannerAdapter.setOnItemClickListener { adapter, view, position ->
                if (listener != null) {
                    listener.onItemClick(
                        selectCourseSearchAndTrainingEntity.course[position].id,
                        position,
                        selectCourseSearchAndTrainingEntity.course[position].togetherType == 2
                    )
                }
            }
            // A new horizontal layout manager and adapter are set on each bind, which resets the
            // inner list's scroll position.
            courseList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            courseList.adapter = courseSelectHomeBannerAdapter

            // The image button calls `onSearchClick`, while the filter text view calls
            // `onFilterClick`. These are two separate callbacks.
            filterButton.setOnDebouncedClickListener {
                listener?.onSearchClick()
            }
            allButton.setOnDebouncedClickListener {
                listener?.onAllClick()
            }
            titleView.text = selectCourseSearchAndTrainingEntity.name
            filterTextView.setOnDebouncedClickListener {
                listener?.onFilterClick()
            }

        }
    }

    /**
     * Shows a section name, and both the arrow and the "all" view report the same dict through
     * `onTitleClick`.
     */
    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val arrowView = itemView.findViewById<AppCompatImageView>(R.id.iv_item_next)
        val titleView = itemView.findViewById<AppCompatTextView>(R.id.tv_item_course_sel_title)
        val allView = itemView.findViewById<AppCompatTextView>(R.id.tv_item_course_sel_all)
        fun bind(selectCourseTitleEntity: SelectCourseTitleEntity, listener: OnCourseSelectListener?) {
            titleView.text = selectCourseTitleEntity.dict.name
            arrowView.setOnDebouncedClickListener {
                listener?.onTitleClick(selectCourseTitleEntity.dict)
            }
            allView.setOnDebouncedClickListener {
                listener?.onTitleClick(selectCourseTitleEntity.dict)
            }


        }
    }

    /**
     * The footer layout is static, so `bind` has nothing to set.
     */
    class FootViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
        }
    }

    /**
     * Fills one course card. Every field is set on both branches because recycled holders still
     * show the last row's values.
     */
    class ItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imageView = itemView.findViewById<AppCompatImageView>(R.id.iv_item_course)
        val togetherView = itemView.findViewById<AppCompatTextView>(R.id.tv_item_course_2)
        val titleView = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
        val difficultyView = itemView.findViewById<AppCompatTextView>(R.id.tv_difficulty)

        val timeView = itemView.findViewById<AppCompatTextView>(R.id.tv_time)


        val otherView = itemView.findViewById<AppCompatTextView>(R.id.tv_other)

        val shadowLayout = itemView.findViewById<ShadowLayout>(R.id.sl_item_shadow_bg)

        fun bind(
            context: Context,
            selectCourseCourseEntity: SelectCourseCourseEntity,
            listener: OnCourseSelectListener?
        ) {

            // A null or empty `smallImage` shows the default drawable. Any other value is loaded
            // with rounded corners.
            selectCourseCourseEntity.course.smallImage?.let {
                if (it.isEmpty()) {
                    imageView.setImageResource(R.drawable.default_home_course_item_icon_new)
                } else {
                    ImageLoader.loadCorners(context, it, imageView)
                }
            } ?: run {
                imageView.setImageResource(R.drawable.default_home_course_item_icon_new)
            }

            // The badge shows only when `togetherType` is 0. INVISIBLE keeps its space, so the
            // title layout does not shift between rows.
            if (selectCourseCourseEntity.course.togetherType == 0) {
                togetherView.visibility = View.VISIBLE
            } else {
                togetherView.visibility = View.INVISIBLE
            }
            titleView.text = selectCourseCourseEntity.course.title
            // Only the first tag's name is shown, and an empty tag list clears the text.
            if (selectCourseCourseEntity.course.tags.size > 0) {
                difficultyView.text = selectCourseCourseEntity.course.tags[0].name
            } else {
                difficultyView.text = ""
            }
            shadowLayout.setOnDebouncedClickListener {
                listener?.onCourseClick(selectCourseCourseEntity.course.id.toString())
            }

            // Machine code names are joined with single spaces and no trailing space, so names A,
            // B and C give "A B C". A null or empty list hides the view with GONE.
            selectCourseCourseEntity.course.mechineCodes?.let {
                if (it.size > 0) {
                    otherView.visibility = View.VISIBLE
                    val buffer = StringBuffer()
                    for ((index, item) in it.withIndex()) {
                        buffer.append(item.name)
                        if (index != it.lastIndex) {
                            buffer.append(" ")
                        }
                    }
                    otherView.text = buffer
                } else {
                    otherView.visibility = View.GONE
                }
            } ?: run {
                otherView.visibility = View.GONE
            }

            // The duration value is passed as a Long to `DateUtils2.formatMinutes`, and a space is
            // put before the result. A null duration clears the text.
            selectCourseCourseEntity.course.duration?.let {
                timeView.text = " " + DateUtils2.formatMinutes(it.toLong())
            } ?: run {
                timeView.text = ""
            }

        }

    }

    /**
     * Callbacks for every clickable part of the list. Course and banner ids arrive as strings, and
     * `onItemClick` also passes the inner list position and the together flag.
     */
    interface OnCourseSelectListener {
         fun onCourseClick(courseId: String)
         fun onBannerClick(courseId: String)
         fun onTitleClick(dict: CourseSelectEntity.DictBean)
        fun onFilterClick()
        fun onItemClick(courseId: String, position: Int, together: Boolean)
        fun onSearchClick()
        fun onAllClick()
    }
}
