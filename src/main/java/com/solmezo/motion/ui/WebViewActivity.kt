/*
 * Shows one HTML page in a bridge web view and adapts the title bar, padding and behaviour to
 * whichever known page address the "urlString" extra matches. initData appends version and
 * endpoint query parameters, sets per-page flags and styling, loads the page, and calls
 * setWebViewParams one second later. setWebViewParams pushes data into the page and registers the
 * JavaScript handlers that lead to native screens, order and game requests, live rooms and raw
 * device commands; most of these are gated by ConnectNavigator.connectIfNeeded and a DeviceManager
 * connection check. Device replies reach MessageListener between onStart and onStop and continue
 * the video call and game control flow through the shared fields videoCallState, isPendingPayFlag,
 * isPendingConnect and friendId. Activity results, bus events and onResume call page handlers so
 * the page can refresh itself.
 */
package com.solmezo.motion.ui

import com.solmezo.motion.ui.control.ControlLiveActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseJsonCallback
import app.config.PatternRegistry
import app.media.PictureHelper
import app.media.RequestClient
import app.pay.PaymentHelper
import app.util.ApiUrls
import app.util.DeviceUtils
import app.util.NotchScreenUtil
import app.util.StringFormatUtils
import app.util.TextViewHelper
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.device.command.DeviceCommand0D
import app.device.command.FakeNumberCommand
import app.device.command.FakeNumberCommands
import app.util.setOnDebouncedClickListener
import app.util.showToast
import app.dialog.ButtonProxy
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.custom.StarGuideView
import com.solmezo.motion.dialog.TipPop
import com.solmezo.motion.entity.AiGameIdBean
import com.solmezo.motion.entity.BaseEntity
import com.solmezo.motion.entity.CallHtmlEntity
import com.solmezo.motion.entity.CallUserInfoInfo
import com.solmezo.motion.entity.CourseIsAddPlanEntity
import com.solmezo.motion.entity.CreateOrderResultBean
import com.solmezo.motion.entity.HtmlBridgeHandlerEntity
import com.solmezo.motion.entity.OpenLiveRoomEntity
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.entity.videoCall.CheckAvailabilityBean
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.activity.ActiveVipActivity
import com.solmezo.motion.mvvm.ui.activity.GameControllerActivity
import com.solmezo.motion.mvvm.ui.activity.gameController.AiGameControllerActivity
import com.solmezo.motion.mvvm.ui.activity.MyReserveActivity
import com.solmezo.motion.mvvm.ui.activity.VideoPlayActivity
import com.solmezo.motion.mvvm.ui.activity.YunXiaoWeiSearchActivity
import com.solmezo.motion.mvvm.viewmodel.videoCall.VideoCallViewModel
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.newv.tool.VideoCallDialogTool
import com.solmezo.motion.popup.MusicModePop
import com.solmezo.motion.ui.control.ControlDemoVideoActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.solmezo.motion.ui.message.ChatActivity
import com.solmezo.motion.ui.mine.MyFansActivity
import com.solmezo.motion.util.device.DeviceManager
import com.solmezo.motion.util.homeDeviceController.strategy.UserLivingStrategy
import com.solmezo.motion.yunxiaowei.YunXiaoWeiWebActivity
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import kotlin.random.Random

/**
 * 网页界面
 */
class WebViewActivity : BaseActivity() {

    /**
     * 标记是不是动态详情页
     */
    private var isDynamicDetails = false

    /**
     * 标记是不是一起练支付
     */
    private var isTogetherPayment = false

    /**
     * 标记是不是修改昵称页
     */
    private var isChangingNickName = false

    /**
     * Scoped to this activity through ViewModelProvider and created on first use. The first use is
     * either the observer registered in initSet or the checkCallAvailability call that
     * MessageListener makes when it receives a status051430 reply.
     */
    private val callViewModel by lazy {
        ViewModelProvider(this)[VideoCallViewModel::class.java]
    }

    /**
     * Created on first access. That access can come from the music-zone title button or from one
     * of MessageListener's two exact-match selection replies, so a device reply can create the
     * popup before it has ever been shown.
     */
    private val musicModePop by lazy {
        MusicModePop(this)
    }

    /**
     * 订单状态，0需要选择商品，1不需要
     */
    private var orderStatus = 0

    /**
     * 多选订单ids
     */
    private var orderIds: ArrayList<String>? = null

    /**
     * 为true时，收到设备状态后发送控制指令
     */
    var isPendingPayFlag = false

    /**
     * 标记是不是在连接
     */
    var isPendingConnect = false

    /**
     * 存储游戏指令
     */
    var gameInstructions: String? = null

    /**
     * Starts at -1. The "videoCall" handler sets it to 2 and "playMusic" sets it to 1.
     * MessageListener continues the pending-pay and pending-connect steps only while it is 2, so
     * opening music after a call request stops those replies from going further.
     */
    private var videoCallState = -1

    /**
     * Assigned only through the companion's setFriendId. It is passed unchanged to
     * checkCallAvailability, so it stays empty unless that setter ran before the status051430
     * reply arrives.
     */
    private var friendId = ""

    /**
     * 播放游戏方法
     */
    private fun playGameOrControl(data: String) {
        // A connected device is required. data is the bridge JSON: its isLoopStatus goes to the
        // demo video screen, and its idStr field goes to loadCourseDetail.
        if (!DeviceManager.getInstance().isConnected()) {
            val dialog = BusinessDialogTool.notConnectDeviceDialog(hostContext)
            dialog.show(supportFragmentManager)
        } else {
            // The same bridge JSON is parsed here only on the connected branch. Until a device is
            // connected, nothing is read from data.
            val htmlEntity = Gson().fromJson(data, HtmlBridgeHandlerEntity::class.java)
            ControlDemoVideoActivity.start(htmlEntity.isLoopStatus)
            loadCourseDetail(htmlEntity.idStr)
        }
    }

    /**
     * One instance is kept so that onStop removes the same listener object that onStart added to
     * DeviceManager.
     */
    private val messageListener = MessageListener()

    /**
     * Handles raw device messages in two groups. Messages matching status050d_ff go through one
     * `when`, where the first matching case wins. All other messages are first compared with four
     * exact strings and then tested against the ext03100, status051430 and status051431 patterns.
     */
    inner class MessageListener : StringCallback {
        override fun onData(message: String) {
            Log.d("VideoCallActivity", "receiveMessage: msg=>$message")
            // Every incoming message, whatever its content, first clears the waiting indicator on
            // the UI thread.
            runOnUiThread {
                dismissLoading()
            }
            // The case order matters here. The three specific status050d patterns are tested
            // before the game-details case. So on the game details page with device type 1, a
            // message that also matches status050d31 only hides the waiting indicator and never
            // starts the controller.
            if (PatternRegistry.status050d_ff.containsMatchIn(message)) {
                when {
                    PatternRegistry.status050d31.containsMatchIn(message) -> {
                        hideWaiting()
                    }
                    PatternRegistry.status050d32.containsMatchIn(message) -> {
                        ToastUtils.showShort(MyApplication.getInstance().resources.getString(R.string.screening_connect_support))
                        hideWaiting()
                    }
                    PatternRegistry.status050d33.containsMatchIn(message) -> {
                        ToastUtils.showShort(MyApplication.getInstance().resources.getString(R.string.screening_connect_failed))
                        hideWaiting()
                    }

                    // The game controller opens only on the game details page with device type 1,
                    // and only after loadGameInstructions has stored instructions. While
                    // gameInstructions is still null, a matching message does nothing.
                    StringFormatUtils.isSameHtmlPath(url, HtmlAddressEnum.HTML_ADDRESS_GAME_DETAILS.url) && DeviceManager.getInstance().getDeviceType() == 1 -> {
                        gameInstructions?.let {
                            GameControllerActivity.start(this@WebViewActivity, it)
                        }
                    }

                    else -> {
                        // This return leaves onData entirely. Outside the video call flow (state
                        // not 2), the pending pay flag is neither used nor cleared.
                        if (videoCallState != 2) {
                            return
                        }
                        if (isPendingPayFlag) {
                            // 发送指令
                            scheduleGameControl(true)
                            isPendingPayFlag = false
                        }
                    }
                }
            } else {
                // Each of these four replies is compared for exact equality and returns at once,
                // so the pattern checks below never see them. The first two set the music popup
                // selection to index 0 or 1; the other two only show a toast.
                when (message) {
                    "f40502051b30ff" -> {
                        musicModePop.updateSelection(0)
                        return
                    }
                    "f40502051b31ff" -> {
                        musicModePop.updateSelection(1)
                        return
                    }
                    "f40502051c31ff" -> {
                        ToastUtils.showShort("设置成功")
                        return
                    }
                    "f40502051c32ff" -> {
                        ToastUtils.showShort("设置失败")
                        return
                    }
                }
                // The call-end dialog is shown on the UI thread because it changes dialogs. It
                // closes the single dialog opened for availability code "0".
                if (PatternRegistry.ext03100.containsMatchIn(message)) {
                    runOnUiThread {
                        showCallEndDialog()
                    }
                } else if (PatternRegistry.status051430.containsMatchIn(message)) {
                    hideWaiting()
                    if (videoCallState != 2) {
                        return
                    }
                    if (isPendingConnect) {
                        // 检查是否可以视频通话
                        callViewModel.checkCallAvailability(friendId)
                        isPendingConnect = false
                    }
                } else if (PatternRegistry.status051431.containsMatchIn(message)) {
                    hideWaiting()
                    if (videoCallState != 2) {
                        return
                    }
                    if (isPendingConnect) {
                        runOnUiThread {
                            showCancelledDialog()
                        }
                    }
                }
            }
        }

        /**
         * 关闭等待的窗口
         */
        private fun dismissLoading() {
            hideWaiting()
        }

        // Closes the single call dialog that showCallAvailabilityDialog opened for code "0", then
        // hides the waiting indicator.
        private fun showCallEndDialog() {
            VideoCallDialogTool.dismissSingleDialog(this@WebViewActivity)
            hideWaiting()
        }

        // Hides the waiting indicator, shows the dialog saying the device cannot take the call,
        // and clears the pending-connect flag so later status051431 replies do nothing.
        private fun showCancelledDialog() {
            hideWaiting()
            val dialog = VideoCallDialogTool.disableCallDevDialog(this@WebViewActivity)
            dialog.show(supportFragmentManager)
            isPendingConnect = false
        }

    }

