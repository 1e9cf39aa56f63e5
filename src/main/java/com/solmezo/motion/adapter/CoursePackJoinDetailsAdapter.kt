/*
 * Shows a mixed list in a RecyclerView and picks one of three row layouts from the runtime class
 * of each element: a button row, a day course card, or a week row that holds a nested horizontal
 * course list. onCreateViewHolder and onBindViewHolder both map the element's class to a type the
 * same way, and the casts in onBindViewHolder depend on that match. Every click is passed to one
 * CoursePackActionListener. The fold button flips isFold on the shared entity and then reports the
 * row position, so redrawing the list is left to the listener. Holders read the listener each time
 * they bind, so call setListener before the first layout.
 */
package com.solmezo.motion.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageLoader
import app.util.DateUtils2
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.solmezo.motion.R
import com.solmezo.motion.entity.CoursePackBtnEntity
import com.solmezo.motion.entity.CoursePackDayEntity
import com.solmezo.motion.entity.CoursePackDetailsEntity
import com.solmezo.motion.entity.CoursePackItemEntity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.lihang.ShadowLayout

/**
 * The adapter only reads data by position. The one change it makes is flipping isFold on a button
 * entity when the fold button is tapped.
 */
class CoursePackJoinDetailsAdapter(
    private val context: Context,
    private val data: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only equality between these values is ever checked, so they need to be distinct but their
     * numbers mean nothing else.
     */
    private val btnViewType = 2
    private val dayViewType = 0
    private val itemViewType = 1
    /**
     * Stays null until setListener is called. Rows bound before that keep null callbacks until
     * they are bound again.
     */
    private var listener: CoursePackActionListener? = null
    private val inflater = LayoutInflater.from(context)
    fun setListener(listener: CoursePackActionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only the button and day entity classes are checked explicitly. Every other element becomes a
     * week row, and onBindViewHolder casts it to CoursePackItemEntity.
     */
    override fun getItemViewType(position: Int):  Int {
        val item = data[position]
        return when (item) {
            is CoursePackBtnEntity -> btnViewType
            is CoursePackDayEntity -> dayViewType
            else -> itemViewType
        }
    }

    /**
     * Gets the type again from the position, so the holder created for that type in
     * onCreateViewHolder is the one the cast expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == dayViewType) {
            (holder as DayViewHolder).bind(this.context, data[position] as CoursePackDayEntity, this.listener)
        } else if (type == btnViewType) {
            (holder as CoursePackBtnViewHolder).setData(this.context, position, data[position] as CoursePackBtnEntity, this.listener)
        } else if (type == itemViewType) {
            (holder as WeekViewHolder).bind(this.context, position, data[position] as CoursePackItemEntity, this.listener)
        }
    }

    /**
     * The final else branch inflates the week layout for itemViewType and for any other value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (type == dayViewType) {
            val view = inflater.inflate(R.layout.cm_cp_item_course_item2, parent, false)
            viewHolder = DayViewHolder(view)
        } else if (type == btnViewType) {
            val view = inflater.inflate(R.layout.cm_cp_item_course_pack_btn, parent, false)
            viewHolder = CoursePackBtnViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.cm_cp_item_join_details_course, parent, false)
            viewHolder = WeekViewHolder(view)
        }
        return viewHolder
    }

    class CoursePackBtnViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        private val memberButton = itemView.findViewById<View>(R.id.member_button) as AppCompatTextView
        private val seeButton = itemView.findViewById<View>(R.id.seeButton) as AppCompatTextView
        private val startButton = itemView.findViewById<View>(R.id.startButton) as AppCompatTextView

        /**
         * A null entity is handled like a non-member entity with no course: the member button is
         * shown and the start button is hidden and disabled. INVISIBLE keeps each button's layout
         * space, unlike GONE.
         */
        fun setData(context: Context, position: Int, coursePackBtnEntity: CoursePackBtnEntity?, myListener: CoursePackActionListener?) {
            if (coursePackBtnEntity != null && coursePackBtnEntity.isMember) {
                memberButton.visibility = View.INVISIBLE
                startButton.visibility = View.VISIBLE
            } else {
                memberButton.visibility = View.VISIBLE
                startButton.visibility = View.INVISIBLE
            }
            // Enabled state depends only on isHaveCourse, separately from the member check above.
            // A member without courses therefore sees a start button that is visible but disabled.
            startButton.isEnabled = coursePackBtnEntity != null && coursePackBtnEntity.isHaveCourse


            // The label is the same in both states. Only the trailing arrow changes: isFold true
            // shows the down arrow, and false or a null entity shows the up arrow.
            seeButton.text = context.resources.getString(R.string.cm_course_fold)
            val arrowDrawable: Drawable?
            if (coursePackBtnEntity != null && coursePackBtnEntity.isFold) {
                arrowDrawable = ContextCompat.getDrawable(context, R.drawable.app_icon_arrow_down)
                if (arrowDrawable != null) {
                    // setCompoundDrawables draws nothing for a drawable with empty bounds, so the
                    // bounds are set to the drawable's minimum size first.
                    arrowDrawable.setBounds(0, 0, arrowDrawable.minimumWidth, arrowDrawable.minimumHeight)
                }
                seeButton.setCompoundDrawables(null, null, arrowDrawable, null)
            } else {
                arrowDrawable = ContextCompat.getDrawable(context, R.drawable.app_icon_arrow_up)
                if (arrowDrawable != null) {
                    arrowDrawable.setBounds(0, 0, arrowDrawable.minimumWidth, arrowDrawable.minimumHeight)
                }
                seeButton.setCompoundDrawables(null, null, arrowDrawable, null)
            }
            // Each bind sets new click handlers that capture this bind's entity and position. The
            // flag is flipped before onFoldChanged is called, so the listener sees the new state.
            // The arrow only changes when the row is bound again.
            seeButton.setOnDebouncedClickListener {
                if (coursePackBtnEntity != null) {
                    coursePackBtnEntity.isFold = !coursePackBtnEntity.isFold
                }
                if (myListener != null) {
                    myListener.onFoldChanged(position)
                }
            }
            startButton.setOnDebouncedClickListener{
                if (myListener != null) {
                    myListener.onStartClick()
                }
            }
            memberButton.setOnDebouncedClickListener{
                if (myListener != null) {
                    myListener.onMemberClick()
                }
            }
        }
    }

    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val difficulty = itemView.findViewById<View>(R.id.tv_difficulty) as AppCompatTextView
        val itemCourseImage = itemView.findViewById<View>(R.id.iv_item_course) as AppCompatImageView
        val itemCourse2 = itemView.findViewById<View>(R.id.tv_item_course_2) as AppCompatTextView
        val week = itemView.findViewById<View>(R.id.week) as AppCompatTextView
        val week2 = itemView.findViewById<View>(R.id.week2) as AppCompatTextView
        var coverImage = itemView.findViewById<AppCompatImageView>(R.id.itemImage)
        val noDataLayout = itemView.findViewById<View>(R.id.no_data_course_layout) as ConstraintLayout
        val other = itemView.findViewById<View>(R.id.tv_other) as LinearLayoutCompat
        val courseTitle = itemView.findViewById<View>(R.id.courseTitle) as AppCompatTextView
        val statusImage = itemView.findViewById<View>(R.id.iv_item_course_status) as AppCompatImageView
        val time = itemView.findViewById<View>(R.id.tv_time) as AppCompatTextView
        val shadowLayout = itemView.findViewById<View>(R.id.include) as ShadowLayout

        @SuppressLint("SetTextI18n")
        fun bind(context: Context, data: CoursePackDayEntity?, listener: CoursePackActionListener?) {
            val itemData = data?.trainingPlanCourseDetailsByDayBean
            if (itemData != null && itemData.sort == -1) {
                week.visibility = View.INVISIBLE

            } else {
                week.visibility = View.VISIBLE
                week.text = "第${itemData?.sort}天"
            }

            week2.text = "已完成（${data?.finished}）"

            // If there is no title, the placeholder is shown and the method returns early. The
            // card views below are then left as they were from the previous binding.
            if (itemData?.title == null) {
                shadowLayout.visibility = View.INVISIBLE
                noDataLayout.visibility = View.VISIBLE
                return
            }
            shadowLayout.visibility = View.VISIBLE
            noDataLayout.visibility = View.INVISIBLE
              courseTitle.text = itemData?.title
            // A togetherType of 0 shows the "一起练" tag and, further down, itemCourse2. Any other
            // value hides both with GONE.
            if (itemData?.togetherType == 0) {
                difficulty.visibility = View.VISIBLE
                difficulty.text = "一起练"
            } else {
                difficulty.visibility = View.GONE
                difficulty.text=""
            }
            // courseTime is widened to Long and passed to DateUtils2.formatMinutes. If it is null,
            // the time text keeps its previous value.
            val duration = itemData?.courseTime
            if (duration != null) {
                time.text = DateUtils2.formatMinutes(duration.toLong())
            }
            val difficultyCodes = itemData?.difficultyCodes
            // Holders are recycled, so old chips are removed first. Without this, chips from
            // earlier bindings would pile up in the container.
            other.removeAllViews()
            if (difficultyCodes != null) {
                // Difficulty chips with null or empty names are skipped. Machine chips below are
                // added without that check.
                for (item in difficultyCodes) {
                    if (!item.name.isNullOrEmpty()) {
                        val child = TextView(other.context)
                        child.setTextColor(Color.parseColor("#FF666666"))
                        child.textSize = 11f
                        child.setBackgroundResource(R.drawable.cm_cp_design_pack_course_per_bg)
                        child.setPadding(
                            DeviceUtils.dp2px(8f),
                            DeviceUtils.dp2px(3f),
                            DeviceUtils.dp2px(8f),
                            DeviceUtils.dp2px(3f)
                        )
                        child.text = item.name

                        val params: LinearLayout.LayoutParams
                        // Only the first chip in the container gets no start margin. childCount
                        // covers both loops, so difficulty chips [A, ""] followed by machine chip
                        // [B] give A a margin of 0 and B a margin of 10dp.
                        if (other.childCount > 0) {
                            params = LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                            )
                            params.marginStart = DeviceUtils.dp2px(10f)
                        } else {
                            params = LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                            )
                        }
                        other.addView(child, params)
                    }
                }
            }
            val machineCodes = itemData?.machineCodes
            if (machineCodes != null) {
                for (item in machineCodes) {
                    val child = TextView(other.context)
                    child.setTextColor(Color.parseColor("#FF666666"))
                    child.textSize = 11f
                    child.setBackgroundResource(R.drawable.cm_cp_design_pack_course_per_bg)
                    child.setPadding(
                        DeviceUtils.dp2px(8f),
                        DeviceUtils.dp2px(3f),
                        DeviceUtils.dp2px(8f),
                        DeviceUtils.dp2px(3f)
                    )
                    child.text = item.name

                    val params: LinearLayout.LayoutParams
                    // The same spacing rule applies here. A machine chip is the first chip only
                    // when no difficulty chip was added.
                    if (other.childCount > 0) {
                        params = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        )
                        params.marginStart = DeviceUtils.dp2px(10f)
                    } else {
                        params = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        )
                    }
                    other.addView(child, params)
                }
            }
            val backgroundColor = itemData?.backgroundColor
            if (!backgroundColor.isNullOrEmpty()) {
                // backgroundColor is passed to ImageLoader.loadCorners as the source for this
                // image view. Otherwise resource 0 clears the drawable so a recycled image does
                // not stay visible.
                ImageLoader.loadCorners(context, backgroundColor, itemCourseImage)
            } else {
                itemCourseImage.setImageResource(0)
            }
            val smallImage = itemData?.smallImage
            if (!smallImage.isNullOrEmpty()) {
                // The cover is requested at 169×144 dp, converted to pixels, and circle-cropped.
                // When there is no URL, resource 0 clears the cover instead.
                Glide.with(context)
                    .load(smallImage)
                    .override(
                        DeviceUtils.dp2px(169f),
                        DeviceUtils.dp2px(144f)
                    )
                    .transform(MultiTransformation(CircleCrop()))
                    .into(coverImage)
            } else {
                coverImage.setImageResource(0)
            }
            if (itemData?.togetherType == 0) {
                itemCourse2.visibility = View.VISIBLE
            } else {
                itemCourse2.visibility = View.GONE
            }
            // Only a trainingStatus of 2 shows the done icon. Every other value, including null,
            // shows the not-done icon.
            if (itemData?.trainingStatus == 2){
                statusImage.setImageResource(R.drawable.lx_cp_course_have)
            } else {
                statusImage.setImageResource(R.drawable.lx_cp_course_no)
            }

        }
    }

    class WeekViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val finishedText = itemView.findViewById<View>(R.id.week2) as AppCompatTextView
        val weekList = itemView.findViewById<View>(R.id.weekList) as RecyclerView
        val weekTitle = itemView.findViewById<View>(R.id.week) as AppCompatTextView
        @SuppressLint("SetTextI18n")
        fun bind(context: Context, position: Int, coursePackItemEntity: CoursePackItemEntity, listener: CoursePackActionListener?) {
            val itemData = coursePackItemEntity.trainingPlanCourseWeekListBean
            val data = itemData?.courseSimpleDTOLis ?: ArrayList()
            val dayAdapter = CoursePackDetailsItemAdapter(data)

            dayAdapter.setOnCourseClickListener(object : CoursePackDetailsItemAdapter.OnCourseClickListener {
                override fun onCourseClick(
                    courseIndex: Int,
                    title: String?,
                    data: CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean.CourseSimpleDTOLisBean
                ) {
                    listener?.onItemClick(
                        position,
                        courseIndex,
                        title,
                        coursePackItemEntity.jointlyType,
                        data
                    )
                }
            })

            // A new horizontal LinearLayoutManager is set on every bind, together with the new
            // adapter.
            weekList.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
            weekList.adapter = dayAdapter
            // The week title uses appWeekNum, so a value of 2 gives "第2周".
            weekTitle.text = "第${coursePackItemEntity.trainingPlanCourseWeekListBean.appWeekNum}周"

            // The progress text is only written while the static flag
            // CoursePackDetailsActivity.courseAdded is true. Otherwise it keeps whatever it
            // already shows.
            if (CoursePackDetailsActivity.courseAdded){
                // A course counts as finished when practiceFlag is non-zero. For five courses with
                // flags 1, 0, 2, 0, 0, the text is "已完成2/5节课".
                val finishedCount = coursePackItemEntity.trainingPlanCourseWeekListBean?.courseSimpleDTOLis?.count { it.practiceFlag != 0 } ?: 0
                finishedText.text = "已完成${finishedCount}/${
                    coursePackItemEntity.trainingPlanCourseWeekListBean?.courseSimpleDTOLis?.size ?: 0
                }节课"
            }
        }
    }
    /**
     * This interface receives every action from the three row types.
     */
    interface CoursePackActionListener {
        fun onFoldChanged(position: Int)
        /**
         * weekPosition is the adapter position of the week row, and courseIndex is the index
         * inside the nested list.
         */
        fun onItemClick(weekPosition: Int, courseIndex: Int, title: String?,jointlyType: Int ,course: CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean.CourseSimpleDTOLisBean?)
        fun onStartClick()
        fun onMemberClick()
    }
}
