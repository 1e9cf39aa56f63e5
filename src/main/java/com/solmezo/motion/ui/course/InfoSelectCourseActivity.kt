/*
 * Shows a course detail screen: it fetches course info for the intent's id, fills the title, tags,
 * equipment rows and group-buy section, and passes course params to an embedded bridge web page.
 * Collecting, reserving a group purchase, starting practice and joining a room each post a request
 * and act on success; starting practice first checks the device connection and sends a course
 * command. initSet binds the lateinit views, and initStatusBar reads the extras and loads both
 * pages. loadCourseInfo, run from initData2 and on every onResume, needs both. The main page opens
 * a popup page through jsOpenPopup, and the popup closes itself or starts payment.
 */
package com.solmezo.motion.ui.course

import com.solmezo.motion.ui.control.ControlSelectActivity
import com.solmezo.motion.ui.control.ControlAIActivity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.adapter.InfoAISelectCourseAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.AiSelectCourseInfoEntity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.H5CourseParam
import com.solmezo.motion.entity.JoinMirrorCourseEntity
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.entity.collection.RefreshCollectionBean
import com.solmezo.motion.entity.order.TodoReserveEntity
import com.solmezo.motion.mvvm.ui.activity.MyReserveActivity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.util.device.DeviceManager
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONObject
import app.base.BaseJsonCallback
import app.media.ActivityStack
import app.media.ImageLoader
import app.media.RequestClient
import app.config.PatternRegistry
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.TextViewHelper
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import shared.motion.app.util.mirror.command.AiCourseCommand
import shared.motion.app.util.mirror.command.CourseCommand
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast

/**
 * Implements StringCallback so DeviceManager can deliver device messages to onData while this
 * activity is registered as a listener.
 */
class InfoSelectCourseActivity : BaseActivity(), StringCallback {


    /**
     * Set from the required "id" extra in initStatusBar; the info URL, collect params, reservation
     * and join requests all use it.
     */
    private var courseId = ""
    /**
     * Only startFromPlan supplies it; when non-null, the non-AI join request adds it as
     * trainingPlanUserDetailsId.
     */
    private var planCourseId: String? = null
    /**
     * When true, the web page is hidden and the native practice button calls startPractice
     * instead.
     */
    private var showButton = false
    private lateinit var mechineAdapter: InfoAISelectCourseAdapter
    private lateinit var accessoryAdapter: InfoAISelectCourseAdapter

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance of this activity; each
         * info load writes it, onDestroy clears it, and startPractice passes it to the control
         * screen as its title.
         */
        private var courseTitle: String? = null

        fun updateTitle(title: String?) {
            courseTitle = title
        }

