/*
 * Shows a mixed list in which OngoingPlanHeaderEntity elements become title rows and every other
 * element is bound as a CoursePackItemEntity row. Each course row builds a horizontal nested list
 * of one week's courses with CoursePackDetailsItemAdapter. The row also shows the week label and a
 * completed-course count. A click in the nested list is passed to the single OnCourseClickListener
 * of this adapter. On the way it is combined with the row entity's week number, status list, plan
 * title, plan id and jointlyType.
 */
package com.solmezo.motion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmezo.motion.R
import com.solmezo.motion.entity.CoursePackDetailsEntity
import com.solmezo.motion.entity.CoursePackItemEntity
import com.solmezo.motion.entity.OngoingPlanHeaderEntity

class MyOngoingPlanAdapter(private val context: Context, private val data: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * These view type ids are compared in getItemViewType, onBindViewHolder and
     * onCreateViewHolder, so they must stay distinct from each other.
     */
    var headerViewType = 0
    private val courseViewType = 1
    private var listener: OnCourseClickListener? = null
    /**
     * A row captures the listener value it had when it was bound, so a listener set later only
     * reaches rows bound after that.
     */
    fun setOnCourseClickListener(listener: OnCourseClickListener?) {
        this.listener = listener
    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any element that is not a header counts as a course row; onBindViewHolder then casts it
        // to CoursePackItemEntity, so other element types throw ClassCastException.
        return if (data[position] is OngoingPlanHeaderEntity) {
            headerViewType
        } else {
            courseViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == headerViewType) {
            val headerHolder = holder as OngoingPlanHeaderViewHolder
            headerHolder.bindHeader(data[position] as OngoingPlanHeaderEntity)
        } else if (viewType == courseViewType) {
            val defaultHolder = holder as CoursePackItemViewHolder
            defaultHolder.bindItem(context,data[position] as CoursePackItemEntity, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerViewType) {
            val headerView = this.inflater.inflate(
                R.layout.item_header_layout,
                parent, false
            )
            return OngoingPlanHeaderViewHolder(headerView)
        } else {
            val headerView = this.inflater.inflate(
                R.layout.item_course_pack_layout,
                parent, false
            )
            return CoursePackItemViewHolder(headerView)
        }
    }

    class OngoingPlanHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val titleView: AppCompatTextView =
            itemView.findViewById(R.id.tv_item_ongoing_plan_title)
        private val nameView: AppCompatTextView =
            itemView.findViewById(R.id.tv_item_ongoing_plan_name)

        fun bindHeader(ongoingPlanHeaderEntity: OngoingPlanHeaderEntity) {
            titleView.text = ongoingPlanHeaderEntity.title
            nameView.text = ongoingPlanHeaderEntity.name
        }
    }

    class CoursePackItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val weekList: RecyclerView = itemView.findViewById(R.id.rv_course_pack_details_week_list)
        private val weekTitle: AppCompatTextView =
            itemView.findViewById(R.id.tv_course_pack_details_week)
        private val completionText: AppCompatTextView =
            itemView.findViewById(R.id.tv_course_pack_details_week2)

        fun bindItem(
            context: Context,
            coursePackItemEntity: CoursePackItemEntity,
            listener: OnCourseClickListener?
        ) {
            // A null week bean or a null course list becomes an empty list, so the nested row
            // shows no courses.
            val bean = coursePackItemEntity.trainingPlanCourseWeekListBean?.courseSimpleDTOLis
                ?: ArrayList<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean.CourseSimpleDTOLisBean>()
            // A new nested adapter and a new click bridge are made on each bind, replacing
            // whatever the recycled holder showed before.
            val adapter = CoursePackDetailsItemAdapter(bean)
            adapter.setOnCourseClickListener(object : CoursePackDetailsItemAdapter.OnCourseClickListener {
                override fun onCourseClick(
                    courseIndex: Int,
                    courseCode: String?,
                    data: CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean.CourseSimpleDTOLisBean
                ) {
                    // The nested adapter supplies only the course index, code and bean; the week
                    // and plan fields are read from this row's entity when the click happens.
                    listener?.onCourseClick(
                        coursePackItemEntity.trainingPlanCourseWeekListBean.appWeekNum,
                        courseIndex,
                        courseCode,
                        data,
                        coursePackItemEntity.trainingPlanCourseWeekStatusList,
                        coursePackItemEntity.planTitle ,
                        coursePackItemEntity.planId,
                        coursePackItemEntity.jointlyType,

                    )
                }

            })
            weekList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            weekList.adapter = adapter
            // For example, appWeekNum 3 gives the label "第3周".
            weekTitle.text = "第" + coursePackItemEntity.trainingPlanCourseWeekListBean.appWeekNum + "周"
            var completeCount = 0
            // Courses with a nonzero practiceFlag count as done; for example, flags 1, 0, 2 give
            // "已完成2/3节课", and a null list gives 0/0.
            coursePackItemEntity.trainingPlanCourseWeekListBean?.courseSimpleDTOLis?.forEach {
                if(it.practiceFlag != 0)
                    completeCount++
            }
            completionText.text = "已完成${completeCount}/${coursePackItemEntity.trainingPlanCourseWeekListBean?.courseSimpleDTOLis?.size?:0}节课"
        }
    }

    /**
     * Receives a nested course click together with the week number and plan context of the row it
     * came from.
     */
    interface OnCourseClickListener {
        fun onCourseClick(
            weekIndex: Int,
            courseIndex: Int,
            courseCode: String?,
            course: CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean.CourseSimpleDTOLisBean?,
            statusList: MutableList<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean>,
            planTitle: String,
            planId: String,
            jointlyType: Int
        )
    }
}
