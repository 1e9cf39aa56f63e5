/*
 * Shows one group course fetched from the server and lets the user reserve a seat, buy out the
 * whole course, or join it through an invite. Launcher.start puts the extras, initStatusBar reads
 * the "coachID" extra that is appended to the details URL, and initAdapter binds the shared users
 * list to a six-column grid. fetchCourseDetails runs from initData2, from onResume and after every
 * reserve or buy-out request completes. Each run goes through bindCourseDetails, which fills the
 * views and sets courseId last. The reserve, buy-out and join requests are skipped while courseId
 * is still empty, and reserve and buy-out first pass a device-connection check and a confirmation
 * dialog.
 */
package com.solmezo.motion.ui.course

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.adapter.InfoGroupCourseAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.GroupCourseDetailsEntity
import com.solmezo.motion.mvvm.ui.activity.MyReserveActivity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.newv.ui.mine.MyOrderActivity
import com.solmezo.motion.ui.FriendAllActivity
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.message.ChatActivity
import com.solmezo.motion.util.device.DeviceManager
import de.hdodenhof.circleimageview.CircleImageView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SPUtils
import app.base.BaseJsonCallback
import app.ble.device.ConnectNavigator
import app.media.ImageLoader
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.NotchScreenUtil
import app.util.StringFormatUtils
import app.util.TextViewHelper
import app.util.setOnDebouncedClickListener
import java.math.BigDecimal

class InfoGroupCourseActivity : BaseActivity() {
    /**
     * Created only in initAdapter, and bindCourseDetails and initListener both use it, so
     * initAdapter must run before them or the lateinit access throws.
     */
    private lateinit var mInfoGroupCourseAdapter: InfoGroupCourseAdapter

    /**
     * The adapter holds this same list instance, and bindCourseDetails replaces its contents in
     * place. The item click listener indexes it by adapter position, so it must stay in step with
     * what the grid shows.
     */
    private val users = mutableListOf<GroupCourseDetailsEntity.DataBean.UsersBean>()
    /**
     * Read from the "coachID" extra in initStatusBar and appended directly to the group course
     * detail URL.
     */
    private var coachId = ""
    /**
     * Stays empty until the first successful bind, and reserveCourse, reserveCourseBuyOut and
     * joinCourse do nothing but return or toast while it is empty.
     */
    private var courseId = ""
    /**
     * Falls back to a generic group-course string when the server sends no title, and is passed to
     * ChatActivity as the chat title.
     */
    private var courseTitle = ""
    /**
     * Each dialog is built lazily on first show and reused afterwards. This one only explains
     * buy-out, and both of its buttons just dismiss it.
     */
    private val courseByOutDialog by lazy {
        TipDialog.Builder(resources.getString(R.string.course_buy_out_details))
            .setRightButton(resources.getString(R.string.blue_tooth_confirm)) {
                it.dismiss()
            }
            .setLeftButton(resources.getString(R.string.blue_tooth_cancel)) { it.dismiss() }
            .build()
    }

    /**
     * Shown after a successful buy-out. It offers inviting friends to courseId or opening the
     * course chat with the current courseTitle.
     */
    private val baoCourseDialog by lazy {
        TipDialog.Builder(resources.getString(R.string.course_buy_out_success))
            .setRightButton(resources.getString(R.string.invite_friends)) {
                it.dismiss()
                FriendAllActivity.start(this, courseId)
            }
            .setLeftButton(resources.getString(R.string.join_group_message)) {
                it.dismiss()
                ChatActivity.start(this, courseId, 2, courseTitle)
            }.build()
    }

    /**
     * Shown when a reservation or join succeeds, and also for the 500004 response code. Its only
     * button leads to the user's reservation list.
     */
    private val signPrivateCourseTwoDialog by lazy {
        TipDialog.Builder(resources.getString(R.string.course_reserve_success_go_to_center))
            .setRightButton(resources.getString(R.string.go_to_home_me_mine_reserve)) {
                it.dismiss()
                MyReserveActivity.start(this)
            }
            .build()
    }

