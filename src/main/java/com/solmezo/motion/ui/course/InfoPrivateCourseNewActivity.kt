/*
 * Shows a private-course detail screen: the course and coach chosen by the caller come in through
 * companion-object fields set by start(), are bound into native views at startup and on every
 * resume, and a bridge web page is loaded alongside them. When the page finishes loading it is
 * sent the coach and course parameters plus a status code. The page calls back through two
 * registered handlers: one opens a separate purchase page, the other posts a reservation to the
 * server. After the reservation is posted, a success dialog opens and status 8 is pushed back to
 * the page. Views are looked up once and kept in a per-activity cache.
 */
package com.solmezo.motion.ui.course

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseJsonCallback
import app.media.ImageLoader
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.StringFormatUtils
import app.util.TextViewHelper
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.H5CourseParam
import com.solmezo.motion.entity.InfoPrivateTeacherNewEntity.DataBean.CoachBean
import com.solmezo.motion.entity.InfoPrivateTeacherNewEntity.DataBean.SchedulesBean.ItemsBean
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.entity.order.TodoReserveEntity
import com.solmezo.motion.mvvm.ui.activity.MyReserveActivity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.message.ChatActivity
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONObject
import java.math.BigDecimal

class InfoPrivateCourseNewActivity : BaseActivity() {

    companion object {

        /**
         * Shared across instances and read directly by bindCourseInfo and onPageFinished, so it
         * must be set before the activity starts; onDestroy clears it unless the screen is only
         * being recreated.
         */
        var currentItem: ItemsBean? = null

        var currentCoach: CoachBean? = null

        /**
         * Hands the data over through the static fields, not Intent extras, so a second call
         * overwrites what any open instance shows on its next resume.
         */
        fun start(
            activity: Activity,
            itemBean: ItemsBean,
            coachBean: CoachBean?,
        ) {
            currentItem = itemBean
            currentCoach = coachBean
            val intent = Intent(activity, InfoPrivateCourseNewActivity::class.java)
            activity.startActivity(intent)
        }

    }

    /**
     * These three are copied once in initStatusBar; later writes by start() do not reach them,
     * unlike the views, which re-read currentItem.
     */
    private var courseId: String? = null
    private var coachName: String? = null
    private var coachUserId: String? = null

    private lateinit var webView: BridgeWebView

    // 关系类型（默认私教）
    private var relationType: RelationTypeEnum = RelationTypeEnum.PRIVATE_EDUCATION

    // 预约成功弹窗：联系教练 / 查看我的预约
    private val signPrivateCourseDialog: TipDialog by lazy {
        // Built lazily on first show; the chat button only opens a chat when coachUserId is
        // non-null, but the dialog is dismissed either way.
        TipDialog.Builder(resources.getString(R.string.reserve_success_go_to_center))
            .setRightButton(resources.getString(R.string.attention_coach_and_say_hello)) {
                it.dismiss()
                coachUserId?.let { userId ->
                    ChatActivity.start(hostActivity, userId, 1, coachName ?: "")
                }
            }
            .setLeftButton(resources.getString(R.string.go_to_home_me_mine_reserve)) {
                it.dismiss()
                MyReserveActivity.start(this@InfoPrivateCourseNewActivity)
            }
            .build()
    }

