package com.solmezo.motion.ui.home

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solmezo.motion.R
import com.solmezo.motion.adapter.SportsTrajectoryCourseAdapter
import com.solmezo.motion.adapter.SportsTrajectoryWholeNetAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.custom.NumberTextView
import com.solmezo.motion.custom.WeekTaskProgressView
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.BaseEntity
import com.solmezo.motion.entity.BuyTogetherCourseEntity
import com.solmezo.motion.entity.InviteFriendParam
import com.solmezo.motion.entity.MineGetAllDataEntity
import com.solmezo.motion.entity.PushCourseEntity
import com.solmezo.motion.entity.SportsTrajectoryBean
import com.solmezo.motion.entity.WeekTaskItemBean
import com.solmezo.motion.entity.order.TodoReserveEntity
import com.solmezo.motion.entity.userdata.TrainingHistoryAllBean
import com.solmezo.motion.mvvm.ui.activity.CooperationSellActivity
import com.solmezo.motion.mvvm.ui.activity.HomeShareActivity
import com.solmezo.motion.mvvm.ui.activity.MyReserveActivity
import com.solmezo.motion.mvvm.ui.activity.electronicWardrobe.ElectronicWardrobeActivity
import com.solmezo.motion.mvvm.ui.dialog.NoDeviceTipDialog
import com.solmezo.motion.mvvm.ui.dialog.ScreenProportionDialog
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.newv.ui.mine.CoursePlanTypeEnum
import com.solmezo.motion.newv.ui.mine.MyCollectionActivity
import com.solmezo.motion.newv.ui.mine.MyOrderActivity
import com.solmezo.motion.newv.ui.mine.MyPlanNewActivity
import com.solmezo.motion.ui.BodyDataActivity
import com.solmezo.motion.ui.MyCourseNewActivity
import com.solmezo.motion.ui.MyLiveActivity
import com.solmezo.motion.ui.MySubscriptionActivity
import com.solmezo.motion.ui.RecommendFriendActivity
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.course.InfoSelectCourseActivity
import com.solmezo.motion.ui.friend.MyFriendActivity
import com.solmezo.motion.ui.member.CouponListActivity
import com.solmezo.motion.ui.member.PointsMallActivity
import com.solmezo.motion.ui.member.StoreActivity
import com.solmezo.motion.ui.mine.MyFansActivity
import com.solmezo.motion.ui.mine.SettingActivity
import com.solmezo.motion.util.device.DeviceManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import de.hdodenhof.circleimageview.CircleImageView

import app.base.BaseJsonCallback
import app.ble.device.ConnectNavigator
import app.device.command.DeviceCommand04
import app.media.ImageLoader
import app.media.PictureHelper
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.StringFormatUtils
import app.util.dpToPx
import app.util.setOnDebouncedClickListener

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

/**
 * Apart from ivMirrorGender, widgets are not cached: each one is looked up with
 * requireView().findViewById where it is used, so every method that touches the UI may only run
 * while the fragment's view exists, or requireView throws IllegalStateException.
 */
class HomeMineFragment : BaseFragment() {


    /**
     * Backs the single-column course list. loadSportsTrajectory replaces its whole item list on
     * every load, so the adapter never merges results from two requests.
     */
    private val sportsTrajectoryAdapter = SportsTrajectoryCourseAdapter()
    /**
     * Backs the two-column whole-net grid and, like the course adapter, gets its whole list
     * replaced on each load.
     */
    private val sportsTrajectoryWholeNetAdapter = SportsTrajectoryWholeNetAdapter()

    /**
     * Created on first use and then shared by every pushCourse branch that finds no connected
     * device, so the same dialog instance is shown each time.
     */
    private val noDeviceTipDialog by lazy {
        NoDeviceTipDialog()
    }

