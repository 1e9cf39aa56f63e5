/*
 * Shows a private course's details to a user and starts the class from an embedded web page. The
 * course id from the launching intent goes into a course info request, and its response fills the
 * header views and sends relation and status params into the main bridge web view. JS handlers on
 * that page open the membership page, show a charge popup web view that can go to payment, or
 * start the class. A start request goes through ConnectNavigator to checkDeviceAndStart, which
 * sends a raw command to the device. Device replies arrive in onData, and a matching reply posts
 * the teacher-start request, whose response opens ControlPrivateActivity.
 */
package com.solmezo.motion.ui.course

import com.solmezo.motion.ui.control.ControlPrivateActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import app.base.BaseJsonCallback
import app.config.PatternRegistry
import app.media.ImageLoader
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.StringFormatUtils
import app.util.TextViewHelper
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.entity.SignCourseInfoEntity
import com.solmezo.motion.entity.TeacherStartPrivateCourseEntity
import com.solmezo.motion.entity.order.MyReserveEntity
import com.solmezo.motion.entity.order.OrderResultBean
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.message.ChatActivity
import com.solmezo.motion.util.device.DeviceManager
import com.solmezo.motion.util.homeDeviceController.strategy.UserPrivateStrategy
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_info_private_course_user.*
import org.json.JSONObject

/**
 * 私教课程详情页
 */
class InfoSignPrivateCourseUserActivity : BaseActivity(), StringCallback {
    /**
     * Read from the "id" extra in initStatusBar and appended to both the course info URL and the
     * teacher-start URL.
     */
    private var courseId: String? = null
    private lateinit var webView: BridgeWebView
    /**
     * Overlay page that jsOpenPopup makes visible and jsClosePopup hides again.
     */
    private lateinit var webViewChargePop: BridgeWebView
    /**
     * Empty until the course info response arrives, so a tap on the coach head before then passes
     * an empty userId.
     */
    private var coachUserId = ""
    /**
     * Filled from the response and passed to the chat screen and the control screen.
     */
    private var courseTitle = ""
    /**
     * Holds the same coachUserId value from the response and is used only for opening the chat.
     */
    private var chatUserId = ""

