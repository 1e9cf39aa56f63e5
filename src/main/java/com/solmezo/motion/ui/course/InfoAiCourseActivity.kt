/*
 * Shows the detail screen for one AI course, chosen by the "id" intent extra, and fills its views
 * from a course-detail request. Around those views it hosts two bridge web views: a main page and
 * a transparent popup page that starts hidden and is shown or hidden by JavaScript handlers. Each
 * successful detail response both updates the native views and pushes course parameters to the
 * main page through "jsGetParams". loadCourseInfo depends on courseId, read in initStatusBar, and
 * on webView, bound in initSet, so both hooks must run before it. The collection icon's selected
 * state decides whether a tap adds or removes a collection, and each success posts a refresh event
 * on the bus.
 */
package com.solmezo.motion.ui.course

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseJsonCallback
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.device.command.Type03DeviceController
import app.media.ImageLoader
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.StringFormatUtils
import app.util.TextViewHelper
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.AiSelectCourseInfoEntity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.H5CourseParam
import com.solmezo.motion.entity.JoinMirrorCourseEntity
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.entity.collection.RefreshCollectionBean
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.util.device.DeviceManager
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONObject

class InfoAiCourseActivity : BaseActivity(), StringCallback {

    /**
     * Main page: it loads the buy-course address and can trigger a jump, a course start or the
     * popup.
     */
    private lateinit var webView: BridgeWebView
    /**
     * Popup page: it loads the buy-pop address and can close itself or request payment.
     */
    private lateinit var webViewChargePop: BridgeWebView
    /**
     * Empty until initStatusBar reads the extra. It is appended to the detail URL and sent as the
     * id in the collection and join-course requests.
     */
    private var courseId = ""

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_info_ai_select_course
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar(R.id.top_bar).statusBarDarkFont(true).init()
        // The !! throws NullPointerException if the activity is started without a String "id"
        // extra.
        courseId = intent.getStringExtra("id")!!
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // This activity receives device messages, but onData discards them. onDestroy removes
        // the listener again.
        DeviceManager.getInstance().addDeviceMessageListener(this)