    // 预约成功弹窗：仅查看我的预约
    private val signPrivateCourseTwoDialog: TipDialog by lazy {
        TipDialog.Builder(resources.getString(R.string.reserve_success_go_to_center))
            .setRightButton(resources.getString(R.string.go_to_home_me_mine_reserve)) {
                it.dismiss()
                MyReserveActivity.start(hostActivity)
            }
            .build()
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_info_private_course_new
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Closing only finishes this activity; no result is returned.
        findViewCached<AppCompatImageView>(R.id.iv_info_private_course_close).setOnDebouncedClickListener {
            finish()
        }
        // Toggles the expandable state that showDescriptionTip sets up on the same view.
        findViewCached<AppCompatTextView>(R.id.tv_des).setOnDebouncedClickListener {
            TextViewHelper.toggleExpand(
                hostContext,
                findViewCached<AppCompatTextView>(R.id.tv_des)
            )
        }
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        statusBarStyle = 101
        super.initStatusBar(savedInstanceState)

        // Copying here means courseId is null whenever currentItem or its itemId is null, which
        // submitReserve does not tolerate.
        courseId = currentItem?.itemId
        coachName = currentCoach?.name
        coachUserId = currentCoach?.userId

        // Top padding equal to the status bar height pushes the close button below the status bar.
        findViewCached<AppCompatImageView>(R.id.iv_info_private_course_close).setPadding(
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun initSet(savedInstanceState: Bundle?) {
        // webView is lateinit; onPageFinished and submitReserve use it, so anything touching it
        // before this line throws UninitializedPropertyAccessException.
        webView = findViewById(R.id.html_web_view)
        initWebView()
    }

    override fun onDestroy() {
        // Only currentItem is cleared, and not when the screen is recreated for a configuration
        // change. currentCoach keeps its value until the next start() overwrites it.
        if (!isChangingConfigurations) {
            currentItem = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The course is bound both in initData2 and on each resume, so binding is simply repeated
        // rather than guarded; every pass re-reads currentItem.
        bindCourseInfo()
    }

    override fun initData2(savedInstanceState: Bundle?) {
        bindCourseInfo()
    }

    /**
     * 绑定页面的数据到界面上
     */
    @SuppressLint("SetTextI18n")
    private fun bindCourseInfo() {
        // 课程标题
        findViewCached<AppCompatTextView>(R.id.tv_title).text = currentItem?.itemTitle
        // With empty content the description view is left untouched and keeps any earlier text.
        if (!StringUtils.isEmpty(currentItem?.itemContent)) {
            val stringBuffer = StringBuffer()
            stringBuffer.append("<font color='#00B26F'>" + resources.getString(R.string.explain_to_do) + "</font>")
            // HTML collapses plain newlines, so each is turned into a line break before fromHtml
            // parses the string.
            stringBuffer.append(currentItem?.itemContent?.replace("\n", "<br>"))
            findViewCached<AppCompatTextView>(R.id.tv_des).text =
                StringFormatUtils.fromHtml(stringBuffer.toString())
            // The expand setup is posted with a 200 ms delay after the text is set; every bind
            // posts another one.
            findViewCached<AppCompatTextView>(R.id.tv_des).postDelayed({ showDescriptionTip(this) }, 200L)
        }
        // itemPrice is in hundredths: 12345 becomes 123.45 and shows as "¥ 123.45"; rounding mode
        // 4 is HALF_UP, so a value like 12345.6 would give 123.46.
        findViewCached<AppCompatTextView>(R.id.tv_money).text =
            "¥ " + BigDecimal(currentItem?.itemPrice).divide(BigDecimal(100.0)).setScale(2, 4)
        // Without a duration the previous text stays in place.
        currentItem?.duration?.let {
            findViewCached<AppCompatTextView>(R.id.tv_time_length).text =
                DateUtils2.formatMinutes(it.toLong(), false)
        }
        // 开课时间
        findViewCached<AppCompatTextView>(R.id.tv_time_start).text =
            DateUtils2.formatDateFromSeconds(currentItem?.itemDate?.toLong()) + " " + currentItem?.itemDateStr
        // 标签显示
        val tags = StringBuilder()
        // Each tag is followed by a space, so ["A", "B"] shows as "A B " and null tags give an
        // empty line.
        currentItem?.tags?.forEach {
            tags.append(it).append(" ")
        }
        findViewCached<AppCompatTextView>(R.id.tv_tag).text = tags.toString()
        // 课程封面图
        ImageLoader.loadCorners(
            hostContext,
            currentItem?.coverImage,
            findViewCached<AppCompatImageView>(R.id.iv_course_select)
        )
    }


    private fun initWebView() {
        // 初始化Bridge交互通道
        InitBridgeWebView(hostContext).setupWebView(webView)
        // 注册H5调用的方法
        webView.registerHandler("jsToPay") { data, callback -> // 支付回调函数
            openBuyPage(data, callback)
        }
        webView.registerHandler("jsCreateOrder") { data, callback -> // 创建订单回调函数
            handleCreateOrder(data, callback)
        }
        webView.setWebViewClient(
            object : BridgeWebViewClient(webView) {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // 初始化课程的状态和参数信息
                    val statesCode = if (((currentItem?.onlookers?.size ?: 0) > 0)) 9 else 8
                    // 参数信息传递给H5
                    // The coach is the page's target, the course cover and tags its image and tags.
                    webView.callHandler("jsGetParams", H5CourseParam().apply {
                        targetId = coachUserId
                        coverImage = currentItem?.coverImage ?: ""
                        tags = currentItem?.tags
                        // Always PRIVATE_EDUCATION, since nothing in this class reassigns
                        // relationType.
                        relationType = this@InfoPrivateCourseNewActivity.getRelationType().relationType
                    }.toJson()) { data -> }
                    // 状态信息传递给H5
                    val jsonStatus = JSONObject()
                    jsonStatus.put("status", statesCode)
                    webView.callHandler("jsGetStatus", jsonStatus.toString()) { data -> }
                }
            }
        )
        // 页面链接
        val urlAd = InitBridgeWebView.appendEndpointParams(
            InitBridgeWebView.appendToken(
                InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_COURSE)
            )
        ).toString()
        webView.loadUrl(urlAd)
    }

    /**
     * Called only with this activity; it prepares tv_des for the expand toggle once the text is in
     * place.
     */
    private fun showDescriptionTip(activity: InfoPrivateCourseNewActivity) {
        TextViewHelper.initExpandable(
            activity.hostContext,
            activity.findViewCached<AppCompatTextView>(R.id.tv_des)
        )
    }

    /**
     * 获取关系类型
     * @return RelationTypeEnum 关系类型枚举
     */
    fun getRelationType(): RelationTypeEnum {
        return relationType
    }

    /**
     * 打开 H5 购买页面
     * @param data 前端传入的参数
     * @param callback 前端回调函数
     */
    private fun openBuyPage(data: String?, callback: CallBackFunction?) {
        // The page's payload is logged and forwarded unchanged as the new page's param, with null
        // sent as an empty string.
        LogUtils.d(data)
        WebViewActivity.launchWithParam(
            context = hostActivity,
            title = resources.getString(R.string.purchase_coupon),
            urlString = InitBridgeWebView.appendToken(
                InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY)
            ).toString(),
            param = data ?: ""
        )
    }