    /**
     * Spacing in pixels, worked out once when the fragment is built and reused by the item
     * decorations on every layout pass.
     */
    private val dp5 = 5f.dpToPx()
    private val dp10 = 10f.dpToPx()
    private val dp18 = 18f.dpToPx()
    private val dp24 = 24f.dpToPx()
    /**
     * Assigned in initView and read by setUserInfoSecond; if it is read before initView assigns
     * it, Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var ivMirrorGender : ImageView
    override fun initLayout() = R.layout.fragment_home_mine
    /**
     * Sets up the refresh container before the views are filled in.
     */
    override fun initSet(savedInstanceState: Bundle?) {
        super.initSet(savedInstanceState)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setEnableLoadMore(false)
            setEnableRefresh(false)
            // Pull-to-refresh and load-more are both off, so the layout only gives an elastic
            // over-scroll bounce and never triggers a reload.
            setEnablePureScrollMode(true)
            setEnableOverScrollDrag(true)
            setEnableOverScrollBounce(true)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Asks for dark status-bar icons so they stay readable over this tab's light header.
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        view.findViewById<View>(R.id.rl_user_info).apply {
            // The header is pushed down by the status-bar height so its content does not sit under
            // the system bar.
            val paddingTop = ImmersionBar.getStatusBarHeight(this@HomeMineFragment)
            setPadding(0, paddingTop, 0, 0)
        }

        ivMirrorGender= view.findViewById(R.id.iv_mirror_gender)
        view.findViewById<NestedScrollView>(R.id.rl_home_mine_content).apply {
            // The listener only logs the horizontal scroll values and changes no state.
            this.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                Log.i("NestedScrollView", "onScrollChange: ${scrollX}   ${oldScrollX}")
            })
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_sports_trajectory_course).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = sportsTrajectoryAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_sports_trajectory_whole_net).apply {
            // Two columns; the decoration added below splits the gap between them.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = sportsTrajectoryWholeNetAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_sports_trajectory_course)
            .addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // The first row gets a larger top gap than the rest: position 0 gets 24dp,
                    // positions 1, 2, … get 10dp, so the list starts clear of its section title.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = dp24
                    } else {
                        outRect.top = dp10
                    }
                }

            })

        requireView().findViewById<RecyclerView>(R.id.recycler_sports_trajectory_whole_net)
            .addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val childAdapterPosition = parent.getChildAdapterPosition(view)
                    // Even positions are in the left column and odd ones in the right. Position 0
                    // gets 5dp on its right and position 1 gets 5dp on its left, which adds up to
                    // a 10dp gutter between columns, while the outer edges get no inset.
                    if (childAdapterPosition % 2 == 0) {
                        outRect.right = dp5
                    } else {
                        outRect.left = dp5
                    }

                    // Every cell, including the first row, gets the same 18dp top gap.
                    outRect.top = dp18
                }

            })
    }

    override fun initListener(savedInstanceState: Bundle?) {

        // All click handlers here use the debounced listener, so a quick double tap does not open
        // the same page twice.
        requireView().findViewById<AppCompatTextView>(R.id.tv_integral_tip).setOnDebouncedClickListener {
            BusinessDialogTool.memberTipDialog(mContext)
                .show(childFragmentManager)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_body_data_item).setOnDebouncedClickListener {
            BodyDataActivity.start(mActivity)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_heart_item).setOnDebouncedClickListener {
            MyCollectionActivity.start(mContext)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_subscribe_item).setOnDebouncedClickListener {
            MyReserveActivity.start(mActivity)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_plan_item).setOnDebouncedClickListener {
            MyPlanNewActivity.startPlanActivity(mActivity, CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_recommend).setOnDebouncedClickListener {
            RecommendFriendActivity.start(mActivity)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_about_us).setOnDebouncedClickListener {
            // The about-us page is a web page; the URL built by InitBridgeWebView gets the user id
            // and token appended so the page can identify the session.
            val titleText = resources.getString(R.string.home_me_my)
            val url = with(InitBridgeWebView) {
                buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_ABOUT_US).appendUserId().appendToken()
            }
            WebViewActivity.launch(mActivity, titleText, url.toString())
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_me_album).setOnDebouncedClickListener {
            ActivityUtils.startActivity(ElectronicWardrobeActivity::class.java)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_me_cooperation).setOnDebouncedClickListener {
            val intent = Intent(context, CooperationSellActivity::class.java)
            startActivity(intent)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_me_store).setOnDebouncedClickListener {
            StoreActivity.start(mActivity)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_coupon).setOnDebouncedClickListener {
            CouponListActivity.startFromActivity(mActivity)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_me_share).setOnDebouncedClickListener {
            startActivity(Intent(requireContext(), HomeShareActivity::class.java))
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_me_release).setOnDebouncedClickListener {
            val titleText = resources.getString(R.string.home_page)
            // Same URL builder as about-us, but for the homepage entry; the token is appended
            // before the user id here.
            val url = with(InitBridgeWebView) {
                buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE).appendToken()
                    .appendUserId()
            }
            WebViewActivity.launch(mActivity, titleText, url.toString())
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_me_points_mall)
            .setOnDebouncedClickListener {
                PointsMallActivity.start(mActivity)
            }

        requireView().findViewById<AppCompatImageButton>(R.id.iv_setting).setOnDebouncedClickListener {
            SettingActivity.start(mActivity)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_home_mine_course)
            .setOnDebouncedClickListener {
                MyCourseNewActivity.start(mActivity)
            }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_me_order).setOnDebouncedClickListener {
            MyOrderActivity.launch(mContext)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_home_mine_live)
            .setOnDebouncedClickListener {
                MyLiveActivity.Companion.start(mActivity)
            }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_me_sub).setOnDebouncedClickListener {
            // The user id comes from the "sp_base_info" preferences; if the key is missing,
            // SPUtils returns an empty string, and that empty value is what the next page
            // receives.
            val userId = SPUtils.getInstance("sp_base_info").getString("sp_key_id")
            MySubscriptionActivity.Companion.start(mActivity, userId)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ll_me_fans).setOnDebouncedClickListener {
            // Uses the same stored user id as the subscription entry above.
            val userId = SPUtils.getInstance("sp_base_info").getString("sp_key_id")
            MyFansActivity.start(mActivity, userId)
        }

        requireView().findViewById<CircleImageView>(R.id.iv_head).setOnDebouncedClickListener {
            // Shows a full-screen preview of the stored avatar URL as a one-item media list.
            val imageUrl: String =
                SPUtils.getInstance("sp_base_info").getString("sp_key_image")
            PictureHelper.openPreview(
                mActivity,
                arrayListOf(PictureHelper.createMediaFromUrl(imageUrl))
            )
        }

        //会员开通
        requireView().findViewById<AppCompatTextView>(R.id.tv_vip_btn).setOnDebouncedClickListener {
            // The membership purchase page opens in the web view with the user id and token
            // appended, the same way as the about-us link.
            WebViewActivity.launch(mActivity,
                resources.getString(R.string.join_membership),
                with(InitBridgeWebView) {
                    buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER).appendUserId().appendToken()
                }.toString())
        }

    }

    /**
     * These run once per view creation; profile and membership details are filled later by
     * onResume through initStatus, not here.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 设置用户信息第一步
       setUserInfoFirst()

        // 加载本月数据
        loadCurrentMonthData()

        // 加载运动轨迹
        loadSportsTrajectory()
    }

    /**
     * Adapters are created as fields and attached in initView, so nothing is left to do here.
     */
    override fun initAdapter(savedInstanceState: Bundle?) {

    }


    /**
     * Requests this month's training summary and fills the three counters; it is called from
     * initData and again each time the tab is un-hidden.
     */
    private fun loadCurrentMonthData() {
        run {
            val params = RequestClient.newParams()
            // Year and month come from the current date, so a request sent just after a month
            // boundary covers the new month.
            params["type"] = 1
            params["year"] = DateUtils2.getCurrentYear()
            params["month"] = DateUtils2.getCurrentMonth()
            params["days"] = "1"
            RequestClient.postFormWithLifecycle(
                this@HomeMineFragment,
                ApiUrls.trainingHistory(),
                params,
                object : BaseJsonCallback<BaseEntity<TrainingHistoryAllBean>>() {
                    override fun onDataParsed(entity: BaseEntity<TrainingHistoryAllBean>) {
                        entity.data?.let {
                            // Converts total duration to minutes and rounds any fraction up.
                            // Example: 125 → 125/60 = 2.0833… as a Float string → BigDecimal
                            // setScale(0, ROUND_UP) → "3". A total of 0 gives "0.0" → "0", which
                            // is shown as "--".
                            val allTimeSum = StringBuilder()
                                .append((it.totalDuration.toFloat() / 60).toString())
                                .toString()
                            // BigDecimal also parses the exponent form that Float.toString uses
                            // for large values, such as "1.0E7", and after scaling it prints plain
                            // digits.
                            var bd = BigDecimal(allTimeSum)
                            bd = bd.setScale(0, BigDecimal.ROUND_UP)
                            val formatAllTimeSum = bd.toString()
                            // Zero is shown as "--"; other values get thousands separators from
                            // StringFormatUtils.
                            requireView().findViewById<NumberTextView>(R.id.tv_month_duration).text = if (formatAllTimeSum == "0") "--" else StringFormatUtils.formatThousands(formatAllTimeSum)

                            // completeNumber is truncated to an Int before both the zero check and
                            // formatting, so any fractional part is dropped.
                            if (it.completeNumber.toInt() == 0) {
                                requireView().findViewById<NumberTextView>(R.id.tv_completeNumber).text = "--"
                            } else {
                                requireView().findViewById<NumberTextView>(R.id.tv_completeNumber).text = StringFormatUtils.formatThousands(it.completeNumber.toInt().toString())
                            }

                            // Same "--" for zero rule, applied to the day count.
                            if (it.day == 0) {
                                requireView().findViewById<NumberTextView>(R.id.tv_day).text = "--"
                            } else {
                                requireView().findViewById<NumberTextView>(R.id.tv_day).text = StringFormatUtils.formatThousands(it.day.toString())
                            }

                        }
                    }

                    // Only defers to the base error handling.
                    override fun onErrorMessage(error: String) {
                        super.onErrorMessage(error)
                    }

                }
            )
        }
    }

    /**
     * Loads the user's past workouts, splits them by source type into the two adapters, and wires
     * the per-item click handlers. It is called from initData and each time the tab is un-hidden.
     */
    private fun loadSportsTrajectory() {
        run {
            val params = RequestClient.newParams()
            params["" ] = ""
            RequestClient.postFormWithLifecycle(
                this@HomeMineFragment,
                ApiUrls.sportsTrajectory(),
                params,
                object : BaseJsonCallback<BaseEntity<ArrayList<SportsTrajectoryBean>>>() {
                    override fun onDataParsed(entity: BaseEntity<ArrayList<SportsTrajectoryBean>>) {
                        entity.data!!.run {
                            val courseList = ArrayList<SportsTrajectoryBean>()
                            val wholeNetList = ArrayList<SportsTrajectoryBean>()
                            for (item in this) {
                                // Types "1" and "2" go to the course list and "5" and "8" to the
                                // whole-net grid; any other type is added to neither list, so it
                                // is never displayed even though it still gets listeners below.
                                when(item.sourceType){
                                    "1","2" -> {
                                        courseList.add(item)
                                    }
                                    "5","8" -> {
                                        wholeNetList.add(item)
                                    }
                                }
                                // Types "1" and "5" push straight away; every other type,
                                // including "2" and "8", first shows againTip, whose "practice
                                // again" button then calls pushCourse with the same item.
                                item.itemClickListener = {
                                    when (item.sourceType) {
                                        "1" -> {
                                            pushCourse(item)
                                        }
                                        "2" -> {
                                            againTip(item)
                                        }
                                        "5" -> {
                                            pushCourse(item)
                                        }
                                        else -> {
                                            againTip(item)
                                        }
                                    }

                                }

                                item.togetherListener = {
                                    when (item.sourceType) {
                                        "2" -> {
                                            todoType(3,item.courseId.toString())
                                        }

                                        "5" -> {

                                        }

                                        else -> {
                                            todoType(4,item.courseId.toString())
                                        }
                                    }
                                }
                            }

                            // Each adapter gets a fresh list and a full redraw, so items from an
                            // earlier load do not survive.
                            sportsTrajectoryAdapter.setItems(courseList)
                            sportsTrajectoryAdapter.notifyDataSetChanged()

                            sportsTrajectoryWholeNetAdapter.setItems(wholeNetList)
                            sportsTrajectoryWholeNetAdapter.notifyDataSetChanged()

                            // The section title and content are hidden only when both lists are
                            // empty; one non-empty list is enough to show the whole section.
                            if (courseList.isNullOrEmpty() && wholeNetList.isNullOrEmpty()) {
                                requireView().findViewById<TextView>(R.id.tv_sports_trajectory_title).visibility = View.GONE
                                requireView().findViewById<LinearLayoutCompat>(R.id.ll_sports_trajectory_content).visibility = View.GONE
                            } else {
                                requireView().findViewById<TextView>(R.id.tv_sports_trajectory_title).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayoutCompat>(R.id.ll_sports_trajectory_content).visibility = View.VISIBLE
                            }
                        }
                    }

                    // This empty override replaces the base start handling, so this background
                    // load starts with nothing shown.
                    override fun onRequestStart(dialogText: String) {
                    }
                }
            )
        }
    }

    /**
     * Dispatches a workout by source type. "1" opens course selection with no device step. "2",
     * "5" and every other type first go through ConnectNavigator.connectIfNeeded, each with its
     * own first argument. Inside the callback, the device state is checked again, because the
     * callback can run without a connection being made.
     */
    fun pushCourse(courseBean: SportsTrajectoryBean) {
        when (courseBean.sourceType) {
            "1" -> {
                // 选课 type_select
                InfoSelectCourseActivity.start(
                    requireActivity(),
                    "type_select",
                    courseBean.courseId.toString()
                )
            }

            "2" -> {
                // If no device is connected after the connect attempt, the shared no-device dialog
                // is shown; otherwise the user confirms in a dialog, and getCreateCourseTogether
                // runs with this course's id and type "2".
                ConnectNavigator.instance.connectIfNeeded(102, 1) {
                    if (DeviceManager.instance.isConnected.not()) {
                        noDeviceTipDialog.show(childFragmentManager)
                    } else {
                        BusinessDialogTool.createSelectCourseTogetherDialog(mContext, {
                            getCreateCourseTogether(courseBean.courseId.toString(), courseBean.sourceType)
                        }).show(childFragmentManager)
                    }
                }
            }

            "5" -> {
                // For type "5" the course is pushed to the device through the server, and the
                // server's reply is then forwarded to the device by DeviceCommand04.
                ConnectNavigator.instance.connectIfNeeded(101, 1) {
                    if (DeviceManager.instance.isConnected.not()) {
                        noDeviceTipDialog.show(childFragmentManager)
                    } else {
                        run {
                            // The list query is nested whole under "param", and "relationId"
                            // repeats the video id as a string, so both keys carry the same course
                            // id.
                            val part = RequestClient.newParams()
                            part["pageIndex"] = 1
                            part["pageSize"] = 10
                            part["courseType"] = 0
                            part["labelId"] = ""
                            part["videoId"] = courseBean.courseId.toString()
                            part["chatStatus"] = 0
                            val params = HashMap<String, Any>()
                            params["relationId"] = part["videoId"].toString()
                            params["param"] = part
                            // Device type 1 lets the user pick an aspect ratio before pushing; any
                            // other device type pushes at once with index 1.
                            if(DeviceManager.instance.getDeviceType() == 1) {
                                val screenProportionDialog = ScreenProportionDialog()
                                // The 16:9 choice sends index 2 with the returned fakeId, and the
                                // dialog is dismissed right after the request is queued, without
                                // waiting for the reply.
                                screenProportionDialog.proportion16_9Listener = {
                                    RequestClient.postFormWithLifecycle(
                                        this@HomeMineFragment,
                                        ApiUrls.pushCourse(),
                                        params,
                                        object :
                                            BaseJsonCallback<PushCourseEntity>() {
                                            override fun onDataParsed(entity: PushCourseEntity) {
                                                DeviceCommand04.sendFakeNumberIndexed(
                                                    entity.data.fakeId,
                                                    2
                                                )
                                            }
                                        })
                                    screenProportionDialog.dismiss()
                                }
                                // The 9:16 choice sends index 1, the same value the other device
                                // types use.
                                screenProportionDialog.proportion9_16Listener = {
                                    RequestClient.postFormWithLifecycle(
                                        this@HomeMineFragment,
                                        ApiUrls.pushCourse(),
                                        params,
                                        object :
                                            BaseJsonCallback<PushCourseEntity>() {
                                            override fun onDataParsed(entity: PushCourseEntity) {
                                                DeviceCommand04.sendFakeNumberIndexed(
                                                    entity.data.fakeId,
                                                    1
                                                )
                                            }
                                        })
                                    screenProportionDialog.dismiss()
                                }
                                // Nothing is pushed until one of the two ratio listeners runs;
                                // closing the dialog any other way sends no request.
                                screenProportionDialog.show(childFragmentManager, "")
                            }else{
                                // Device types other than 1 skip the ratio dialog and always send
                                // index 1.
                                RequestClient.postFormWithLifecycle(
                                    this@HomeMineFragment,
                                    ApiUrls.pushCourse(),
                                    params,
                                    object :
                                        BaseJsonCallback<PushCourseEntity>() {
                                        override fun onDataParsed(entity: PushCourseEntity) {
                                            DeviceCommand04.sendFakeNumberIndexed(entity.data.fakeId, 1)
                                        }
                                    })
                            }
                        }
                    }
                }

            }

            else -> {
                // 8、全网
                ConnectNavigator.instance.connectIfNeeded(103, 1) {
                    // Every remaining type, "8" included, ends here: with a device connected, the
                    // whole-net dialog leads to getCreateCourseTogether, and that call passes the
                    // item's own sourceType on.
                    if (DeviceManager.instance.isConnected.not()) {
                        noDeviceTipDialog.show(childFragmentManager)
                    } else {
                        BusinessDialogTool.createWholeNetTrainCourseTogetherDialog(mContext, {
                            getCreateCourseTogether(courseBean.courseId.toString(), courseBean.sourceType)

                        }).show(childFragmentManager)
                    }
                }
            }
        }
    }

    fun todoType(todoType :Int,targetId:String){
        run {
            var params = RequestClient.newParams()
            params["todoType"] = todoType
            params["targetId"] = targetId
            RequestClient.postFormWithLifecycle(
                this@HomeMineFragment,
                ApiUrls.todoReserve(),
                params,
                object : BaseJsonCallback<TodoReserveEntity>() {
                    override fun onDataParsed(entity: TodoReserveEntity) {
                        // Both buttons dismiss the dialog; only the right one opens the
                        // reservations page.
                        TipDialog.Builder("预约成功，点击确认去我的预约支付")
                            .setRightButton(StringUtils.getString(R.string.blue_tooth_confirm)) {
                                // The reservations page is opened from whatever activity is on top
                                // when the button is tapped, not from this fragment's activity.
                                MyReserveActivity.start(ActivityUtils.getTopActivity())
                                it.dismiss()
                            }
                            .setLeftButton(StringUtils.getString(R.string.blue_tooth_cancel)) {
                                it.dismiss()
                            }
                            .build().show(childFragmentManager)
                    }

                    // Only defers to the base completion handling.
                    override fun onComplete() {
                        super.onComplete()

                    }
                }
            )
        }
    }


    /**
     * The profile and membership block is reloaded on every resume, so changes made on other
     * screens show up when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        initStatus()

    }

    /**
     * Asks the server to set up a train-together session for courseId. On success it opens the
     * friend picker with an invite built from the response body.
     */
    fun getCreateCourseTogether(courseId: String, sourceType :String){
        run {
            val params = RequestClient.newParams()
            params["courseId"] = courseId
            // Only type "8" sends the extra "WholeNet" marker; every other type sends just
            // courseId.
            if (sourceType == "8") {
                params["type"] = "WholeNet"
            }
            RequestClient.postFormWithLifecycle(
                this@HomeMineFragment,
                ApiUrls.courseTogether(),
                params,
                object : BaseJsonCallback<BuyTogetherCourseEntity>() {

                    override fun onDataParsed(entity: BuyTogetherCourseEntity) {

                        var type = 4
                        if (sourceType == "2") {
                            type = 3
                        }
                        MyFriendActivity.start(
                            requireActivity(),
                            InviteFriendParam(
                                type,
                                courseId,
                                entity.data.body
                            )
                        )
                    }

                    // Code "403" turns into a dialog that leads to the course-order page. Because
                    // the base showToast is not called, any other code shows nothing at all.
                    override fun showToast(code: String, message: String) {
                        if (code == "403") {
                            BusinessDialogTool.haveNotPayCourseOrderDialog(mContext, rightListener = {
                                MyOrderActivity.launch(mActivity,10002, resources.getString(R.string.text_course_together))
                            }).show(childFragmentManager)
                        }
                    }
                }
            )
        }
    }



    /**
     * 设置用户信息第一步
     */
    private fun setUserInfoFirst(){
        /**
         * 用户身份信息
         */
        SPUtils.getInstance("sp_base_info").getString("sp_key_user_identity")?.split(",")
            ?.forEach {
                // The stored identity is a comma-separated list of codes, and each code is handled
                // on its own, so a user with several identities gets the union of their sections.
                // This only ever makes views VISIBLE and never hides any, and it runs only from
                // initData.
                when(it) {
                    // 个人
                    UserIdentityEnum.USER_IDENTITY_PERSONAL.getCode() -> {
                    }
                    // 私教课、团课
                    UserIdentityEnum.USER_IDENTITY_PRIVATE.getCode(),
                    UserIdentityEnum.USER_IDENTITY_GROUP.getCode() -> {
                        // Private and group identities both show the course entry and the teacher
                        // tag; setUserInfoSecond later picks the tag image.
                        requireView().findViewById<LinearLayoutCompat>(R.id.ll_home_mine_course)
                            .visibility = View.VISIBLE
                        requireView().findViewById<AppCompatImageView>(R.id.iv_teacher_tags).visibility =
                            View.VISIBLE
                    }
                    // 工作室
                    UserIdentityEnum.USER_IDENTITY_WORK_ROOM.getCode() -> {
                        // The studio identity swaps the coach badge image and shows the
                        // cooperation entry.
                        requireView().findViewById<AppCompatImageView>(R.id.img_yupp_coach).visibility =
                            View.VISIBLE
                        requireView().findViewById<AppCompatImageView>(R.id.img_yupp_coach)
                            .setImageResource(R.mipmap.icon_vip_work)
                        requireView().findViewById<LinearLayoutCompat>(R.id.ll_me_cooperation)
                            .visibility = View.VISIBLE
                    }
                    // 直播
                    UserIdentityEnum.USER_IDENTITY_LIVE.getCode() -> {
                        requireView().findViewById<LinearLayoutCompat>(R.id.ll_home_mine_live)
                            .visibility = View.VISIBLE
                        requireView().findViewById<AppCompatImageView>(R.id.iv_teacher_tags).visibility =
                            View.VISIBLE
                    }
                }
            }


        // This check runs after the identity loop so that any sections the loop just made visible
        // are counted. The container stays visible as soon as one child is VISIBLE; children that
        // are INVISIBLE or GONE both count as hidden.
        var mIsAllHidden = true
        val childCount: Int = requireView().findViewById<LinearLayoutCompat>(R.id.ll_action_content).childCount
        // 判断是否所有的子View全部隐藏，假如是的话 自身也隐藏
        for (i in 0 until childCount) {
            if (requireView().findViewById<LinearLayoutCompat>(R.id.ll_action_content).getChildAt(i).visibility == View.VISIBLE) {
                mIsAllHidden = false
                break
            }
        }
        // With zero children the loop never runs, so the container is hidden.
        if (mIsAllHidden) {
            requireView().findViewById<LinearLayoutCompat>(R.id.ll_action_content).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayoutCompat>(R.id.ll_action_content).visibility = View.VISIBLE
        }



    }

    /**
     * 设置用户信息第二步
     */
    private fun setUserInfoSecond(entity: MineGetAllDataEntity) {


        /**
         * 用户性别
         */
        val sex = SPUtils.getInstance("sp_base_info").getString("sp_key_sex")
        // Only a stored value of exactly 1 shows the male icon; an empty, non-numeric or other
        // value falls back to the female icon.
        if (sex.toIntOrNull() == 1) {
            ivMirrorGender.setImageResource(R.mipmap.ic_male)
        } else {
            ivMirrorGender.setImageResource(R.mipmap.ic_female)
        }
        /**
         * 用户名
         */
        requireView().findViewById<AppCompatTextView>(R.id.tv_name).text = SPUtils.getInstance("sp_base_info").getString("sp_key_name")
        /**
         * 用户头像
         */
        ImageLoader.loadCorners(mContext,  SPUtils.getInstance("sp_base_info").getString("sp_key_image"), requireView().findViewById<CircleImageView>(R.id.iv_head))

        /**
         * 积分进展
         */
        val week_task_progress_view = requireView().findViewById<WeekTaskProgressView>(R.id.week_task_progress_view)

        // The weekly score tasks go straight to the progress view, which draws them as given.
        val cycleTasks: ArrayList<WeekTaskItemBean> = entity.data.scoreDTOList
        week_task_progress_view.setData(cycleTasks)

        /**
         * 积分
         */
        requireView().findViewById<TextView>(R.id.tv_point).text = entity.data.pointInfoValueDTO.value

        /**
         * 教练状态
         */
        val coachStatus = entity.data.userDTO.orgType
        // Only the three known coach codes change the tag image; any other value leaves whatever
        // image the layout or an earlier call set.
        if (coachStatus == CoachStatusEnum.COACH_STATUS_1.getCode()) {
            requireView().findViewById<AppCompatImageView>(R.id.iv_teacher_tags).setImageResource(R.mipmap.icon_vip_teacher)
        } else if (coachStatus == CoachStatusEnum.COACH_STATUS_2.getCode()) {
            requireView().findViewById<AppCompatImageView>(R.id.iv_teacher_tags).setImageResource(R.mipmap.icon_vip_team)
        } else if (coachStatus == CoachStatusEnum.COACH_STATUS_3.getCode()) {
            requireView().findViewById<AppCompatImageView>(R.id.iv_teacher_tags).setImageResource(R.mipmap.icon_vip_live)
        }

        /**
         * 会员状态
         */
        val vipStatus = entity.data.userCardInfo.status
        // Not-a-member and expired states use the same identity image and differ only in their
        // text; an active membership shows its expiry date and a different image. A status outside
        // these three leaves the card as it was.
        if (vipStatus == MemberStatusEnum.MEMBER_STATUS_NO.getCode()) {
            requireView().findViewById<TextView>(R.id.tv_vip_content).text = mContext.resources.getString(R.string.text_vip_is_open)
            requireView().findViewById<AppCompatTextView>(R.id.tv_vip_btn).text = mContext.resources.getString(R.string.text_now_open)
            ImageLoader.loadWithCorners(mContext, R.mipmap.icon_vip_identity, requireView().findViewById<AppCompatImageView>(R.id.img_vip_identity))
        } else if (vipStatus == MemberStatusEnum.MEMBER_STATUS_EXPIRED.getCode()) {
            requireView().findViewById<TextView>(R.id.tv_vip_content).text = mContext.resources.getString(R.string.text_i_am_vip_already_open_but_expired)
            requireView().findViewById<AppCompatTextView>(R.id.tv_vip_btn).text = mContext.resources.getString(R.string.text_open_again)
            ImageLoader.loadWithCorners(mContext, R.mipmap.icon_vip_identity, requireView().findViewById<AppCompatImageView>(R.id.img_vip_identity))
        } else if (vipStatus == MemberStatusEnum.MEMBER_STATUS_YES.getCode()) {
            requireView().findViewById<TextView>(R.id.tv_vip_content).text = mContext.resources.getString(R.string.text_i_am_vip_already_open, entity.data.userCardInfo.expireDate)
            requireView().findViewById<AppCompatTextView>(R.id.tv_vip_btn).text = mContext.resources.getString(R.string.text_open_again)
            ImageLoader.loadWithCorners(mContext, R.mipmap.icon_vip_ticket_one, requireView().findViewById<AppCompatImageView>(R.id.img_vip_identity))
        }

        /**
         * 发布 关注 粉丝 获赞
         */
        requireView().findViewById<NumberTextView>(R.id.tv_user_code_1).text = entity.data.personalCenter.issueAmount.toString()
        // The four profile counters are shown as raw numbers, without the thousands formatting
        // used for the monthly totals.
        requireView().findViewById<NumberTextView>(R.id.tv_user_code_2).text = entity.data.personalCenter.followAmount.toString()
        requireView().findViewById<NumberTextView>(R.id.tv_user_code_3).text = entity.data.personalCenter.fanAmount.toString()
        requireView().findViewById<NumberTextView>(R.id.tv_user_code_4).text = entity.data.personalCenter.agreeAmount.toString()
    }

    /**
     * Fetches the full profile payload with a GET and passes it to setUserInfoSecond; called on
     * every onResume.
     */
    private fun initStatus() {
        run {
            RequestClient.getWithLifecycle(
                this@HomeMineFragment,
                ApiUrls.mineAllData(),
                object : BaseJsonCallback<MineGetAllDataEntity>() {
                    override fun onDataParsed(entity: MineGetAllDataEntity) {

                        // The whole profile block is redrawn from this one response; stored name,
                        // sex and avatar are read from preferences at the same time.
                        setUserInfoSecond(entity)
                    }

                    // These empty overrides replace the base start and completion handling, so the
                    // refresh on resume runs without either.
                    override fun onRequestStart(dialogText: String) {
                    }

                    override fun onComplete() {

                    }


                }
            )
        }
    }


    /**
     * Offers to repeat a workout: the left button only closes the dialog, while the right button
     * re-dispatches the same item through pushCourse.
     */
    fun againTip(item:SportsTrajectoryBean){
        TipDialog.Builder(requireContext().resources.getString(R.string.course_no_efficient_1))
            .setLeftButton(requireContext().resources.getString(R.string.sure)) {

                it.dismiss()
            }
            .setRightButton(requireContext().resources.getString(R.string.practice_again)) {
                // pushCourse runs before dismiss, so any dialog it opens is queued while this one
                // is still showing.
                pushCourse(item)
                it.dismiss()
            }
            .setCancelable(true)
            .build()
            .show(childFragmentManager)
    }

    /**
     * Hiding and showing this fragment does not go through initData again, so the monthly totals
     * and workout list are reloaded here each time it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.i("onHiddenChanged", "hide :  $hidden")
        // Only the un-hide direction reloads; hiding the tab makes no request.
        if (!hidden) {
            // 加载本月数据
            loadCurrentMonthData()
            // 加载运动轨迹
            loadSportsTrajectory()
        }
    }



}
