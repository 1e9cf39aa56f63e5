/*
 * Shows a mixed list of course rows in a RecyclerView and picks each row's layout from the runtime
 * class of the matching element in data. The row kinds are a filter header, a first course card,
 * further course cards, and an empty placeholder for anything else. The header holder sets up
 * three nested horizontal lists (recommendations, dates, course tags) and a three-tab TabLayout.
 * It writes the user's choices straight into the shared CoursePrivateNewTeacherAndSearchEntity and
 * reports them through OnCourseSelectListener. Holders receive the listener when they bind, so a
 * listener set later reaches a row only after that row binds again.
 */
package com.solmezo.motion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageLoader
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.adapter.holder.CoursePrivateNewTimeAdapter
import com.solmezo.motion.adapter.holder.CoursePrivateNewTypeAdapter
import com.solmezo.motion.entity.CoursePrivateNewFirstItemEntity
import com.solmezo.motion.entity.CoursePrivateNewItemEntity
import com.solmezo.motion.entity.CoursePrivateNewTeacherAndSearchEntity
import com.google.android.material.tabs.TabLayout
import com.lihang.ShadowLayout
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The adapter keeps the caller's list and reads it directly for counts and binding, so the
 * caller's changes show up only after a matching notify call.
 */
class CoursePrivateNewAdapter(
    private val context: Context,
    private val data: MutableList<Any?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Ids reach the listener as the toString of the data object's id, and onFilterChanged receives
     * the same entity instance that the header has just changed.
     */
    interface OnCourseSelectListener {
        fun onItemSelected(id: String)
        fun onRecommendSelected(id: String)
        fun onFilterChanged(entity: CoursePrivateNewTeacherAndSearchEntity)
    }

    /**
     * While this is null, clicks and filter changes are dropped by the safe calls.
     */
    private var listener: OnCourseSelectListener? = null

    fun setListener(listener: OnCourseSelectListener?) {
        this.listener = listener
    }


    private val inflater = LayoutInflater.from(context)

    /**
     * getItemViewType returns these ids and onCreateViewHolder switches on them, so both methods
     * must keep the same mapping.
     */
    private val teacherViewType = 0
    private val firstItemViewType = 1
    private val itemViewType = 2
    private val emptyViewType = 3

    override fun getItemCount(): Int = data.size

    /**
     * The row type comes from an instance check, so a null element or an element of any other
     * class falls to emptyViewType and gets the empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is CoursePrivateNewTeacherAndSearchEntity -> teacherViewType
            is CoursePrivateNewFirstItemEntity -> firstItemViewType
            is CoursePrivateNewItemEntity -> itemViewType
            else -> emptyViewType
        }
    }

    /**
     * An empty row matches no branch and is never bound. Each cast relies on onCreateViewHolder
     * having built the matching holder for the same type id.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            teacherViewType -> (holder as TeacherAndSearchViewHolder).bindData(context, data[position] as CoursePrivateNewTeacherAndSearchEntity,listener)
            firstItemViewType -> (holder as FirstItemViewHolder).bind(context, data[position] as CoursePrivateNewFirstItemEntity,listener)
            itemViewType -> (holder as ItemViewHolder).bind(context, data[position] as CoursePrivateNewItemEntity,listener)
        }
    }

    /**
     * The else branch serves itemViewType, the only value left after the other three cases.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            teacherViewType -> {
                val view = inflater.inflate(R.layout.item_course_private_new_teacher_and_search, parent, false)
                TeacherAndSearchViewHolder(view)
            }
            firstItemViewType -> {
                val view = inflater.inflate(R.layout.item_course_private_new_first_item, parent, false)
                FirstItemViewHolder(view)
            }
            emptyViewType -> {
                val view = inflater.inflate(R.layout.item_course_private_new_empty, parent, false)
                EmptyViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_course_private_new_item, parent, false)
                ItemViewHolder(view)
            }
        }
    }

    class TeacherAndSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recommendView: RecyclerView = itemView.findViewById(R.id.recommendView)
        val course1Layout: LinearLayoutCompat = itemView.findViewById(R.id.course1Layout)
        val course2Layout: LinearLayoutCompat = itemView.findViewById(R.id.course2Layout)
        val searchType1Layout : ConstraintLayout = itemView.findViewById(R.id.searchType1Layout)
        val searchType2Layout : ConstraintLayout = itemView.findViewById(R.id.searchType2Layout)
        val searchType3Layout : ConstraintLayout = itemView.findViewById(R.id.searchType3Layout)
        val searchType4Layout : LinearLayoutCompat = itemView.findViewById(R.id.searchType4Layout)
        val typeRecycler: RecyclerView = itemView.findViewById(R.id.rv_item_course_type)
        val timeRecycler: RecyclerView = itemView.findViewById(R.id.rv_item_course_time)
        val monthText : AppCompatTextView = itemView.findViewById(R.id.monthText)
        val reselectButton: AppCompatTextView = itemView.findViewById(R.id.reselectButton)
        val generateButton: AppCompatTextView = itemView.findViewById(R.id.generateButton)
        val tabLayout: TabLayout = itemView.findViewById(R.id.tl_item_private_course)


        /**
         * Every bind builds new adapters for the three nested lists and resets the panel to step
         * 1, so the selection shown comes from the flags stored in entity and not from the holder.
         */
        fun bindData(context: Context, entity: CoursePrivateNewTeacherAndSearchEntity, listener: OnCourseSelectListener?) {


            setStep(1)


            //推荐列表
            val adapter = CoursePrivateNewRecommendAdapter(entity.dataDTOS).also {
                // The clicked position indexes entity.dataDTOS, the same list given to the
                // recommendation adapter, so both stay aligned.
                it.setOnItemClickListener { adapter, view, position ->
                    listener?.onRecommendSelected(entity.dataDTOS[position].id.toString())
                }
            }
            recommendView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recommendView.adapter = adapter


            //时间步骤
            val timeAdapter = CoursePrivateNewTimeAdapter(entity.times).also {
                // The month label starts from the first date in the list, whatever date is
                // currently flagged as selected.
                monthText.text = entity.times[0].month+"\n月"
                // Clicking the date that is already selected does nothing. Otherwise one pass
                // clears every selected date and marks the clicked one, so the clicked date ends
                // as the only selected date. Each changed row is notified on its own.
                it.setOnItemClickListener { adapter, view, position ->
                    if(entity.times[position].select)return@setOnItemClickListener
                    monthText.text = entity.times[position].month+"\n月"
                    entity.times?.forEachIndexed { index, dateEntity ->
                        if( dateEntity.select){
                            dateEntity.select = false
                            it.notifyItemChanged(index)
                        }
                        if(position == index){
                            dateEntity.select = true
                            // The start date joins year, month and name with hyphens, with no
                            // padding added here.
                            entity.startDateTime = "${dateEntity.year}-${dateEntity.month}-${dateEntity.name}"
                            it.notifyItemChanged(index)
                        }
                    }
                }
            }
            timeRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            timeRecycler.adapter = timeAdapter

            //课程类型
            val typeAdapter = CoursePrivateNewTypeAdapter(entity.tags).also {
                // Tags toggle independently, and channelId gains or loses the tag's id as an Int,
                // so it follows the set of selected tags. The "tagChange" payload lets the tag
                // adapter do a partial rebind.
                it.setOnItemClickListener { adapter, view, position ->
                    if(entity.tags[position].isSelect ) {
                        entity.tags[position].isSelect = false
                        entity.channelId.remove(entity.tags[position].id.toInt())
                        it.notifyItemChanged(position,"tagChange")
                    }else {
                        entity.tags[position].isSelect = true
                        entity.channelId.add(entity.tags[position].id.toInt())
                        it.notifyItemChanged(position,"tagChange")
                    }


                }
            }
            typeRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            typeRecycler.adapter = typeAdapter

            // Tabs are added only while the layout has none, so rebinding the same holder does not
            // add duplicates.
            if(tabLayout.tabCount == 0){
                tabLayout.addTab(tabLayout.newTab().setText(context.resources.getString(R.string.course_private_new_tag_1)))
                tabLayout.addTab(tabLayout.newTab().setText(context.resources.getString(R.string.course_private_new_tag_2)))
                tabLayout.addTab(tabLayout.newTab().setText(context.resources.getString(R.string.course_private_new_tag_3)))
            }

            // Removing old listeners before selecting tab 0 keeps this selection from firing
            // onFilterChanged. It also drops listeners that still hold a previously bound entity
            // before a new one is added.
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.getTabAt(0)?.select()

            // Tab 0 sets sex to -1, tab 1 sets it to 1 and tab 2 sets it to 0. Each real selection
            // then reports the entity.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab?.position) {
                        0 -> entity.sex = -1
                        1 -> entity.sex = 1
                        2 -> entity.sex = 0
                        else -> Unit
                    }
                    listener?.onFilterChanged(entity)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })


            // The first course option moves the panel to step 2, and the second option moves it to
            // step 3.
            course1Layout.setOnDebouncedClickListener {
                setStep(2)
            }

            course2Layout.setOnDebouncedClickListener {
                setStep(3)
            }

            // Reselect restores the defaults. The first date is marked selected and its month is
            // shown, other dates and all tags are cleared, sex becomes -1, channelId is emptied,
            // both date bounds become null, and the panel returns to step 1. startDateTime stays
            // null even though the first date shows as selected.
            reselectButton.setOnDebouncedClickListener {

                entity.times?.forEachIndexed { index, dateEntity ->
                    if(index == 0){
                        dateEntity.select = true
                        monthText.text = dateEntity.month+"\n月"
                        timeAdapter.notifyItemChanged(index)
                    }else{
                        if( dateEntity.select){
                            dateEntity.select = false
                            timeAdapter.notifyItemChanged(index)
                        }
                    }

                }

                entity.tags?.forEachIndexed { index, tagEntity ->
                    if( tagEntity.isSelect ){
                        tagEntity.isSelect = false
                        typeAdapter.notifyItemChanged(index,"tagChange")
                    }
                }


                entity.sex = -1
                entity.channelId.clear()

                entity.startDateTime = null
                entity.endDateTime = null
                setStep(1)

                // Selecting a tab that is already selected triggers only onTabReselected, which
                // does nothing, so the listener is called directly in that case. Otherwise
                // selecting tab 0 fires onTabSelected, which sets sex to -1 and reports. Either
                // path gives exactly one onFilterChanged call.
                if(tabLayout.getTabAt(0)?.isSelected == true){
                    listener?.onFilterChanged(entity)
                }else{
                    tabLayout.getTabAt(0)?.select()
                }



            }

            // Reports the current filters with the same two paths as reselect. When tab 1 or tab 2
            // is selected, the switch to tab 0 sets sex to -1 before the report.
            generateButton.setOnDebouncedClickListener {

                if(tabLayout.getTabAt(0)?.isSelected == true){
                    listener?.onFilterChanged(entity)
                }else{
                    tabLayout.getTabAt(0)?.select()
                }

            }
        }

        /**
         * Step 1 shows only the first layout. Steps 2 and 3 each show their own layout together
         * with searchType4Layout. Any other value leaves visibility as it was.
         */
        private fun setStep(index: Int){
            when (index) {
                1 -> {
                    searchType1Layout.visibility = View.VISIBLE
                    searchType2Layout.visibility = View.GONE
                    searchType3Layout.visibility = View.GONE
                    searchType4Layout.visibility = View.GONE
                }

                2 -> {
                    searchType1Layout.visibility = View.GONE
                    searchType2Layout.visibility = View.VISIBLE
                    searchType3Layout.visibility = View.GONE
                    searchType4Layout.visibility = View.VISIBLE
                }

                3 -> {
                    searchType1Layout.visibility = View.GONE
                    searchType2Layout.visibility = View.GONE
                    searchType3Layout.visibility = View.VISIBLE
                    searchType4Layout.visibility = View.VISIBLE
                }

                else -> Unit
            }

        }

    }

    /**
     * This holder binds exactly like ItemViewHolder. The two differ only in the entity class they
     * accept and the layout inflated for them.
     */
    class FirstItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        val avatarImage : CircleImageView = itemView.findViewById(R.id.avatarImage)
        val titleText : AppCompatTextView = itemView.findViewById(R.id.titleText)
        val describeText : AppCompatTextView = itemView.findViewById(R.id.describeText)
        val cardLayout : ShadowLayout = itemView.findViewById(R.id.cardLayout)

        fun bind(context: Context, entity: CoursePrivateNewFirstItemEntity,listener: OnCourseSelectListener?){
            ImageLoader.loadCorners(context, entity.dataDTO.coverImage,avatarImage)
            titleText.text = entity.dataDTO.title
            describeText.text = entity.dataDTO.describe

            // The click listener is replaced on every bind, so a recycled card reports the id of
            // the entity it shows now.
            cardLayout.setOnDebouncedClickListener {
                listener?.onItemSelected(entity.dataDTO.id.toString())
            }
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val avatarImage : CircleImageView = itemView.findViewById(R.id.avatarImage)
        val titleText : AppCompatTextView = itemView.findViewById(R.id.titleText)
        val describeText : AppCompatTextView = itemView.findViewById(R.id.describeText)
        val cardLayout : ShadowLayout = itemView.findViewById(R.id.cardLayout)

        fun bind(context: Context, entity: CoursePrivateNewItemEntity,listener: OnCourseSelectListener?){
            ImageLoader.loadCorners(context, entity.dataDTO.coverImage,avatarImage)
            titleText.text = entity.dataDTO.title
            describeText.text = entity.dataDTO.describe

            cardLayout.setOnDebouncedClickListener {
                listener?.onItemSelected(entity.dataDTO.id.toString())
            }
        }

    }

    /**
     * Only holds the inflated empty layout, since onBindViewHolder has no branch for
     * emptyViewType.
     */
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
