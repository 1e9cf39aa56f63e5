/*
 * Shows one coach's profile and schedule as a single flat list, next to a date index list, and
 * keeps the two lists in step. loadData fetches the coach using the id from the launching Intent.
 * bindEntity flattens the response into items, and groupDates then derives dateItems, whose month
 * and day entries record the items index range that each day covers. Dragging the main list moves
 * the date selection, tapping a date scrolls the list to that day, and the title bar fades in as
 * the user scrolls. Pull-to-refresh and a bus event both repeat the whole load, which then
 * notifies both adapters.
 */
package com.solmezo.motion.ui.course

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.adapter.InfoPrivateTeacherDateAdapter
import com.solmezo.motion.adapter.InfoPrivateTeacherNewAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.custom.SmoothScrollLayout
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.InfoPrivateCourseDateEntity
import com.solmezo.motion.entity.InfoPrivateTeacherNewEntity
import com.solmezo.motion.entity.PrivateCourseItemEntity
import com.solmezo.motion.entity.PrivateCourseItemNoDataEntity
import com.solmezo.motion.entity.PrivateCourseMoreDayDividerEntity
import com.solmezo.motion.entity.PrivateCourseOneDayDividerEntity
import com.solmezo.motion.entity.PrivateCourseStartFooterEntity
import com.solmezo.motion.entity.PrivateCourseStartHeaderEntity
import com.solmezo.motion.entity.PrivateTeacherDetailsEntity
import com.solmezo.motion.listener.OnRecyclerItemClickListener
import com.solmezo.motion.ui.message.ChatActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.NotchScreenUtil

class InfoPrivateTeacherNewActivity : BaseActivity() {
    private lateinit var teacherAdapter: InfoPrivateTeacherNewAdapter
    private lateinit var dateAdapter: InfoPrivateTeacherDateAdapter
    /**
     * Alpha from 0 to 255 for the white title background, recomputed on every scroll event from
     * the accumulated scroll distance.
     */
    private var titleAlpha: Int = 0
    /**
     * Read from the "id" extra and appended directly to the teacherInfo URL on every load.
     */
    private var teacherId: String? = null
    /**
     * Set from the latest response that had a coach; a response without one leaves the previous
     * value in place.
     */
    private var coach: InfoPrivateTeacherNewEntity.DataBean.CoachBean? = null
    /**
     * Flat row list for the main list; the startPosition and endPosition values in dateItems are
     * indexes into it.
     */
    private val items = ArrayList<Any>()
    /**
     * Derived from items by groupDates: each month adds a month entry followed by its day entries,
     * and month entries cannot be selected by tapping.
     */
    private val dateItems = ArrayList<InfoPrivateCourseDateEntity>()
    /**
     * Date of the last schedule day that produced course rows in the current bind; loadData resets
     * it to null first, so the first row of a fresh load sees no previous date.
     */
    private var lastDate: String? = null

