/*
 * Shows one combined training plan with a header, two tabbed pages and two embedded bridge web
 * views, and lets the user favourite, buy or join it. Each onResume first asks the server whether
 * the user is already in the plan, then fetches the plan details and binds them. The shared
 * courseAdded flag picks the endpoint for that fetch: the ongoing-plan one or the plain plan one.
 * Tab contents are not set directly: bindPlanDetails and bindHeader post the catalogue items and
 * detail images on BusUtils tags. Joining, the purchase popup and payment are driven by handlers
 * the web pages call, and a successful join or a finished order marks the plan as added and
 * repeats the check-and-fetch cycle.
 */
package com.solmezo.motion.ui.course

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPager2FragmentAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.CourseIsAddPlanEntity
import com.solmezo.motion.entity.CoursePackDetailsEntity
import com.solmezo.motion.entity.CoursePackHeaderEntity
import com.solmezo.motion.entity.CoursePackItemEntity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.H5CourseParam
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.entity.collection.RefreshCollectionBean
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendEndpointParams
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendParam
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendUserId
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.buildHtmlUrl
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendToken
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.newv.ui.mine.CoursePlanTypeEnum
import com.solmezo.motion.newv.ui.mine.MyPlanNewActivity
import com.solmezo.motion.popup.JoinCoursePackSuccessBottomMenu
import com.solmezo.motion.ui.WebViewActivity
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.base.BaseJsonCallback
import app.media.ImageLoader
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.BarUtils

import org.json.JSONObject

import kotlin.math.abs

/**
 * 组合计划详情
 *
 */
class CoursePackDetailsActivity : BaseActivity() {

    /**
     * Filled from the plan details each time they are bound; null until the first details response
     * arrives.
     */
    var trainingPlanName:String? = null

    /**
     * webView carries the course purchase page and is hidden once the user has joined or the plan
     * is sold out; webViewChargePop is a transparent overlay holding the purchase popup, shown and
     * hidden by bridge calls.
     */
    private lateinit var webView: BridgeWebView
    private lateinit var webViewChargePop: BridgeWebView

    private lateinit var tabLayout: TabLayout
    /**
     * Titles are looked up by page position, so their order must match the order fragments are
     * added in initAdapter: detail page first, catalogue second.
     */
    private val tabTitles = arrayListOf("详情", "课程目录")
    private val fragments:ArrayList<Fragment> = arrayListOf()

    companion object{
        var planType = -1
        // Lives in the companion, so every instance of this screen shares it; it picks the details
        // endpoint in getCurrentPlanDetails and is overwritten by each membership check, a
        // successful join and a finished order.
        var courseAdded = false//是否已经添加
        var trainingPlanUser = false

        var planStatus = -1

        // Only planId is required; the optional order number and fee travel as nullable extras and
        // are read back in initStatusBar, where a missing fee stays null until bindPlanDetails may
        // fill it from the plan price.
        fun start(context:Context, planId:String, doubleNumber:Boolean,courseIsAdd:Boolean,courseIsPay:Boolean,mchOrderNo:String? = null,totalFee:String? = null) {
            val intent = Intent(context, CoursePackDetailsActivity::class.java)
            intent.putExtra("planId", planId)
            intent.putExtra("doubleNumber", doubleNumber)
            intent.putExtra("courseIsAdd", courseIsAdd)
            intent.putExtra("courseIsPay",courseIsPay)
            intent.putExtra("mchOrderNo",mchOrderNo)
            intent.putExtra("totalFee",totalFee)
            context.startActivity(intent)
        }
    }

    private val adapterItems: MutableList<Any> = ArrayList()
    /**
     * Created on first use, which happens only after a join request succeeds.
     */
    private val joinCoursePackSuccessBottomMenu by lazy {
        JoinCoursePackSuccessBottomMenu(hostContext, hostActivity)
    }

    /**
     * Both week lists are cleared and refilled on every details bind, so they hold only the latest
     * response.
     */
    val trainingPlanWeekStatusList:ArrayList<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> = arrayListOf()
    val notTrainingPlanWeekStatusList:ArrayList<CoursePackDetailsEntity.DataBean.NotTrainingPlanCourseWeekStatusListBean> = arrayListOf()

    private val mCourseDetailFragment by lazy { CourseDetailFragment() }
    private val mCourseCatalogueFragment by lazy { CourseCatalogueFragment() }

    override fun initLayout(bundle: Bundle?): Int {
        return R.layout.ac_course_pack_details
    }