    /**
     * 处理前端创建订单回调
     * @param data 前端传入的订单信息
     * @param callback 前端回调函数
     */
    private fun handleCreateOrder(data: String?, callback: CallBackFunction?) {
        LogUtils.d(data)
        // The reservation is built from courseId alone; the page's order payload is only logged.
        submitReserve()
    }

    /** 提交预约，成功后设置状态为 8 并通知前端 */
    private fun submitReserve() {
        val params = RequestClient.newParams()
        // The !! throws NullPointerException when no course id was copied in initStatusBar.
        params["id"] = courseId!!
        RequestClient.postFormWithLifecycle(
                this,
                ApiUrls.todoReserve(),
                params,
                object : BaseJsonCallback<TodoReserveEntity>() {
                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onDataParsed(entity: TodoReserveEntity) {
                        // The way on to My reservations; one who follows the coach already is not
                        // offered to follow him.
                        if (currentCoach?.friendShip == 0) {
                            signPrivateCourseDialog.show(supportFragmentManager)
                        } else {
                            signPrivateCourseTwoDialog.show(supportFragmentManager)
                        }
                        // 预约成功后，回传status=8给H5
                        val json = JSONObject()
                        json.put("status", 8)
                        // Sends the same status 8 that onPageFinished uses for a course without
                        // onlookers.
                        webView.callHandler("jsGetStatus", json.toString()) { data -> }
                    }
                }
            )
    }

    /**
     * 根据 ID 查缓存的 View，缓存不存在就用 findViewById 查，再存入缓存
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * A view that findViewById cannot find is not cached, so later calls look it up again; found
     * views stay cached for the life of the activity.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(viewId: Int): T {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        // The cast is unchecked, so asking for the wrong view type fails only where the caller
        // uses the result.
        return view as T
    }
}
