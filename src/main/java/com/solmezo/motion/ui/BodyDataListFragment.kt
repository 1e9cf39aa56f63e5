/*
 * Shows one tab of either training history (pageType 0) or body data (any other pageType) for the
 * period kind given by requestType. The adapter list holds a histogram row, then a summary row,
 * then paged detail rows; for DATA_ALL there is no histogram and the summary is row 0. onCreate
 * seeds two date cursors: one for the histogram and one for the detail list. The no-argument
 * initData then starts the histogram and detail requests. Their callbacks move the histogram
 * cursor back and refresh the summary, and selecting a bar points the detail cursor at that bar.
 * Tapping a course row opens a page, posts a reservation, or pushes the course to the connected
 * device, depending on the course type.
 */
package com.solmezo.motion.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.DeviceUtils
import app.device.command.DeviceCommand04
import app.ble.device.ConnectNavigator
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.BodyDataAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.BaseEntity
import com.solmezo.motion.entity.CourseTypeEnum
import com.solmezo.motion.entity.PushCourseEntity
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.entity.order.TodoReserveEntity
import com.solmezo.motion.entity.userdata.BodyDataAllBean
import com.solmezo.motion.entity.userdata.BodyDataHistogramBean
import com.solmezo.motion.entity.userdata.BodyDataItemBean
import com.solmezo.motion.entity.userdata.BodyDataItemType
import com.solmezo.motion.entity.userdata.HistogramEntity
import com.solmezo.motion.entity.userdata.TrainCourse
import com.solmezo.motion.entity.userdata.TrainDataBean
import com.solmezo.motion.entity.userdata.TrainTitle
import com.solmezo.motion.entity.userdata.TrainingHistoryAllBean
import com.solmezo.motion.mvvm.ui.activity.CooperationPrivateDetailUserActivity
import com.solmezo.motion.mvvm.ui.activity.MyReserveActivity
import com.solmezo.motion.mvvm.ui.dialog.NoDeviceTipDialog
import com.solmezo.motion.mvvm.ui.dialog.ScreenProportionDialog
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.course.InfoSelectCourseActivity
import com.solmezo.motion.ui.course.InfoSignPrivateCourseUserActivity
import com.solmezo.motion.util.device.DeviceManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.util.endOfDay
import app.util.firstDayOfMonth
import app.util.firstDayOfWeek
import app.util.lastDayOfMonth
import app.util.lastDayOfWeek
import app.util.startOfDay
import java.util.Calendar
import kotlin.math.max

/**
 * The primary constructor takes nothing, so every per-page input is read back from the arguments
 * bundle. The three getters below throw if they are read on an instance whose arguments were never
 * set.
 */
class BodyDataListFragment() : BaseFragment() {
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mRefreshLayout: SmartRefreshLayout
    /**
     * Holds a mixed list of row beans whose positions matter. Other methods reach list[0] and
     * list[1] by index, so the header rows must be added by initAdapterData before any response
     * arrives.
     */
    val mAdapter = BodyDataAdapter()

    /**
     * Reads and casts the bundle entry on every access; nothing is cached, so each read
     * deserializes or looks up the same stored object.
     */
    val baseAllData: TrainingHistoryAllBean
        get() = requireArguments().getSerializable(KEY_BASE_ALL_DATA) as TrainingHistoryAllBean
    /**
     * Code paths branch on pageType == 0 for training and send every other value down the
     * body-data path, except loadBaseData, which returns early only on 1.
     */
    val pageType: Int // 0 训练记录 1 身体数据
        get() = requireArguments().getInt(KEY_PAGE_TYPE)
    /**
     * Compared against the BodyDataFragment DATA_ALL, DATA_MONTH, DATA_WEEK and DATA_DAY
     * constants, and also sent unchanged to the server as the "type" field.
     */
    val requestType: Int // 请求的数据类型
        get() = requireArguments().getInt(KEY_REQUEST_TYPE)
    /**
     * Page of the histogram request, set by the adapter's histogram listener; any value above 1
     * first moves the histogram cursor back one day in loadHistogramData.
     */
    private var histogramPage = 1
    private val histogramPageSize = 20
    /**
     * Detail page; it is reset to 1 when a bar is selected and incremented by load-more. A page-1
     * response replaces the detail rows, and later pages append to them.
     */
    private var itemPage = 1
    private val itemPageSize = 20
    /**
     * Date of the last training group appended, so that a group continuing the previous date gets
     * no second title row; it is cleared when page 1 arrives.
     */
    private var lastDate = ""