    companion object {
        /**
         * Starts the activity.
         * @param activity The host activity
         * @param id The course ID
         * @param orderStatus The order status (default: 9)
         * @param reverse Reservation information
         * @param order Order information
         */
        fun start(
            activity: Activity,
            id: String,
            orderStatus: Int? = 9,
            reverse: MyReserveEntity.DataBean? = null,
            order: OrderResultBean.DataBean? = null,
        ) {
            val intent = Intent(activity, InfoSignPrivateCourseUserActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("orderStatus", orderStatus)
            intent.putExtra("reverse", reverse)
            intent.putExtra("order", order)
            // Request code 300 lets the caller tell this activity's result apart in
            // onActivityResult.
            activity.startActivityForResult(intent, 300)
        }
    }

    /**
     * Handle course order status
     */
    private fun handleOrderStatus(join: Int?, cancelEnable: Int) {
        when {
            join == 0 && cancelEnable == 0 -> {
            }
            join == 1 && cancelEnable == 1 -> {
                intent.getIntExtra("overClassBegin", 0)
            }
            join == 0 && cancelEnable == 1 -> {
            }
            join != null -> {
            }
        }
    }

    /**
     * Handle coach info
     */
    private fun showCoach(coachHead: String, coachName: String, coachContent: String) {
        // Load coach avatar
        ImageLoader.loadCorners(this, coachHead, iv_head)
        // Display name
        findViewById<TextView>(R.id.tv_teacher_name).text = coachName
        // coachContent is shown in tv_type, below the coach name.
        findViewById<TextView>(R.id.tv_type).text = coachContent
    }

    /**
     * WebView initialization and event handling
     */
    private fun initWebViews() {
        // Set layer type and background
        webViewChargePop.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // A transparent background lets the views behind the popup show through wherever its page
        // draws nothing.
        webViewChargePop.setBackgroundColor(Color.TRANSPARENT)

        // Initialize and configure WebView
        val initWeb = InitBridgeWebView(hostContext)
        // Only the main page goes through InitBridgeWebView setup. The popup receives the layer and
        // background settings above and loads the buy popup page after its handlers.
        initWeb.setupWebView(webView)

        // Register JS callback handlers
        webViewChargePop.registerHandler("jsClosePopup") { _, _ ->
            webViewChargePop.post {
                // post queues the hide on the view's message queue, so the visibility change runs
                // on the UI thread whatever thread the bridge calls back on.
                hideChargePop()
            }
        }

        // The popup's data string is forwarded unchanged as the param of the buy page, and the URL
        // carries the token.
        webViewChargePop.registerHandler("jsToPay") { data, _ ->
            LogUtils.d("initWebView: $data")
            // Navigate to payment page
            WebViewActivity.launchWithParam(
                hostActivity,
                resources.getString(R.string.purchase_coupon),
                InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY)).toString(),
                data
            )
        }
        // The popup page is loaded only after its handlers are registered, so calls it makes on
        // load already find them.
        webViewChargePop.loadUrl(
            InitBridgeWebView.appendEndpointParams(
                InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_POP))
            ).toString()
        )

        // Only type "16" is acted on, and other types do nothing. JSONObject throws if data is not
        // JSON or has no "type" key.
        webView.registerHandler("jsCallJump") { data, _ ->
            LogUtils.d(data)
            // Parse data
            if (JSONObject(data).getString("type") == "16") {
                // Membership purchase
                WebViewActivity.launch(
                    this,
                    resources.getString(R.string.join_membership),
                    InitBridgeWebView.appendToken(
                        InitBridgeWebView.appendUserId(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER))
                    ).toString()
                )
            }
        }

        // ConnectNavigator.connectIfNeeded receives checkDeviceAndStart as its callback, and that
        // callback sends the start command to the device.
        webView.registerHandler("jsCallStart") { data, _ ->
            Log.i("jsCallStart", "initWebView: $data")
            ConnectNavigator.connectIfNeeded(45, 1) { checkDeviceAndStart() }
        }

        // Load WebView URL
        webView.loadUrl(
            InitBridgeWebView.appendEndpointParams(
                InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_COURSE))
            ).toString()
        )

        // Show the charge popup and pass it the params
        webView.registerHandler("jsOpenPopup") { data, _ ->
            webViewChargePop.visibility = View.VISIBLE
            // The popup is shown even when data is null, but jsGetParams is only called with a
            // non-null value.
            data?.let { value ->
                webViewChargePop.callHandler("jsGetParams", value) { }
            }
        }
    }

    /**
     * Request for teacher to start class
     */
    private fun requestTeacherStart() {
        // The request is tied to this activity's lifecycle, and its result is handled by
        // PrivateStartCallback.
        RequestClient.postWithLifecycle(this, ApiUrls.privateCourseTeacherStartUrl() + courseId, PrivateStartCallback())
    }

    /**
     * Handles the teacher-start response, which is the last step of the start chain that begins at
     * jsCallStart.
     */
    private inner class PrivateStartCallback : BaseJsonCallback<TeacherStartPrivateCourseEntity>() {
        override fun onDataParsed(entity: TeacherStartPrivateCourseEntity) {
            // The fakeNumber from the response is forwarded to the device strategy, and the
            // class's control opens.
            UserPrivateStrategy.sendFakeNumber(entity.data.fakeNumber)
            // The control screen is opened in the "student" role, and a null courseId is passed as
            // an empty string.
            ControlPrivateActivity.start(hostActivity, courseTitle, "student", courseId.orEmpty())
        }
    }

    /**
     * Receives device messages because initListener registers this activity with DeviceManager.
     * The first pattern that matches wins: status051430 starts the server request, status051431
     * shows the no-video-device dialog, and any other message is ignored.
     */
    override fun onData(message: String) {
        when {
            PatternRegistry.status051430.containsMatchIn(message) -> requestTeacherStart()
            PatternRegistry.status051431.containsMatchIn(message) -> {
                val dialog = BusinessDialogTool.notHasVideoDeviceDialog(null)
                dialog.show(supportFragmentManager)
            }
        }
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_info_private_course_user
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    /**
     * Uses courseId and webView, which are both set in initStatusBar.
     */
    override fun initData(savedInstanceState: Bundle?) {
        RequestClient.getWithLifecycle(this, ApiUrls.privateCourseInfoUrl() + courseId,
            object : BaseJsonCallback<SignCourseInfoEntity>() {
                override fun onDataParsed(entity: SignCourseInfoEntity) {

                    // Saved for the coach homepage link and sent as relationId just below.
                    coachUserId = entity.data.coachUserId

                    // Pass relation params to the web page
                    webView.callHandler("jsGetParams",
                        JSONObject().apply {
                            put("relationType", RelationTypeEnum.PRIVATE_EDUCATION.relationType)
                            put("relationId", coachUserId)
                        }.toString()
                    ) {
                    }

                    // Map join and cancel state to the web page status
                    val join = entity.data.join
                    val cancelEnable = entity.data.cancelEnable
                    // Branches are checked in order. For example, join=1 with cancelEnable=0 gives
                    // 0, join=1 with cancelEnable=1 gives 5, and join=0 with cancelEnable=1 gives
                    // 1.
                    val status = when {
                        cancelEnable == 0 -> 0
                        join == 1 -> 5
                        else -> 1
                    }
                    // status is always 0, 5 or 1, so jsGetStatus is sent on every response.
                    if (status >= 0) {
                        webView.callHandler("jsGetStatus",
                            JSONObject().apply {
                                put("status", status)
                            }.toString()
                        ) {
                        }
                    }

                    // icon_video_default is used as the placeholder for the circular cover image.
                    ImageLoader.loadCircle(hostContext, entity.data.coverImage, iv_course_select, R.drawable.icon_video_default)
                    courseTitle = entity.data.title
                    tv_teacher_id.text = entity.data.coach.orgName
                    chatUserId = entity.data.coachUserId

                    // Display course name
                    tv_title.text = courseTitle

                    // Obtain category tags
                    val result = StringBuilder()
                    // Each tag is followed by a space, so ["Yoga","Core"] becomes "Yoga Core "
                    // with a trailing space.
                    for (tag in entity.data.tags) {
                        result.append(tag)
                            .append(" ")
                    }

                    // Display category
                    tv_tag.text = result.toString()

                    // Display the price
                    tv_money.text = StringFormatUtils.formatMoney(entity.data.price)

                    // When content is empty, tv_content keeps its layout text and is not made
                    // expandable.
                    if (!StringUtils.isEmpty(entity.data.content)) {
                        // Add line-feed characters in HTML code
                        val stringBuffer = StringBuffer()
                            .append(
                                "<font color='#00B26F'>" + "${resources.getString(R.string.class_introduction)}" + "</font>"
                            )
                            .append(entity.data.content.replace("\n", "<br>"))
                        // Obtain Html Text
                        tv_content.text = StringFormatUtils.fromHtml(stringBuffer.toString())
                        // Modify display format
                        TextViewHelper.initExpandable(hostContext, tv_content)
                    }

                    // Class time
                    tv_date.text = entity.data.date + " " + entity.data.start
                    // duration is nullable and is formatted as minutes. When it is null,
                    // tv_time_length keeps its previous text.
                    val duration = entity.data.duration
                    if (duration != null) {
                        // Class length
                        tv_time_length.text = DateUtils2.formatMinutes(duration.toLong(), false)
                    }

                    showCoach(entity.data.coach.head, entity.data.coach.name, entity.data.coach.content)

                    // Handle statuses
                    handleOrderStatus(entity.data.join, entity.data.cancelEnable)
                }
            })

        // The label does not depend on the server response: an "orderType" extra of 2 gives the
        // rebate label, and a missing extra defaults to 0 and gives the course label.
        if (intent.getIntExtra("orderType", 0) == 2) {
            tv_course_money.text = resources.getString(R.string.rebate_money)
        } else {
            tv_course_money.text = resources.getString(R.string.course_money)
        }
    }

    /**
     * This registration is paired with the removal in onDestroy, so device replies only reach
     * onData while the activity exists.
     */
    override fun initListener(savedInstanceState: Bundle?) {
        //把自己注册成设备数据监听器
        DeviceManager.instance.addDeviceMessageListener(this)
        setOnDebouncedClickListener(iv_info_private_course_user_close) {
            finish()
        }

        // Coach information
        setOnDebouncedClickListener(iv_head) {
            WebViewActivity.launch(
                hostActivity,
                resources.getString(R.string.home_page),
                InitBridgeWebView.appendParam(
                    InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)),
                    "userId", coachUserId
                ).toString()
            )
        }

        // Conversation between course providers
        setOnDebouncedClickListener(ib_include_chat) {
            // The value 1 and the course title are passed unchanged to ChatActivity.start along
            // with the coach's user id.
            ChatActivity.start(hostActivity, chatUserId, 1, courseTitle)
        }

        setOnDebouncedClickListener(tv_content) {
            // A tap on the content folds or unfolds the text folded after the
            // introduction was set.
            TextViewHelper.toggleExpand(hostContext, tv_content)
        }
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        // The style is set before super.initStatusBar, so it is already in place when the base
        // implementation runs.
        statusBarStyle = 101

        super.initStatusBar(savedInstanceState)
        // 获取课程id
        courseId = intent.getStringExtra("id")
        // With no id, the activity finishes and returns early, so the web views are never looked
        // up or set up.
        if (courseId == null) {
            finish()
            return
        }

        ib_include_chat.visibility = View.VISIBLE

        // Keep the close button below the status bar
        iv_info_private_course_user_close.setPadding(
            0, ImmersionBar.getStatusBarHeight(this), 0, 0
        )
        // Both lateinit web views must be assigned here before initWebViews registers handlers on
        // them.
        webView = findViewById(R.id.html_web_view)
        webViewChargePop = findViewById(R.id.html_web_view_pop)

        initWebViews()
    }

    override fun initSet(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener so DeviceManager stops delivering messages to a destroyed
        // activity.
        DeviceManager.instance.removeDeviceMessageListener(this)
    }

    // Starts the class on the device when it is connected, otherwise shows a tip dialog
    private fun checkDeviceAndStart() {
        // When the device is not connected, a tip dialog is shown and nothing is sent.
        if (!DeviceManager.instance.isConnected()) {
            val dialog = BusinessDialogTool.notConnectDeviceDialog(hostContext)
            dialog.show(supportFragmentManager)
        } else {
            // The three arguments go to sendRaw unchanged, and the device's reply comes back
            // through onData.
            DeviceManager.instance.sendRaw("02", "05", "14")
        }
    }

    private fun hideChargePop() {
        // GONE removes the popup from layout instead of only hiding it, and jsOpenPopup makes it
        // VISIBLE again.
        webViewChargePop.visibility = View.GONE
    }
}
