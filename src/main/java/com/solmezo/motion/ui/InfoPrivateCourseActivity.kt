/*
 * Shows the bookable sessions of one private course, identified by the class id passed in the
 * intent, and reserves the chosen one. The coach and class values are read from the intent in
 * initStatusBar, and loadCourseSchedules then fetches every schedule into allSchedules.
 * refreshPageViews copies that list into dayCourses, the list the horizontal adapter reads, and
 * selects the first item. selectCourse fills the detail views and stores selectedCourseId, which
 * confirmAppointment posts. The reserve button first checks a stored device-connected flag, which
 * ConnectDeviceCallback sets after a successful device request.
 */
package com.solmezo.motion.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.ImageLoader
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.StringFormatUtils
import app.util.TextViewHelper
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.adapter.InfoPrivateCourseAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.PrivateCourseInfoEntity
import com.solmezo.motion.mvvm.ui.activity.MyReserveActivity
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.newv.ui.mine.MyOrderActivity
import com.solmezo.motion.ui.message.ChatActivity
import com.solmezo.motion.util.device.DeviceManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SPUtils
import java.math.BigDecimal

//预约私教课程
class InfoPrivateCourseActivity : BaseActivity() {
    /**
     * Index into allSchedules used only for the date title and to enable the page arrows; it is
     * reset to 0 on every reload.
     */
    private var pageIndex = 0
    private lateinit var courseAdapter: InfoPrivateCourseAdapter
    //选择哪一个课程id，进行预约
    private var selectedCourseId = ""
    /**
     * Puts all four extras that initStatusBar reads with !!, so starting this screen another way
     * without them throws when the screen initializes.
     */
    companion object {
        fun start(
            activity: Activity,
            coachID: String,
            tagID: String,
            classid: String,
            coachName: String)
        {
            val intent = Intent(activity, InfoPrivateCourseActivity::class.java)
            intent.putExtra("coachID", coachID)
            intent.putExtra("tagID", tagID)
            intent.putExtra("classid", classid)
            intent.putExtra("coachName", coachName)
            activity.startActivity(intent)
        }
    }
    private var tagId = ""
    private var coachId = ""
    private var classId = ""
    private var coachName = ""

    //当前选中的课程标题
    private var courseTitle = ""
    //当前选中的课程教练userid
    private var coachUserId = ""

    /**
     * Backing list shared with courseAdapter, so it is refilled in place and followed by a notify
     * call; the list object itself is never replaced.
     */
    private val dayCourses = ArrayList<PrivateCourseInfoEntity.DataBean.SchedulesBean>()

    /**
     * Full server result, refilled on every load; dayCourses is copied from it.
     */
    private val allSchedules = ArrayList<PrivateCourseInfoEntity.DataBean.SchedulesBean>()

    /**
     * The adapter keeps a reference to dayCourses, so later clear/addAll calls on that list show
     * up after a notify.
     */
    override fun initAdapter(savedInstanceState: Bundle?) {
        courseAdapter = InfoPrivateCourseAdapter(dayCourses)
        findViewById<RecyclerView>(R.id.rv_info_private_time).layoutManager =
            LinearLayoutManager(getHostContext(), LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_info_private_time).adapter = courseAdapter
    }

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun initData2(savedInstanceState: Bundle?) {
        //请求课程信息
        loadCourseSchedules()
    }

    /**
     * Built once on first use and reused for every successful reservation, so its buttons always
     * read the current coachUserId and coachName.
     */
    private val signDialog: TipDialog by lazy {
        TipDialog.Builder(resources.getString(R.string.course_reserve_success_go_to_center))
            .setRightButton(
                rightText = resources.getString(R.string.attention_coach_and_say_hello),
                onClickListener = {
                    it.dismiss()
                    ChatActivity.start(getHostActivity(), coachUserId, 1, coachName)
                })
            .setLeftButton(
                leftText = resources.getString(R.string.go_to_home_me_mine_reserve),
                onClickListener = {
                    it.dismiss()
                    MyReserveActivity.start(this@InfoPrivateCourseActivity)
                })
            .build()
    }

