/*
 * Shows private courses in one of two modes, chosen by a profile request. If the user has an
 * exclusive coach, it shows that coach's schedule as a vertical list with a date strip kept in
 * step with scrolling; otherwise it shows a paged, filterable list of courses. checkAssignCoach
 * fetches the profile, sets haveAssignCoach and assignCoachId and switches which lists are
 * visible, then runs the caller's branch. In coach mode, initNetAssignCoachData feeds
 * generateData, which rebuilds mInfoPrivateTeacherEntities and then derives the date strip whose
 * entries hold index ranges into that list. In the other mode, getCoursePrivate posts the current
 * filters and page, and CourseDataCallback routes the reply by request type to refreshData,
 * searchData or addCourseData, which edit mCoursePrivateEntities in place before notifying its
 * adapter.
 */
package com.solmezo.motion.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.CoursePrivateNewAdapter
import com.solmezo.motion.adapter.InfoPrivateTeacherDateAdapter
import com.solmezo.motion.adapter.InfoPrivateTeacherNewAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.custom.SmoothScrollLayout
import com.solmezo.motion.entity.CoursePrivateNewEntity
import com.solmezo.motion.entity.CoursePrivateNewFirstItemEntity
import com.solmezo.motion.entity.CoursePrivateNewItemEntity
import com.solmezo.motion.entity.CoursePrivateNewTeacherAndSearchEntity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.FutureEntity
import com.solmezo.motion.entity.InfoPrivateCourseDateEntity
import com.solmezo.motion.entity.InfoPrivateTeacherNewEntity
import com.solmezo.motion.entity.InfoPrivateTeacherNewEntity.DataBean.SchedulesBean.ItemsBean
import com.solmezo.motion.entity.InfoPrivateTeacherNewEntity.DataBean.SchedulesBean.ItemsBean.OnlookersBean
import com.solmezo.motion.entity.MineGetAllDataEntity
import com.solmezo.motion.entity.PrivateCourseItemEntity
import com.solmezo.motion.entity.PrivateCourseItemNoDataEntity
import com.solmezo.motion.entity.PrivateCourseMoreDayDividerEntity
import com.solmezo.motion.entity.PrivateCourseOneDayDividerEntity
import com.solmezo.motion.entity.PrivateCourseStartFooterEntity
import com.solmezo.motion.entity.PrivateCourseStartHeaderEntity
import com.solmezo.motion.entity.PrivateTeacherDetailsEntity
import com.solmezo.motion.entity.TagEntity
import com.solmezo.motion.listener.OnRecyclerItemClickListener
import com.solmezo.motion.ui.course.InfoPrivateCourseNewActivity
import com.solmezo.motion.ui.course.InfoPrivateTeacherNewActivity
import com.solmezo.motion.ui.message.ChatActivity
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import kotlinx.android.synthetic.main.fragment_course_private_new.*

class CoursePrivateNewFragment : BaseFragment() {

    // Set in initAdapter, which must run before initListener attaches this adapter's listener.
    private lateinit var mCoursePrivateNewAdapter: CoursePrivateNewAdapter
    // One-based page sent as pageIndex; reset to 1 on refresh or filter change, raised by
    // loadMoreCoach and lowered again when a load-more request fails.
    private var mPage = 1
    // Seven upcoming-day tags built by initLocalDateData, with the first one marked selected;
    // handed to the filter header row that refreshData creates.
    private val mWeakData = mutableListOf<TagEntity>()
    // Channel filter, sent as channelIdList only when it is not empty; replaced on filter change
    // and cleared by refreshNotCoach.
    private var channelId = mutableSetOf<Int>()
    // Optional start bound of the filter; left out of the request while null, like endDateTime.
    private var startDateTime: String? = null
    private var endDateTime: String? = null
    // Null means no sex filter; the filter's -1 is turned into null before it is stored here.
    private var sex: Int? = null
    // Backing list of the no-coach adapter, shared by reference, so every edit here must be
    // followed by a matching notify call.
    private val mCoursePrivateEntities = mutableListOf<Any?>()
    // dateStr of the last course row added, passed into each new PrivateCourseItemEntity; cleared
    // before each schedule build.
    private var beforeDate: String? = null
    // Appended to the teacher info URL when loading the coach schedule.
    private var assignCoachId: String? = null
    // Coach from the latest schedule response, passed along when a course row is opened.
    private var coachBean: InfoPrivateTeacherNewEntity.DataBean.CoachBean? = null