        /**
         * relationType defaults to RECORD; it decides the collect type, which join flow
         * startPractice uses and whether the group-buy section can show.
         */
        fun start(
            activity: Context,
            type: String,
            id: String,
            relationType: Int = RelationTypeEnum.RECORD.relationType
        ) {
            val intent = Intent(activity, InfoSelectCourseActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("relationType", relationType)
            activity.startActivity(intent)
        }

        /**
         * relationType is not passed here, so the lazy field falls back to RECORD; inviteUser and
         * roomId turn the practice button into a room join, and an orderType of "8" hides the
         * group-buy button.
         */
        fun startFromOrder(
            activity: Context,
            type: String,
            id: String,
            mchOrderNo: String,
            inviteUser: Boolean = false,
            myselfOrder: Boolean = false,
            totalFee: String? = null,
            orderType: String? = null,
            trainingType: String? = null,
            roomId: String? = null
        ) {
            val intent = Intent(activity, InfoSelectCourseActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("inviteUser", inviteUser)
            intent.putExtra("mchOrderNo", mchOrderNo)
            intent.putExtra("myselfOrder", myselfOrder)
            intent.putExtra("totalFee", totalFee)
            intent.putExtra("orderType", orderType)
            intent.putExtra("trainingType", trainingType)
            intent.putExtra("roomId", roomId)
            activity.startActivity(intent)
        }

        /**
         * isPlanCourse hides the include_together view; planCourseId is forwarded only in the
         * non-AI join request.
         */
        fun startFromPlan(
            activity: Context,
            type: String,
            id: String,
            showButton: Boolean,
            planCourseId: String? = null,
            isPlanCourse: Boolean? = false
        ) {
            val intent = Intent(activity, InfoSelectCourseActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("showButton", showButton)
            intent.putExtra("planCourseId", planCourseId)
            intent.putExtra("isPlanCourse", isPlanCourse)
            activity.startActivity(intent)
        }

    }

    /**
     * Starts with one placeholder tag built from the ic_comma icon and backs mechineAdapter
     * directly; loadCourseInfo refills this same list or puts the placeholder back when the server
     * list is empty.
     */
    private val mechineCodes: MutableList<AiSelectCourseInfoEntity.DataBean.TagsBean> =
        ArrayList<AiSelectCourseInfoEntity.DataBean.TagsBean>().apply {
            add(AiSelectCourseInfoEntity.DataBean.TagsBean(R.mipmap.ic_comma))
        }
    /**
     * Also starts with the placeholder; a non-empty accessoryDevices replaces it with one tag
     * built from accessoryDevicesIcon, otherwise the placeholder stays.
     */
    private val accessoryIcons: MutableList<AiSelectCourseInfoEntity.DataBean.TagsBean> =
        ArrayList<AiSelectCourseInfoEntity.DataBean.TagsBean>().apply {
            add(AiSelectCourseInfoEntity.DataBean.TagsBean(R.mipmap.ic_comma))
        }

    /**
     * Main course page; it calls jsCallStart, jsOpenPopup and jsCallJump, and receives jsGetParams
     * after each info load.
     */
    private lateinit var mWebView: BridgeWebView

    /**
     * Overlay page drawn over the main page with a transparent background, shown by jsOpenPopup
     * and hidden by its own jsClosePopup.
     */
    lateinit var mWebViewChargePop: BridgeWebView

    private lateinit var mToolbar: Toolbar

    lateinit var rlPractice: View
    lateinit var tvPractice: View
    /**
     * Read once on first use; only start passes it, so the other entry points get RECORD. AI
     * selects collect type "0", the AI join flow, and keeps the group-buy section hidden.
     */
    val relationType by lazy {
        intent.getIntExtra("relationType", RelationTypeEnum.RECORD.relationType)
    }

    private var myselfOrder = false

    fun setToolbar(findViewById: Toolbar) {
        mToolbar = findViewById
    }

    /**
     * Throws if called before initSet has assigned the lateinit toolbar.
     */
    fun getToolbar(): Toolbar {
        return mToolbar
    }

    /**
     * Set from the order entry point; when true, the practice button joins the room, and the
     * group-buy button hides unless myselfOrder is also true.
     */
    private var inviteUser = false

    /**
     * 取消收藏
     */
    private fun cancelCollect() {
        // Builds the same id and type pair as collectCourse: "0" when relationType is AI, "6"
        // otherwise.
        val params = RequestClient.newParams()
        params["collectTypesId"] = courseId
        if (relationType == RelationTypeEnum.AI.relationType) {
            params["collectType"] = "0"
        } else {
            params["collectType"] = "6"
        }
        RequestClient.postFormWithLifecycle(
            this,
            ApiUrls.cancelCollectUrl(),
            params,
            object : BaseJsonCallback<DefaultEntity>() {
                override fun onDataParsed(any: DefaultEntity) {
                    //取消收藏成功
                    ToastUtils.showShort(resources.getString(R.string.str_collect_remove_success))
                    // The icon's selected state is what the click handler reads to pick collect or
                    // uncollect, and here it changes only inside the success callback.
                    findViewById<AppCompatImageView>(R.id.iv_info_ai_select_course_collection).isSelected =
                        false
                    // Posts the id and the state just set (false) under this bus tag to any
                    // registered subscriber.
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

    /**
     * 收藏课程
     */
    private fun collectCourse() {
        val params = RequestClient.newParams()
        params["collectTypesId"] = courseId
        if (relationType == RelationTypeEnum.AI.relationType) {
            params["collectType"] = "0"
        } else {
            params["collectType"] = "6"
        }
        RequestClient.postFormWithLifecycle(
            this,
            ApiUrls.collectUrl(),
            params,
            object : BaseJsonCallback<DefaultEntity>() {
                override fun onDataParsed(any: DefaultEntity) {
                    //收藏成功
                    ToastUtils.showShort(resources.getString(R.string.str_collect_success))
                    // Marked selected only after the server confirms, so the next tap sends
                    // cancelCollect.
                    findViewById<AppCompatImageView>(R.id.iv_info_ai_select_course_collection).isSelected =
                        true
                    // Same bus post as cancelCollect, carrying true.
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

    /**
     * 初始化数据
     */
    fun loadCourseInfo() {
        // Appends courseId straight onto the info URL, so initStatusBar must have set it, and
        // initSet and initAdapter must have created the web view and adapters. It runs on every
        // onResume, so each field below is overwritten on reload.
        RequestClient.getWithLifecycle(
            this,
            ApiUrls.courseInfoUrl() + courseId,
            object : BaseJsonCallback<AiSelectCourseInfoEntity>() {
                override fun onDataParsed(t: AiSelectCourseInfoEntity) {
                    findViewById<AppCompatTextView>(R.id.tv_title).text = t.data.title
                    // Stored in the companion for the control screens that startPractice opens.
                    updateTitle(t.data.title)
                    if (StringUtils.isEmpty(t.data.content)) {
                        findViewById<AppCompatTextView>(R.id.tv_desc).visibility = View.GONE
                    } else {
                        findViewById<AppCompatTextView>(R.id.tv_desc).text = t.data.content
                        // Sets the description up as expandable; the tv_desc click listener
                        // toggles it.
                        TextViewHelper.initExpandable(
                            hostContext,
                            findViewById<AppCompatTextView>(R.id.tv_desc)
                        )
                    }

                    //解析标签字段
                    if (t.data.tags != null) {
                        // The first tag goes to tv_item_tag and the rest are joined with a
                        // trailing space each into tv_ai_select_2; for tags A, B, C this yields
                        // "A" and "B C ".
                        var index = 0
                        var tagStr = StringBuilder()
                        for (tag in t.data.tags) {
                            if (index == 0) {
                                findViewById<AppCompatTextView>(R.id.tv_item_tag).text = tag.name
                            } else {
                                tagStr.append(tag.name).append(" ")
                            }
                            index++
                        }
                        findViewById<AppCompatTextView>(R.id.tv_ai_select_2).text = tagStr.toString()
                    }
                    // A non-empty trainingName overrides the first tag shown in tv_item_tag.
                    if (!t.data.trainingName.isNullOrEmpty()) {
                        findViewById<AppCompatTextView>(R.id.tv_item_tag).text =
                            t.data.trainingName
                    }
                    //课程封面图
                    ImageLoader.loadCorners(
                        hostContext,
                        t.data.bigImage,
                        findViewById<AppCompatImageView>(R.id.iv_course_select)
                    )
                    //课程时长
                    if (t.data.duration != null) {
                        // Duration is converted to Long and formatted as minutes; when duration is
                        // null the previous text is kept.
                        findViewById<AppCompatTextView>(R.id.tv_ai_select_1).text =
                            DateUtils2.formatMinutes(t.data.duration.toLong(), false)
                    }
                    //训练器材
                    if (!t.data.accessoryDevices.isNullOrEmpty()) {
                        // Cleared before adding, because this list object also backs
                        // accessoryAdapter.
                        accessoryIcons.clear()
                        accessoryIcons.add(
                            AiSelectCourseInfoEntity.DataBean.TagsBean(
                                t.data.accessoryDevicesIcon
                            )
                        )
                        accessoryAdapter.setList(accessoryIcons)
                        findViewById<AppCompatTextView>(R.id.tv_ai_select_3).text =
                            resources.getString(R.string.str_select_dev_2) + "·" + t.data.accessoryDevices
                    } else {
                        findViewById<AppCompatTextView>(R.id.tv_ai_select_3).text =
                            resources.getString(R.string.str_select_dev_2) + "·" + resources.getText(
                                R.string.str_none
                            )
                    }
                    // Default machine text, kept when the server's mechineCodes is null.
                    findViewById<AppCompatTextView>(R.id.tv_ai_select_4).text =
                        resources.getString(R.string.str_select_mechine) + "·" + resources.getText(
                            R.string.str_none
                        )
                    // Every tag appends its name plus a space, so names is empty only when the
                    // server list is empty; then the placeholder icon and the "none" text return.
                    if (t.data.mechineCodes != null) {
                        mechineCodes.clear()
                        val names = StringBuilder()
                        t.data.mechineCodes.forEach { tagsBean ->
                            mechineCodes.add(tagsBean)
                            names.append(tagsBean.name).append(" ")
                        }
                        if (names.isEmpty()) {
                            mechineCodes.add(AiSelectCourseInfoEntity.DataBean.TagsBean(R.mipmap.ic_comma))
                            findViewById<AppCompatTextView>(R.id.tv_ai_select_4).text =
                                resources.getString(R.string.str_select_mechine) + "·" + resources.getText(
                                    R.string.str_none
                                )
                        } else {
                            findViewById<AppCompatTextView>(R.id.tv_ai_select_4).text =
                                resources.getString(R.string.str_select_mechine) + "·" + names
                        }

                        // Passes the list that mechineAdapter was built on, now refilled.
                        mechineAdapter.setList(mechineCodes)
                    }
                    if (t.data.notice.isNullOrEmpty()) {
                        findViewById<AppCompatTextView>(R.id.tv_ai_select_5).text =
                            resources.getText(R.string.str_none)
                    } else {
                        findViewById<AppCompatTextView>(R.id.tv_ai_select_5).text = t.data.notice
                    }
                    //拼团课程
                    if (t.data.togetherType == 0 && relationType != RelationTypeEnum.AI.relationType) {
                        findViewById<ConstraintLayout>(R.id.cl_ai_select_course_1).visibility =
                            View.VISIBLE
                        // One-time hint: the flag is written as soon as the hint is shown, so it
                        // appears on the first qualifying load only; its click listener hides it.
                        if (!SPUtils.getInstance("sp_first_open").getBoolean("sp_key_together_course")) {
                            findViewById<ConstraintLayout>(R.id.cl_first_open_together_course).visibility =
                                View.VISIBLE
                            SPUtils.getInstance("sp_first_open")
                                .put(
                                    "sp_key_together_course",
                                    true
                                )
                        }
                        // Price is shown with a yuan sign prefix taken as-is from nowPrice.
                        findViewById<AppCompatTextView>(R.id.tv_ai_select_course_2).text =
                            "¥ " + t.data.nowPrice
                        // Hidden for an invitee viewing someone else's order, shown otherwise.
                        if (inviteUser && !myselfOrder) {
                            findViewById<AppCompatImageView>(R.id.ib_include_together).visibility =
                                View.GONE
                        } else {
                            findViewById<AppCompatImageView>(R.id.ib_include_together).visibility =
                                View.VISIBLE
                        }
                        // The togetherNum extra defaults to 2; when it equals 6 the button shows
                        // regardless of inviteUser, otherwise the invitee rule above applies
                        // again.
                        if (intent.getIntExtra("togetherNum", 2) == 6) {
                            findViewById<AppCompatImageView>(R.id.ib_include_together).visibility =
                                View.VISIBLE
                        } else {
                            if (inviteUser && !myselfOrder) {
                                findViewById<AppCompatImageView>(R.id.ib_include_together).visibility =
                                    View.GONE
                            } else {
                                findViewById<AppCompatImageView>(R.id.ib_include_together).visibility =
                                    View.VISIBLE
                            }
                        }
                    } else {
                        findViewById<ConstraintLayout>(R.id.cl_ai_select_course_1).visibility =
                            View.GONE
                        findViewById<AppCompatImageView>(R.id.ib_include_together).visibility =
                            View.GONE
                    }
                    // Syncs the collect icon with the server, which also decides the next tap's
                    // direction.
                    findViewById<AppCompatImageView>(R.id.iv_info_ai_select_course_collection).isSelected =
                        t.data.isCollected

                    // Applied after the rules above, so an orderType of "8" always ends with the
                    // button hidden.
                    if ("8" == intent.getStringExtra("orderType")) {
                        findViewById<AppCompatImageView>(R.id.ib_include_together).visibility =
                            View.GONE
                    }
                    //web参数
                    mWebView.callHandler(
                        "jsGetParams",
                        H5CourseParam(
                            relationType,
                            courseId,
                            t.data.trainingName,
                            t.data.bigImage,
                            t.data.tagStr
                        ).toJson()
                    ) { }

                    // These steps only ever hide views, so a view hidden by one load stays hidden
                    // after later reloads in this method.
                    if (findViewById<AppCompatTextView>(R.id.tv_item_tag).text.isNullOrEmpty()) {
                        findViewById<AppCompatTextView>(R.id.tv_item_tag).visibility = View.GONE
                    }
                    if (findViewById<AppCompatTextView>(R.id.tv_ai_select_2).text.isNullOrEmpty()) {
                        findViewById<AppCompatTextView>(R.id.tv_ai_select_2).visibility = View.GONE
                    }
                    // For the duration, the whole parent row is hidden, not just the text.
                    if (findViewById<AppCompatTextView>(R.id.tv_ai_select_1).text.isNullOrEmpty()) {
                        (findViewById<AppCompatTextView>(R.id.tv_ai_select_1).parent as View).visibility =
                            View.GONE
                    }

                }
            })
    }

    /**
     * Patterns are tested in order and only the first match acts; each branch hides the waiting
     * indicator of whatever activity is on top of ActivityStack, and the first two also show a
     * toast.
     */
    override fun onData(message: String) {
        if (PatternRegistry.inputNotNullRegex.containsMatchIn(message)) {
            ActivityStack.top()?.hideWaiting()
            ToastUtils.showShort(MyApplication.instance.resources.getString(R.string.community_input_not_null))
        } else if (PatternRegistry.inputNotCoRegex.containsMatchIn(message)) {
            ActivityStack.top()?.hideWaiting()
            ToastUtils.showShort(MyApplication.instance.resources.getString(R.string.community_input_not_co))
        } else if (PatternRegistry.waitingEndRegex.containsMatchIn(message)) {
            ActivityStack.top()?.hideWaiting()
        }

    }

    /**
     * Both rows scroll horizontally and wrap the lists that loadCourseInfo later refills.
     */
    override fun initAdapter(savedInstanceState: Bundle?) {
        mechineAdapter = InfoAISelectCourseAdapter(mechineCodes)
        findViewById<RecyclerView>(R.id.rv_ai_select_4).apply {
            layoutManager = LinearLayoutManager(hostContext, RecyclerView.HORIZONTAL, false)
            adapter = mechineAdapter
        }
        accessoryAdapter = InfoAISelectCourseAdapter(accessoryIcons)
        findViewById<RecyclerView>(R.id.rv_ai_select_3).apply {
            layoutManager = LinearLayoutManager(hostContext, RecyclerView.HORIZONTAL, false)
            adapter = accessoryAdapter
        }
    }

    @BusUtils.Bus(tag = "bus_finish_order", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinishOrder() {
    }

    /**
     * First info load; onResume loads again.
     */
    override fun initData2(savedInstanceState: Bundle?) {
        loadCourseInfo()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Adds this activity as a device listener here; onStart adds it too and onStop removes it.
        DeviceManager.getInstance().addDeviceMessageListener(this)
        // Tapping the one-time group-buy hint dismisses it.
        findViewById<ConstraintLayout>(R.id.cl_first_open_together_course).setOnDebouncedClickListener {
            findViewById<ConstraintLayout>(R.id.cl_first_open_together_course).visibility =
                View.GONE
        }
        //关闭
        findViewById<AppCompatImageView>(R.id.iv_info_ai_select_course_close).setOnDebouncedClickListener {
            finish()
        }
        //查看全部
        findViewById<AppCompatTextView>(R.id.tv_desc).setOnDebouncedClickListener {
            TextViewHelper.toggleExpand(
                hostContext,
                findViewById<AppCompatTextView>(R.id.tv_desc)
            )
        }

        //拼团
        findViewById<AppCompatImageView>(R.id.ib_include_together).setOnDebouncedClickListener {
            val params = RequestClient.newParams()
            params["todoType"] = 3
            params["targetId"] = courseId
            RequestClient.postFormWithLifecycle(
                this,
                ApiUrls.todoReserveUrl(),
                params,
                object : BaseJsonCallback<TodoReserveEntity>() {
                    override fun onFinish() {
                        super.onFinish()
                    }

                    override fun onDataParsed(any: TodoReserveEntity) {
                        // The right button opens the reservation list and dismisses; the left
                        // button only dismisses.
                        val dialog = TipDialog.Builder(
                            "预约成功，点击确认去我的预约支付"
                        ).setRightButton(
                            resources.getString(R.string.blue_tooth_confirm)
                        ) {
                            MyReserveActivity.start(this@InfoSelectCourseActivity)
                            it.dismiss()
                        }.setLeftButton(resources.getString(R.string.blue_tooth_cancel)) {
                            it.dismiss()
                        }.build()
                        dialog.show(supportFragmentManager)
                    }
                })
        }

        //收藏
        findViewById<AppCompatImageView>(R.id.iv_info_ai_select_course_collection).setOnDebouncedClickListener {
            // The icon's current selected state chooses which request to send.
            if (findViewById<AppCompatImageView>(R.id.iv_info_ai_select_course_collection).isSelected) {
                cancelCollect()
            } else {
                collectCourse()
            }
        }
    }

    /**
     * Besides setting up the status bar, reads every intent extra and wires both web pages; it
     * needs mWebView, rlPractice and tvPractice from initSet and must set courseId before
     * loadCourseInfo runs.
     */
    override fun initStatusBar(savedInstanceState: Bundle?) {
        ImmersionBar.with(this@InfoSelectCourseActivity, false).apply {
            titleBar(findViewById<View>(R.id.toolbar))
            statusBarDarkFont(true)
            init()
        }
        // The non-null assertion throws if the "id" extra is absent; all three start methods put
        // it.
        courseId = intent.getStringExtra("id")!!
        planCourseId = intent.getStringExtra("planCourseId")
        // INVISIBLE keeps the include_together view's space in the layout while hiding it.
        if (intent.getBooleanExtra("isPlanCourse", false)) {
            findViewById<View>(R.id.include_together).visibility = View.INVISIBLE
        }
        showButton = intent.getBooleanExtra("showButton", false)
        inviteUser = intent.getBooleanExtra("inviteUser", false)
        myselfOrder = intent.getBooleanExtra("myselfOrder", false)//默认为假，当前是 true 说明是自己的订单
        // Plan entry: hides the web page and lets the native button start practice.
        if (showButton) {
            mWebView.visibility = View.INVISIBLE
            rlPractice.visibility = View.VISIBLE
            tvPractice.setOnDebouncedClickListener {
                startPractice()
            }
        }
        // Invitee entry: hides the web page too, and the practice button joins the room from the
        // roomId extra.
        if (inviteUser) {
            mWebView.visibility = View.INVISIBLE
            rlPractice.visibility = View.VISIBLE
            tvPractice.setOnDebouncedClickListener { joinRoom() } //进入房间
        }


        // Main page URL: the buy-course address plus a token, then endpoint params.
        mWebView.loadUrl(
            InitBridgeWebView.appendEndpointParams(
                InitBridgeWebView.appendToken(
                    InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_COURSE)
                )
            ).toString()
        )

        // Shows the overlay page and forwards the main page's data unchanged to it; with null data
        // the overlay is shown without new params.
        mWebView.registerHandler(
            "jsOpenPopup"
        ) { data, function ->
            mWebViewChargePop.visibility = View.VISIBLE
            if (data != null) {
                mWebViewChargePop.callHandler("jsGetParams", data) { }
            }
        }


        // The page's start action runs the same device checks and dialog as the native practice
        // button.
        mWebView.registerHandler("jsCallStart", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                Log.i("String", "handler: $data")
                startPractice()
            }
        })

        // Popup URL is built the same way as the main page, from the buy-pop address.
        mWebViewChargePop.loadUrl(
            InitBridgeWebView.appendEndpointParams(
                InitBridgeWebView.appendToken(
                    InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_POP)
                )
            ).toString()
        )

        // Subscribes the bus-annotated methods; onDestroy unregisters.
        BusUtils.register(this)
    }

    /**
     * Binds the lateinit views and registers the popup handlers; it must run before initStatusBar
     * and loadCourseInfo use these fields.
     */
    override fun initSet(savedInstanceState: Bundle?) {
        mWebView = findViewById(R.id.html_web_view)
        // Looked up as WebView and cast to BridgeWebView, which throws if the layout view is
        // another type.
        mWebViewChargePop = findViewById<WebView>(R.id.html_web_view_pop) as BridgeWebView
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        rlPractice = findViewById<View>(R.id.rl_practice)
        tvPractice = findViewById<View>(R.id.tv_practice)

        // Software layering together with the transparent background lets the main page show
        // through the overlay.
        mWebViewChargePop.setLayerType(View.LAYER_TYPE_SOFTWARE, null);// 设置透明背景
        mWebViewChargePop.setBackgroundColor(Color.TRANSPARENT);// 设置透明背景
        InitBridgeWebView(hostContext).setupWebView(mWebView)

        mWebViewChargePop.registerHandler(
            "jsClosePopup"
        ) { data, function ->
            mWebViewChargePop.post {
                mWebViewChargePop.visibility = View.GONE
            }
        }

        mWebViewChargePop.registerHandler(
            "jsToPay"
        ) { data, function ->
            LogUtils.d("initWebView: $data")
            // Opens the coupon purchase page with a token, passing the popup's data as its
            // parameter.
            WebViewActivity.launchWithParam(
                hostActivity,
                resources.getString(R.string.purchase_coupon),
                InitBridgeWebView.appendToken(
                    InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY)
                ).toString(),
                data
            )
        }

        mWebView.registerHandler(
            "jsCallJump"
        ) { data, function ->
            LogUtils.d(data)
            // JSONObject throws if data is null, not JSON, or lacks "type"; only type "16" opens
            // the membership page, and other types are ignored.
            if (JSONObject(data).getString("type") == "16") {
                WebViewActivity.launch(
                    this,
                    resources.getString(R.string.join_membership),
                    InitBridgeWebView.appendToken(
                        InitBridgeWebView.appendUserId(
                            InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER)
                        )
                    ).toString()
                )
            }
        }


        //滑动时按滚动距离改变标题栏背景透明度
        findViewById<NestedScrollView>(R.id.nsc_info_ai_select_course).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                this@InfoSelectCourseActivity.getToolbar()
                    .setBackgroundColor(
                        Color.argb(
                            Math.min(scrollY, 255),
                            255,
                            255,
                            255
                        )
                    )
            })
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_info_select_course
    }


    /**
     * Clears the shared title and undoes the bus registration from initStatusBar.
     */
    override fun onDestroy() {
        courseTitle = null
        BusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Reloads course info so the collect state and price are current after returning from other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        loadCourseInfo()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so onData receives messages only while the activity is started.
        DeviceManager.getInstance().addDeviceMessageListener(this)
    }

    override fun onStop() {
        super.onStop()
        DeviceManager.getInstance().removeDeviceMessageListener(this)
    }

    private fun joinRoom() {
        // Device type 1 gets a toast and no request.
        if (DeviceManager.getInstance().getDeviceType() == 1) {
            showUtilsToast(resources.getString(R.string.youth_unable_tip))
            return
        }
        val url = ApiUrls.joinRoomUrl()
        val params = RequestClient.newParams()

        // Without a roomId extra the join request is sent without roomId; JoinMirrorCourseCallback
        // handles the response.
        if (intent.getStringExtra("roomId") != null) {
            params["roomId"] = intent.getStringExtra("roomId")!!
        }
        RequestClient.postFormWithLifecycle(
            this@InfoSelectCourseActivity,
            url,
            params,
            JoinMirrorCourseCallback()
        )
    }

    /**
     * 课程前检查
     */
    private fun startPractice() {
        // Both branches call connectIfNeeded and then check the connection again inside the
        // callback; only the AI branch also rejects device type 1. After the user confirms the
        // dialog, the join response's id goes to the device command and then to the matching
        // control screen.
        if (relationType == RelationTypeEnum.AI.relationType) {
            ConnectNavigator.connectIfNeeded(41, 1) {
                if (!DeviceManager.getInstance().isConnected()) {
                    val dialog = BusinessDialogTool.notConnectDeviceDialog(hostContext)
                    dialog.show(supportFragmentManager)
                    return@connectIfNeeded
                }
                if (DeviceManager.getInstance().getDeviceType() == 1) {
                    showUtilsToast(MyApplication.instance.resources.getString(R.string.youth_unable_tip))
                    return@connectIfNeeded
                }
                // The join request is posted only from the dialog's confirm callback.
                val dialog = BusinessDialogTool.playerCurrentCourseDialog(hostContext, {
                    val params = RequestClient.newParams()
                    params["id"] = courseId
                    RequestClient.postFormWithLifecycle(
                        this,
                        ApiUrls.joinCourseUrl(),
                        params,
                        object : BaseJsonCallback<JoinMirrorCourseEntity>() {
                            override fun onDataParsed(t: JoinMirrorCourseEntity) {
                                // The command is sent before the control screen opens; courseTitle
                                // is the title from the latest info load, or null after an
                                // onDestroy.
                                AiCourseCommand.send(t.data.id)
                                ControlAIActivity.start(this@InfoSelectCourseActivity, t.data.id, courseTitle)
                            }
                        })
                })
                dialog.show(supportFragmentManager)
            }
        } else {
            ConnectNavigator.connectIfNeeded(44, 1) {
                if (!DeviceManager.getInstance().isConnected()) {
                    val dialog = BusinessDialogTool.notConnectDeviceDialog(hostContext)
                    dialog.show(supportFragmentManager)
                    return@connectIfNeeded
                }
                val dialog = BusinessDialogTool.playerCurrentCourseDialog(hostContext, {
                    val params = RequestClient.newParams()
                    params["id"] = courseId
                    // Copied to a local so the mutable field can be smart-cast to non-null.
                    val planId = planCourseId
                    if (planId != null) {
                        params["trainingPlanUserDetailsId"] = planId
                    }
                    RequestClient.postFormWithLifecycle(
                        this,
                        ApiUrls.joinCourseUrl(),
                        params,
                        object : BaseJsonCallback<JoinMirrorCourseEntity>() {
                            override fun onDataParsed(t: JoinMirrorCourseEntity) {
                                // Non-AI courses use CourseCommand and ControlSelectActivity
                                // instead of the AI pair.
                                CourseCommand.send(t.data.id)
                                ControlSelectActivity.start(this@InfoSelectCourseActivity, t.data.id, courseTitle)
                            }
                        })
                })
                dialog.show(supportFragmentManager)
            }
        }
    }
}