    companion object Launcher {
        fun start(activity: Activity, id: String) {
            val intent = Intent(activity, InfoPrivateTeacherNewActivity::class.java)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_info_teacher

    override fun initStatusBar(savedInstanceState: Bundle?) {
        statusBarStyle = 101

        super.initStatusBar(savedInstanceState)
        // Only pull-to-refresh is used, because loadData always fetches the full page in one
        // request.
        findViewById<SmartRefreshLayout>(R.id.srl_info_private_teacher).setEnableLoadMore(false)

        teacherId = intent.getStringExtra("id")

        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text = getString(R.string.title_activity_info_coach)
        findViewById<ConstraintLayout>(R.id.cl_base_title_layout).setBackgroundColor(ContextCompat.getColor(hostContext, R.color.w))
        findViewById<ConstraintLayout>(R.id.cl_base_title_layout).setPadding(0, MyApplication.statusHeight, 0, 0)

        // Paired with the BusUtils.unregister call in onDestroy.
        BusUtils.register(this)
        // Bottom padding equal to the navigation bar height keeps the last rows clear of the
        // navigation bar.
        findViewById<RecyclerView>(R.id.rv_info_private_teacher).setPadding(0, 0, 0, NotchScreenUtil.getNavigationBarHeight(windowManager, hostContext, MyApplication.statusHeight))

    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<SmartRefreshLayout>(R.id.srl_info_private_teacher).setOnRefreshListener {
            loadData()
        }

        findViewById<RecyclerView>(R.id.rv_info_private_teacher).apply {
            // The cast needs initAdapter to have installed SmoothScrollLayout first; any other
            // layout manager throws ClassCastException here.
            val layoutManager = layoutManager as SmoothScrollLayout
            // Running total of dy since the list was last at the top, kept across scroll events by
            // the listener below.
            var scrollY = 0
            val titleThreshold = 600

            // Last position used for date syncing, so updateDateSelection runs only when that
            // position changes.
            var itemIndex = 0
            // Set on DRAGGING and cleared only on IDLE, so a fling started by a drag keeps
            // syncing, while smoothScrollToPosition from a date tap, which never enters DRAGGING,
            // does not.
            var isDragging = false
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            isDragging = false
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            isDragging = true
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    scrollY += dy
                    // Summed dy can drift from the real offset, so reaching the top resets it to
                    // exactly 0 and the title becomes fully transparent.
                    if (!recyclerView.canScrollVertically(-1)) {
                        scrollY = 0
                    }

                    // Above 0, alpha starts near 55 and rises linearly with scroll: scrollY 300
                    // gives 200*300/600 = 100, so alpha is 155; scrollY 600 gives 255, the same as
                    // the cap.
                    titleAlpha = when {
                        scrollY > titleThreshold -> 255
                        scrollY == 0 -> 0
                        else -> {
                            val y = 200 * scrollY / titleThreshold
                            y + 55
                        }
                    }
                    this@InfoPrivateTeacherNewActivity.findViewById<ConstraintLayout>(R.id.cl_base_title_layout).setBackgroundColor(Color.argb(titleAlpha, 0xff, 0xff, 0xff))

                    // The date syncing below follows only user drags and the flings they start.
                    if (!isDragging)
                        return

                    val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()

                    if (itemIndex != lastVisiblePosition) {
                        updateDateSelection(lastVisiblePosition)
                        itemIndex = lastVisiblePosition
                    }

                    // A size above 1 guarantees that index 1 exists, and groupDates always puts a
                    // month entry at index 0, so index 1 is the first day. At the top edge the
                    // first day wins and at the bottom edge the last entry (always a day) wins,
                    // overriding the choice made from the last visible row.
                    if (dateItems.size > 1) {
                        if (!recyclerView.canScrollVertically(-1)) {
                            setDateSelected(1)
                        }
                        if (!recyclerView.canScrollVertically(1)) {
                            setDateSelected(dateItems.size - 1)
                        }
                    }
                }
            })
        }
        findViewById<RecyclerView>(R.id.rv_info_private_date).apply {
            addOnItemTouchListener(object : OnRecyclerItemClickListener(this) {
                override fun onItemClick(holder: RecyclerView.ViewHolder) {}
                override fun onItemLongClick(holder: RecyclerView.ViewHolder) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                override fun onItemTouched(position: Int) {
                    // Month headings and the current selection are ignored, so a tap never
                    // restarts a scroll to the day already shown.
                    if (dateItems[position].isSelect || dateItems[position].isMonth)
                        return

                    // setDateSelected returns true only when the selection actually changed, and
                    // only then is the main list scrolled to that day's first row; this scroll is
                    // programmatic, so the drag-driven sync does not react to it.
                    if (setDateSelected(position)) {
                        this@InfoPrivateTeacherNewActivity.findViewById<RecyclerView>(R.id.rv_info_private_teacher).smoothScrollToPosition (dateItems[position].startPosition)
                    }
                }
            })
        }
    }

    override fun initData2(savedInstanceState: Bundle?) {
        loadData()
    }

    private fun loadData() {
        RequestClient.getWithLifecycle(
            this,
            ApiUrls.teacherInfo() + teacherId,
            object : BaseJsonCallback<InfoPrivateTeacherNewEntity>() {
                override fun onDataParsed(entity: InfoPrivateTeacherNewEntity) {
                    // Must be cleared before bindEntity so the first course row of the new data is
                    // not paired with a date from the previous load.
                    lastDate = null

                    bindEntity(entity)

                    // Both adapters are notified only after bindEntity has rebuilt items and
                    // dateItems, because dateItems is derived from items.
                    teacherAdapter.notifyDataSetChanged()

                    dateAdapter.notifyDataSetChanged()
                }

                override fun onComplete() {
                    super.onComplete()
                    // Ends the refresh animation started by the pull gesture handled in
                    // initListener.
                    findViewById<SmartRefreshLayout>(R.id.srl_info_private_teacher).finishRefresh()
                }
            })
    }

    private fun bindEntity(entity: InfoPrivateTeacherNewEntity) {
        // Rebuilds from scratch; the header and footer rows are added on every bind, even when the
        // response has no coach or no schedules.
        items.clear()

        entity.data.coach?.let {
            coach = it
            val teacherEntity = PrivateTeacherDetailsEntity(it)
            items.add(teacherEntity)
        }

        items.add(PrivateCourseStartHeaderEntity())

        // Each schedule day becomes either one empty-day row or its course rows, and a more-day
        // divider goes between consecutive days but not after the last one, so three days yield
        // two dividers.
        entity.data.schedules?.let { schedules ->
            schedules.forEachIndexed { i, data ->
                if (data.items.isNullOrEmpty()) {
                    items.add(PrivateCourseItemNoDataEntity(data.dateStr))
                } else {
                    data.items?.let { itemsBean -> addScheduleItems(itemsBean, data.dateStr) }
                }

                //添加分隔线
                if (i != schedules.size - 1)
                    items.add(PrivateCourseMoreDayDividerEntity())
            }
        }
        items.add(PrivateCourseStartFooterEntity())

        groupDates()
    }

    /**
     * The parameter shadows the field, so this.items is the row list. Three courses give item,
     * divider, item, divider, item. The first course of a day gets the previous day's date from
     * lastDate (null at the start of a load), and later courses get the day's own date. Empty days
     * never update lastDate.
     */
    private fun addScheduleItems(items: List<InfoPrivateTeacherNewEntity.DataBean.SchedulesBean.ItemsBean>, date: String) {
        items.forEachIndexed { index, item ->
            if (index == 0) {
                this.items.add(PrivateCourseItemEntity(date, lastDate, item))
            } else {
                this.items.add(PrivateCourseOneDayDividerEntity())
                this.items.add(PrivateCourseItemEntity(date, lastDate, item))
            }

            if (date != lastDate)
                lastDate = date
        }
    }

    /**
     * Row positions count every row, but only course and empty-day rows create or extend entries.
     * A month change adds a month entry plus a day entry. A new day adds a day entry. The same day
     * only extends endPosition, so a day's range spans its one-day dividers. For example, profile
     * 0, header 1, courses at 2 and 4 on one day, and an empty day at 6 give: month, day 2..4, day
     * 6..6.
     */
    private fun groupDates() {
        dateItems.clear()

        items.forEachIndexed { position, entity ->
            when (entity) {

                is PrivateCourseItemEntity -> {
                    if (dateItems.size == 0) {
                        addDateEntry(entity.date, true, false)
                        addDateEntry(entity.date, false, false)
                        dateItems.last().also {
                            it.startPosition = position
                            it.endPosition = position
                            // Only a course row at the very start preselects its day; the
                            // empty-day branch below leaves everything unselected.
                            it.isSelect = true
                        }
                    } else {
                        if (dateItems.last().month != entity.month) {
                            addDateEntry(entity.date, true, false)
                            addDateEntry(entity.date, false, false)
                            dateItems.last().also {
                                it.startPosition = position
                                it.endPosition = position
                            }
                        } else {
                            if (dateItems.last().day != entity.day) {
                                addDateEntry(entity.date, false, false)
                                dateItems.last().also {
                                    it.startPosition = position
                                    it.endPosition = position
                                }
                            } else {
                                dateItems.last().also {
                                    it.endPosition = position
                                }
                            }
                        }
                    }
                }

                is PrivateCourseItemNoDataEntity -> {
                    if (dateItems.size == 0) {
                        // When the list opens with an empty day, both its month and day entries
                        // are flagged as having no course, whereas a later month opened by an
                        // empty day gets a month entry without that flag.
                        addDateEntry(entity.date, true, true)
                        addDateEntry(entity.date, false, true)
                        dateItems.last().also {
                            it.startPosition = position
                            it.endPosition = position
                        }
                    } else {
                        if (dateItems.last().month != entity.month) {
                            addDateEntry(entity.date, true, false)
                            addDateEntry(entity.date, false, true)
                            dateItems.last().also {
                                it.startPosition = position
                                it.endPosition = position
                            }
                        } else {
                            if (dateItems.last().day != entity.day) {
                                addDateEntry(entity.date, false, true)
                                dateItems.last().also {
                                    it.startPosition = position
                                    it.endPosition = position
                                }
                            } else {
                                dateItems.last().also {
                                    it.endPosition = position
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Only the date and the two flags are set here; callers fill in the range of day entries, and
     * month entries never receive one.
     */
    private fun addDateEntry(date: String, month: Boolean, notHaveCourse: Boolean) {
        dateItems.add(InfoPrivateCourseDateEntity().also {
            it.setDate(date)
            it.isMonth = month
            it.isNotHaveCourse = notHaveCourse
        })
    }

    /** Selects the last unselected date entry whose range contains the given list position. */
    private fun updateDateSelection(position: Int) {
        // The loop does not stop at the first match, so the last match wins; positions outside
        // every day range, such as the header or a divider, leave the selection unchanged.
        var selectedPosition: Int? = null
        for ((index, entity) in dateItems.withIndex()) {
            if (position in entity.startPosition..entity.endPosition && !dateItems[index].isSelect)
                selectedPosition = index
        }

        if (selectedPosition != null)
            setDateSelected(selectedPosition)
    }

    /**
     * The index must be within dateItems. The method clears every other selected entry, redraws
     * only the rows that changed, and returns true only if the requested entry was not already
     * selected.
     */
    private fun setDateSelected(selectedPosition: Int): Boolean {
        var result = false
        dateItems.forEachIndexed { i, entity ->
            if (entity.isSelect && i != selectedPosition) {
                entity.isSelect = false
                dateAdapter.notifyItemChanged(i)
            }
        }

        if (!dateItems[selectedPosition].isSelect) {
            dateItems[selectedPosition].isSelect = true
            dateAdapter.notifyItemChanged(selectedPosition)
            result = true
        }
        return result
    }

    override fun initSet(savedInstanceState: Bundle?) {}

    override fun initAdapter(savedInstanceState: Bundle?) {
        // The adapter is built over items, which bindEntity mutates in place before loadData
        // notifies it.
        teacherAdapter = InfoPrivateTeacherNewAdapter(hostContext, items)
        teacherAdapter.setListener(object : InfoPrivateTeacherNewAdapter.CourseAdapterListener {
            override fun onTeacherClick(
                    position: Int,
                    userId: String,
                    userName: String,
                    isFollowed: Boolean
            ) {
                // An already followed coach opens the chat instead of sending another follow
                // request.
                if (isFollowed) {
                    return ChatActivity.start(hostActivity, userId, 1, userName)
                }

                RequestClient.postFormWithLifecycle(
                        this@InfoPrivateTeacherNewActivity,
                        ApiUrls.follow(),
                        RequestClient.newParams().apply {
                            put("targetId", userId)
                            put("follow", true)
                        },
                        object : BaseJsonCallback<DefaultEntity>() {
                            /** 点击关注的回调 */
                            override fun onDataParsed(entity: DefaultEntity) {
                                // The cast needs position to point at the profile row, which
                                // bindEntity puts at index 0 whenever the response has a coach;
                                // the row is updated locally instead of reloading the page.
                                ToastUtils.showShort(getString(R.string.course_info_teacher_1))
                                (items[position] as PrivateTeacherDetailsEntity).coach.friendShip = 1
                                teacherAdapter.notifyItemChanged(position)
                            }
                        })
            }

            override fun onItemClick(item: InfoPrivateTeacherNewEntity.DataBean.SchedulesBean.ItemsBean) {
                // coach is still null if no response so far has carried one.
                InfoPrivateCourseNewActivity.start(hostActivity, item, coach)
            }

            override fun onOnlookersClick(list: List<InfoPrivateTeacherNewEntity.DataBean.SchedulesBean.ItemsBean.OnlookersBean>) {

            }

        })

        findViewById<RecyclerView>(R.id.rv_info_private_teacher).apply {
            // initListener casts this layout manager to SmoothScrollLayout, so it must be set
            // before the listeners are attached.
            layoutManager = SmoothScrollLayout(hostContext, RecyclerView.VERTICAL, false)
            adapter = teacherAdapter
        }

        dateAdapter = InfoPrivateTeacherDateAdapter(hostContext, dateItems).also {
            it.setListener(object : InfoPrivateTeacherDateAdapter.OnDateSelectListener {
                override fun onDateSelected(position: Int, targetPosition: Int) {
                    // Unlike a tap handled in initListener, this always scrolls, even when the
                    // date was already selected.
                    setDateSelected(position)
                    findViewById<RecyclerView>(R.id.rv_info_private_teacher).smoothScrollToPosition(targetPosition)
                }
            })
        }

        findViewById<RecyclerView>(R.id.rv_info_private_date).apply {
            layoutManager = LinearLayoutManager(hostContext)
            adapter = dateAdapter
        }
    }

    override fun onDestroy() {
        // Matches the register call in initStatusBar, so refresh events stop reaching this
        // activity once it is destroyed.
        BusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread whenever this tag is posted, reloading the whole page the same way
     * pull-to-refresh does.
     */
    @BusUtils.Bus(tag = "bus_tag_refresh_group_course", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventRefreshData() {
        loadData()
    }

}