    /**
     * Histogram cursor kept as numeric strings, because getLastDate calls toInt on them. It is
     * seeded in onCreate, stepped back by getLastDate and moved to the last returned bar by each
     * histogram response.
     */
    private lateinit var year: String //柱状图日期 年
    private lateinit var month: String //柱状图日期 月
    private lateinit var day: String //柱状图日期 日

    /**
     * Detail-list cursor, kept apart from the histogram cursor so that paging the histogram back
     * in time does not change which period the detail list and summary show.
     */
    private lateinit var itemYear: String //明细列表日期 年
    private lateinit var itemMonth: String //明细列表日期 月
    private lateinit var itemDay: String //明细列表日期 日
    private lateinit var itemWeek: String  //明细列表第几周

    /**
     * Publicly readable range of the last detail request in yyyy-MM-dd form; both are set to empty
     * when requestType has no range, as with DATA_ALL.
     */
    var beginDate: String = "" //开始日期
        private set
    var endDate: String = ""  //结束日期
        private set
    /**
     * Raw bars appended in response order. The bar-select listener indexes this list with the same
     * position p it uses on the histogram row's list, so both lists must grow in step.
     */
    private var histogramList =
        ArrayList<HistogramEntity.HistogramDataBean>()//柱状图原始数据

    private val expireTipDialog: TipDialog by lazy {
        TipDialog.Builder(
            requireContext().resources.getString(R.string.course_no_efficient_1),
            ""
        )
            .setRightButton(
                requireContext().resources.getString(R.string.sure)
            ) { dialogFragment -> dialogFragment.dismiss() }
            .setCancelable(true)
            .build()
    }

    /**
     * A single lazily created instance, shared by again and the course-click handler, shown when
     * the device is still not connected after connectIfNeeded runs its callback.
     */
    private val noDeviceTipDialog: NoDeviceTipDialog by lazy {
        NoDeviceTipDialog()
    }