    /**
     * The dismiss listener is attached after each show and reloads the schedules when the dialog
     * closes, so each session's full flag and the list are fetched again.
     */
    private fun showSignSuccessDialog() {
        signDialog
            .show(supportFragmentManager)
        signDialog.setOnDismissListener {
            loadCourseSchedules()
        }
    }
    /**
     * Has the same message as signDialog but only one button, which opens the reservation list; it
     * is shown for server code 500004.
     */
    private val signTwoDialog: TipDialog by lazy {
        TipDialog.Builder(resources.getString(R.string.course_reserve_success_go_to_center))
            .setRightButton(
                rightText = getString(R.string.go_to_home_me_mine_reserve),
                onClickListener = {
                    it.dismiss()
                    MyReserveActivity.start(this@InfoPrivateCourseActivity)
                }).build()
    }

    private fun showReserveTipDialog() {
        signTwoDialog
            .show(supportFragmentManager)
    }
    /**
     * Copies every schedule into dayCourses, selects index 0 and enables the arrows by position.
     * With 3 schedules, next is enabled (0 < 2) and previous is disabled. An empty result leaves
     * the views unchanged.
     */
    private fun refreshPageViews() {
        pageIndex = 0
        if (allSchedules.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.tv_item_date_title).text =
                allSchedules[pageIndex].date
            dayCourses.clear()
            dayCourses.addAll(allSchedules)
            courseAdapter.notifyDataSetChanged()
            selectCourse(0)
            if (allSchedules.size > 1) {
                //下一页
                findViewById<AppCompatImageView>(R.id.iv_page_next).visibility = View.INVISIBLE
                //上一页
                findViewById<AppCompatImageView>(R.id.iv_page_pre).visibility = View.INVISIBLE
            }else {
                //下一页
                findViewById<AppCompatImageView>(R.id.iv_page_next).visibility = View.INVISIBLE
                //上一页
                findViewById<AppCompatImageView>(R.id.iv_page_pre).visibility = View.INVISIBLE
            }
            findViewById<AppCompatImageView>(R.id.iv_page_next).isEnabled = (pageIndex < allSchedules.lastIndex)
            findViewById<AppCompatImageView>(R.id.iv_page_pre).isEnabled = (pageIndex > 0)


        }
    }

    /**
     * Appends classId directly to the URL path; the request is tied to this activity's lifecycle.
     */
    private fun loadCourseSchedules() {
        //日期课节列表(所有)
        RequestClient.getWithLifecycle(this,ApiUrls.privateCourseInfoUrl() +classId ,object:BaseJsonCallback<PrivateCourseInfoEntity>(){
            override fun onDataParsed(entity: PrivateCourseInfoEntity) {
                allSchedules.clear()
                allSchedules.addAll(entity.data.schedules)
                refreshPageViews()
            }
        })
    }

    /**
     * On success it posts the bus tag and persists the connected flag that the reserve button
     * reads on later taps.
     */
    internal class ConnectDeviceCallback:BaseJsonCallback<DefaultEntity>(){
        override fun onDataParsed(entity: DefaultEntity) {
            BusUtils.post("bus_first_connection_device_dialog")
            SPUtils.getInstance("sp_base_info").put("sp_key_connected_device", true)
        }

        /**
         * onComplete and onRequestStart are overridden with empty bodies, so the base class
         * behaviour at these points does not run for this request.
         */
        override fun onComplete() {
        }

        override fun onRequestStart(dialogText: String) {
        }

    }

    /**
     * Sends the request only when DeviceManager reports a connection; otherwise nothing is sent
     * and the flag stays unset.
     */
    private fun connectDevice(owner: LifecycleOwner) {
        if(DeviceManager.instance.isConnected){
            //连接设备
            RequestClient.getWithLifecycle(owner,
                ApiUrls.deviceConnectedUrl(),
                ConnectDeviceCallback()
            )
        }
    }

    /**
     * Moves pageIndex by one and updates the date title from that schedule. The list is refilled
     * with all schedules again and selection goes back to item 0, and the arrows are re-enabled
     * from the new index.
     */
    private fun changePage(isGoNext: Boolean) {
        if (isGoNext) {
            pageIndex++
        } else {
            pageIndex--
        }
        findViewById<AppCompatTextView>(R.id.tv_item_date_title).text =
            allSchedules[pageIndex].date
        dayCourses.clear()
        dayCourses.addAll(allSchedules)
        courseAdapter.notifyItemRangeChanged(0, dayCourses.size)
        selectCourse(0)
        findViewById<AppCompatImageView>(R.id.iv_page_next).isEnabled =
            (pageIndex < allSchedules.lastIndex)
        findViewById<AppCompatImageView>(R.id.iv_page_pre).isEnabled = (pageIndex > 0)
    }

    /**
     * Marks exactly one item selected, then copies its title, coach user id and id into fields
     * that the dialogs and confirmAppointment read later.
     */
    private fun selectCourse(position: Int) {
        if (position < dayCourses.size) {
            dayCourses.forEach {
                it.isSelect = false
            }
            dayCourses[position].isSelect = true
        }
        courseAdapter.notifyItemRangeChanged(0, dayCourses.size)

        this.courseTitle = dayCourses[position].title
        this.coachUserId = dayCourses[position].coachUserId

        findViewById<AppCompatTextView>(R.id.tv_title).setText(courseTitle)

        //关键信息(课程详情)
        if (!StringUtils.isEmpty(dayCourses[position].content)) {
            // Builds HTML: a green heading string followed by the content, with newlines turned
            // into <br> so line breaks survive fromHtml.
            var des = ""
            des += "<font color='#00B26F'>" + resources.getString(R.string.title_course_des) + "</font>"
            des += dayCourses[position].content.replace("\n","<br>")
            val introductionView = findViewById<AppCompatTextView>(R.id.tv_des)
            introductionView.text = StringFormatUtils.fromHtml(des.toString())
            TextViewHelper.initExpandable(
                getHostContext(),
                findViewById(R.id.tv_des)
            )
        } else {
            findViewById<AppCompatTextView>(R.id.tv_des).text = ""
        }

        // Price is divided by 100 and rounded half-up to two decimals, e.g. 12345 becomes "¥
        // 123.45" and 9900 becomes "¥ 99.00"; dividing by 100 always gives a terminating result,
        // so divide does not throw.
        findViewById<AppCompatTextView>(R.id.tv_money).text =
            "¥ "+ BigDecimal(dayCourses[position].price).divide(BigDecimal(100.0)).setScale(2, BigDecimal.ROUND_HALF_UP)
        // The duration label is updated only when duration is non-null, so a null value leaves the
        // text from the previously selected item.
        dayCourses[position].duration?.let {
            findViewById<AppCompatTextView>(R.id.tv_time_length).text =
                DateUtils2.formatMinutes(it.toLong(), false)
        }
        findViewById<AppCompatTextView>(R.id.tv_time_start).text =
            dayCourses[position].date + " " + dayCourses[position].start

        // Reservation is allowed only when full is 0; any other value disables the button.
        findViewById<AppCompatButton>(R.id.btn_sign_private_course).setEnabled(
            dayCourses[position].full == 0
        )


        // Joins tags with a trailing space each, e.g. ["yoga", "core"] gives "yoga core ".
        val tagSb = StringBuilder()
        dayCourses[position].tags.forEach {
            tagSb.append(it)
            tagSb.append(" ")
        }
        findViewById<AppCompatTextView>(R.id.tv_tag).text =
            tagSb.toString()

        ImageLoader.loadCorners(
            getHostContext(),
            dayCourses[position].coverImage,
            findViewById(R.id.iv_course_select)
        )
        selectedCourseId = dayCourses[position].id.toString()
    }

    //确认预约
    private fun confirmAppointment() {
        // An empty id means no course has been selected yet, so nothing is sent.
        if (StringUtils.isEmpty(selectedCourseId)) {
            return
        }
        val map = RequestClient.newParams()
        map.put("id",selectedCourseId)

        RequestClient.postFormWithLifecycle(this, ApiUrls.privateCourseReserveUrl(), map, object : BaseJsonCallback<DefaultEntity>() {
            // Codes "500004" and "8001" are answered with dialogs instead of a toast.
            override fun showToast(code: String, message: String) {
                // Only these two codes get a dialog. Other failure codes are passed to the base
                // method.
                when (code) {
                    "500004" -> {
                        showReserveTipDialog()
                    }
                    "8001" -> {
                        //预约失败 ,请先绑卡
                        val dialog = BusinessDialogTool.haveNotPayCourseOrderDialog(getHostContext(),
                            {
                                // Opens the order screen with request code 10002 and the bind-card
                                // title.
                                MyOrderActivity.launch(
                                    getHostActivity(),
                                    10002,
                                    resources.getString(R.string.bind_card_text)
                                )
                            }
                        )
                        dialog.show(supportFragmentManager)
                    }
                    else -> super.showToast(code, message)
                }
            }

            // Only a parsed success response reaches here, and it shows the success dialog, whose
            // dismissal reloads the list.
            override fun onDataParsed(entity: DefaultEntity) {
                showSignSuccessDialog()
            }
        })
    }


    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<AppCompatImageView>(R.id.iv_info_private_course_close).setOnDebouncedClickListener {
            finish()
        }
        //上页
        findViewById<AppCompatImageView>(R.id.iv_page_pre).setOnDebouncedClickListener {
            changePage(false)
        }
        //下页
        findViewById<AppCompatImageView>(R.id.iv_page_next).setOnDebouncedClickListener {
            changePage(true)
        }

        findViewById<AppCompatTextView>(R.id.tv_des).setOnDebouncedClickListener{
            TextViewHelper.toggleExpand(getHostContext(),findViewById(R.id.tv_des))
        }

        //预约按钮
        findViewById<AppCompatButton>(R.id.btn_sign_private_course).setOnClickListener {

            // Reads the flag persisted by ConnectDeviceCallback; a missing key reads as false.
            val isConnected = SPUtils.getInstance("sp_base_info").getBoolean("sp_key_connected_device")
            if(isConnected){
                val dialog = BusinessDialogTool.reservationNowCourseDialog(getHostContext(), {
                    confirmAppointment()
                })
                dialog.show(supportFragmentManager)
            }else {
                //连接设备
                connectDevice(this)
                // The not-connected dialog is shown whether or not connectDevice actually sent a
                // request.
                val dialog = BusinessDialogTool.notConnectDeviceDialog(getHostContext())
                dialog.show(supportFragmentManager)
            }
        }

        // 课节选择
        courseAdapter.setOnItemClickListener { adapter, view, position ->
            selectCourse(position)
        }
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        statusBarStyle = 101
        super.initStatusBar(savedInstanceState)
        // Extras are read here with !!, before the padding step below; a missing extra throws a
        // NullPointerException.
        coachId = intent.getStringExtra("coachID")!!
        tagId = intent.getStringExtra("tagID")!!
        classId = intent.getStringExtra("classid")!!
        coachName = intent.getStringExtra("coachName")!!
        //关闭按钮下移状态栏高度
        findViewById<AppCompatImageView>(R.id.iv_info_private_course_close).also {
            // Pushes the close button down by the status bar height, since the layout draws under
            // the status bar area.
            it.setPadding(0,MyApplication.statusHeight, 0,0)
        }

    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_info_private_course

    }

}
