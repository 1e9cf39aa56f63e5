/*
 * Renders a course pack as one list whose elements are either a header or week rows, chosen by a
 * type check on each element. The header shows week statuses in a nested two-column grid. Each
 * week row builds a horizontal nested CoursePackDetailsItemAdapter of day courses and forwards day
 * taps to OnCourseClickListener, adding the row position. Any element that is not a
 * CoursePackHeaderEntity is cast to CoursePackItemEntity, so data must contain only those two
 * types. Whether a row shows its completion count depends on the static
 * CoursePackDetailsActivity.courseAdded at the moment it is bound.
 */
package com.solmezo.motion.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmezo.motion.R
import com.solmezo.motion.entity.CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean.CourseSimpleDTOLisBean
import com.solmezo.motion.entity.CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean
import com.solmezo.motion.entity.CoursePackHeaderEntity
import com.solmezo.motion.entity.CoursePackItemEntity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity

/**
 * context is used both for inflating rows and for building the nested layout managers. data is
 * read by index and is never changed here.
 */
class CoursePackDetailsAdapter(val context: Context, val data: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headerViewType = 0
    private val regularViewType = 1
    /**
     * The listener is read when a row is bound. Rows bound before setItemListener keep the old
     * value until they are bound again.
     */
    private var itemListener: OnCourseClickListener? = null
    private val inflater = LayoutInflater.from(context)
    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        val element = data[position]
        // Every element that is not a header maps to regularViewType. An element of any third type
        // would then fail the CoursePackItemEntity cast in onBindViewHolder.
        return if (element is CoursePackHeaderEntity)
            headerViewType
        else regularViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is computed again here to pick which cast and which bind method to use.
        val viewType = getItemViewType(position)
        if (viewType == headerViewType) {
            (holder as HeaderViewHolder).bindHeader(context, data[position] as CoursePackHeaderEntity)
        } else if (viewType == regularViewType) {
            (holder as ItemViewHolder).bindItem(context, position, data[position] as CoursePackItemEntity, itemListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        if (viewType == headerViewType) {
            val itemView = inflater.inflate(R.layout.item_course_pack_details_header, parent, false)
            viewHolder = HeaderViewHolder(itemView)
        } else {
            val itemView = inflater.inflate(R.layout.item_course_pack_details_item, parent, false)
            viewHolder = ItemViewHolder(itemView)
        }
        return viewHolder
    }

    fun setItemListener(listener: OnCourseClickListener?) {
        itemListener = listener
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val weekList: RecyclerView = itemView.findViewById(R.id.weekList)
        private val joinLayout: ConstraintLayout = itemView.findViewById(R.id.joinLayout)
        private val finishedText: AppCompatTextView = itemView.findViewById(R.id.finishedText)

        @SuppressLint("SetTextI18n")
        fun bindHeader(context: Context, entity: CoursePackHeaderEntity?) {
            // A null entity, a null list and an empty list all hide joinLayout and leave weekList
            // without a new adapter.
            val weekList: List<TrainingPlanCourseWeekStatusListBean>? = entity?.trainingPlanCourseWeekStatusList
            if ((weekList?.size ?: 0) == 0) {
                joinLayout.visibility = View.GONE
            } else {
                joinLayout.visibility = View.VISIBLE
                // A new adapter and a new GridLayoutManager are created on every bind, with two
                // columns.
                val adapter = CoursePackDetailsWeekAdapter(weekList, false)
                this.weekList.layoutManager = GridLayoutManager(context, 2)
                this.weekList.adapter = adapter
            }


            // This runs whether or not the list was shown. A null entity sets the text to null.
            finishedText.text = entity?.finished
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val weekText: AppCompatTextView = itemView.findViewById(R.id.weekText)
        private val dayList: RecyclerView = itemView.findViewById(R.id.dayList)
        private val finishedText: AppCompatTextView = itemView.findViewById(R.id.finishedText)

        @SuppressLint("SetTextI18n")
        fun bindItem(context: Context, position: Int, coursePackItemEntity: CoursePackItemEntity, listener: OnCourseClickListener?) {
            val week = coursePackItemEntity.trainingPlanCourseWeekListBean
            // A null week or a null course list gives an empty day adapter, so no day items
            // appear.
            val dayCourseList = week?.courseSimpleDTOLis ?: ArrayList()
            val adapter = CoursePackDetailsItemAdapter(dayCourseList)
            // The inner pos is the day index inside this week. The wrapper adds the outer row
            // position and the row's jointlyType, and both are captured at bind time.
            adapter.listener = object : CoursePackDetailsItemAdapter.OnCourseClickListener {
                override fun onCourseClick(pos: Int, desc: String?, data: CourseSimpleDTOLisBean) {
                    listener?.onCourseClicked(position, pos, desc, coursePackItemEntity.jointlyType, data)
                }
            }
            dayList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            dayList.adapter = adapter
            // A null trainingPlanCourseWeekListBean leaves the week number blank. For
            // example, appWeekNum 3 produces "第3周".
            weekText.text = "第" + (week?.appWeekNum ?: "") + "周"
            // The completion count is computed and shown only when
            // CoursePackDetailsActivity.courseAdded is true.
            if (!CoursePackDetailsActivity.courseAdded) {
                // When courseAdded is false, the method returns before finishedText is written, so
                // the view keeps whatever text it already had.
                return
            }
            var finished = 0

            for (dayCourseBean in (week?.courseSimpleDTOLis ?: ArrayList())) {
                // Any non-zero practiceFlag counts as finished. For flags 0, 1 and 2, finished
                // becomes 2 and the text reads "已完成2/3节课".
                if (dayCourseBean.practiceFlag != 0) {
                    finished++
                }
            }
            finishedText.text = "已完成" + finished + '/' + (week?.courseSimpleDTOLis?.size ?: 0) + "节课"
        }
    }

    /**
     * weekPos is the adapter position of the week row, not appWeekNum. dayPos is the index within
     * that week's day list.
     */
    interface OnCourseClickListener {
        fun onCourseClicked(
            weekPos: Int,
            dayPos: Int,
            title: String?,
            jointlyType: Int,
            data: CourseSimpleDTOLisBean,
        )
    }
}