    // Rows of the coach schedule list; the date strip's startPosition and endPosition values are
    // indices into this list.
    internal val mInfoPrivateTeacherEntities = mutableListOf<Any>()
    internal lateinit var mInfoPrivateTeacherNewAdapter: InfoPrivateTeacherNewAdapter
    // Date strip entries: month entries, each followed directly by its day entries, and day
    // entries that each cover a range of schedule rows.
    internal val mInfoPrivateCourseDateEntities = mutableListOf<InfoPrivateCourseDateEntity>()
    private lateinit var mInfoPrivateTeacherDateAdapter: InfoPrivateTeacherDateAdapter
    // Stays false until a profile response has been parsed.
    internal var haveAssignCoach = false

    override fun initLayout(): Int = R.layout.fragment_course_private_new
    override fun initView(mRootView: View, savedInstanceState: Bundle?) {
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        mCoursePrivateNewAdapter = CoursePrivateNewAdapter(mContext, mCoursePrivateEntities)
        rv_course_private_new_not_coach.layoutManager = LinearLayoutManager(context)
        rv_course_private_new_not_coach.adapter = mCoursePrivateNewAdapter

        mInfoPrivateTeacherNewAdapter = InfoPrivateTeacherNewAdapter(mContext, mInfoPrivateTeacherEntities)
        // initListener casts this layout manager back to SmoothScrollLayout, so another type here
        // would make that cast fail.
        rv_course_private_new_assign_coach.layoutManager = SmoothScrollLayout(mContext, RecyclerView.VERTICAL, false)
        rv_course_private_new_assign_coach.adapter = mInfoPrivateTeacherNewAdapter

        mInfoPrivateTeacherDateAdapter = InfoPrivateTeacherDateAdapter(mContext, mInfoPrivateCourseDateEntities)
        mInfoPrivateTeacherDateAdapter.setListener(object :
            InfoPrivateTeacherDateAdapter.OnDateSelectListener {
            // Tapping a date marks it selected and scrolls the schedule to the first row of that
            // date.
            override fun onDateSelected(position: Int, startIndex: Int) {
                selectDateItem(position)
                rv_course_private_new_assign_coach.smoothScrollToPosition(startIndex)
            }
        })
        rv_course_private_new_assign_coach_date.layoutManager = LinearLayoutManager(mContext)
        rv_course_private_new_assign_coach_date.adapter = mInfoPrivateTeacherDateAdapter
    }