    // The page values are kept in the arguments, so a fragment the system re-creates still has them.
    constructor(pageType: Int, requestType: Int, baseAllData: TrainingHistoryAllBean) : this() {
        arguments = Bundle().apply {
            putInt(KEY_PAGE_TYPE, pageType)
            putInt(KEY_REQUEST_TYPE, requestType)
            // putSerializable requires TrainingHistoryAllBean to be Serializable; the baseAllData
            // getter casts it back on every read.
            putSerializable(KEY_BASE_ALL_DATA, baseAllData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //柱状图日期
        year = DateUtils2.formatTimestamp(baseAllData.currentTime, "yyyy")
        month = DateUtils2.formatTimestamp(baseAllData.currentTime, "MM")
        day = DateUtils2.formatTimestamp(baseAllData.currentTime, "dd")

        //明细列表日期
        itemYear = year
        itemMonth = month
        itemDay = day
        itemWeek = baseAllData.week.toString()
    }


    /**
     * 重新训练
     */
    private fun againTip(bean: TrainCourse) {
        // Builds a new dialog on each call. The left button only closes it, and the right button
        // starts again(bean) before dismissing.
        val tipDialog = TipDialog.Builder(
            requireContext().resources.getString(R.string.course_no_efficient_1)
        )
            .setLeftButton(
                requireContext().resources.getString(R.string.sure)
            ) { dialogFragment -> dialogFragment.dismiss() }
            .setRightButton(
                requireContext().resources.getString(R.string.practice_again)
            ) {
                again(bean)
                it.dismiss()
            }
            .setCancelable(true)
            .build()
        tipDialog.show(childFragmentManager)
    }

    /**
     * 重新训练
     */
    private fun again(bean: TrainCourse) {
        // Dispatches on the raw sourceType number; any value not listed here falls through and
        // does nothing.
        when (bean.sourceType) {
            4 -> {
                val title = resources.getString(R.string.home_select_item_challenge)
                MultiFragmentActivity.start(
                    mActivity,
                    title,
                    10004
                )
            }

            // Types 1 and 2 share one entry point; type 9 adds the AI relation type as a fourth
            // argument to the same activity starter.
            1, 2 -> {
                InfoSelectCourseActivity.start(requireActivity(), "type_select", bean.courseId.toString())
            }

            9 -> {//AI课程
                InfoSelectCourseActivity.start(requireActivity(), "type_select", bean.courseId.toString(), RelationTypeEnum.AI.relationType)
            }

            5 -> { //全网训练
                // The callback checks the connection again itself, so a device that is still not
                // connected ends at the no-device dialog instead of at a push request.
                ConnectNavigator.connectIfNeeded(103, 1) {
                    if (!DeviceManager.instance.isConnected()) {
                        noDeviceTipDialog.show(childFragmentManager)
                    } else {
                        // The request map is built with fixed paging and filter values plus the
                        // course id as videoId. It is then nested whole under "param", and the
                        // same id is repeated as a string under "relationId".
                        val params: HashMap<String, Any> = RequestClient.newParams()
                        params["pageIndex"] = 1
                        params["pageSize"] = 10
                        params["courseType"] = 0
                        params["labelId"] = ""
                        params["videoId"] = bean.courseId.toString()
                        params["chatStatus"] = 0
                        val pushParams = HashMap<String, Any>()
                        pushParams["relationId"] = params["videoId"].toString()
                        pushParams["param"] = params
                        // Only device type 1 asks the user for a screen ratio: 16:9 sends index 2
                        // and 9:16 sends index 1. Every other device type sends index 1 without
                        // asking.
                        if (DeviceManager.instance.getDeviceType() == 1) {
                            val dialog = ScreenProportionDialog()
                            dialog.setProportion16_9Listener {
                                // In both ratio choices the dialog is dismissed right after the
                                // request is posted, not after the response. The fakeId from the
                                // parsed response is what gets sent to the device.
                                RequestClient.postFormWithLifecycle(this, ApiUrls.pushCourseUrl(), pushParams, object : BaseJsonCallback<PushCourseEntity>() {
                                    override fun onDataParsed(entity: PushCourseEntity) {
                                        DeviceCommand04.sendFakeNumberIndexed(entity.data.fakeId, 2)
                                    }
                                })
                                dialog.dismiss()
                            }
                            dialog.setProportion9_16Listener {
                                RequestClient.postFormWithLifecycle(this, ApiUrls.pushCourseUrl(), pushParams, object : BaseJsonCallback<PushCourseEntity>() {
                                    override fun onDataParsed(entity: PushCourseEntity) {
                                        DeviceCommand04.sendFakeNumberIndexed(entity.data.fakeId, 1)
                                    }
                                })
                                dialog.dismiss()
                            }
                            dialog.show(childFragmentManager, "")
                        } else {
                            RequestClient.postFormWithLifecycle(this, ApiUrls.pushCourseUrl(), pushParams, object : BaseJsonCallback<PushCourseEntity>() {
                                override fun onDataParsed(entity: PushCourseEntity) {
                                    DeviceCommand04.sendFakeNumberIndexed(entity.data.fakeId, 1)
                                }
                            })
                        }
                    }
                }
            }

            7 -> {
                // The game page URL is built in three steps: the base address, then the token,
                // then the gameId parameter taken from the course id.
                val url = InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_GAME_DETAILS)
                val stringBuffer = InitBridgeWebView.appendToken(url)
                val gameUrl = InitBridgeWebView.appendParam(stringBuffer, "gameId", bean.courseId.toString())
                WebViewActivity.launcher.launch(mActivity, "", gameUrl.toString())
            }

            15 -> {
                val intent = Intent(activity, CooperationPrivateDetailUserActivity::class.java)
                // The course id is passed as a string extra under "course_id".
                intent.putExtra("course_id", bean.courseId.toString())
                requireActivity().startActivity(intent)
            }
        }
    }


    /**
     * Left empty because all listeners are wired in initView.
     */
    override fun initListener(savedInstanceState: Bundle?) {

    }

    override fun initAdapter(savedInstanceState: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.fragment_body_data
    }

    /**
     * Only builds the header rows; the network loads start in the no-argument initData override
     * further down.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initAdapterData()
    }

    /**
     * 日期往前推一天
     */
    private fun getLastDate() {
        // Calendar.add rolls across month and year ends, so day "1" of month "03" becomes the last
        // day of February with month "2". The results are not zero-padded, unlike the values set
        // in onCreate.
        var calendar = Calendar.getInstance();
        calendar.set(year.toInt(), month.toInt() - 1, day.toInt());
        calendar.add(Calendar.DATE, -1);
        year = calendar.get(Calendar.YEAR).toString()
        month = (calendar.get(Calendar.MONTH) + 1).toString()
        day = calendar.get(Calendar.DATE).toString()
    }

    private fun initAdapterData() {
        // Non-DATA_ALL layout is [histogram, summary]. For DATA_ALL the only row is the summary:
        // the passed-in baseAllData for training, or an empty BodyDataAllBean for body data.
        // loadBodyBaseData picks index 0 or 1 to match this layout.
        if (requestType != BodyDataFragment.DATA_ALL) { // 9 不需要柱状图
            mAdapter.list.add(BodyDataHistogramBean())
            if (pageType == 0) {
                mAdapter.list.add(TrainingHistoryAllBean())
            } else {
                mAdapter.list.add(BodyDataAllBean())
            }
        } else if (pageType == 0) {
            mAdapter.list.add(baseAllData)
        } else {
            mAdapter.list.add(BodyDataAllBean())
        }
    }

    override fun initView(v: View, savedInstanceState: Bundle?) {
        mRecyclerView = v.findViewById(R.id.recycler_content)
        mRefreshLayout = v.findViewById(R.id.refresh_layout)
        // Pull-to-refresh is switched off; the layout is used only for load-more paging of the
        // detail rows.
        mRefreshLayout.setEnableRefresh(false)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mAdapter
        mRefreshLayout.setEnableOverScrollDrag(true)
        mRefreshLayout.setEnableOverScrollBounce(true)
        // The adapter reports which histogram page it wants; storing it first lets
        // loadHistogramData decide whether to step the cursor back.
        mAdapter.setHistogramListener { page ->
            histogramPage = page
            loadHistogramData()
        }

        // Adds 40dp below whichever row is currently last, reading mAdapter.list.size at layout
        // time so that rows appended by paging are included.
        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == mAdapter.list.size - 1) {
                    outRect.bottom = DeviceUtils.dp2px(40f)
                }
            }
        })

        // Moves the detail cursor to the tapped bar and resets itemPage to 1 so that loadItemData
        // replaces the detail rows instead of appending to them. Training pages also reload the
        // summary row, using the bar's title as its date label.
        mAdapter.setHistogramSelectListener { p: Int ->
            var bean = histogramList[p]
            itemPage = 1
            itemDay = bean.days.toString()
            itemYear = bean.year.toString()
            itemMonth = bean.month.toString()
            itemWeek = bean.week
            if (pageType == 0) {
                val bean = mAdapter.list[0] as BodyDataHistogramBean
                loadBaseData(bean.list[p].title)// 添加新的基本数据
            }
            loadItemData()
        }

        // Dispatches on the enum mapped from sourceType rather than on raw numbers as again does;
        // the CourseTypeEnum branches repeat several of again's actions.
        mAdapter.setTrainCourseClickListener { it, pos ->
            when (CourseTypeEnum.Companion.getCourseByType(it.sourceType)) {

                CourseTypeEnum.RecordedBroadcast -> { //录播广播
                    InfoSelectCourseActivity.start(requireActivity(), "type_select", it.courseId.toString())
                }

                CourseTypeEnum.AI -> {
                    InfoSelectCourseActivity.start(requireActivity(), "type_select", it.courseId.toString(), RelationTypeEnum.AI.relationType)
                }
                CourseTypeEnum.RecordedBroadcastTogetherTraining -> { //录播广播一起训练

                    todoType(3, it.courseId.toString())
                }
                CourseTypeEnum.LivingCourse -> { //直播课程

                    val url = InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_NEW_LIVE_DETAILS)
                    val stringBuffer = InitBridgeWebView.appendToken(url)
                    val targetTitle = resources.getString(R.string.live_details)
                    val classUrl = InitBridgeWebView.appendParam(stringBuffer, "classid", it.courseId.toString())
                    // The coach user id is read from the "sp_base_info" preferences under
                    // "sp_key_id" and added to the live page URL together with a fixed type of
                    // "2".
                    val coachUserId = SPUtils.getInstance("sp_base_info").getString("sp_key_id")
                    val urlParams = InitBridgeWebView.appendParam(
                        InitBridgeWebView.appendParam(classUrl, "coachUserId", coachUserId),
                        "type",
                        "2"
                    )
                    WebViewActivity.launcher.launch(requireActivity(), targetTitle, urlParams.toString(), it.courseId.toString())
                }
                CourseTypeEnum.GroupPrivateLivingCooperative -> { //团课私教直播合练
                    InfoSignPrivateCourseUserActivity.start(requireActivity(), it.courseId.toString(), 0)
                }

                CourseTypeEnum.WholeNetTraining -> { //全网训练
                    // The same connect, ratio-choice and push flow as sourceType 5 in again.
                    ConnectNavigator.connectIfNeeded(103, 1) {
                        if (!DeviceManager.instance.isConnected()) {
                            noDeviceTipDialog.show(childFragmentManager)
                        } else {
                            val params: HashMap<String, Any> = RequestClient.newParams()
                            params["pageIndex"] = 1
                            params["pageSize"] = 10
                            params["courseType"] = 0
                            params["labelId"] = ""
                            params["videoId"] = it.courseId.toString()
                            params["chatStatus"] = 0
                            val pushParams = HashMap<String, Any>()
                            pushParams["relationId"] = params["videoId"].toString()
                            pushParams["param"] = params
                            if (DeviceManager.instance.getDeviceType() == 1) {
                                val dialog = ScreenProportionDialog()
                                dialog.setProportion16_9Listener {
                                    RequestClient.postFormWithLifecycle(this, ApiUrls.pushCourseUrl(), pushParams, object : BaseJsonCallback<PushCourseEntity>() {
                                        override fun onDataParsed(entity: PushCourseEntity) {
                                            DeviceCommand04.sendFakeNumberIndexed(entity.data.fakeId, 2)
                                        }
                                    })
                                    dialog.dismiss()
                                }
                                dialog.setProportion9_16Listener {
                                    RequestClient.postFormWithLifecycle(this, ApiUrls.pushCourseUrl(), pushParams, object : BaseJsonCallback<PushCourseEntity>() {
                                        override fun onDataParsed(entity: PushCourseEntity) {
                                            DeviceCommand04.sendFakeNumberIndexed(entity.data.fakeId, 1)
                                        }
                                    })
                                    dialog.dismiss()
                                }
                                dialog.show(childFragmentManager, "")
                            } else {
                                RequestClient.postFormWithLifecycle(this, ApiUrls.pushCourseUrl(), pushParams, object : BaseJsonCallback<PushCourseEntity>() {
                                    override fun onDataParsed(entity: PushCourseEntity) {
                                        DeviceCommand04.sendFakeNumberIndexed(entity.data.fakeId, 1)
                                    }
                                })
                            }
                        }
                    }
                }
                CourseTypeEnum.CoursePlan -> {
                    InfoSelectCourseActivity.start(requireActivity(), "type_select", it.courseId.toString())
                }
                CourseTypeEnum.ChallengeRound -> {

                    val title = StringUtils.getString(R.string.home_select_item_challenge)
                    MultiFragmentActivity.start(
                        requireActivity(),
                        title,
                        10004
                    )
                }

                CourseTypeEnum.CooperativeCourse -> { //合练课

                    // Builds a new dialog on every tap, with the same text and single confirm
                    // button as expireTipDialog.
                    val tipDialog = TipDialog.Builder(
                        requireContext().resources.getString(R.string.course_no_efficient_1),
                        ""
                    )
                        .setRightButton(
                            requireContext().resources.getString(R.string.sure)
                        ) { dialogFragment -> dialogFragment.dismiss() }
                        .setCancelable(true)
                        .build()
                    tipDialog.show(childFragmentManager)
                }

                CourseTypeEnum.WholeNetTrainingTogetherTraining -> { //全网训练一起练
                    todoType(4, it.courseId.toString());
                }

                CourseTypeEnum.AIGame -> { //AI游戏

                    val url = InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_GAME_DETAILS)
                    val stringBuffer = InitBridgeWebView.appendToken(url)
                    val gameUrl = InitBridgeWebView.appendParam(stringBuffer, "gameId", it.courseId.toString())
                    // Launches from the top activity rather than this fragment's activity, and
                    // uses the course name as the page title.
                    WebViewActivity.launcher.launch(ActivityUtils.getTopActivity(), it.courseName, gameUrl.toString())
                }
                // The other course types open nothing.
                else -> {}
            }

        }
        mRefreshLayout.setOnLoadMoreListener {
            // Moves to the next detail page with the current item dates; the load callbacks end
            // the load-more state through finishLoadMore.
            itemPage++
            loadItemData()
        }

    }


    fun todoType(todoType: Int,targetId:String) {
        val params: HashMap<String, Any> = RequestClient.newParams()
        params["todoType"] = todoType
        params["targetId"] = targetId
        RequestClient.postFormWithLifecycle(
            this, ApiUrls.todoReserveUrl(), params,
            object : BaseJsonCallback<TodoReserveEntity>() {
                override fun onComplete() {
                    super.onComplete()
                }

                override fun onDataParsed(entity: TodoReserveEntity) {
                    val tipDialog = TipDialog.Builder("预约成功，点击确认去我的预约支付")
                        .setRightButton(
                            StringUtils.getString(R.string.blue_tooth_confirm)
                        ) {
                            MyReserveActivity.start(ActivityUtils.getTopActivity())
                            it.dismiss()

                        }
                        .setLeftButton(
                            StringUtils.getString(R.string.blue_tooth_cancel)
                        ) { dialogFragment -> dialogFragment.dismiss() }
                        .build()
                    tipDialog.show(childFragmentManager)
                }
            }
        )
    }


    /**
     * Starts both requests back to back without waiting, so either may answer first. They write to
     * different rows, except that histogram page 1 then triggers loadBaseData, which replaces row
     * 1.
     */
    override fun initData() {
        super.initData()
        loadHistogramData()
        loadItemData()
    }

    /**
     * 加载基础数据
     */
    private fun loadBaseData(date: String) {
        // Only training pages with a period type reach the request. The query uses the detail
        // cursor, while the date argument is just the label shown on the summary row.
        if (pageType == 1) { //身体数据不需要加载基础数据
            return
        }
        if (requestType == BodyDataFragment.DATA_ALL) { //类型9使用初始数据
            return
        }
        val params: HashMap<String, Any> = RequestClient.newParams()
        params["type"] = requestType
        params["year"] = itemYear
        params["month"] = itemMonth
        params["days"] = itemDay
        if (BodyDataFragment.DATA_WEEK == requestType) {
            params[""] = itemWeek
        }
        // If the request fails, the summary row still changes: it becomes an empty
        // TrainingHistoryAllBean carrying the new label, so the old period's numbers are not shown
        // under the new date.
        RequestClient.postFormWithLifecycle(this, ApiUrls.trainingHistoryUrl(), params, object : BaseJsonCallback<BaseEntity<TrainingHistoryAllBean>>() {
            override fun onErrorMessage(errorMessage: String) {
                super.onErrorMessage(errorMessage)
                val bean = TrainingHistoryAllBean()
                bean.date = date
                mAdapter.list[1] = bean
                mAdapter.notifyDataSetChanged()
            }

            override fun onDataParsed(entity: BaseEntity<TrainingHistoryAllBean>) {
                entity.data!!.date = date
                // Replaces the summary in place at index 1, which exists only in the non-DATA_ALL
                // layout that the guard above has already ensured.
                mAdapter.list[1] = entity.data!!
                mAdapter.notifyDataSetChanged()
            }

        })
    }

    /**
     * Fills the body summary from the newest detail item, converting mirrorWeight to Float, or
     * zeroes all three values for null. It does not notify the adapter itself; its callers call
     * notifyDataSetChanged afterwards.
     */
    private fun loadBodyBaseData(bean: BodyDataItemBean?) {
        val bodyBaseData = mAdapter.list[if (requestType == BodyDataFragment.DATA_ALL) 0 else 1] as BodyDataAllBean
        if (bean != null) {
            bodyBaseData.weight = bean.mirrorWeight.toFloat()
            bodyBaseData.bfr = bean.mirrorBfr
            bodyBaseData.bmi = bean.mirrorBmi
        } else {
            bodyBaseData.weight = 0f
            bodyBaseData.bfr = 0f
            bodyBaseData.bmi = 0f
        }
    }


    /**
     * 重新加载图表数据
     */
    private fun loadHistogramData() {
        // For month views the day is forced to "1" before stepping back, so going back one day
        // lands in the previous month. For example, month "5", day "17" becomes day "1", then
        // month "4", day "30", and is forced back to day "1".
        if (requestType == BodyDataFragment.DATA_ALL) { //类型9不加载图表数据
            return
        }
        if (requestType == BodyDataFragment.DATA_MONTH) {
            day = "1"
        }
        if (histogramPage > 1) { //重新计算新的时间
            getLastDate()
        }
        if (requestType == BodyDataFragment.DATA_MONTH) {
            day = "1"
        }
        val params: HashMap<String, Any> = RequestClient.newParams()
        // Sends the histogram cursor and page; pageType decides whether the training or the body
        // histogram endpoint answers.
        params["current"] = histogramPage
        params["size"] = histogramPageSize
        params["type"] = requestType
        params["year"] = year
        params["month"] = month
        params["days"] = day
        if (pageType == 0) {
            loadTrainingHistoryHistogram(params)
        } else {
            loadBodyHistogram(params)
        }
    }

    private fun loadItemData() {
        val params: HashMap<String, Any> = RequestClient.newParams()
        // The calendar keeps the current time of day and sets only the date fields from the detail
        // cursor; the range helpers below work from that date.
        var calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, itemYear.toInt())
        calendar.set(Calendar.MONTH, itemMonth.toInt() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, itemDay.toInt())
        // Month, week and day types each get a start date from the matching helper. Any other
        // type, such as DATA_ALL, sends no beginDate and clears the field.
        var temp = when (requestType) {
            BodyDataFragment.DATA_MONTH -> {
                calendar.firstDayOfMonth()
            }
            BodyDataFragment.DATA_WEEK -> {
                calendar.firstDayOfWeek()
            }
            BodyDataFragment.DATA_DAY -> {
                calendar.startOfDay()
            }

            else -> {
                null
            }
        }
        if (temp != null) {
            beginDate = DateUtils2.formatCalendar(temp, "yyyy-MM-dd")
            params["beginDate"] = beginDate
        } else {
            beginDate = ""
        }

        // The end date is derived from the same calendar as the start, so both bounds describe the
        // same month, week or day.
        temp = when (requestType) {
            BodyDataFragment.DATA_MONTH -> {
                calendar.lastDayOfMonth()
            }
            BodyDataFragment.DATA_WEEK -> {
                calendar.lastDayOfWeek()
            }
            BodyDataFragment.DATA_DAY -> {
                calendar.endOfDay()
            }
            else -> {
                null
            }
        }

        if (temp != null) {
            endDate = DateUtils2.formatCalendar(temp!!, "yyyy-MM-dd")
            params["endDate"] = endDate
        } else {
            endDate = ""
        }
        // Paging fields are always sent, including for DATA_ALL, which has no date range.
        params["current"] = itemPage
        params["size"] = itemPageSize

        if (pageType == 0) {
            loadTrainItemData(params)
        } else {
            loadBodyItemData(params)
        }
    }

    /**
     * 加载训练明细
     */
    private fun loadTrainItemData(params: HashMap<String, Any>) {
        // On error, page 1 removes the old training rows and paging stops. finishLoadMore is also
        // called from onComplete, which covers the early return for an empty response.
        RequestClient.postFormWithLifecycle(this, ApiUrls.trainingItemsUrl(), params, object : BaseJsonCallback<BaseEntity<ArrayList<TrainDataBean>>>() {
            override fun onErrorMessage(errorMessage: String) {
                super.onErrorMessage(errorMessage)
                if (itemPage == 1) {
                    removeAllTrainData()
                }
                mRefreshLayout.setNoMoreData(true)
                mAdapter.notifyDataSetChanged()
                mRefreshLayout.finishLoadMore()
            }

            override fun onComplete() {
                super.onComplete()
                mRefreshLayout.finishLoadMore()
            }

            override fun onDataParsed(entity: BaseEntity<ArrayList<TrainDataBean>>) {
                if (itemPage == 1) {
                    removeAllTrainData()
                    lastDate = ""
                }
                val list = entity.data
                if (list == null || list.isEmpty()) { //没有数据
                    mRefreshLayout.setNoMoreData(true)
                    return
                }
                mRefreshLayout.setNoMoreData(false)
                val newList = ArrayList<BodyDataItemType>()
                // A title row is inserted only when the date changes and the group has entries.
                // For example, groups A(2), A(1), B(0) give title A, three courses, no title B,
                // and lastDate ends as B.
                for (bean in list) {
                    if (lastDate != bean.date) {
                        if (!bean.trainHistories.isNullOrEmpty()) {
                            val calendar = DateUtils2.parseCalendar(bean.date, "yyyy-MM-dd")
                            val titleBean = TrainTitle()
                            titleBean.calendar = calendar
                            newList.add(titleBean)
                        }
                    }
                    newList.addAll(bean.trainHistories)
                    lastDate = bean.date
                }
                mAdapter.list.addAll(newList)
                mAdapter.notifyDataSetChanged()
                mRefreshLayout.finishLoadMore()
            }
        })
    }

    /**
     * 删除训练明细数据
     */
    private fun removeAllTrainData() {
        // Walks backwards so that each removal cannot shift an element that is still to be
        // visited. Only TrainCourse and TrainTitle rows go; the histogram and summary rows stay.
        for (i in mAdapter.list.size - 1 downTo 0) {
            val bean = mAdapter.list[i]
            if (bean is TrainCourse || bean is TrainTitle) {
                mAdapter.list.remove(bean)
            }
        }
    }

    /**
     * 加载身体数据明细
     */
    private fun loadBodyItemData(params: HashMap<String, Any>) {
        // Body details are handled the same way but clear only BodyDataItemBean rows. A page-1
        // error also zeroes the summary values before the adapter is notified.
        RequestClient.postFormWithLifecycle(this, ApiUrls.bodyItemsUrl(), params, object : BaseJsonCallback<BaseEntity<ArrayList<BodyDataItemBean>>>() {
            override fun onErrorMessage(errorMessage: String) {
                super.onErrorMessage(errorMessage)
                if (itemPage == 1) {
                    for (i in mAdapter.list.size - 1 downTo 0) {
                        val bean = mAdapter.list[i]
                        if (bean is BodyDataItemBean) {
                            mAdapter.list.remove(bean)
                        }
                    }
                    loadBodyBaseData(null)
                }
                mAdapter.notifyDataSetChanged()
                mRefreshLayout.setNoMoreData(true)
                mRefreshLayout.finishLoadMore()
            }

            override fun onFinish() {
                super.onFinish()
                mRefreshLayout.finishLoadMore()
            }

            override fun onDataParsed(entity: BaseEntity<ArrayList<BodyDataItemBean>>) {
                if (itemPage == 1) {
                    for (i in mAdapter.list.size - 1 downTo 0) {
                        val bean = mAdapter.list[i]
                        if (bean is BodyDataItemBean) {
                            mAdapter.list.remove(bean)
                        }
                    }
                }
                val list = entity.data
                // Only a null list stops paging here; an empty list leaves load-more on. On page 1
                // an empty list zeroes the summary through firstOrNull.
                if (list == null) {
                    mRefreshLayout.setNoMoreData(true)
                    return
                }
                mRefreshLayout.setNoMoreData(false)
                if (itemPage == 1) {
                    loadBodyBaseData(list.firstOrNull())
                }
                mAdapter.list.addAll(list)
                mAdapter.notifyDataSetChanged()
                mRefreshLayout.finishLoadMore()
            }
        })
    }


    /**
     * Appends the raw bars to histogramList and the parsed bars to the histogram row. The raw
     * entry at index list.size - 1 then moves the cursor; a month or days value of 0 leaves that
     * part of the cursor unchanged. maxNum is kept as a running maximum so that the bar scale
     * covers every page loaded.
     */
    private fun loadTrainingHistoryHistogram(params: HashMap<String, Any>) {
        RequestClient.postFormWithLifecycle(this, ApiUrls.trainingHistogramUrl(), params, object : BaseJsonCallback<HistogramEntity>() {
            override fun onErrorMessage(errorMessage: String) {
                super.onErrorMessage(errorMessage)
            }

            override fun onDataParsed(entity: HistogramEntity) {
                histogramList.addAll(entity.data)
                val histogramBean = mAdapter.list[0] as BodyDataHistogramBean
                val list = entity.parse(requestType, pageType)
                if (histogramPage == 0) { //清除旧的数据
                    histogramBean.list.clear()
                }
                histogramBean.list.addAll(list)
                val lastHistogramData = entity.data[list.size - 1]

                year = lastHistogramData.year.toString()
                if (lastHistogramData.month != 0)
                    month = lastHistogramData.month.toString()
                if (lastHistogramData.days != 0)
                    day = lastHistogramData.days.toString()
                histogramBean.maxNum = max(histogramBean.maxNum, entity.maxNum)
                mAdapter.notifyDataSetChanged()
                // Only the first histogram page fills the summary row, labelled with the first
                // bar's title; later pages leave the summary alone.
                if (histogramPage == 1) { // 第一页时加载基础数据
                    loadBaseData(histogramBean.list[0].title)
                }
            }

            override fun onError(errorMessage: Throwable) {
                super.onError(errorMessage)
            }
        })
    }

    /**
     * 加载图表数据
     */
    private fun loadBodyHistogram(params: HashMap<String, Any>) {
        // Body histograms use the same merging and cursor update as training histograms, but never
        // load a summary, since the body summary comes from the first detail item instead.
        RequestClient.postFormWithLifecycle(this, ApiUrls.bodyHistogramUrl(), params, object : BaseJsonCallback<HistogramEntity>() {
            override fun onDataParsed(entity: HistogramEntity) {
                histogramList.addAll(entity.data)
                val histogramBean = mAdapter.list[0] as BodyDataHistogramBean
                val list = entity.parse(requestType, pageType)
                if (histogramPage == 0) { //清除旧的数据
                    histogramBean.list.clear()
                }
                histogramBean.list.addAll(list)
                val lastHistogramData = entity.data[list.size - 1]

                year = lastHistogramData.year.toString()
                if (lastHistogramData.month != 0)
                    month = lastHistogramData.month.toString()
                if (lastHistogramData.days != 0)
                    day = lastHistogramData.days.toString()
                histogramBean.maxNum = max(histogramBean.maxNum, entity.maxNum)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    companion object {
        /**
         * Bundle keys shared by the secondary constructor, which writes them, and the property
         * getters, which read them.
         */
        private const val KEY_PAGE_TYPE = "page_type"
        private const val KEY_REQUEST_TYPE = "request_type"
        private const val KEY_BASE_ALL_DATA = "base_all_data"
    }
}