        setOnDebouncedClickListener(findViewById(R.id.iv_info_ai_select_course_close)) {
            finish()
        }
        setOnDebouncedClickListener(findViewById(R.id.tv_desc)) {
            // Expansion only matters once loadCourseInfo has called initExpandable, which it does
            // only for non-empty content.
            TextViewHelper.toggleExpand(getHostContext(), findViewById(R.id.tv_desc))
        }
        setOnDebouncedClickListener(findViewById(R.id.iv_info_ai_select_course_collection)) {
            // The selected flag is set from the server's isCollected and flipped after each add or
            // remove succeeds, so it picks which request is sent.
            if (findViewById<AppCompatImageView>(R.id.iv_info_ai_select_course_collection).isSelected) {
                removeCollection()
            } else {
                addCollection()
            }
        }
    }

    override fun initSet(savedInstanceState: Bundle?) {
        webView = findViewById(R.id.html_web_view)
        webViewChargePop = findViewById(R.id.html_web_view_pop)
        // Both fields must be bound before this call, since initWebViews touches the lateinit
        // properties and would throw UninitializedPropertyAccessException otherwise.
        initWebViews()
    }

    override fun initData2(savedInstanceState: Bundle?) {
        loadCourseInfo()
    }

    override fun initAdapter(savedInstanceState: Bundle?) = Unit

    override fun onData(message: String) = Unit

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.getInstance().removeDeviceMessageListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume re-reads the details and the collection state each time the
        // screen comes back to the foreground. It also resends the course parameters to the main
        // page.
        loadCourseInfo()
    }

    private fun loadCourseInfo() {
        // The URL is the detail base URL with courseId concatenated directly after it, with no
        // separator added here.
        RequestClient.getWithLifecycle(
                this,
                ApiUrls.courseDetailUrl() + courseId,
                object : BaseJsonCallback<AiSelectCourseInfoEntity>() {
                    override fun onDataParsed(response: AiSelectCourseInfoEntity) {
                        // This runs before any view is filled, so the main page receives the
                        // parameters even if a later line fails.
                        sendCourseParams(response)

                        findViewById<AppCompatTextView>(R.id.tv_title).text = response.data.title

                        // Empty or null content hides the description. Otherwise the keynote label
                        // is prefixed in green and newlines become <br>, because HTML ignores raw
                        // newlines. For example, content "a\nb" becomes "<font
                        // color='#00B26F'>keynote</font>a<br>b".
                        if (StringUtils.isEmpty(response.data.content)) {
                            findViewById<AppCompatTextView>(R.id.tv_desc).visibility = View.GONE
                        } else {
                            findViewById<AppCompatTextView>(R.id.tv_desc).text = StringFormatUtils.fromHtml(
                                StringBuffer().append(
                                    "<font color='#00B26F'>" + resources.getString(R.string.keynote) + "</font>"
                                )
                                    .append(response.data.content.replace("\n", "<br>")).toString()
                            )
                            TextViewHelper.initExpandable(getHostContext(), findViewById(R.id.tv_desc))
                        }

                        // With null tags the view keeps its earlier text. Each name is followed by
                        // a space, so tags A and B give "A B " with a trailing space.
                        response.data.tags?.let {
                            findViewById<AppCompatTextView>(R.id.tv_ai_select_2).text =
                                StringBuilder().apply {
                                    for (tag in it) {
                                        append(tag.name)
                                        append(" ")
                                    }
                                }.toString()
                        }

                        ImageLoader.loadCorners(
                            getHostContext(),
                            response.data.bigImage,
                            findViewById<AppCompatImageView>(R.id.iv_course_select)
                        )
                        // A null duration leaves the view unchanged. Otherwise the value is
                        // widened to Long for DateUtils2.formatMinutes.
                        response.data.duration?.let {
                            findViewById<AppCompatTextView>(R.id.tv_ai_select_1).text =
                                DateUtils2.formatMinutes(it.toLong())
                        }
                        findViewById<AppCompatTextView>(R.id.tv_item_tag).text =
                            response.data.trainingName

                        // Both null and an empty string show the "none" text.
                        if (response.data.accessoryDevices.isNullOrEmpty()) {
                            findViewById<AppCompatTextView>(R.id.tv_ai_select_3).setText(
                                resources.getText(
                                    R.string.none
                                )
                            )
                        } else {
                            findViewById<AppCompatTextView>(R.id.tv_ai_select_3).text =
                                response.data.accessoryDevices
                        }
                        // This presets "none" so that a null mechineCodes list still shows "none"
                        // rather than text from an earlier response.
                        findViewById<AppCompatTextView>(R.id.tv_ai_select_4).setText(
                            resources.getText(
                                R.string.none
                            )
                        )

                        response.data.mechineCodes?.let {
                            findViewById<AppCompatTextView>(R.id.tv_ai_select_4).run {
                                text = StringBuilder().apply {
                                    for (tag in it) {
                                        append(tag.name)
                                        append(" ")
                                    }
                                }.run {
                                    // An empty list leaves the builder empty, and that case also
                                    // falls back to "none".
                                    if (!isEmpty()) {
                                        toString()
                                    } else {
                                        // Inside run on the TextView, a bare resources would
                                        // resolve to the view's; the label picks the activity's.
                                        this@InfoAiCourseActivity.resources.getText(R.string.none)
                                    }
                                }
                            }
                        }

                        if (response.data.notice.isNullOrEmpty()) {
                            findViewById<AppCompatTextView>(R.id.tv_ai_select_5).setText(
                                resources.getText(
                                    R.string.none
                                )
                            )
                        } else {
                            findViewById<AppCompatTextView>(R.id.tv_ai_select_5).text =
                                response.data.notice
                        }
                        // This becomes the state the collection click listener reads to choose
                        // between add and remove.
                        findViewById<AppCompatImageView>(R.id.iv_info_ai_select_course_collection).setSelected(
                            response.data.isCollected
                        )
                    }
                })
    }

    private fun removeCollection() {
        // Same parameters as addCollection; only the endpoint differs.
        RequestClient.newParams().run {
            put("collectTypesId", courseId)
            put("collectType", "0")
            // Inside run, this is the params object, so the activity is passed through the
            // labelled this.
            RequestClient.postFormWithLifecycle(
                    this@InfoAiCourseActivity,
                    ApiUrls.removeCollectionUrl(),
                    this,
                    object : BaseJsonCallback<DefaultEntity>() {
                        override fun onDataParsed(response: DefaultEntity) {
                            ToastUtils.showShort(resources.getString(R.string.cancel_collection_success))
                            findViewById<AppCompatImageView>(R.id.iv_info_ai_select_course_collection).setSelected(
                                false
                            )
                            // The event carries courseId and the icon's state read back after
                            // setSelected(false), so it reports false here.
                            BusUtils.post(
                                "bus_refresh_collection_item",
                                RefreshCollectionBean(
                                    courseId,
                                    findViewById<AppCompatImageView>(R.id.iv_info_ai_select_course_collection).isSelected
                                )
                            )
                        }
                    })
        }
    }

    private fun initWebViews() {
        // The software layer and transparent background let the screen beneath show wherever the
        // popup page draws nothing.
        webViewChargePop.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webViewChargePop.setBackgroundColor(Color.TRANSPARENT)
        // Only the main view goes through setupWebView; the popup keeps default settings apart
        // from the two lines above.
        InitBridgeWebView(getHostContext()).setupWebView(webView)
        webViewChargePop.registerHandler("jsClosePopup") { data, callback ->
            onClosePopupJs(
                this,
                data,
                callback
            )
        }
        webViewChargePop.registerHandler("jsToPay") { data, callback ->
            onPayJs(
                this,
                data,
                callback
            )
        }
        webView.registerHandler("jsCallJump") { data, callback ->
            onJumpCallJs(
                this,
                data,
                callback
            )
        }
        webView.registerHandler("jsCallStart") { data, callback ->
            onCallStartJs(
                this,
                data,
                callback
            )
        }
        // The URL is the buy-course address with token and endpoint parameters appended.
        webView.loadUrl(with(InitBridgeWebView) {
            buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_COURSE).appendToken().appendEndpointParams()
        }.toString())
        webView.registerHandler("jsOpenPopup") { data, callback ->
            onOpenPopupJs(
                this,
                data,
                callback
            )
        }
        // The popup URL is built the same way from the buy-pop address.
        webViewChargePop.loadUrl(with(InitBridgeWebView) {
            buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_POP).appendToken().appendEndpointParams()
        }.toString())
    }

    private fun addCollection() {
        RequestClient.newParams().run {
            put("collectTypesId", courseId)
            put("collectType", "0")
            RequestClient.postFormWithLifecycle(
                    this@InfoAiCourseActivity,
                    ApiUrls.addCollectionUrl(),
                    this,
                    object : BaseJsonCallback<DefaultEntity>() {
                        override fun onDataParsed(response: DefaultEntity) {
                            ToastUtils.showShort(resources.getString(R.string.collection_success))
                            findViewById<AppCompatImageView>(R.id.iv_info_ai_select_course_collection).setSelected(
                                true
                            )
                            BusUtils.post(
                                "bus_refresh_collection_item",
                                RefreshCollectionBean(
                                    courseId,
                                    findViewById<AppCompatImageView>(R.id.iv_info_ai_select_course_collection).isSelected
                                )
                            )
                        }
                    })
        }
    }

    /**
     * Empty callback sinks: replies from jsGetParams are received and discarded.
     */
    private fun ignorePopupParamsReply(value: String) {
    }

    private fun ignoreCourseParamsReply(value: String) {
    }

    /**
     * These handlers take the activity as a parameter. Each registering lambda passes the activity
     * as this, and the handlers reach its private fields through it.
     */
    companion object {
        private fun onClosePopupJs(
            activity: InfoAiCourseActivity,
            data: String?,
            callback: CallBackFunction
        ) {
            // View.post runs the hide on the UI thread whichever thread invoked the handler.
            activity.webViewChargePop.post { hidePopupView(activity) }
        }

        private fun hidePopupView(activity: InfoAiCourseActivity) {
            activity.webViewChargePop.setVisibility(View.GONE)
        }

        /**
         * The page data is forwarded unchanged as the parameter of a new WebViewActivity. Its URL
         * carries the token but, unlike the two loaded pages, no endpoint parameters.
         */
        private fun onPayJs(activity: InfoAiCourseActivity, data: String, callback: CallBackFunction) {
            LogUtils.d("initWebView: $data")
            WebViewActivity.launchWithParam(
                activity.getHostActivity(),
                activity.resources.getString(R.string.purchase_coupon),
                with(InitBridgeWebView) {
                    buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY).appendToken()
                }.toString(),
                data
            )
        }

        private fun onJumpCallJs(activity: InfoAiCourseActivity, data: String?, callback: CallBackFunction) {
            LogUtils.d(data)
            // Only type "16" opens the membership page; any other type does nothing. Malformed
            // JSON or a missing "type" key throws JSONException.
            if (JSONObject(data).getString("type") == "16") {
                WebViewActivity.launch(
                    activity,
                    activity.resources.getString(R.string.join_membership),
                    with(InitBridgeWebView) {
                        buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER).appendUserId().appendToken()
                    }.toString()
                )
            }
        }

        private fun onCallStartJs(activity: InfoAiCourseActivity, data: String?, callback: CallBackFunction) {
            // handleCallStart runs as the callback passed to connectIfNeeded. It checks the
            // connection again itself instead of assuming the callback means the device is
            // connected.
            ConnectNavigator.connectIfNeeded(
                41,
                1
            ) {
                handleCallStart(activity)
            }
        }

        private fun handleCallStart(activity: InfoAiCourseActivity) {
            // Without a connection, the user gets the not-connected dialog and nothing is
            // requested.
            if (!DeviceManager.getInstance().isConnected()) {
                BusinessDialogTool.notConnectDeviceDialog(
                    activity.getHostContext()
                ).show(activity.supportFragmentManager)
                return
            }

            // Device type 1 gets the youth_unable_tip toast and the start stops here.
            if (DeviceManager.getInstance().getDeviceType() == 1) {
                showUtilsToast(
                    MyApplication.instance.resources.getString(R.string.youth_unable_tip)
                )
                return
            }

            // Only after the user confirms the dialog is courseId posted to the join-course
            // endpoint.
            BusinessDialogTool.playerCurrentCourseDialog(activity.getHostContext(), {
                RequestClient.newParams().run {
                    put("id", activity.courseId)
                    RequestClient.postFormWithLifecycle(
                        activity,
                        ApiUrls.joinMirrorCourseUrl(),
                        this,
                        object : BaseJsonCallback<JoinMirrorCourseEntity>() {
                            override fun onDataParsed(response: JoinMirrorCourseEntity) {
                                // The id returned by the server is what is dialled on the device
                                // controller; this code shows no error handling.
                                Type03DeviceController.dialer
                                    .dialNumber(response.data.id)
                            }
                        })
                }
            }).show(activity.supportFragmentManager)
        }

        private fun onOpenPopupJs(activity: InfoAiCourseActivity, data: String?, callback: CallBackFunction) {
            // The popup is shown first. With null data it appears without receiving any
            // parameters.
            activity.webViewChargePop.setVisibility(View.VISIBLE)
            data?.let {
                activity.webViewChargePop.callHandler(
                    "jsGetParams", it,
                    CallBackFunction { value: String -> activity.ignorePopupParamsReply(value) })
            }
        }
    }

    /**
     * This sends the AI relation type plus the course id, training name, big image and tag string
     * as JSON. Any reply goes to ignoreCourseParamsReply, which discards it.
     */
    private fun sendCourseParams(response: AiSelectCourseInfoEntity) {
        webView.callHandler(
            "jsGetParams",
            H5CourseParam(
                RelationTypeEnum.AI.relationType,
                response.data.id,
                response.data.trainingName,
                response.data.bigImage,
                response.data.tagStr
            ).toJson(),
            CallBackFunction { value: String -> ignoreCourseParamsReply(value) }
        )
    }
}