    /**
     * 关联课程类型
     */
    private var relationType: Int? = null
    /**
     * Read from the "param" JSON only on the buy page. submitOrderParams sends it as relationId
     * for the live, record, AI game, AI, cooperative-sales and plan relation types.
     */
    private var relationId: String? = null
    /**
     * 课程id
     */
    private var classId: String = ""
    /**
     * 支付课程id
     */
    private var payClassId: String? = null

    /**
     * 优惠券id
     */
    private var couponId: String? = null

    /**
     * 标记刷新数据
     */
    private var needRefreshList = false
    /**
     * 标记刷新数据
     */
    private var needRefreshBuy = false

    /**
     * 支付参数
     */
    private var paramJson: String? = null

    /**
     * Every launcher puts its values into extras that this class reads again. "urlString" is
     * always required, since initSet finishes without it. "title" fills the title bar. "classId"
     * can become payClassId or a live/course id. "orderStatus", "ids" and "orderId" serve the
     * order page. "userType" changes inviteFriends, and "param" becomes paramJson on the buy page.
     */
    companion object {

        /**
         * On the order page, orderStatus 0 keeps ids for setWebViewParams, which sends them to the
         * page as getArtOrderDetail. Any other status appends orderId to the URL. For example,
         * status 1 with orderId "42" adds "&orderStatus=1&orderId=42".
         */
        fun launchOrderDetail(context: Context, orderStatus: Int, ids: ArrayList<String>? = null, urlString: String, orderId: String? = "") {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("orderStatus", orderStatus)
            intent.putStringArrayListExtra("ids", ids)
            intent.putExtra("orderId", orderId)
            intent.putExtra("urlString", urlString)
            context.startActivity(intent)
        }

        /**
         * A null classId is still put as an extra. Readers then get null from getStringExtra,
         * which initData stores as a null payClassId, so lookPaymentResult is skipped.
         */
        fun launch(context: Context, title: String, urlString: String, classId: String? = null) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("urlString", urlString)
            intent.putExtra("classId", classId)
            context.startActivity(intent)
        }