    // Every load first re-reads the profile, so the mode can switch between loads.
    override fun initData() {
        checkAssignCoach {
            if (haveAssignCoach) {
                initNetAssignCoachData()
            } else {
                initNetNotCoachData()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // In coach mode a pull reloads the whole schedule; otherwise refreshNotCoach also clears
        // page, channel and date filters.
        srl_course_private_new.setOnRefreshListener {
            checkAssignCoach {
                if (haveAssignCoach) {
                    initNetAssignCoachData()
                } else {
                    refreshNotCoach()
                }
            }
        }

        // Only the no-coach list pages; in coach mode load-more is also turned off in
        // checkAssignCoach.
        srl_course_private_new.setOnLoadMoreListener {
            checkAssignCoach {
                if (!haveAssignCoach) {
                    loadMoreCoach()
                }
            }
        }

        mCoursePrivateNewAdapter.setListener(object : CoursePrivateNewAdapter.OnCourseSelectListener {
            override fun onItemSelected(coachId: String) {
                InfoPrivateTeacherNewActivity.start(mActivity, coachId)
            }

            override fun onRecommendSelected(mBaseInfoId: String) {
                InfoPrivateTeacherNewActivity.start(mActivity, mBaseInfoId)
            }

            // A filter change starts again from page 1 and uses TYPE_SEARCH, which keeps the first
            // row and replaces the rest.
            override fun onFilterChanged(mCoursePrivateNewTeacherAndSearchEntity: CoursePrivateNewTeacherAndSearchEntity) {
                sex = if (mCoursePrivateNewTeacherAndSearchEntity.sex == -1) null else
                    mCoursePrivateNewTeacherAndSearchEntity.sex
                channelId = mCoursePrivateNewTeacherAndSearchEntity.channelId
                startDateTime = mCoursePrivateNewTeacherAndSearchEntity.startDateTime
                endDateTime = mCoursePrivateNewTeacherAndSearchEntity.endDateTime
                mPage = 1
                getCoursePrivate(TYPE_SEARCH)
            }
        })

        mInfoPrivateTeacherNewAdapter.setListener(object : InfoPrivateTeacherNewAdapter.CourseAdapterListener {
            override fun onItemClick(item: ItemsBean) {
                InfoPrivateCourseNewActivity.start(mActivity, item, coachBean)
            }

            // When the two users are already friends this opens a chat; otherwise it posts a
            // follow request with targetId and follow=true, and FollowCallback updates the row at
            // position.
            override fun onTeacherClick(position: Int, userId: String, userName: String, friendShip: Boolean) {
                if (friendShip) {
                    ChatActivity.start(mActivity, userId, 1, userName)
                } else {
                    val map = RequestClient.newParams()
                    map["targetId"] = userId
                    map["follow"] = true
                    RequestClient.postFormWithLifecycle(this@CoursePrivateNewFragment, ApiUrls.getFollowUrl(), map,
                        FollowCallback(this@CoursePrivateNewFragment, position)
                    )
                }
            }

            override fun onOnlookersClick(onlookers: List<OnlookersBean>) {
            }
        })

        // Works only because initAdapter set a SmoothScrollLayout on this list.
        val layout = rv_course_private_new_assign_coach.layoutManager as SmoothScrollLayout
        rv_course_private_new_assign_coach.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // True from a drag until the list is idle again, so a fling after a drag still moves
            // the date strip. A smoothScrollToPosition started from idle never sets it, so scrolls
            // caused by date taps do not feed back into the strip.
            private var scrolling = false
            private var lastPosition = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> scrolling = false
                    RecyclerView.SCROLL_STATE_DRAGGING -> scrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!scrolling) return
                // Drives the strip by the last fully visible row, and only when that row changes.
                val last = layout.findLastCompletelyVisibleItemPosition()
                if (lastPosition != last) {
                    getSelectDateItem(last)
                    lastPosition = last
                }
                // At the top, index 1 is chosen because generateDateData always starts with a
                // month entry followed by a day entry.
                if (!recyclerView.canScrollVertically(-1)) {
                    selectDateItem(1)
                }
                // At the bottom, the last entry is a day entry, since every month entry is
                // followed by at least one day.
                if (!recyclerView.canScrollVertically(1)) {
                    selectDateItem(mInfoPrivateCourseDateEntities.lastIndex)
                }
            }
        })

        rv_course_private_new_assign_coach_date.addOnItemTouchListener(object :
            OnRecyclerItemClickListener(rv_course_private_new_assign_coach_date) {
            override fun onItemClick(vh: RecyclerView.ViewHolder?) {
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder?) {
            }

            // Month entries and the current date are ignored; the list scrolls only when
            // selectDateItem reports a changed selection.
            override fun onItemTouched(position: Int) {
                val mInfoPrivateCourseDateEntity = mInfoPrivateCourseDateEntities[position]
                if (!mInfoPrivateCourseDateEntity.isSelect
                    && !mInfoPrivateCourseDateEntity.isMonth && selectDateItem(position)) {
                    rv_course_private_new_assign_coach.smoothScrollToPosition(
                        mInfoPrivateCourseDateEntities[position].startPosition)
                }
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }

    override fun initSet(bundle: Bundle?) {
        super.initSet(bundle)
        // Registers the bus handler below; onDestroy removes it.
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    // Only acts in coach mode; initData(null) does nothing, and initData() re-checks the profile
    // and reloads the matching list.
    @BusUtils.Bus(tag = "bus_tag_refresh_group_course", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventRefreshData() {
        if (!haveAssignCoach) return
        initData(null)
        initData()
    }

    /**
     * 检查是否已经有指定教练
     * */
    private fun checkAssignCoach(onChecked: () -> Unit) {
        // Fetches the profile; the view switch happens in onDataParsed, and the caller's branch
        // runs later in onComplete.
        RequestClient.getWithLifecycle(this, ApiUrls.getMineGetAllDataUrl(), object :
            BaseJsonCallback<MineGetAllDataEntity>() {
            override fun onRequestStart(dialogText: String) {
            }

            // onChecked runs from onComplete, not onDataParsed, so the branch reads whatever
            // haveAssignCoach holds then. It keeps its previous value, false at start, when no
            // data was parsed.
            override fun onComplete() {
                onChecked()
            }

            override fun onDataParsed(data: MineGetAllDataEntity) {
                // Both the mode flag and the coach id come from the same exclusiveCoach object.
                haveAssignCoach = data.data.exclusiveCoach.isHasExclusiveCoach
                assignCoachId = data.data.exclusiveCoach.exclusiveCoachId
                if (haveAssignCoach) {
                    rv_course_private_new_assign_coach.visibility = View.VISIBLE
                    rv_course_private_new_assign_coach_date.visibility = View.VISIBLE
                    rv_course_private_new_not_coach.visibility = View.GONE
                    // The coach schedule arrives in a single response, so paging is turned off in
                    // this mode.
                    srl_course_private_new.setEnableLoadMore(false)
                } else {
                    rv_course_private_new_not_coach.visibility = View.VISIBLE
                    rv_course_private_new_assign_coach.visibility = View.GONE
                    rv_course_private_new_assign_coach_date.visibility = View.GONE
                    srl_course_private_new.setEnableLoadMore(true)
                }
            }
        })
    }

    /**
     * 加载 已经存在的 指定教练课程
     * */
    internal fun initNetAssignCoachData() {
        // finishRefresh runs in onComplete, so the refresh spinner stops whether or not data
        // arrived.
        RequestClient.getWithLifecycle(this, ApiUrls.getPrivateTeacherInfoUrl() + assignCoachId, object :
            BaseJsonCallback<InfoPrivateTeacherNewEntity>() {
            override fun onComplete() {
                srl_course_private_new.finishRefresh()
            }

            override fun onRequestStart(dialogText: String) {
            }

            override fun onDataParsed(data: InfoPrivateTeacherNewEntity) {
                // Cleared so the first course row of the new build has no previous date.
                beforeDate = null
                generateData(data)
                // Both adapters are notified because generateData rebuilt both backing lists.
                mInfoPrivateTeacherNewAdapter.notifyDataSetChanged()
                mInfoPrivateTeacherDateAdapter.notifyDataSetChanged()
            }
        })
    }

    internal fun refreshNotCoach() {
        // Page and channel and date filters are reset here, but sex keeps its value.
        mPage = 1
        channelId.clear()
        startDateTime = null
        endDateTime = null
        initNetNotCoachData()
    }

    private fun initNetNotCoachData() {
        // The seven-day tags are rebuilt first so the header row made by refreshData shows current
        // dates.
        initLocalDateData()
        getCoursePrivate(TYPE_REFRESH)
    }

    internal fun loadMoreCoach() {
        // Raised before the request; CourseDataCallback lowers it again if the request fails.
        mPage++
        getCoursePrivate(TYPE_ADD)
    }

    /**
     * type TYPE_ADD 添加
     * type TYPE_SEARCH 搜索
     * type TYPE_REFRESH 刷新
     */
    private fun getCoursePrivate(type: Int) {
        // Only filters that are set are sent; channelIdList goes out as an IntArray.
        val map = RequestClient.newParams()
        map["pageIndex"] = mPage
        map["pageSize"] = mMaxPageSize
        startDateTime?.let { map["startDateTime"] = it }
        endDateTime?.let { map["endDateTime"] = it }
        if (channelId.isNotEmpty())
            map["channelIdList"] = channelId.toIntArray()
        sex?.let { map["sex"] = it }
        // The type stored in the callback decides how the reply changes the list.
        RequestClient.postFormWithLifecycle(this, ApiUrls.getCoursePrivateUrl(), map,
            CourseDataCallback(type, this)
        )
    }

    /**
     * 搜索型
     * */
    internal fun searchData(data: CoursePrivateNewEntity) {
        //不删除第一项
        val removeCount = mCoursePrivateEntities.size - 1
        // Removes rows from the end until one is left. For example, with 11 rows, removeCount is
        // 10 and index 0 stays.
        for (index in removeCount downTo 1) {
            mCoursePrivateEntities.removeLast()
        }
        mCoursePrivateNewAdapter.notifyItemRangeRemoved(1, removeCount)
        // Cleared before the new results arrive, so the footer can show more data again.
        srl_course_private_new.setNoMoreData(false)
        var pageSize = 0
        var firstRowAdded = false
        // Search replies use only the "-2" channel: the first course is wrapped as a first item,
        // and an empty channel adds one DefaultEntity placeholder.
        for (dataDTO in data.data) {
            when (dataDTO.channel.value) {
                "-2" -> {
                    pageSize = dataDTO.data.size
                    dataDTO.data.forEach {
                        if (!firstRowAdded) {
                            mCoursePrivateEntities.add(CoursePrivateNewFirstItemEntity(it))
                            firstRowAdded = true
                        } else
                            mCoursePrivateEntities.add(CoursePrivateNewItemEntity(it))
                    }
                    if (dataDTO.data.size == 0) mCoursePrivateEntities.add(
                        DefaultEntity()
                    )
                }
            }
        }
        // Everything after the kept row counts as new, so the range starts at 1.
        mCoursePrivateNewAdapter.notifyItemRangeInserted(1, mCoursePrivateEntities.size - 1)

        // A short page ends paging. For example, if mMaxPageSize were 20 and 12 rows came back, no
        // more data is marked; a reply with no "-2" channel leaves pageSize at 0 and also ends
        // paging.
        if (pageSize < mMaxPageSize) {
            srl_course_private_new.setNoMoreData(true)
        }
    }

    /**
     * 刷新
     * */
    internal fun refreshData(data: CoursePrivateNewEntity) {
        // Rows follow the order of channels in the reply. The header object is added when "-1" is
        // seen, but it is the same object, so a "-4" channel that comes later still sets its tags.
        mCoursePrivateEntities.clear()
        val tags = CoursePrivateNewTeacherAndSearchEntity(mWeakData)
        var pageSize = 0
        var firstRowAdded = false
        for (dataDTO in data.data) {
            when (dataDTO.channel.value) {
                "-4" -> {
                    tags.tags = dataDTO.data
                }
                "-2" -> {
                    pageSize = dataDTO.data.size
                    dataDTO.data.forEach {
                        if (!firstRowAdded) {
                            mCoursePrivateEntities.add(CoursePrivateNewFirstItemEntity(it))
                            firstRowAdded = true
                        } else
                            mCoursePrivateEntities.add(CoursePrivateNewItemEntity(it))
                    }
                    if (dataDTO.data.size == 0) mCoursePrivateEntities.add(
                        DefaultEntity()
                    )
                }
                "-1" -> {
                    tags.dataDTOS = dataDTO.data
                    mCoursePrivateEntities.add(tags)
                }
            }
        }
        // A full notify is used because the whole list was replaced.
        mCoursePrivateNewAdapter.notifyDataSetChanged()

        if (pageSize < mMaxPageSize) {
            srl_course_private_new.setNoMoreData(true)
        }
    }

    /**
     * 添加
     * */
    internal fun addCourseData(data: CoursePrivateNewEntity) {
        // New rows go after the current end, so the insert range starts at the old size.
        val baseSize = mCoursePrivateEntities.size
        var pageSize = 0
        for (dataDTO in data.data) {
            when (dataDTO.channel.value) {
                "-2" -> {
                    // Load-more adds only plain course rows; an empty page adds no placeholder,
                    // and only ends paging.
                    pageSize = dataDTO.data.size
                    dataDTO.data.forEach {
                        mCoursePrivateEntities.add(CoursePrivateNewItemEntity(it))
                    }
                }
            }
        }
        mCoursePrivateNewAdapter.notifyItemRangeInserted(baseSize, mCoursePrivateEntities.size - baseSize)

        if (pageSize < mMaxPageSize) {
            srl_course_private_new.setNoMoreData(true)
        }
    }

    private fun initLocalDateData() {
        mWeakData.clear()
        // Seven dates starting from the first one returned; only the first tag is passed true for
        // selected.
        val futureDates: List<FutureEntity> = DateUtils2.getFutureDates(
            7, true
        )
        for ((i, dateInfo) in futureDates.withIndex()) {
            val e = TagEntity(dateInfo.day.toString(), DateUtils2.getWeekdayChinese(dateInfo.week),
                dateInfo.month.toString(), i == 0, true)
            e.year = dateInfo.year.toString()
            mWeakData.add(e)
        }
    }

    internal fun getSelectDateItem(position: Int) {
        // Picks the last strip entry whose row range contains position and that is not already
        // selected. For example, with day ranges 2..3 and 4..6, position 5 selects the second one.
        val selectPosition: Int? = mInfoPrivateCourseDateEntities.withIndex()
            .findLast {
                val item = it.value
                position >= item.startPosition && position <= item.endPosition && !mInfoPrivateCourseDateEntities[it.index].isSelect
            }?.index
        selectPosition?.run { selectDateItem(this) }
    }

    /**
     * 日期条 选中被点击项
     * */
    internal fun selectDateItem(position: Int): Boolean {
        // Clears every other selection, then selects position; returns true only if position was
        // not already selected, and notifies each entry that changed.
        var result = false
        mInfoPrivateCourseDateEntities.forEachIndexed { index, item ->
            if (item.isSelect && index != position) {
                item.isSelect = false
                mInfoPrivateTeacherDateAdapter.notifyItemChanged(index)
            }
        }
        if (!mInfoPrivateCourseDateEntities[position].isSelect) {
            mInfoPrivateCourseDateEntities[position].isSelect = true
            mInfoPrivateTeacherDateAdapter.notifyItemChanged(position)
            result = true
        }
        return result
    }

    // Holds the fragment so it can reach its views and lists when the reply arrives.
    class CourseDataCallback(
        val requestType: Int,
        val fragment: CoursePrivateNewFragment
    ) : BaseJsonCallback<CoursePrivateNewEntity>() {

        override fun onRequestStart(dialogText: String) {
        }

        /**
         * Ends both spinners, whichever one started the request.
         */
        override fun onComplete() {
            fragment.srl_course_private_new.finishRefresh()
            fragment.srl_course_private_new.finishLoadMore()
        }

        // A failed load-more gives its page back, so the next one asks for it again.
        override fun onErrorMessage(error: String) {
            super.onErrorMessage(error)
            // The mPage > 1 check keeps the page from dropping below 1.
            if (requestType == TYPE_ADD && fragment.mPage > 1) fragment.mPage--
        }

        override fun onDataParsed(mCoursePrivateNewEntity: CoursePrivateNewEntity) {
            when (requestType) {
                TYPE_SEARCH -> fragment.searchData(mCoursePrivateNewEntity)
                TYPE_ADD -> fragment.addCourseData(mCoursePrivateNewEntity)
                TYPE_REFRESH -> fragment.refreshData(mCoursePrivateNewEntity)
            }
        }
    }

    // Adds a one-day divider between courses of the same day, never before the first. Each row
    // gets the beforeDate current when it is added. For example, after a day "A", a day "B" with
    // two courses gives the rows (B, A), a divider, then (B, B).
    private fun addCurrentDayCourse(it: List<ItemsBean>, dateStr: String) {
        it.forEachIndexed { index, itemsBean ->
            if (index == 0) {
                mInfoPrivateTeacherEntities.add(
                    PrivateCourseItemEntity(dateStr, beforeDate, itemsBean)
                )
            } else {
                mInfoPrivateTeacherEntities.apply {
                    add(PrivateCourseOneDayDividerEntity())
                    add(
                        PrivateCourseItemEntity(dateStr, beforeDate, itemsBean)
                    )
                }
            }
            if (dateStr != beforeDate) {
                beforeDate = dateStr
            }
        }
    }

    // Row order: coach details when a coach is present, start header, the rows for each day with a
    // multi-day divider between days, then the footer; after that the date strip is rebuilt from
    // these rows.
    private fun generateData(dataEntity: InfoPrivateTeacherNewEntity) {
        mInfoPrivateTeacherEntities.clear()
        dataEntity.data.coach?.apply {
            coachBean = this
            mInfoPrivateTeacherEntities.add(PrivateTeacherDetailsEntity(this))
        }

        mInfoPrivateTeacherEntities.add(PrivateCourseStartHeaderEntity())
        dataEntity.data.schedules?.forEachIndexed { index, schedulesBean ->
            val currentItems = schedulesBean.items
            // A day with null or empty items still gets one no-data row, so every day has a date
            // entry.
            if (currentItems == null || currentItems.size == 0) {
                mInfoPrivateTeacherEntities.add(PrivateCourseItemNoDataEntity(schedulesBean.dateStr))
            } else {
                addCurrentDayCourse(currentItems, schedulesBean.dateStr)
            }
            if (index != dataEntity.data.schedules.lastIndex) {//不等于最后值就添加分隔符
                mInfoPrivateTeacherEntities.add(PrivateCourseMoreDayDividerEntity())
            }
        }
        mInfoPrivateTeacherEntities.add(PrivateCourseStartFooterEntity())

        generateDateData()
    }

    // Walks the schedule rows and adds a month entry and a day entry when the month changes (or
    // for the very first row), only a day entry when the day changes, and otherwise extends the
    // last entry's endPosition. For example, a course at 2, a divider at 3, a course at 4, a
    // divider at 5 and a no-data row at 6, all in one month, give: month, day 2..4 (selected), day
    // 6..6.
    private fun generateDateData() {
        mInfoPrivateCourseDateEntities.clear()
        mInfoPrivateTeacherEntities.forEachIndexed { index, item ->
            when (item) {
                is PrivateCourseItemEntity -> {
                    // Only a first entry that comes from a course row is preselected; a first
                    // no-data row leaves nothing selected.
                    if (mInfoPrivateCourseDateEntities.size == 0) {
                        addMonthData(item.date, true, false)
                        addMonthData(item.date, false, false)
                        mInfoPrivateCourseDateEntities.last().apply {
                            startPosition = index
                            endPosition = index
                            isSelect = true
                        }
                    } else {
                        // last() is always a day entry here, because a month entry is always
                        // followed at once by a day entry.
                        if (mInfoPrivateCourseDateEntities.last().month != item.month) {
                            addMonthData(item.date, true, false)
                            addMonthData(item.date, false, false)
                            mInfoPrivateCourseDateEntities.last().apply {
                                startPosition = index
                                endPosition = index
                            }
                        } else {
                            if (mInfoPrivateCourseDateEntities.last().day != item.day) {
                                addMonthData(item.date, false, false)
                                mInfoPrivateCourseDateEntities.last().apply {
                                    startPosition = index
                                    endPosition = index
                                }
                            } else {
                                mInfoPrivateCourseDateEntities.last().endPosition = index
                            }
                        }
                    }
                }
                is PrivateCourseItemNoDataEntity -> {
                    if (mInfoPrivateCourseDateEntities.size == 0) {
                        // In this first-row case both new entries are flagged as having no course,
                        // while a later month change flags only the day entry.
                        addMonthData(item.date, true, true)
                        addMonthData(item.date, false, true)
                        mInfoPrivateCourseDateEntities.last().apply {
                            startPosition = index
                            endPosition = index
                        }
                    } else {
                        if (mInfoPrivateCourseDateEntities.last().month != item.month) {
                            addMonthData(item.date, true, false)
                            addMonthData(item.date, false, true)
                            mInfoPrivateCourseDateEntities.last().apply {
                                startPosition = index
                                endPosition = index
                            }
                        } else {
                            if (mInfoPrivateCourseDateEntities.last().day != item.day) {
                                addMonthData(item.date, false, true)
                                mInfoPrivateCourseDateEntities.last().apply {
                                    startPosition = index
                                    endPosition = index
                                }
                            } else {
                                mInfoPrivateCourseDateEntities.last().endPosition = index
                            }
                        }
                    }
                }
            }
        }
    }

    // Adds one strip entry; isMonth decides whether it is a month entry or a day entry.
    private fun addMonthData(date: String, isMonth: Boolean = false, notHaveCourse: Boolean = false) {
        mInfoPrivateCourseDateEntities.add(InfoPrivateCourseDateEntity().apply {
            this.setDate(date)
            this.isMonth = isMonth
            this.isNotHaveCourse = notHaveCourse
        })
    }

    // position comes from onTeacherClick, and the row there is cast to PrivateTeacherDetailsEntity
    // before its coach's friendShip is set to 1 and the row is redrawn.
    class FollowCallback(val fragment: CoursePrivateNewFragment, val position: Int) : BaseJsonCallback<DefaultEntity>() {
        override fun onDataParsed(mDefaultEntity: DefaultEntity) {
            ToastUtils.showShort(fragment.resources.getString(R.string.common_follow_success))
            (fragment.mInfoPrivateTeacherEntities[position] as PrivateTeacherDetailsEntity)
                .coach.apply { friendShip = 1 }
            fragment.mInfoPrivateTeacherNewAdapter.notifyItemChanged(position)
        }
    }

    // These codes are used only to route replies inside CourseDataCallback.
    companion object {
        //搜索
        const val TYPE_SEARCH = 1001

        //添加
        const val TYPE_ADD = 1002

        //刷新
        const val TYPE_REFRESH = 1003
    }
}