    /**
     * This dialog and reserveCurrentCourseDialogBuy show the same text, and only their confirm
     * action differs. Confirm here sends a normal seat reservation.
     */
    private val reserveCurrentCourseDialog by lazy {
        TipDialog.Builder(
            resources.getString(R.string.reserve_current_course),
            resources.getString(R.string.reserve_current_course_2)
        )
            .setLeftButton(resources.getString(R.string.think_again)) { it.dismiss() }
            .setRightButton(resources.getString(R.string.blue_tooth_confirm)) {
                it.dismiss()
                reserveCourse()
            }
            .build()
    }
    /**
     * Confirm here sends the buy-out request instead of a seat reservation.
     */
    private val reserveCurrentCourseDialogBuy by lazy {
        TipDialog.Builder(
            resources.getString(R.string.reserve_current_course),
            resources.getString(R.string.reserve_current_course_2)
        )
            .setLeftButton(resources.getString(R.string.think_again)) { it.dismiss() }
            .setRightButton(resources.getString(R.string.blue_tooth_confirm)) {
                it.dismiss()
                reserveCourseBuyOut()
            }
            .build()
    }

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_info_group_course

    override fun initSet(savedInstanceState: Bundle?) {

    }

    private fun showCourseByOutDialog() {
        courseByOutDialog.show(supportFragmentManager)
    }

    private fun showBaoCourseDialog() {
        baoCourseDialog.show(supportFragmentManager)
    }

    private fun showSignPrivateCourseTwoDialog() {
        signPrivateCourseTwoDialog.show(supportFragmentManager)
    }

    /**
     * Called several times over the screen's life, so bindCourseDetails must be safe to run
     * repeatedly on the same views.
     */
    private fun fetchCourseDetails() {
        RequestClient.getWithLifecycle(
            this,
            ApiUrls.getGroupCourseDetailUrl() + coachId,
            object : BaseJsonCallback<GroupCourseDetailsEntity>() {
                override fun onDataParsed(entity: GroupCourseDetailsEntity) {
                    bindCourseDetails(entity.data)
                }
            }
        )
    }