        /**
         * userType is read only by the "inviteFriends" handler. A value of 7 shows the invite
         * dialog; any other value posts bus_finish_order.
         */
        fun launchWithUserType(context: Context, title: String, urlString: String, classId: String?, userType: Int) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("urlString", urlString)
            intent.putExtra("classId", classId)
            intent.putExtra("userType", userType)
            context.startActivity(intent)
        }

        /**
         * The default request code 40001 matches the onActivityResult branch that tells the page
         * to delete the item whose detailId came back from the "finished" handler.
         */
        fun launchForResult(activity: Activity, title: String, urlString: String, classId: String? = null, requestCode: Int = 40001) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("urlString", urlString)
            intent.putExtra("classId", classId)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Needs an Activity rather than a Context. The param string is read as paramJson only when
         * urlString matches the buy page; there its relationType and relationId are also parsed.
         */
        fun launchWithParam(context: Activity, title: String, urlString: String, param: String? = null) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("urlString", urlString)
            intent.putExtra("param", param)
            context.startActivity(intent)
        }

        // The callers' forms: WebViewActivity.launcher.launch(...), and the bridge actions that
        // live outside this class.
        val launcher: Companion
            get() = this

        /**
         * The only way friendId is set. It must run before a status051430 reply if
         * checkCallAvailability is to receive a real id.
         */
        fun setFriendId(activity: WebViewActivity, friendId: String) {
            activity.friendId = friendId
        }

        /**
         * Gives callers outside the class access to the private loadGameInstructions. That method
         * both stores the instructions and sends them to the device.
         */
        fun loadGameInstructionsFromJs(activity: WebViewActivity, gameId: String) {
            activity.loadGameInstructions(gameId)
        }
    }

    /**
     * Runs enableGameControl through ConnectNavigator.connectIfNeeded with arguments 3 and 1.
     * enableGameControl checks the connection again itself, so the not-connected dialog can still
     * appear after this call.
     */
    fun scheduleGameControl(isAtHome: Boolean) {
        ConnectNavigator.connectIfNeeded(3, 1) {
            enableGameControl()
        }
    }

    /**
     * The raw "urlString" extra, read once. It lacks the version and endpoint parameters that
     * initData appends. MessageListener, jsToPay and onResume match page addresses against this
     * value.
     */
    private val url by lazy {
        intent.getStringExtra("urlString")
    }

    /**
     * Pages in this list get statusBarStyle 101 and bottom padding of the navigation bar height,
     * so content can reach the top. All other pages get top padding of dp_48, which leaves room
     * for the title bar.
     */
    override fun initSet(savedInstanceState: Bundle?) {
        if (url == null) { // 需要传递key html地址
            finish()
        } else if (StringFormatUtils.isSameHtmlPath(url, HtmlAddressEnum.HTML_ADDRESS_BUY_MATERIALS.url)
            || StringFormatUtils.isSameHtmlPath(url, HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER.url)
            || StringFormatUtils.isSameHtmlPath(url, HtmlAddressEnum.HTML_ADDRESS_TRAINING_REPORT.url)
            || StringFormatUtils.isSameHtmlPath(url, HtmlAddressEnum.HTML_ADDRESS_NEW_LIVE_DETAILS.url)
            || StringFormatUtils.isSameHtmlPath(url, HtmlAddressEnum.HTML_ADDRESS_HOLIDAY_ACTIVITY.url)
            || StringFormatUtils.isSameHtmlPath(url, HtmlAddressEnum.HTML_ADDRESS_GAME_LIST.url)
        ) {
            statusBarStyle = 101
            findViewById<FrameLayout>(R.id.web_view_fl).setPadding(0, 0, 0, NotchScreenUtil.getNavigationBarHeight(windowManager, hostContext, MyApplication.statusHeight))
        } else {
            findViewById<FrameLayout>(R.id.web_view_fl).setPadding(
                0,
                resources.getDimensionPixelSize(R.dimen.dp_48),
                0,
                0
            )
        }
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text =
            intent.getStringExtra("title")
        // The setup callback passes a string. That string replaces the title text only when the
        // extra URL is the holiday activity page; other pages keep the "title" extra.
        val initBridgeWebView = InitBridgeWebView(hostContext)
        initBridgeWebView.setupWebView(findViewById(R.id.html_web_view)) {
            if (StringFormatUtils.isSameHtmlPath(
                    intent.getStringExtra("urlString"),
                    HtmlAddressEnum.HTML_ADDRESS_HOLIDAY_ACTIVITY.url
                )
            ) findViewById<AppCompatTextView>(R.id.tv_base_title_title).text = it
        }

        // Registration lets eventFinishOrder receive "bus_finish_order". It is paired with
        // unregister in onDestroy.
        BusUtils.register(this)

        // The availability answer requested from MessageListener's status051430 branch lands here.
        // The waiting indicator is hidden, then showCallAvailabilityDialog runs through
        // connectIfNeeded(31, 1).
        callViewModel.checkCallAvailabilityLiveData.observe(this,
            object : ResourceCallBack<CheckAvailabilityBean>() {
                override fun onSuccess(data: CheckAvailabilityBean) {
                    hideWaiting()//隐藏数据等待提示
                    ConnectNavigator.connectIfNeeded(31, 1) {
                        showCallAvailabilityDialog(data)
                    }
                }
            }
        )
    }

    /**
     * Chooses a dialog by result code. Code "0" sends the raw 03 10 01 command with fakeId and
     * opens the single call dialog, which the ext03100 reply later closes. Codes "1", "2", "3" and
     * "8" open bind, rebind, VIP and change-binding dialogs with empty actions. Any other code
     * opens the call-failed dialog with that code.
     */
    private fun showCallAvailabilityDialog(data: CheckAvailabilityBean) {
        when (data.code) {
            "0" -> {
                if (!DeviceManager.getInstance().isConnected()) {
                    val dialog = BusinessDialogTool.notConnectDeviceDialog(this)
                    dialog.show(supportFragmentManager)
                } else {
                    DeviceManager.getInstance()
                        .sendRaw("03", "10", "01", data.fakeId)
                    VideoCallDialogTool.showSingleDialog(this)
                }
            }

            "1" -> {
                val dialog = VideoCallDialogTool.goBindDevDialog(this) {
                }
                dialog.show(supportFragmentManager)
            }

            "2" -> {
                val dialog = VideoCallDialogTool.rebindingDeviceDialog(this) {
                }
                dialog.show(supportFragmentManager)
            }

            "3" -> {
                val dialog = VideoCallDialogTool.goVipDialog(this) {
                }
                dialog.show(supportFragmentManager)
            }

            "8" -> {
                val dialog = VideoCallDialogTool.changeBindDevDialog(this) {
                }
                dialog.show(supportFragmentManager)
            }

            else -> {
                // 显示呼叫失败对话框
                val dialog = VideoCallDialogTool.callFailedDialog(this, data.code)
                dialog.show(supportFragmentManager)
            }
        }
    }

    /**
     * Builds the final URL, applies page-specific state from the first matching branch of one
     * if-else chain, loads the page and schedules setWebViewParams.
     */
    override fun initData(savedInstanceState: Bundle?) {

        val pageUrl = intent.getStringExtra("urlString")
        if (pageUrl.isNullOrEmpty()) {
            finish()
        }
        //判断跳转链接是不是带参数，以便做拼接添加版本号参数
        var urlString =
            "$pageUrl${
                if (pageUrl!!.contains("?")) "&y-d-endpoint-sub-version=${DeviceUtils.getVersionName(this)}"
                else "?y-d-endpoint-sub-version=${DeviceUtils.getVersionName(this)}"
            }" + "&y-d-endpoint-type=APP" + "&y-d-endpoint-sub-type=Android"
        // Order page. Its padding, title and colours are set here and override what initSet did
        // for the same page.
        if (StringFormatUtils.isSameHtmlPath(urlString, HtmlAddressEnum.HTML_ADDRESS_BUY_MATERIALS.url)) {
            orderStatus = intent.getIntExtra("orderStatus", 0)
            urlString += "&orderStatus=${orderStatus}"
            if (orderStatus == 0) {//需要选商品
                orderIds = intent.getStringArrayListExtra("ids")
            } else {//不需要选择商品
                // orderId is the field declared further down. If the extra is missing, toString
                // turns null into the text "null", and that text is appended.
                orderId = intent.getStringExtra("orderId").toString()
                urlString += "&orderId=${orderId}"
            }
            BarUtils.setStatusBarLightMode(this, false)
            findViewById<ConstraintLayout>(R.id.cl_base_title_layout).setPadding(
                0, MyApplication.statusHeight, 0, 0
            )//适配状态栏高度
            findViewById<ConstraintLayout>(R.id.cl_base_title_layout).setBackgroundColor(
                ContextCompat.getColor(
                    hostContext, R.color.color_C7000000
                )
            )//设置背景色
            findViewById<AppCompatImageButton>(R.id.ib_base_title_back).setImageResource(
                R.drawable.base_ic_back_white
            )//返回键换白色图标
            findViewById<AppCompatTextView>(R.id.tv_base_title_title).apply {
                text = "订单信息"
                setTextColor(
                    ColorUtils.getColor(
                        com.solmezo.motion.R.color.white
                    )
                )//标题设置白色字体
            }
            findViewById<FrameLayout>(R.id.web_view_fl).setBackgroundResource(
                R.mipmap.bg_order_detail
            )
            // Because the title layout is pushed down by the status bar height, the web view's top
            // padding adds that height to dp_48. For example, a 24 px status bar and a 144 px
            // title bar give 168 px.
            findViewById<FrameLayout>(R.id.web_view_fl).setPadding(
                0,
                MyApplication.statusHeight + resources.getDimensionPixelSize(R.dimen.dp_48),
                0,
                0
            )
            findViewById<BridgeWebView>(R.id.html_web_view).apply {
                // A transparent web view lets the bg_order_detail background set on the frame show
                // through.
                setBackgroundColor(Color.TRANSPARENT)
            }
        } else if (StringFormatUtils.isSameHtmlPath(
                urlString, HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE.url
            )
        ) {
            // Homepage. This makes onResume call refreshItem and makes finish post
            // event__refresh_video_call_list.
            needRefreshList = true
        } else if (StringFormatUtils.isSameHtmlPath(
                urlString, HtmlAddressEnum.HTML_ADDRESS_CHANGE_NICK_NAME.url
            )
        ) {
            isChangingNickName = true
        }  else if (StringFormatUtils.isSameHtmlPath(
                urlString, HtmlAddressEnum.HTML_ADDRESS_DYNAMIC_DETAILS.url
            )
        ) {
            isDynamicDetails = true
        }  else if (StringFormatUtils.isSameHtmlPath(
                urlString, HtmlAddressEnum.HTML_ADDRESS_CONFIRM_PAYMENT.url
            )
        ) {
            // Confirmation page. The classId extra carries the order or class id here, and
            // setWebViewParams sends it back to the page as lookPaymentResult.
            payClassId = intent.getStringExtra("classId")
        } else if (StringFormatUtils.isSameHtmlPath(
                urlString, HtmlAddressEnum.HTML_ADDRESS_TOGETHER_CONFIRM_PAYMENT.url
            )
        ) {
            // Together-payment confirmation. Besides payClassId, the flag makes onResume call
            // lookPaymentResult with an empty payload.
            isTogetherPayment = true
            payClassId = intent.getStringExtra("classId")
        } else if (StringFormatUtils.isSameHtmlPath(
                urlString, HtmlAddressEnum.HTML_ADDRESS_NEW_LIVE_DETAILS.url
            )
        ) {
            BarUtils.setStatusBarLightMode(this, false)
            findViewById<ConstraintLayout>(R.id.cl_base_title_layout).setPadding(
                0, MyApplication.statusHeight, 0, 0
            )//适配状态栏高度
            findViewById<ConstraintLayout>(R.id.cl_base_title_layout).setBackgroundColor(
                ContextCompat.getColor(
                    hostContext, R.color.color_C7000000
                )
            )//设置背景色
        }  else if (StringFormatUtils.isSameHtmlPath(
                urlString, HtmlAddressEnum.HTML_ADDRESS_TRAINING_REPORT.url
            ) || StringFormatUtils.isSameHtmlPath(
                urlString, HtmlAddressEnum.HTML_ADDRESS_HOLIDAY_ACTIVITY.url
            )
            || StringFormatUtils.isSameHtmlPath(
                urlString, HtmlAddressEnum.HTML_ADDRESS_GAME_LIST.url
            )
        ) {
            BarUtils.setStatusBarLightMode(this, true)
            findViewById<ConstraintLayout>(R.id.cl_base_title_layout).setPadding(
                0, MyApplication.statusHeight, 0, 0
            )//适配状态栏高度
            findViewById<ConstraintLayout>(R.id.cl_base_title_layout).setBackgroundColor(
                ContextCompat.getColor(
                    hostContext, R.color.color_C7000000
                )
            )//设置背景色
            // On training report, holiday activity and game list pages, the title bar style is
            // handed to TextViewHelper together with the web view, the title layout and the title
            // text view.
            TextViewHelper.setupTitleStyle(findViewById<BridgeWebView>(R.id.html_web_view),findViewById(R.id.cl_base_title_layout),findViewById(
                            R.id.tv_base_title_title
                        ))
        } else if (StringFormatUtils.isSameHtmlPath(urlString, HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER.url)) {
            // Also used by setWebViewParams, which calls "refresh" once when the parameters are
            // applied.
            needRefreshBuy=true// 在onResume中刷新数据
            BarUtils.setStatusBarLightMode(this, false)

            findViewById<ConstraintLayout>(R.id.cl_base_title_layout).setPadding(
                0, MyApplication.statusHeight, 0, 0
            )//适配状态栏高度
            findViewById<AppCompatImageButton>(R.id.ib_base_title_back).setImageResource(
                R.drawable.base_ic_back_white
            )//返回键换白色图标
            findViewById<AppCompatTextView>(R.id.tv_base_title_other).apply {
                visibility=View.VISIBLE
                setTextColor(
                    Color.WHITE
                )
                text = "激活会员"
                setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_h5_activation_member, theme
                    ), null, null, null
                )
                compoundDrawablePadding = 10
                setOnDebouncedClickListener {
                    // The class name's hashCode is passed as the first argument in place of the
                    // small numeric values the other calls use. The activation screen opens only
                    // if the device is connected when the block runs.
                    ConnectNavigator.connectIfNeeded(WebViewActivity::class.java.name.hashCode(), 1) {
                        if (!DeviceManager.getInstance().isConnected()) {
                            val dialog = BusinessDialogTool.notConnectDeviceDialog(this@WebViewActivity)
                            dialog.show(supportFragmentManager)
                        } else {
                            ActivityUtils.startActivity(ActiveVipActivity::class.java)
                        }
                    }
                }
            }
            findViewById<AppCompatTextView>(R.id.tv_base_title_title).setTextColor(
                ContextCompat.getColor(hostContext, com.solmezo.motion.R.color.white)
            )//标题设置白色字体
            findViewById<ConstraintLayout>(R.id.cl_base_title_layout).setBackgroundColor(
                ContextCompat.getColor(
                    hostContext, R.color.color_C7000000
                )
            )//设置背景色
        } else if (StringFormatUtils.isSameHtmlPath(urlString, HtmlAddressEnum.HTML_ADDRESS_BUY.url)) {
            // On the buy page, optInt gives 0 when relationType is absent and optString gives ""
            // when relationId is absent. Those defaults then reach the order request.
            paramJson = intent.getStringExtra("param")!!

            if (paramJson != null) {
                // 创建JSONObject对象
                val jsonObject = JSONObject(paramJson!!)

                // 获取relationType
                relationType = jsonObject.optInt("relationType")
                relationId = jsonObject.optString("relationId")
            }
            // When the page signals it has mounted, setWebViewParams runs again. On this page the
            // parameters are therefore applied both on this signal and by the one-second timer
            // below.
            findViewById<BridgeWebView>(R.id.html_web_view).registerHandler("jsPageMounted") { _, _ ->
                setWebViewParams()
            }
        } else if (StringFormatUtils.isSameHtmlPath(
                urlString, HtmlAddressEnum.HTML_ADDRESS_MUSIC_ZONE.url
            )
        ) {
            findViewById<AppCompatTextView>(R.id.tv_base_title_other).apply {
                text = "场景设置"
                setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources, R.mipmap.ic_interest, null
                    ), null, null, null
                )
                compoundDrawablePadding = 12
                visibility =View.VISIBLE
                setOnDebouncedClickListener {
                    musicModePop.showPopupWindow()
                }
            }
            // Sends the raw 02 05 1B command when the music page opens. MessageListener's two
            // exact-match selection cases update the popup that the title button opens.
            DeviceManager.getInstance()
                .sendRaw("02", "05", "1B")
            showMusicGuide()
        }
        // setWebViewParams runs 1000 ms after loadUrl on the main looper. Handler registration and
        // the data pushes therefore happen after the page starts loading, not before.
        findViewById<BridgeWebView>(R.id.html_web_view).loadUrl(urlString)
        Handler(Looper.getMainLooper()).postDelayed({
            setWebViewParams()
        }, 1000L)
    }

    /**
     * 首次进入时显示场景设置引导
     */
    fun showMusicGuide() {
        // Runs after the decor view has processed its current work. The guide shows only while
        // guide_music in the sp_first_open preferences is false, and the flag is set right after,
        // so it appears once until that preference is cleared.
        window.decorView.post {
            if (!SPUtils.getInstance("sp_first_open").getBoolean("guide_music", false)) {
                val starGuide = StarGuideView(this@WebViewActivity)
                val imgGuide = ImageView(this)
                imgGuide.scaleType = ImageView.ScaleType.FIT_XY
                imgGuide.setImageResource(R.mipmap.ic_guide_music_set)
                imgGuide.adjustViewBounds = true
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dp2px(200f)
                )
                // The guide image is 200 dp tall and placed 20 dp above the bottom of the status
                // bar.
                layoutParams.topMargin =
                    ImmersionBar.getStatusBarHeight(this@WebViewActivity) - DeviceUtils.dp2px(20f)
                imgGuide.layoutParams = layoutParams
                starGuide.addPendingView(imgGuide)
                    .showIn(this@WebViewActivity)
                SPUtils.getInstance("sp_first_open").put("guide_music", true)
            }
        }
    }

    /**
     * Stores the returned instructions for MessageListener's game-details case, then sends
     * instructions and id through FakeNumberCommand. The TipPop in startGame reaches it, and so
     * does the companion's loadGameInstructionsFromJs.
     */
    private fun loadGameInstructions(gameId: String) {
        val param = RequestClient.newParams()
        param["gameId"] = gameId
        RequestClient.postFormWithLifecycle(this, ApiUrls.gameInstructionsUrl(), param, object : BaseJsonCallback<BaseEntity<AiGameIdBean>>() {

            override fun onDataParsed(data: BaseEntity<AiGameIdBean>) {
                dismissLoadingDialog()
                gameInstructions = data.data?.instructions
                FakeNumberCommand.sendCommand(data.data!!.instructions, data.data!!.id)
            }

            override fun onFinish() {
                super.onFinish()
            }

        })
    }

    /**
     * Same request as loadGameInstructions, but nothing is stored. After sending the command it
     * opens AiGameControllerActivity directly. startGame uses this path when the device type is 0.
     */
    fun playGame(gameId: String) {
        val param = RequestClient.newParams()
        param["gameId"] = gameId
        RequestClient.postFormWithLifecycle(this, ApiUrls.gameInstructionsUrl(), param, object : BaseJsonCallback<BaseEntity<AiGameIdBean>>() {
            override fun onDataParsed(data: BaseEntity<AiGameIdBean>) {
                dismissLoadingDialog()
                FakeNumberCommand.sendCommand(data.data!!.instructions, data.data!!.id)
                startActivity(Intent(this@WebViewActivity, AiGameControllerActivity::class.java))
            }
        })
    }

    /**
     * Posts the id with sourceType "1" to the collect-plan endpoint. playGameOrControl calls it
     * with the page's idStr after starting the demo video screen.
     */
    fun loadCourseDetail(id: String) {
        val param = RequestClient.newParams()
        param["id"] = id
        param["sourceType"] = "1"
        RequestClient.postFormWithLifecycle(this, ApiUrls.collectPlanUrl(), param, object : BaseJsonCallback<CourseIsAddPlanEntity>() {
            override fun onDataParsed(data: CourseIsAddPlanEntity) {

            }
        })
    }

    override fun initListener(savedInstanceState: Bundle?) {

    }
    /**
     * Set in initData when orderStatus is not 0, or by goToPay when orderStatus is 0. It is used
     * in the confirmation page URL and passed along as that page's classId.
     */
    private var orderId=""
    /**
     * Pushes the current values into the page (user info, params, order ids, payment lookup,
     * optional refresh) and registers every bridge handler. It can run more than once, on the
     * timer and on jsPageMounted, and each run repeats the pushes and registers the handlers
     * again.
     */
    fun setWebViewParams() {
        // The activity is kept in a local so the handler lambdas and apply blocks below can pass
        // it where their own receiver would differ.
        val webViewActivity=this

        // The title's extra button asks the page to open its menu. The "showMenu" handler below
        // makes the button visible and sets its icon.
        findViewById<AppCompatImageButton>(R.id.ib_base_title_other).setOnClickListener {
            // 调用H5弹出菜单
            findViewById<BridgeWebView>(R.id.html_web_view).callHandler("alertMenuDialog", "") { }
        }
        paramJson?.apply {
            findViewById<BridgeWebView>(R.id.html_web_view).callHandler("jsGetParams", this) { }
        }

        // Example: ids ["a","b"] are sent as {"orderDetail":["a","b"]}. This only happens on the
        // order page with orderStatus 0.
        orderIds?.apply {

            val jsonObject=JSONObject()
            jsonObject.putOpt("orderDetail",JSONArray(this))

            findViewById<BridgeWebView>(R.id.html_web_view).callHandler("getArtOrderDetail", jsonObject.toString()) { }
        }

        // When the device is connected after connectIfNeeded(3, 1), the page's callback receives
        // {"mirrorid": <MAC address>}. Otherwise the not-connected dialog is shown.
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "checkConnect"
        ) { data, function ->
            val jsonObject=JSONObject()
            ConnectNavigator.connectIfNeeded(3, 1) {
                if (DeviceManager.getInstance().isConnected()) {
                    jsonObject.put("mirrorid",DeviceManager.getInstance().getMacAddress())
                    function.onCallBack(jsonObject.toString())
                } else {
                    val dialog = BusinessDialogTool.notConnectDeviceDialog(webViewActivity)
                    dialog.show(supportFragmentManager)
                    jsonObject.put("mirrorid",null)
                }
            }
        }


        // Expects {"params":{"needPay":..,"fakeId":..}}, plus "orderId" when orderStatus is 0.
        // getBoolean and getString throw JSONException on missing keys. needPay true sends the 0A
        // command, opens confirmation and starts payment. false shows the purchase success dialog.
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "goToPay"
        ) { data, function ->

            val jsonObject=JSONObject(data).getJSONObject("params")

            // needPay表示是否需要支付，true表示需要跳转到支付页面，false表示不需要支付
            val needPay=jsonObject.getBoolean("needPay")
            if (orderStatus==0){
                orderId=jsonObject.getString("orderId")
            }
            val fakeId=jsonObject.getString("fakeId")

            if (needPay){
                FakeNumberCommands.sendFakeNumber0A(fakeId)

                // The orderId is passed as classId. On the confirmation page initData stores it as
                // payClassId, and that page's setWebViewParams sends it back as lookPaymentResult.
                launch(
                    webViewActivity,
                    resources.getString(R.string.confirm_payment),
                    InitBridgeWebView.appendParam(
                        InitBridgeWebView.appendParam(
                            InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_CONFIRM_PAYMENT)),
                            "userId", SPUtils.getInstance("sp_base_info").getString("sp_key_id")
                        ),
                        "orderId", orderId
                    ).toString(),
                    orderId
                )
                PaymentHelper.launchPay(hostContext)
            }else{
                val dialog=BusinessDialogTool.buyArtGalleriesSuccessDialog(
                    this
                ){

                }
                dialog.show(supportFragmentManager)
            }
        }

        // The user's name and id from sp_base_info are sent to the page on every run of this
        // method.
        findViewById<BridgeWebView>(R.id.html_web_view).callHandler("jsGetUserInfo", Gson().toJson(
                CallHtmlEntity(
                    SPUtils.getInstance("sp_base_info").getString("sp_key_name"),
                    SPUtils.getInstance("sp_base_info").getString("sp_key_id")
                )
            )
        ) { }
        // On the live details page, the classId extra is added to the page's JSON as relationId.
        // The JSON then opens the buy page as its "param", where initData parses relationType and
        // relationId from it.
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "jsToPay"
        ) { jsBean, function ->
            LogUtils.d(jsBean)
            val isLivePage=StringFormatUtils.isSameHtmlPath(url, HtmlAddressEnum.HTML_ADDRESS_NEW_LIVE_DETAILS.url)
            val jsonObject=JSONObject(jsBean)
            if (isLivePage){
                jsonObject.put("relationId",intent.getStringExtra("classId"))
            }
            launchWithParam(
                webViewActivity,
                resources.getString(R.string.purchase_coupon),
                InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY))
                    .toString(),
                jsonObject.toString()
            )
        }

        // 刷新js对象
        if (needRefreshBuy) {
            findViewById<BridgeWebView>(R.id.html_web_view).apply {
                callHandler("refresh", "") { }
            }
        }

        // 发消息
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "jsCallEventChat"
        ) { data, function ->
            val entity=Gson().fromJson(data, HtmlBridgeHandlerEntity::class.java)

            // A single chat opens with conversation type 1; the group chat in jsCallJump case 8
            // uses 2.
            ChatActivity.start(getHostActivity(),entity.targetId,1,entity.targetNickname)
        }

        // 播放视频
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "playVideo"
        ) { data, function ->
            val entity=Gson().fromJson(data, HtmlBridgeHandlerEntity::class.java)
            val intent = Intent(this@WebViewActivity, VideoPlayActivity::class.java)
            intent.putExtra("video_url", entity.url)
            startActivity(intent)
        }

        // 刷新好友列表
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "syncFollowStatus"
        ) { data, function ->
            BusUtils.post("bus_refresh_friend_list")
        }

        // payClassId is only set on the two confirmation pages, so lookPaymentResult is sent only
        // there.
        val payId=payClassId
        // 查询支付结果
        payId?.let {
            findViewById<BridgeWebView>(R.id.html_web_view).apply {
                callHandler("lookPaymentResult", Gson().toJson(CallHtmlEntity().apply {
                    id = it
                })
                ) { }
            }
        }
        // 邀请朋友
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "inviteFriends"
        ) { data, function ->
            if (intent.getIntExtra("userType", 0) == 7)
                BusinessDialogTool.inviteFriendDialog(hostContext, {

                }, {

                }).show(supportFragmentManager)
            else {
                BusUtils.post("bus_finish_order")
                ToastUtils.showShort(resources.getString(R.string.send_payment_schedule_success))
            }
        }
        // 退出页面
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "jsCallEventJumpBack"
        ) { data, function ->
            if (isChangingNickName) {
                val intent = Intent()
                intent.putExtra("changeNameSuccess",true)
                setResult(Activity.RESULT_OK,intent)
                finish()
            } else {
                BusUtils.post("bus_finish_order")
                finish()
            }
        }
        // 调用视频通话
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "videoCall"
        ) { jsBean, function ->
            videoCallState=2
            val entity=Gson().fromJson(jsBean, HtmlBridgeHandlerEntity::class.java)
            Log.d("videoCall", "userId: ${entity.userId}")
            Log.d("VideoCallActivity", "去检验是否可以视频通话-- friendId=> ${entity.userId} ")

            ConnectNavigator.connectIfNeeded(30, 1) {
                if (DeviceManager.getInstance().isConnected()) {
                    val dialog = VideoCallDialogTool.goVideoCallDialog(webViewActivity, ConnectDeviceAction(webViewActivity, entity))
                    dialog.show(supportFragmentManager)
                } else {
                    val dialog = BusinessDialogTool.notConnectDeviceDialog(webViewActivity)
                    dialog.show(supportFragmentManager)
                }
            }
        }
        // 购买课程
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "buyCourse"
        ) { data, function ->
            ConnectNavigator.connectIfNeeded(36, 1){
                if (!DeviceManager.getInstance().isConnected()) {
                    val dialog = BusinessDialogTool.notConnectDeviceDialog(hostContext)
                    dialog.show(supportFragmentManager)
                } else {
                    val jsonObject = JSONObject(data)
                    // 把价格信息补充到支付参数中
                    paramJson = paramJson?.let {
                        val paramObject = JSONObject(it)
                        if (!paramObject.has("price")) {
                            paramObject.put("price", jsonObject.opt("price"))
                        }
                        if (!paramObject.has("priceId")) {
                            paramObject.put("priceId", jsonObject.opt("priceId"))
                        }
                        if (!paramObject.has("finalPrice")) {
                            paramObject.put("finalPrice", jsonObject.opt("finalPrice"))
                        }
                        if (!paramObject.has("relationType")) {
                            paramObject.put("relationType", relationType)
                        }
                        paramObject.toString()
                    }
                    createOrder(paramJson!!)
                }
            }
        }
        // Shows the title bar's more button with the ic_h5_more icon. Its click handler was set
        // earlier in this method.
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "showMenu"
        ) { data, function ->
            findViewById<AppCompatImageButton>(R.id.ib_base_title_other).visibility = View.VISIBLE
            findViewById<AppCompatImageButton>(R.id.ib_base_title_other).setImageDrawable(
                ContextCompat.getDrawable(
                    hostContext,
                    R.drawable.ic_h5_more
                )
            )

        }
        // handleCollect and the next handler send the same raw 03 16 01 command; they differ only
        // in the last argument, "1" here and "2" below.
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "handleCollect"
        ) { data, function ->
            ConnectNavigator.connectIfNeeded(2, 1) {
                if (!DeviceManager.getInstance().isConnected()) {
                    val dialog = BusinessDialogTool.notConnectDeviceDialog(hostContext)
                    dialog.show(supportFragmentManager)
                } else {
                    DeviceManager.getInstance()
                        .sendRaw("03", "16", "01", "1")
                }
            }
        }

        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "handleRecommend"
        ) { data, function ->
            ConnectNavigator.connectIfNeeded(2, 1) {
                if (!DeviceManager.getInstance().isConnected()) {
                    val dialog = BusinessDialogTool.notConnectDeviceDialog(hostContext)
                    dialog.show(supportFragmentManager)
                } else {
                    DeviceManager.getInstance()
                        .sendRaw("03", "16", "01", "2")
                }
            }
        }
        // 调用完成按钮
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "finished"
        ) { data, function ->
            val entity=Gson().fromJson(data, HtmlBridgeHandlerEntity::class.java)
            val intent = Intent()
            intent.putExtra("detailId", entity.params.detailId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // 查看大图
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "jsCallEventImageClick"
        ) { data, function ->
            val entity=Gson().fromJson(data, HtmlBridgeHandlerEntity::class.java)
            // Null image URLs are skipped. Every other URL becomes a LocalMedia with the
            // image/jpeg MIME type before the preview opens at the page's index.
            entity.imgs?.apply {

                val select = ArrayList<LocalMedia>()
                this.forEach {
                    if (it != null) {
                        val media = LocalMedia.generateLocalMedia(it, "image/jpeg")
                        select.add(media)
                    }
                }

                val index=entity.index
                PictureHelper.openPreview(getHostActivity(), select, index)
            }

        }
        // 跳转发布动态
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "jsCallEventSendingDynamic"
        ) { data, function ->
            TrendsReleaseActivity.start(
                getHostActivity(),30001
            )
        }
        // 拨打电话
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "callService"
        ) { data, function ->
            val entity=Gson().fromJson(data, HtmlBridgeHandlerEntity::class.java)
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            val intent = Intent("android.intent.action.DIAL")
            val telUri: Uri = Uri.parse("tel:" + entity.phoneNumber)
            intent.data = telUri
            startActivity(intent)
        }
        // 播放动作视频
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "playActionVideo"
        ) { data, function ->
            if (DeviceManager.getInstance().getConnectMode() == 0 && !DeviceManager.getInstance().isDeviceReady(1)) {
                val dialog=BusinessDialogTool.configureMirrorNetworkDialog(hostContext, {
                })
                dialog.show(supportFragmentManager)

            } else {
                ConnectNavigator.connectIfNeeded(33, 1) {
                    playGameOrControl(data)
                }
            }
        }

        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "playMusic"
        ) { data, function ->
            ConnectNavigator.connectIfNeeded(2, 1) {
                if (!DeviceManager.getInstance().isConnected()) {
                    val dialog = BusinessDialogTool.notConnectDeviceDialog(hostContext)
                    dialog.show(supportFragmentManager)
                } else {
                    // Moves videoCallState away from 2, so MessageListener stops continuing any
                    // earlier call request. The device's MAC address is then sent to the page as
                    // mirrorId.
                    videoCallState = 1
                    val mirrorId = DeviceManager.getInstance().getMacAddress()
                    val callHtmlEntity = CallHtmlEntity()
                    callHtmlEntity.mirrorId = mirrorId
                    findViewById<BridgeWebView>(R.id.html_web_view).callHandler(
                        "getMirrorId",
                        Gson().toJson(callHtmlEntity)
                    ) { }
                    dismissLoadingDialog()
                }
            }
        }
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "playMusicNow"
        ) { data, function ->
            val entity = Gson().fromJson(data, HtmlBridgeHandlerEntity::class.java)
            ConnectNavigator.connectIfNeeded(2, 1) {
                if (!DeviceManager.getInstance().isConnected()) {
                    val dialog = BusinessDialogTool.notConnectDeviceDialog(hostContext)
                    dialog.show(supportFragmentManager)
                } else {
                    DeviceCommand0D.sendFakeNumber(entity.fakeNumber)
                }
            }
        }
        // 跳转
        findViewById<BridgeWebView>(R.id.html_web_view).registerHandler(
            "jsCallJump"
        ) { data, function ->
            val dataBean=Gson().fromJson(data, HtmlBridgeHandlerEntity::class.java)
            when(dataBean.type){
                // The comment flag is added only when params.comment is "1". The page opens for a
                // result with request code 40001, so its "finished" reply deletes the item here.
                2->{
                    // 动态详情
                    val builder = InitBridgeWebView.appendParam(
                        InitBridgeWebView.appendUserId(
                            InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_DYNAMIC_DETAILS))
                        ),
                        "id", dataBean.params.id
                    )
                    if (dataBean.params.comment=="1"){
                        InitBridgeWebView.appendParam(builder, "comment", "1")
                    }
                    launchForResult(
                        getHostActivity(),
                        resources.getString(R.string.dynamic_details),
                        builder.toString(),
                        null,
                        40001
                    )
                }
                3->{
                    // 跳转指定用户的主页
                    launch(
                        getHostActivity(),
                        resources.getString(R.string.home_page),
                        InitBridgeWebView.appendParam(
                            InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)),
                            "userId", dataBean.params.userId
                        ).toString()
                    )
                }
                6->{
                    ChatActivity.start(
                        getHostActivity(),
                        dataBean.params.coachid,1,dataBean.params.coachName
                    )
                }
                7->{
                    MyReserveActivity.start(webViewActivity)
                }

                // 群聊
                8->{
                    ChatActivity.start(
                        getHostActivity(),
                        dataBean.params.groupId, 2,dataBean.params.groupName
                    )
                }

                // 开直播
                9->{

                    // Two paths, chosen by comparing the coach id with the logged-in id from
                    // sp_base_info. A match posts to liveRoomUrl with classId and opens
                    // LiveReadyActivity. A mismatch first checks the device, posts to startLiveUrl
                    // with classId, sends the returned number and opens ControlLiveActivity.
                    if (dataBean.params.coachid== SPUtils.getInstance("sp_base_info").getString("sp_key_id")){
                        val param = RequestClient.newParams()

                        // A missing classId becomes "", so the request URL ends in a bare "/".
                        param["id"] = intent.getStringExtra("classId")?:""

                        RequestClient.postFormWithLifecycle(
                            this@WebViewActivity,
                            "${ApiUrls.liveRoomUrl()}/${param["id"]}",
                            param,
                            object : BaseJsonCallback<OpenLiveRoomEntity>() {
                                override fun onDataParsed(data: OpenLiveRoomEntity) {
                                    // The room id, stream id and returned number are set on
                                    // LiveReadyActivity before start is called.
                                    LiveReadyActivity.setLiveId(data.data.roomId)
                                    LiveReadyActivity.setStreamId(data.data.streamId)
                                    LiveReadyActivity.setRoomToken(data.data.fakeNumber)
                                    LiveReadyActivity.start(getHostActivity(),intent.getStringExtra("classId"),dataBean.params.groupName,dataBean.params.tags?.firstOrNull(),dataBean.params.coverImage)
                                }
                            })
                    }else{

                        ConnectNavigator.connectIfNeeded(2, 1) {

                            if (!DeviceManager.getInstance().isConnected()) {
                                val dialog = BusinessDialogTool.notConnectDeviceDialog(hostContext)
                                dialog.show(supportFragmentManager)
                            } else {
                                val param = RequestClient.newParams()
                                RequestClient.postFormWithLifecycle(
                                    this@WebViewActivity,
                                    ApiUrls.startLiveUrl()+"/${this@WebViewActivity.intent.getStringExtra("classId")}",
                                    param,
                                    object : BaseJsonCallback<OpenLiveRoomEntity>() {
                                        override fun onDataParsed(data: OpenLiveRoomEntity) {
                                            dismissLoadingDialog()
                                            classId= this@WebViewActivity.intent.getStringExtra("classId") ?: ""
                                            UserLivingStrategy.sendFakeNumber(data.data.fakeNumber)
                                            ControlLiveActivity.start(getHostActivity(), dataBean.params.groupName, classId)
                                        }
                                    })
                            }
                        }

                    }
                }

                // 跳转已关注的用户列表
                10->{
                    // Cases 10 and 11 pass the top-level id of the page data, not an id inside
                    // params.
                    MySubscriptionActivity.Companion.start(getHostActivity(),dataBean.id)
                }

                // 跳转我的粉丝
                11->{
                    MyFansActivity.start(getHostActivity(),dataBean.id)
                }

                // 兑换会员
                13->{
                    launch(
                        getHostActivity(),
                        resources.getString(R.string.redeem_member),
                        InitBridgeWebView.appendParam(
                            InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_EXCHANGE_MEMBER)),
                            "userId", dataBean.params.userId
                        ).toString()
                    )
                }
                // 创建订单
                14->{
                    // Only the "params" string of the raw page data is handed to createOrder.
                    // Whether it already contains an orderId decides which endpoint is used.
                    ConnectNavigator.connectIfNeeded(34, 1) {
                        if (!DeviceManager.getInstance().isConnected()) {
                            val dialog = BusinessDialogTool.notConnectDeviceDialog(hostContext)
                            dialog.show(supportFragmentManager)
                        } else {
                            val jsonObject = JSONObject(data)
                            val orderParam = jsonObject.optString("params")
                            createOrder(orderParam)
                        }
                    }
                }
                // 优惠券选择页
                15->{
                    // Converts relationType into the coupon screen's type number 0 to 7; any other
                    // value gives -1. The request code 40002 brings coupon_id back into couponId,
                    // which submitOrderParams later sends.
                    val type=when(RelationTypeEnum.getEnumByType(relationType)){
                        RelationTypeEnum.PRIVATE_EDUCATION -> 0
                        RelationTypeEnum.COMPATIBLE_GROUP_LESSONS -> 1
                        RelationTypeEnum.MEMBER_SHIP_CARD -> 2
                        RelationTypeEnum.LIVESTREAMING -> 3
                        RelationTypeEnum.RECORD_PRACTICE_TOGETHER -> 4
                        RelationTypeEnum.PLAN -> 5
                        RelationTypeEnum.PRACTICE_ONLINE_TOGETHER -> 6
                        RelationTypeEnum.RECORD -> 7
                        else -> -1
                    }
                    ChooseCouponActivity.start(40002,getHostActivity(), couponId, type)
                }
                // 开通会员
                16->{
                    launch(
                        getHostActivity(),
                        resources.getString(R.string.join_membership),
                        InitBridgeWebView.appendToken(
                            InitBridgeWebView.appendUserId(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER))
                        ).toString()
                    )
                }
                // 举报
                17->{
                    ReportUserActivity.start(getHostActivity(),dataBean.params.targetId)
                }
                // 企业简介
                18->{
                    launch(getHostActivity(), resources.getString(R.string.company_profile), InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_COMPANY_PROFILE).toString())
                }
                // 演示视频
                19->{
                    launch(
                        getHostActivity(),
                        resources.getString(R.string.demo_video),
                        InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_DEMO_VIDEO)).toString()
                    )
                }
                // 游戏详情
                20->{
                    LogUtils.dTag("GAME", dataBean.params.gameId)
                    launch(
                        getHostActivity(),
                        dataBean.params.gameName,
                        InitBridgeWebView.appendParam(
                            InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_GAME_DETAILS)),
                            "gameId", dataBean.params.gameId
                        ).toString()
                    )
                }
                //排行榜
                21->{
                    launch(
                        getHostActivity(),
                        resources.getString(R.string.game_rank),
                        InitBridgeWebView.appendParam(
                            InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_GAME_LEADERBOARD)),
                            "gameId", dataBean.params.gameId
                        ).toString()
                    )
                }
                // 玩游戏发指令
                22->{
                    // startGame checks the connection and the device type itself after
                    // connectIfNeeded(35, 1).
                    ConnectNavigator.connectIfNeeded(35, 1) {
                        startGame(dataBean)
                    }
                }
                // 24跳到音乐分类
                24->{
                    val title = dataBean.params.name
                    launch(
                        getHostActivity(),
                        title,
                        InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_MUSIC_CLASSIFICATION))
                            .toString()
                    )
                }
                // 25跳到歌单
                25->{
                    // The title prefers categoryTypeCn and falls back to name when it is null or
                    // empty. id and categoryType are appended only when non-empty, while name is
                    // always appended.
                    val title = if (dataBean.params.categoryTypeCn.isNullOrEmpty()) dataBean.params.name else dataBean.params.categoryTypeCn

                    val builder = InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_MUSIC_SONG_LIST)
                    if (dataBean.params != null) {
                        if (!dataBean.params.id.isNullOrEmpty()){
                            InitBridgeWebView.appendParam(builder, "id", dataBean.params.id)
                        }
                        if (!dataBean.params.categoryType.isNullOrEmpty()){
                            InitBridgeWebView.appendParam(builder, "categoryType", dataBean.params.categoryType)
                        }
                        InitBridgeWebView.appendParam(builder, "name", dataBean.params.name)
                    }
                    launch(
                        hostContext,
                        title,
                        InitBridgeWebView.appendToken(builder).toString()
                    )
                }
                // 云小未对话界面
                26 -> {
                    val intent = Intent(this, YunXiaoWeiWebActivity::class.java)
                    intent.putExtra("load_type", 1)
                    startActivity(intent)
                }
                // 乐库
                27->{
                    val title = dataBean.params.name
                    val builder = InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_MUSIC_SONG_LIBRARY)
                    // On the song library page, name is appended only when params.id is non-empty,
                    // even though only name is sent.
                    if (dataBean.params != null && !dataBean.params.id.isNullOrEmpty()) {
                        InitBridgeWebView.appendParam(builder, "name", dataBean.params.name)
                    }
                    launch(
                        hostContext,
                        title,
                        InitBridgeWebView.appendToken(builder).toString()
                    )
                }
                // 歌单分类
                28->{
                    val title = dataBean.params.name
                    val builder = InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_MUSIC_SONG_LIST_CLASSIFICATION)
                    if (dataBean.params != null) {
                        InitBridgeWebView.appendParam(builder, "name", dataBean.params.name)
                        InitBridgeWebView.appendParam(builder, "categoryType", dataBean.params.categoryType)
                        if (dataBean.params.code != null) {
                            InitBridgeWebView.appendParam(builder, "code", dataBean.params.code)
                        }
                        if (dataBean.params.id != null) {
                            InitBridgeWebView.appendParam(builder, "id", dataBean.params.id)
                        }
                    }
                    launch(
                        hostContext,
                        title,
                        InitBridgeWebView.appendToken(builder).toString()
                    )
                }
                // 语音助手搜索
                29 -> {
                    // Device type 0 only gets a toast. Any other type opens the search screen.
                    if (DeviceManager.getInstance().getDeviceType() == 0) {
                        showToast(this@WebViewActivity, "请使用语音助手")
                    } else {
                        startActivity(Intent(this, YunXiaoWeiSearchActivity::class.java))
                    }
                }
                // 添加到计划
                30 -> {
                    joinPlanById(dataBean.params.id,dataBean.params.jointlyType)
                }
                // 设置备注
                31->{
                    Log.d("videoCall", " 31--设置备注 dataBean: $data , \n friendId=${dataBean.params.friendId}, userName = ${dataBean.params.userName}")
                    val friendInfo = CallUserInfoInfo(dataBean.params.friendId, dataBean.params.userName)
                    Log.d("videoCall", " Gson().toJson(friendInfo): ${Gson().toJson(friendInfo)}")
                    // The change-nickname page receives friendInfo as JSON, and its onResume
                    // passes it to the page as transferParams. A changeNameSuccess result on
                    // request 40003 then refreshes this page and sets needRefreshList.
                    val intent = Intent(getHostActivity(), WebViewActivity::class.java)
                    intent.putExtra("title", resources.getString(R.string.set_remark))
                    intent.putExtra(
                        "urlString",
                        InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_CHANGE_NICK_NAME)).toString()
                    )
                    intent.putExtra("friendInfo", Gson().toJson(friendInfo))
                    getHostActivity().startActivityForResult(intent, 40003)
                }
            }
        }
    }

    /**
     * A device type other than 0 first shows a confirmation popup; its start button calls
     * loadGameInstructions, which also stores the instructions. Type 0 goes straight to playGame,
     * which opens the AI controller.
     */
    private fun startGame(dataBean: HtmlBridgeHandlerEntity){
        if (!DeviceManager.getInstance().isConnected()) {
            val dialog = BusinessDialogTool.notConnectDeviceDialog(hostContext)
            dialog.show(supportFragmentManager)
        }else{
            if (DeviceManager.getInstance()
                    .getDeviceType() != 0){
                    TipPop(this@WebViewActivity, "游戏过程中需要同时使用手机进行人体动作识别，请将手机放置到易于识别的位置", "是否开始游戏？", ButtonProxy("取消") {

                    }, ButtonProxy("开始游戏") {
                        loadGameInstructions(dataBean.params.gameId)
                    }, true).showPopupWindow()

            }else{
                // 发送指令
                playGame(dataBean.params.gameId)
            }
        }
    }

    /**
     * optString gives "" when orderId is absent, so a new order is built through
     * submitOrderParams. An existing orderId is posted to createOrderUrl instead. On needPay the
     * command follows the relationType field: PLAN sends 0B, MEMBER_SHIP_CARD 0C, anything else
     * 0A. Confirmation and payment then open; otherwise the activity finishes with a success
     * toast.
     */
    fun createOrder(orderParam:String){
        val param = RequestClient.newParams()

        val orderJson = JSONObject(orderParam)
        val orderId=orderJson.optString("orderId")
        if (orderId.isNullOrEmpty()) {
            submitOrderParams(orderJson, param,orderParam)

        } else {
            param["orderId"] = orderId

            RequestClient.postFormWithLifecycle(
                this,
                ApiUrls.createOrderUrl(),
                param,
                object : BaseJsonCallback<CreateOrderResultBean>() {
                    override fun onDataParsed(data: CreateOrderResultBean) {
                        if (data.data.isNeedPay) {
                            when (relationType) {
                                RelationTypeEnum.PLAN.relationType -> {
                                    FakeNumberCommands.sendFakeNumber0B(data.data.fakeId)
                                }

                                RelationTypeEnum.MEMBER_SHIP_CARD.relationType -> {
                                    FakeNumberCommands.sendFakeNumber0C(data.data.fakeId)
                                }

                                else -> {
                                    FakeNumberCommands.sendFakeNumber0A(data.data.fakeId)
                                }
                            }
                            // relationType is passed as userType with `!!`, so this path needs
                            // relationType to have been set from the buy page's param.
                            launchWithUserType(
                                getHostActivity(),
                                resources.getString(R.string.confirm_payment),
                                InitBridgeWebView.appendParam(
                                    InitBridgeWebView.appendParam(
                                        InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_CONFIRM_PAYMENT)),
                                        "userId",
                                        SPUtils.getInstance("sp_base_info").getString("sp_key_id")
                                    ),
                                    "orderId",
                                    orderId
                                ).toString(),
                                orderId,
                                relationType!!
                            )

                            PaymentHelper.launchPay(hostContext)
                        }else{
                            finish()
                            ToastUtils.showShort("支付成功")
                        }
                    }
                })
        }
    }

    /**
     * 发送游戏控制指令
     */
    private fun enableGameControl() {
        // The raw 02 05 14 command is sent only when connected. isPendingConnect makes the
        // status051430 or status051431 reply continue the call flow.
        if (!DeviceManager.getInstance().isConnected()) {
            val dialog = BusinessDialogTool.notConnectDeviceDialog(this)
            dialog.show(supportFragmentManager)
        } else {
            // 发送指令
            DeviceManager.getInstance().sendRaw("02", "05", "14")
            isPendingConnect = true
        }
    }

    /**
     * 将js明确的字段传到支付页，在支付页按照需要的类型取
     */
    fun submitOrderParams(orderJson:JSONObject,param:HashMap<String, Any>,orderParam:String) {
        // 设置relationType
        val relationType=orderJson.optString("relationType")
        // relationType comes from optString, so a missing or non-numeric value makes toInt throw
        // before any request is sent.
        val type = relationType.toInt()

        param["relationType"] = type
        // 设置priceId
        val priceId=orderJson.optString("priceId")
        param["priceId"] = priceId
        val price=orderJson.optString("price")
        param["price"] = price
        // couponId is set only by the coupon screen's 40002 result and is added only when it is
        // not null.
        couponId?.apply {
            param["couponId"] = this
        }
        param["createOrder"] = true
        // 设置finalPrice
        val jsonObject = JSONObject(orderParam)
        val finalPrice=jsonObject.optString("finalPrice")
        param["finalPrice"] = finalPrice
        // 设置relationId
        when (type) {
            RelationTypeEnum.LIVESTREAMING.relationType, RelationTypeEnum.RECORD.relationType, RelationTypeEnum.AI_GAMES.relationType, RelationTypeEnum.AI.relationType, RelationTypeEnum.COOPERATIVE_SALES_COURSE.relationType -> {
                param["relationId"] = this.relationId ?: ""
            }

            RelationTypeEnum.PRIVATE_EDUCATION.relationType -> {
                param["relationId"] = orderJson.optString("relationId") ?: ""
                param["targetId"] = orderJson.optString("targetId") ?: ""
            }

            RelationTypeEnum.PLAN.relationType -> {
                param["relationId"] = this.relationId ?: ""
            }

            RelationTypeEnum.PRACTICE_ONLINE_TOGETHER.relationType,
                RelationTypeEnum.RECORD_PRACTICE_TOGETHER.relationType -> {
                param["targetId"] = orderJson.optString("relationId") ?: ""
                param["relationId"] = orderJson.optString("targetId") ?: ""
            }
        }


        RequestClient.postFormWithLifecycle(
            this,
            ApiUrls.payOrderUrl(),
            param,
            object : BaseJsonCallback<CreateOrderResultBean>() {
                override fun onDataParsed(data: CreateOrderResultBean) {
                    // The command choice here follows the local type parsed from the page, while
                    // createOrder uses the relationType field.
                    if (data.data.isNeedPay) {
                        when (type) {
                            RelationTypeEnum.PLAN.relationType -> {
                                FakeNumberCommands.sendFakeNumber0B(data.data.fakeId)
                            }

                            RelationTypeEnum.MEMBER_SHIP_CARD.relationType -> {
                                FakeNumberCommands.sendFakeNumber0C(data.data.fakeId)
                            }

                            else -> {
                                FakeNumberCommands.sendFakeNumber0A(data.data.fakeId)
                            }
                        }
                        PaymentHelper.launchPay(hostContext)
                    } else {
                        finish()
                        ToastUtils.showShort("支付成功")
                    }
                }
            })
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.act_html
    }

    override fun initAdapter(savedInstanceState: Bundle?) {

    }

    override fun initStatusBar(savedInstanceState: Bundle?) {

    }


    /**
     * Only RESULT_OK results are handled. Request codes 40001, 30001, 40002 and 40003 come from
     * the dynamic details page, dynamic release, coupon choice and nickname change opened from
     * this class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode== Activity.RESULT_OK){
            if (requestCode==40001){
                // 动态详情页删除后同步删除
                findViewById<BridgeWebView>(R.id.html_web_view).apply {
                    callHandler("deleteItem", Gson().toJson(
                            CallHtmlEntity().apply {
                                detailId = data?.getStringExtra("detailId")
                            }
                        )
                    ) { }
                }
            }
            if (requestCode==30001){
                // 发布动态返回刷新数据
                findViewById<BridgeWebView>(R.id.html_web_view).apply {
                    callHandler("refresh", "") { }
                }
            }
            if (requestCode==40002){
                // The returned coupon id is kept for submitOrderParams. Its price and title go to
                // the page through chooseQuan.
                couponId= data?.getStringExtra("coupon_id")
                findViewById<BridgeWebView>(R.id.html_web_view).apply {
                    callHandler("chooseQuan", Gson().toJson(
                            CallHtmlEntity().apply {
                                chooseQuanMoney = data?.getStringExtra("coupon_offprice")
                                chooseQuanName = data?.getStringExtra("coupon_title")
                            }
                        )
                    ) { }
                }
            }
            if (requestCode==40003){
                if (data?.getBooleanExtra("changeNameSuccess",false)==true){
                    findViewById<BridgeWebView>(R.id.html_web_view).apply {
                        callHandler("refresh", "") { }
                    }
                    // 修改昵称后返回刷新
                    needRefreshList=true
                }
            }
        }
    }

    /**
     * Called by BusUtils on the main thread whenever "bus_finish_order" is posted while this
     * activity is registered.
     */
    @BusUtils.Bus(tag = "bus_finish_order", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinishOrder() {
        finish()
    }

    /**
     * Every finish path, including the bus event and the bridge handlers, posts the video call
     * list refresh when needRefreshList is set.
     */
    override fun finish() {
        // 返回时刷新视频通话列表
        if (needRefreshList){
            BusUtils.post("event__refresh_video_call_list")
        }
        super.finish()
    }

    /**
     * The listener is attached only between onStart and onStop. Device replies that arrive while
     * the activity is stopped never reach MessageListener.
     */
    override fun onStart() {
        super.onStart()
        DeviceManager.getInstance().addDeviceMessageListener(messageListener)
    }

    override fun onStop() {
        super.onStop()
        DeviceManager.getInstance().removeDeviceMessageListener(messageListener)
    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * While the web view has history, the back key goes back one page and is not passed to super,
     * so the activity stays open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<BridgeWebView>(R.id.html_web_view).canGoBack()) {
                // 如果webView可以返回，则执行webView的返回
                findViewById<BridgeWebView>(R.id.html_web_view).goBack()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each flag set in initData or by a 40003 result maps to one page handler called on every
     * resume. The buy member, buy course, game details and live details pages also get "refresh".
     */
    override fun onResume() {
        super.onResume()
        // 刷新列表
        if (needRefreshList) {
            findViewById<BridgeWebView>(R.id.html_web_view).apply {
                callHandler("refreshItem", "") { }
            }
        }
        // 返回后刷新动态详情
        if (isDynamicDetails) {
            findViewById<BridgeWebView>(R.id.html_web_view).apply {
                callHandler("refreshDetail", "") { }
            }
        }
        // 购买后返回刷新数据
        if (needRefreshBuy) {
            findViewById<BridgeWebView>(R.id.html_web_view).apply {
                callHandler("refresh", "") { }
            }
        }
        findViewById<BridgeWebView>(R.id.html_web_view).run {
            if (isTogetherPayment) {
                callHandler("lookPaymentResult", "") { }
            }
            if (isChangingNickName) {
                // `intent` here is the activity's intent; it holds the friendInfo extra that
                // jsCallJump case 31 put there.
                val friendInfo = intent.getStringExtra("friendInfo")
                callHandler("transferParams", friendInfo) { }
            }
            if (StringFormatUtils.isSameHtmlPath(url,HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER.url) ||
                StringFormatUtils.isSameHtmlPath(url,HtmlAddressEnum.HTML_ADDRESS_BUY_COURSE.url) ||
                StringFormatUtils.isSameHtmlPath(url,HtmlAddressEnum.HTML_ADDRESS_GAME_DETAILS.url) ||
                StringFormatUtils.isSameHtmlPath(url,HtmlAddressEnum.HTML_ADDRESS_NEW_LIVE_DETAILS.url) ) {
                callHandler("refresh", "") { }
            }
        }
    }

    /**
     * Fetches plan status for the id. A sold-out plan shows a dialog. Otherwise the second flag is
     * true when Random.nextInt(0, 10) is odd (1, 3, 5, 7 or 9, so 5 of the 10 values). The last
     * flag is false while a jointly plan is paying, otherwise jointlyType == 1.
     */
    fun joinPlanById(id:String,jointlyType:Int){
        RequestClient.getWithLifecycle(
            this@WebViewActivity,
            "${ApiUrls.courseAddPlanUrl()}$id",
            object : BaseJsonCallback<CourseIsAddPlanEntity>() {
                override fun onDataParsed(data: CourseIsAddPlanEntity) {
                    if (data.data.isPlanSoldOut) {

                        BusinessDialogTool.planIsSoldOutDialog(hostContext).show(supportFragmentManager)
                    } else {
                        CoursePackDetailsActivity.start(
                            getHostActivity(),
                            id,
                            Random.nextInt(
                                0,
                                10
                            ) and 1 == 1,
                            data.data.isTrainingPlanUser,
                            if (data.data.isJointlyPlanPaying) false else jointlyType == 1
                        )
                    }
                }
            })
    }

}