    override fun initAdapter(bundle: Bundle?) {
        // Pages are added in the same order as tabTitles; the adapter receives this activity's own
        // list.
        fragments.add(mCourseDetailFragment)
        fragments.add(mCourseCatalogueFragment)
        findViewById<ViewPager2>(R.id.vp_content).adapter = AppPager2FragmentAdapter(supportFragmentManager,lifecycle).apply {
            setFragmentList(this@CoursePackDetailsActivity.fragments)
        }
    }

    override fun initData2(bundle: Bundle?) {
    }

    override fun initListener(bundle: Bundle?) {
        // Needs tabLayout to have been assigned in initSet before this runs, otherwise reading the
        // lateinit field throws. Each tab's text comes from tabTitles at that tab's position.
        TabLayoutMediator(tabLayout, findViewById<ViewPager2>(R.id.vp_content)) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        findViewById<AppCompatImageView>(R.id.iv_plan_pack_details_close).setOnDebouncedClickListener {
            finish()
        }
        findViewById<AppCompatImageView>(R.id.iv_plan_pack_details_collection).setOnDebouncedClickListener {
            // The selected state mirrors the server's collected flag, set in bindPlanDetails and
            // after each successful request, so it decides whether this tap adds or removes the
            // favourite.
            if (findViewById<AppCompatImageView>(R.id.iv_plan_pack_details_collection).isSelected) {
                cancelCollectPlan(intent.getStringExtra("planId"))
            } else {
                collectPlan(intent.getStringExtra("planId"))
            }
        }
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        statusBarStyle = 101
        super.initStatusBar(savedInstanceState)
        // Registration is paired with BusUtils.unregister in onDestroy.
        BusUtils.register(this)
        // Extras are read here; courseAdded is seeded from the launch extra but replaced by the
        // first membership check in onResume.
        totalFee = intent.getStringExtra("totalFee")
        mchOrderNo = intent.getStringExtra("mchOrderNo")
        courseIsPay = intent.getBooleanExtra("courseIsPay",false)
        courseAdded = intent.getBooleanExtra("courseIsAdd",false)

        // Top padding of one status bar height keeps the close and favourite icons below the
        // status bar.
        findViewById<AppCompatImageView>(R.id.iv_plan_pack_details_close).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        findViewById<AppCompatImageView>(R.id.iv_plan_pack_details_collection).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    override fun initSet(bundle: Bundle?) {
        tabLayout = findViewById(R.id.tab_detail_plan)
        findViewById<ViewPager2>(R.id.vp_content).apply {
            // A limit of 2 keeps both pages alive, and with swiping disabled the tabs are the only
            // way to change page.
            offscreenPageLimit = 2
            isUserInputEnabled = false
        }
        findViewById<ViewPager2>(R.id.vp_content).currentItem = 0

        webView = findViewById(R.id.html_web_view)
        webViewChargePop = findViewById(R.id.html_web_view_pop)
        // initWebView needs both web view fields assigned just above.
        initWebView()
    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Rebuilds all derived state from one details response. Clearing first matters because the
     * cycle runs on every resume and after joins; appending without clearing would duplicate weeks
     * and catalogue items.
     */
    private fun bindPlanDetails(result: CoursePackDetailsEntity?) {
        adapterItems.clear()
        notTrainingPlanWeekStatusList.clear()
        trainingPlanWeekStatusList.clear()
        trainingPlanName = result?.data?.trainingPlanDTO?.trainingPlanName

        // A fee passed at launch wins. Only a paid course started without a fee takes the plan's
        // jointlyPlanPrice, and "0" if that is missing.
        if (courseIsPay && totalFee == null){
            totalFee = result?.data?.trainingPlanDTO?.jointlyPlanPrice?:"0"
        }
        val headerEntity = CoursePackHeaderEntity(
            result?.data?.trainingPlanDTO,
            intent.getBooleanExtra("doubleNumber", false)
        ).apply {
            finished = result?.data?.finished
            completeFlag = result?.data?.completeFlag
            trainingPlanCourseWeekStatusList = result?.data?.trainingPlanCourseWeekStatusList
        }
        bindHeader(headerEntity)
        adapterItems.add(headerEntity)
        // The comparison is null-safe and is true only for a list that is present but empty.
        // Example: a list of 3 weeks gives false and hides the blank background; a null list also
        // gives false, since null == 0 is false, so the background is hidden then too.
        val isEmptyCourse = result?.data?.trainingPlanCourseWeekStatusList?.size == 0
        if (!isEmptyCourse) {
            findViewById<View>(R.id.v_blank_bg).visibility = View.GONE
        }
        trainingPlanWeekStatusList.addAll(result?.data?.trainingPlanCourseWeekStatusList ?: arrayListOf())
        notTrainingPlanWeekStatusList.addAll(result?.data?.notTrainingPlanCourseWeekStatusList ?: arrayListOf())
        // Every item carries the plan's jointlyType, defaulting to 0. The catalogue receives the
        // header first, then one entry per week in response order.
        result?.data?.trainingPlanCourseWeekList?.forEach {
            adapterItems.add(CoursePackItemEntity(it,result?.data?.trainingPlanDTO?.jointlyType?:0
                ))
        }
        if (adapterItems.isNotEmpty()) {
            BusUtils.post("event_course_catalogue", adapterItems)
        }
        findViewById<AppCompatImageView>(R.id.iv_plan_pack_details_collection).isSelected =
            result?.data?.trainingPlanDTO?.collected ?: false
    }

    /**
     * Fills the header views from the plan DTO. A jointlyType of 1 shows the jointly label with
     * its name; any other value, or null, makes it INVISIBLE, which keeps its space, and clears
     * its text. Detail images are posted to the detail page only when the list is non-empty, which
     * is what lets the !! below hold.
     */
    private fun bindHeader(entity: CoursePackHeaderEntity?) {
        ImageLoader.loadCorners(
            hostActivity,
            entity?.trainingPlanDTOBean?.bigPictureUrl,
            findViewById(R.id.iv_item_course_pack_details_bg_1)
        )

        ImageLoader.loadCorners(
            hostActivity,
            entity?.trainingPlanDTOBean?.bigPictureUrl,
            findViewById(R.id.iv_item_course_pack_details_bg_1)
        )
        findViewById<AppCompatTextView>(R.id.tv_item_course_pack_details_time).text =
            entity?.trainingPlanDTOBean?.planPeriodNameAndCourseNumName
        findViewById<AppCompatTextView>(R.id.tv_item_course_pack_details_title).text =
            entity?.trainingPlanDTOBean?.trainingPlanName
        if (entity?.trainingPlanDTOBean?.jointlyType == 1) {
            findViewById<AppCompatTextView>(R.id.tv_item_course_pack_details_jointly).visibility =
                View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_item_course_pack_details_jointly).text =
                entity?.trainingPlanDTOBean?.jointlyPlanName
        } else {
            findViewById<AppCompatTextView>(R.id.tv_item_course_pack_details_jointly).visibility =
                View.INVISIBLE
            findViewById<AppCompatTextView>(R.id.tv_item_course_pack_details_jointly).text = null
        }
        if (!entity?.trainingPlanDTOBean?.detailImages.isNullOrEmpty()) {
            BusUtils.post("event_detail_intro", entity?.trainingPlanDTOBean?.detailImages!!)
        }
    }

    /**
     * A null plan id returns without a request. The icon is set selected only after the server
     * confirms, and the new state is then posted on bus_refresh_collection_item together with the
     * id.
     */
    private fun collectPlan(collectTypesId: String?) {
        collectTypesId ?: return
        RequestClient.postFormWithLifecycle(this@CoursePackDetailsActivity,
            ApiUrls.collectUrl(),
            RequestClient.newParams().apply {
                put("collectTypesId", collectTypesId)
                put("collectType", "1")
            },
            object : BaseJsonCallback<DefaultEntity>() {
                override fun onDataParsed(entity: DefaultEntity) {
                    ToastUtils.showShort(resources.getString(R.string.collect_success))
                    findViewById<AppCompatImageView>(R.id.iv_plan_pack_details_collection).isSelected =
                        true
                    BusUtils.post(
                        "bus_refresh_collection_item",
                        RefreshCollectionBean(
                            collectTypesId,
                            findViewById<AppCompatImageView>(R.id.iv_plan_pack_details_collection).isSelected
                        )
                    )
                }
            }
        )
    }

    /**
     * Mirror of collectPlan against the cancel endpoint, with the same form fields; the icon is
     * cleared only on success.
     */
    private fun cancelCollectPlan(collectTypesId: String?) {
        collectTypesId ?: return
        RequestClient.postFormWithLifecycle(this@CoursePackDetailsActivity,
            ApiUrls.cancelCollectUrl(),
            RequestClient.newParams().apply {
                put("collectTypesId", collectTypesId)
                put("collectType", "1")
            },
            object : BaseJsonCallback<DefaultEntity>() {
                override fun onDataParsed(entity: DefaultEntity) {
                    ToastUtils.showShort(resources.getString(R.string.cancel_collect_success))
                    findViewById<AppCompatImageView>(R.id.iv_plan_pack_details_collection).isSelected =
                        false
                    BusUtils.post(
                        "bus_refresh_collection_item",
                        RefreshCollectionBean(
                            collectTypesId,
                            findViewById<AppCompatImageView>(R.id.iv_plan_pack_details_collection).isSelected
                        )
                    )
                }
            }
        )
    }

    private fun getCurrentPlanDetails() {
        // The shared courseAdded flag chooses the ongoing-plan endpoint for joined users and the
        // plain plan endpoint otherwise, with planId appended to the path.
        RequestClient.getWithLifecycle(this@CoursePackDetailsActivity,
            if (courseAdded) ApiUrls.ongoingPlanDetailUrl() + intent.getStringExtra("planId")
            else ApiUrls.planDetailUrl() + intent.getStringExtra("planId"),
            object : BaseJsonCallback<CoursePackDetailsEntity>() {
                // Overrides error display; only the code below is acted on, and super is not
                // called here.
                override fun showToast(code: String, message: String) {
                    //84041：弹窗提示后关闭页面
                    if (code == "84041") {
                        BusinessDialogTool.planCompletedDialog(
                            hostContext,
                            {
                                finish()
                            }
                        ).show(supportFragmentManager)
                    }
                }

                override fun onDataParsed(entity: CoursePackDetailsEntity) {
                    bindPlanDetails(entity)
                    // After binding, the plan id, name and cover are handed to the purchase page
                    // through its jsGetParams handler, with an empty list as the last argument.
                    webView.callHandler("jsGetParams", H5CourseParam(
                        RelationTypeEnum.PLAN.relationType,intent.getStringExtra("planId"),
                        entity?.data?.trainingPlanDTO?.trainingPlanName,entity?.data?.trainingPlanDTO?.coverUrl,
                        emptyList()).toJson()) { }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        checkTrainingPlanUser()
    }

    /**
     * Runs on every resume and after a join or a finished order. A joined or sold-out plan hides
     * the purchase web view, and nothing here shows it again. The details request is chained from
     * onComplete, so each check is followed by a fresh details fetch.
     */
    private fun checkTrainingPlanUser() {
        RequestClient.getWithLifecycle(this@CoursePackDetailsActivity,
            ApiUrls.isAddPlanUrl() + intent.getStringExtra("planId"),
            object : BaseJsonCallback<CourseIsAddPlanEntity>() {
                override fun onDataParsed(entity: CourseIsAddPlanEntity) {
                    courseAdded = entity.data.isTrainingPlanUser
                    if (entity.data.isTrainingPlanUser || entity.data.isPlanSoldOut) {
                        webView.visibility = View.GONE
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    getCurrentPlanDetails()
                }
            }
        )
    }

    /**
     * Asks again for sold-out status right before joining. A sold-out plan shows a dialog whose
     * two actions both close the screen; only otherwise is the join request sent.
     */
    private fun initJoinPlan() {
        RequestClient.getWithLifecycle(this@CoursePackDetailsActivity,
            ApiUrls.isAddPlanUrl() + intent.getStringExtra("planId"),
            object : BaseJsonCallback<CourseIsAddPlanEntity>() {
                override fun onDataParsed(entity: CourseIsAddPlanEntity) {
                    if (entity.data.isPlanSoldOut){
                        BusinessDialogTool.planIsSoldOutDialog(
                            hostContext,
                            { finish()},
                            { finish() }
                        ).show(supportFragmentManager)
                    }else{
                        RequestClient.getWithLifecycle(this@CoursePackDetailsActivity,
                            ApiUrls.joinPlanUrl() + intent.getStringExtra("planId"),
                            object : BaseJsonCallback<CoursePackDetailsEntity>() {
                                override fun showToast(code: String, message: String) {
                                    // A 403 whose message contains either phrase gets a dialog
                                    // offering a jump to the user's ongoing plans; other failures
                                    // get no handling here.
                                    if (code == "403" && ((message.contains("两个") || (message.contains("进行中"))))) {
                                        BusinessDialogTool.alreadyHaveTwoPlanDialog(
                                            hostContext,
                                            { MyPlanNewActivity.startPlanActivity(hostActivity,CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING) }
                                        ).show(supportFragmentManager)
                                    }
                                }

                                // On success the popup is shown and the flag is set at once, so
                                // the membership check that follows reloads the details from the
                                // ongoing-plan endpoint.
                                override fun onDataParsed(entity: CoursePackDetailsEntity) {
                                    joinCoursePackSuccessBottomMenu.showPopupWindow()
                                    courseAdded = true
                                    checkTrainingPlanUser()
                                }
                            }
                        )
                    }
                }
            }
        )
    }

    /**
     * totalFee, mchOrderNo and courseIsPay come from the launch extras; totalFee may also be
     * filled later by bindPlanDetails.
     */
    private var totalFee: String? = null

    private var mchOrderNo:String? = null

    private var courseIsPay = false

    private fun initWebView() {
        // The popup web view gets software rendering and a transparent background so the page
        // behind shows through; only the main web view goes through InitBridgeWebView setup.
        webViewChargePop.setLayerType(View.LAYER_TYPE_SOFTWARE,null)
        webViewChargePop.setBackgroundColor(Color.TRANSPARENT)
        InitBridgeWebView(hostContext).setupWebView(webView)
        webViewChargePop.apply {
            // The visibility change is posted so that it runs on the view's UI thread.
            registerHandler("jsClosePopup") { data, function -> webViewChargePop.post { webViewChargePop.visibility = View.GONE } }
            // The payload sent by the popup page is passed unchanged to the purchase page opened
            // in WebViewActivity.
            registerHandler("jsToPay") { data, function ->
                LogUtils.d("initWebView: $data")
                val title = this@CoursePackDetailsActivity.resources.getString(R.string.purchase_coupon)
                val url = buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY).appendToken().toString()
                WebViewActivity.launchWithParam(hostActivity, title, url, data)
            }
            loadUrl(buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_POP).appendToken().appendEndpointParams().toString())
        }
        webView.apply {
            registerHandler("jsCallJump"){ data,_ ->
                LogUtils.d(data)
                // JSONObject throws if data is not a JSON object with a type field. Only type "16"
                // is acted on; any other type is logged and ignored.
                if (JSONObject(data).getString("type") == "16") {
                    val title = this@CoursePackDetailsActivity.resources.getString(R.string.join_membership)
                    val url = buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER)
                        .appendUserId()
                        .appendParam("type","16")
                        .appendToken().toString()
                    WebViewActivity.launch(this@CoursePackDetailsActivity, title, url)
                }
            }
            // A start request from the page begins the join flow.
            registerHandler("jsCallStart") { it, jsCallback ->
                initJoinPlan()
            }
            // Shows the overlay and, when the page sent a payload, forwards it to the overlay; the
            // overlay's reply goes to ignoreParams.
            registerHandler("jsOpenPopup") { it, jsCallback ->
                webViewChargePop.visibility = View.VISIBLE
                if (it != null) {
                    webViewChargePop.callHandler("jsGetParams", it) { data ->
                        ignoreParams(data)
                    }
                }
            }
            loadUrl(buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_COURSE).appendToken().appendEndpointParams().toString())
        }
    }

    private fun ignoreParams(data:String?) {

    }

    /**
     * Delivered on the main thread. A finished order counts as joining, so the flag is set and the
     * check-and-fetch cycle runs again.
     */
    @BusUtils.Bus(tag = "bus_finish_order", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinishOrder() {
        courseAdded = true
        checkTrainingPlanUser()
    }

    /**
     * Fades a view in as an AppBarLayout scrolls away: alpha is the app bar's absolute y divided
     * by maxScrollDistance, capped at 1.
     */
    class ConstraintBehavior : CoordinatorLayout.Behavior<View> {

        private var maxScrollDistance = 0f

        constructor()


        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

        override fun layoutDependsOn(
            parent: CoordinatorLayout,
            child: View,
            dependency: View
        ): Boolean {
            if (dependency is AppBarLayout) {
                // The distance is 320dp in pixels minus the child's height, and it is recomputed
                // whenever CoordinatorLayout asks. Example: at 3x density 320dp is 960px, so a
                // 160px child gives 800.
                maxScrollDistance = DeviceUtils.dp2px(320f).toFloat() - child.height
                return true
            }
            return false
        }

        override fun onDependentViewChanged(
            parent: CoordinatorLayout,
            child: View,
            dependency: View
        ): Boolean {
            // Example with a distance of 800: a y of -400 gives 0.5; -1000 gives 1.25, which is
            // capped to 1; back at 0 the view is fully transparent.
            val y: Float = abs(dependency.y)
            val value: Float = y / maxScrollDistance
            child.alpha = if (value > 1) 1f else value
            return true
        }
    }
}