    /**
     * A null data body closes the screen instead of leaving empty views.
     */
    private fun bindCourseDetails(course: GroupCourseDetailsEntity.DataBean?) {
        if (course == null) {
            finish()
            return
        }

        // When users is null the previous list and grid are left as they were. Otherwise the
        // contents are swapped, not the list object, so the adapter keeps its reference.
        course.users?.let {
            users.clear()
            users.addAll(it)
            mInfoGroupCourseAdapter.setList(users)
        }

        findViewById<AppCompatTextView>(R.id.tv_teacher_id).text =
            course.coach?.orgName

        // For example, currentNums 3 and nums 10 shows "3 / 10".
        findViewById<AppCompatTextView>(R.id.tv_user_size).text =
            course.currentNums.toString() + " / " + course.nums.toString()

        courseTitle = course.title ?: resources.getString(R.string.home_select_item_group)
        findViewById<AppCompatTextView>(R.id.tv_title).text = courseTitle

        // Tags are joined with a trailing space, so ["yoga", "HIIT"] becomes "yoga HIIT ". A null
        // tags list gives an empty label.
        val tagsBuilder = StringBuilder()
        course.tags?.forEach {
            tagsBuilder.append(it).append(" ")
        }
        findViewById<AppCompatTextView>(R.id.tv_tag).text = tagsBuilder.toString()

        // With empty content, tv_des keeps whatever it showed before and the expandable setup is
        // skipped.
        if (!StringUtils.isEmpty(course.content)) {

            // HTML rendering ignores raw newlines, so each "\n" becomes "<br>", and the text is
            // prefixed with a coloured introduction label.
            val htmlText = StringBuffer()
                .append("<font color='#00B26F'>" + resources.getString(R.string.course_introduction2) + "</font>")
                .append(course.content?.replace("\n", "<br>"))

            findViewById<AppCompatTextView>(R.id.tv_des).text =
                StringFormatUtils.fromHtml(htmlText.toString())
            TextViewHelper.initExpandable(getHostContext(), findViewById<AppCompatTextView>(R.id.tv_des))
        }


        findViewById<AppCompatTextView>(R.id.tv_teacher_content).text =
            course.coach?.content

        ImageLoader.loadCorners(
            getHostContext(),
            course.coach?.head,
            findViewById(R.id.iv_head)
        )

        ImageLoader.loadCorners(
            getHostContext(),
            course.coverImage,
            findViewById(R.id.iv_course_select)
        )


        findViewById<AppCompatTextView>(R.id.tv_name).text =
            course.coach?.name

        findViewById<AppCompatTextView>(R.id.tv_time_start).text =
            course.date + " " + course.start

        findViewById<AppCompatTextView>(R.id.tv_time_length).text =
            DateUtils2.formatMinutes(
                course.duration,
                false
            )

        // Buy-out is allowed only while nobody has joined. With 0 participants the buy-out button
        // is enabled; any other count disables it and shows the reason.
        if (course.currentNums == 0) {
            findViewById<AppCompatTextView>(R.id.tv_buyout).setTextColor(
                ContextCompat.getColor(
                    getHostContext(),
                    R.color.buyout_enabled_text
                )
            )
            findViewById<AppCompatTextView>(R.id.tv_buyout).text =
                resources.getString(R.string.can_only_one)
            findViewById<AppCompatButton>(R.id.tv_sign_private_bao).isEnabled = true
        } else {
            findViewById<AppCompatTextView>(R.id.tv_buyout).setTextColor(
                ContextCompat.getColor(
                    getHostContext(),
                    R.color.text_highlight
                )
            )
            findViewById<AppCompatTextView>(R.id.tv_buyout).text =
                resources.getString(R.string.course_not_have_student_can_only_one)
            findViewById<AppCompatButton>(R.id.tv_sign_private_bao).isEnabled = false
        }

        // This only ever disables the reserve button, and nothing here re-enables it, so once
        // disabled it stays disabled across refreshes.
        if (course.subcribeAble == 1) {
            findViewById<AppCompatButton>(R.id.tv_sign_private_course).isEnabled = false
        }

        // Prices arrive in hundredths and are shown with two decimals. For example, 12345 gives "¥
        // 123.45" and 500 gives 5 then "¥ 5.00". Dividing by 100 always terminates, so the
        // unscaled divide cannot throw.
        findViewById<AppCompatTextView>(R.id.tv_money).text =
            "¥ ${BigDecimal(course.buyOutPrice).divide(BigDecimal(100.0)).setScale(2, BigDecimal.ROUND_HALF_UP)}"

        // Invite mode hides the reserve and buy-out areas, shows the join button, sets the
        // per-seat price to zero and strikes through the buy-out price.
        if (intent.getBooleanExtra("isInvite", false)) {
            findViewById<LinearLayoutCompat>(R.id.ll_no_reserve_layout).visibility = View.GONE
            findViewById<AppCompatButton>(R.id.btn_join_course).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_money_single).text = "¥ 0.00"
            // The strike flag is OR-ed in so the other paint flags survive, and repeated binds
            // leave it unchanged.
            findViewById<AppCompatTextView>(R.id.tv_money).paintFlags =
                findViewById<AppCompatTextView>(R.id.tv_money).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            findViewById<LinearLayoutCompat>(R.id.ll_buyout).visibility = View.GONE
        } else {
            findViewById<LinearLayoutCompat>(R.id.ll_no_reserve_layout).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.btn_join_course).visibility = View.GONE
            findViewById<LinearLayoutCompat>(R.id.ll_buyout).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_money_single).text =
                "¥ ${BigDecimal(course.price).divide(BigDecimal(100.0)).setScale(2, BigDecimal.ROUND_HALF_UP)}"
        }

        // Assigned last, so the request methods only see an id after the rest of the details have
        // been bound.
        courseId = course.id.toString()
    }

    /**
     * The style value is set before calling super so it is in place when the base implementation
     * runs.
     */
    override fun initStatusBar(savedInstanceState: Bundle?) {
        statusBarStyle = 101
        super.initStatusBar(savedInstanceState)

        // The "!!" throws if the screen is opened without this extra. Launcher.start always
        // supplies it because its coachID parameter is non-null.
        coachId = intent.getStringExtra("coachID")!!
        // The top padding equals the status bar height, so the close icon sits below the status
        // bar.
        findViewById<AppCompatImageView>(R.id.iv_info_group_course_close).setPadding(
            0,
            MyApplication.statusHeight,
            0,
            0
        )
        // The bottom padding keeps the content clear of the navigation bar.
        findViewById<ConstraintLayout>(R.id.cl_course_group_layout).setPadding(0, 0, 0, NotchScreenUtil.getNavigationBarHeight(windowManager, getHostContext(), MyApplication.statusHeight))


    }

    override fun initData2(savedInstanceState: Bundle?) {
        fetchCourseDetails()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<AppCompatImageView>(R.id.iv_info_group_course_close)
            .setOnDebouncedClickListener {
                finish()
            }


        findViewById<AppCompatTextView>(R.id.tv_buy_out_tip).setOnDebouncedClickListener {
            showCourseByOutDialog()
        }

        // Opens the web homepage of the tapped participant, with their userId (or an empty string)
        // and a token appended to the URL.
        mInfoGroupCourseAdapter.setOnItemClickListener { adapter, view, position ->
            WebViewActivity.launcher.launchWithParam(
                getHostActivity(), resources.getString(R.string.home_page),
                InitBridgeWebView.appendToken(
                    InitBridgeWebView
                        .appendParam(
                            InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE),
                            "userId",
                            users[position].userId ?: ""
                        )
                ).toString()
            )
        }

        // The coach avatar opens the homepage for the "userId" extra, not for the coach returned
        // by the server. If the extra is absent, an empty id is sent.
        findViewById<CircleImageView>(R.id.iv_head).setOnDebouncedClickListener {
            WebViewActivity.launcher.launchWithParam(
                getHostActivity(), resources.getString(R.string.home_page),
                InitBridgeWebView.appendToken(
                    InitBridgeWebView
                        .appendParam(
                            InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE),
                            "userId",
                            intent.getStringExtra("userId") ?: ""
                        )
                ).toString()
            )
        }

        // Buy-out passes through ConnectNavigator first. Inside its callback the stored
        // connected-device flag decides between the buy-out confirmation and the not-connected
        // dialog.
        findViewById<AppCompatButton>(R.id.tv_sign_private_bao).setOnDebouncedClickListener {
            ConnectNavigator
                .connectIfNeeded(42, 1) {
                    if (SPUtils.getInstance("sp_base_info")
                            .getBoolean("sp_key_connected_device")
                    ) {
                        showReserveCurrentCourseBuyDialog()
                    } else {
                        // connectDevice may set the stored flag in the background, so a later tap
                        // can pass the check even though this tap shows the not-connected dialog.
                        connectDevice(this)
                        BusinessDialogTool.notConnectDeviceDialog(getHostContext())
                            .show(supportFragmentManager)
                    }
                }
        }

        // Same gate as buy-out, but confirming here leads to a single-seat reservation.
        findViewById<AppCompatButton>(R.id.tv_sign_private_course).setOnDebouncedClickListener {
            ConnectNavigator
                .connectIfNeeded(43, 1) {
                    if (SPUtils.getInstance("sp_base_info")
                            .getBoolean("sp_key_connected_device")
                    ) {
                        showReserveCurrentCourseDialog()
                    } else {
                        connectDevice(this)
                        BusinessDialogTool.notConnectDeviceDialog(getHostContext())
                            .show(supportFragmentManager)
                    }
                }
        }

        // This button is visible only in invite mode.
        findViewById<AppCompatButton>(R.id.btn_join_course).setOnDebouncedClickListener {
            joinCourse()
        }

        // Tapping the description toggles between collapsed and expanded text.
        findViewById<AppCompatTextView>(R.id.tv_des).setOnDebouncedClickListener {
            TextViewHelper.toggleExpand(getHostContext(), findViewById<AppCompatTextView>(R.id.tv_des))
        }
    }

    /**
     * Does nothing unless DeviceManager reports a live connection. On a successful response it
     * posts the first-connection bus event and stores the connected flag that the reserve and
     * buy-out taps check.
     */
    private fun connectDevice(owner: LifecycleOwner) {
        if (!DeviceManager.getInstance().isConnected) return
        RequestClient.getWithLifecycle(
            owner,
            ApiUrls.getFirstConnectUrl(),
            object : BaseJsonCallback<DefaultEntity>() {
                override fun onDataParsed(entity: DefaultEntity) {
                    BusUtils.post("bus_first_connection_device_dialog")
                    SPUtils.getInstance("sp_base_info").put("sp_key_connected_device", true)
                }

                // onComplete and onRequestStart are overridden with empty bodies, so whatever the
                // base callback does at those points does not happen for this request.
                override fun onComplete() {

                }

                override fun onRequestStart(dialogText: String) {

                }
            }
        )
    }

    /**
     * Posts the course id as a form and, on success, broadcasts a group-course refresh event
     * before showing the reservation dialog.
     */
    private fun reserveCourse() {
        if (!StringUtils.isEmpty(courseId)) {
            val params = RequestClient.newParams()
            params.put("id", courseId)
            RequestClient.postFormWithLifecycle(
                this,
                ApiUrls.getReserveCourseUrl(),
                params,
                object : BaseJsonCallback<DefaultEntity>() {
                    override fun onDataParsed(entity: DefaultEntity) {
                        BusUtils.post("bus_tag_refresh_group_course")
                        showSignPrivateCourseTwoDialog()
                    }

                    // Because showToast is overridden without calling super, only these codes give
                    // feedback. 500004 shows the success dialog, 403 toasts the server message,
                    // 8001 offers a dialog that opens the order list, and any other code is
                    // silent.
                    override fun showToast(code: String, message: String) {
                        when (code) {
                            "500004" -> showSignPrivateCourseTwoDialog()
                            "403" -> ToastUtils.showShort(message)

                            "8001" -> {
                                val courseOrderFinishDialog =
                                    BusinessDialogTool.haveNotPayCourseOrderDialog(getHostContext(),
                                        {
                                            MyOrderActivity.launch(getHostActivity(),
                                                10002,
                                                resources.getString(R.string.home_me_mine_order_service)
                                            )
                                        }
                                    )

                                courseOrderFinishDialog.show(supportFragmentManager)
                            }
                        }
                    }

                    // Runs after success and after failure alike, so counts and button states are
                    // reloaded from the server either way.
                    override fun onComplete() {
                        super.onComplete()
                        fetchCourseDetails()
                    }
                }
            )
        }
    }

    /**
     * Same flow as reserveCourse against the buy-out endpoint. Success shows the invite and chat
     * dialog, and there is no 500004 case.
     */
    private fun reserveCourseBuyOut() {
        if (!StringUtils.isEmpty(courseId)) {
            val params = RequestClient.newParams()
            params.put("id", courseId)
            RequestClient.postFormWithLifecycle(
                this,
                ApiUrls.getReserveCourseBuyOutUrl(),
                params,
                object : BaseJsonCallback<DefaultEntity>() {
                    override fun onDataParsed(entity: DefaultEntity) {
                        BusUtils.post("bus_tag_refresh_group_course")
                        showBaoCourseDialog()
                    }

                    // Only 403 and 8001 give feedback here, and other failure codes are silent.
                    override fun showToast(code: String, message: String) {
                        when (code) {
                            "403" -> ToastUtils.showShort(message)

                            "8001" -> {
                                val courseOrderFinishDialog =
                                    BusinessDialogTool.haveNotPayCourseOrderDialog(getHostContext(),
                                        {
                                            MyOrderActivity.launch(getHostActivity(),
                                                10002,
                                                resources.getString(R.string.home_me_mine_order_service)
                                            )
                                        }
                                    )

                                courseOrderFinishDialog.show(supportFragmentManager)
                            }
                        }
                    }

                    // Reloads the details so the buy-out and participant state reflect the server.
                    override fun onComplete() {
                        super.onComplete()
                        fetchCourseDetails()
                    }
                }
            )
        }
    }

    private fun showReserveCurrentCourseDialog() {
        reserveCurrentCourseDialog.show(supportFragmentManager)
    }

    private fun showReserveCurrentCourseBuyDialog() {
        reserveCurrentCourseDialogBuy.show(supportFragmentManager)
    }

    /**
     * Sends the course id plus the "inviteCode" extra when present. Unlike reserving, it posts no
     * refresh event and does not reload details on completion.
     */
    private fun joinCourse() {
        if (!StringUtils.isEmpty(courseId)) {
            val params = RequestClient.newParams()
            params.put("id", courseId)
            intent.getStringExtra("inviteCode")?.let {
                params.put("code", it)
            }
            RequestClient.postFormWithLifecycle(
                this,
                ApiUrls.getJoinCourseUrl(),
                params,
                object : BaseJsonCallback<DefaultEntity>() {
                    override fun onDataParsed(entity: DefaultEntity) {
                        showSignPrivateCourseTwoDialog()
                    }

                    // 500004 is treated like success, 10002 toasts the server message, and other
                    // codes are silent.
                    override fun showToast(code: String, message: String) {
                        when (code) {
                            "500004" -> showSignPrivateCourseTwoDialog()
                            "10002" -> {
                                ToastUtils.showShort(message)
                            }
                        }
                    }
                }
            )
        } else {
            ToastUtils.showShort("课程id不能为空");
        }
    }

    /**
     * Six participant avatars per row, backed by the shared users list.
     */
    override fun initAdapter(savedInstanceState: Bundle?) {
        mInfoGroupCourseAdapter = InfoGroupCourseAdapter(users)
        findViewById<RecyclerView>(R.id.rv_user).layoutManager =
            GridLayoutManager(getHostContext(), 6)
        findViewById<RecyclerView>(R.id.rv_user).adapter = mInfoGroupCourseAdapter
    }

    /**
     * Details are refetched on every resume, so returning from chat, order or reservation screens
     * shows current counts.
     */
    override fun onResume() {
        fetchCourseDetails()
        super.onResume()
    }

    companion object {
        /**
         * Single shared entry point used to open this screen.
         */
        val launcher = Launcher()
    }

    class Launcher {
        /**
         * userId and inviteCode may be null, and the screen then reads them back as absent and
         * falls back to an empty id or omits the code.
         */
        fun start(
            activity: Context,
            coachID: String,
            isInvite: Boolean,
            userId: String?,
            inviteCode: String?
        ) {
            val intent = Intent(activity, InfoGroupCourseActivity::class.java)
            intent.putExtra("coachID", coachID)
            intent.putExtra("userId", userId)
            intent.putExtra("isInvite", isInvite)
            intent.putExtra("inviteCode", inviteCode)
            activity.startActivity(intent)
        }


    }
}
