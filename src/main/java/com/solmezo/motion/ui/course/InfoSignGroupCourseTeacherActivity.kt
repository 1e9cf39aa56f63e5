/*
 * Shows a teacher's view of one group course. It fetches the course details by the id passed in
 * the intent, then fills in the cover image, prices, description and a six-column grid of
 * signed-up users. It picks which action button to show from the open flag and the cancel flag.
 * The detail URL is built from courseId, which is only set in initStatusBar, so that step must run
 * before initData2. courseTitle starts empty and is filled by the detail response; the chat and
 * control screens reuse it. Cancelling hands the result to CancelCourseCallback, and starting
 * requires a connected device before the start request is posted.
 */
package com.solmezo.motion.ui.course

import com.solmezo.motion.ui.control.ControlGroupActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.adapter.InfoTeacherGroupSignUserAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.CourseSignUserEntity
import com.solmezo.motion.entity.SignCourseInfoEntity
import com.solmezo.motion.entity.TeacherStartPrivateCourseEntity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.message.ChatActivity
import com.solmezo.motion.util.device.DeviceManager
import com.solmezo.motion.util.homeDeviceController.strategy.CoachLeagueStrategy
import com.blankj.utilcode.util.StringUtils
import app.base.BaseJsonCallback
import app.media.ImageLoader
import app.media.RequestClient
import app.ble.device.ConnectNavigator
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.NotchScreenUtil
import app.util.StringFormatUtils
import app.util.TextViewHelper
import app.util.setOnDebouncedClickListener
import kotlinx.android.synthetic.main.activity_info_sign_group_course_teacher.*

class InfoSignGroupCourseTeacherActivity : BaseActivity() {
    companion object {
        /**
         * Request code 300 is the one CancelCourseCallback answers with RESULT_OK, so the caller
         * can refresh after a cancel.
         */
        fun start(activity: Activity, id: String) {
            val intent = Intent(activity, InfoSignGroupCourseTeacherActivity::class.java)
            intent.putExtra("id", id)
            activity.startActivityForResult(intent, 300)
        }
    }

    private lateinit var mInfoTeacherGroupSignUserAdapter: InfoTeacherGroupSignUserAdapter
    private var courseId: String = ""
    private var courseTitle: String = ""
    // Backing list shared with the adapter; it is refilled in place so the adapter keeps the same
    // reference, and item clicks index into it by position.
    private val mGroupSignUserList = mutableListOf<CourseSignUserEntity>()

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_info_sign_group_course_teacher
    }

    override fun initSet(savedInstanceState: Bundle?) {}

    override fun initAdapter(savedInstanceState: Bundle?) {
        mInfoTeacherGroupSignUserAdapter = InfoTeacherGroupSignUserAdapter(mGroupSignUserList)
        // Six avatars per row.
        rv_user.layoutManager = GridLayoutManager(hostContext, 6)
        rv_user.adapter = mInfoTeacherGroupSignUserAdapter
    }

    override fun initData2(savedInstanceState: Bundle?) {
        RequestClient.getWithLifecycle(
            this,
            ApiUrls.groupCourseInfo() + courseId,
            object : BaseJsonCallback<SignCourseInfoEntity>() {
                override fun onDataParsed(entity: SignCourseInfoEntity) {

                    ImageLoader.loadCorners(hostContext, entity.data.coverImage, iv_course_select)
                    courseTitle = entity.data.title
                    tv_title.setText(courseTitle)
                    val sb = StringBuilder()
                    // Each tag gets a trailing space, so ["yoga", "core"] shows as "yoga core ".
                    for (tag in entity.data.tags) {
                        sb.append(tag).append(" ")
                    }
                    tv_tag.text = sb.toString()
                    tv_money_single.text = StringFormatUtils.formatMoney(entity.data.price)
                    tv_money.text = StringFormatUtils.formatMoney(entity.data.buyOutPrice)
                    if (!StringUtils.isEmpty(entity.data.content)) {
                        // The label is wrapped in a green font tag, and newlines become <br>
                        // because HTML rendering would otherwise collapse them.
                        val des = StringBuffer()
                            .append(
                                "<font color='" + "#00B26F" + "'>" + resources.getString(
                                    R.string.class_sign_introduction_colon
                                ) + "</font>"
                            )
                            .append(entity.data.content.replace("\n", "<br>"))
                        tv_content.text = StringFormatUtils.fromHtml(des.toString())
                        // Collapses long text; the tv_content click listener toggles it open and
                        // closed.
                        TextViewHelper.initExpandable(hostContext, tv_content)
                    }
                    tv_date.text = entity.data.date + " " + entity.data.start
                    val duration = entity.data.duration
                    // A null duration leaves whatever text the layout already shows.
                    if (duration != null) {
                        tv_time_length.text =
                            DateUtils2.formatMinutes(duration.toLong(), false)
                    }
                    // A null user list keeps the previous entries instead of clearing the grid.
                    if (entity.data.users != null) {
                        mGroupSignUserList.clear()
                        mGroupSignUserList.addAll(entity.data.users)
                    }
                    // For example, 3 signed up out of 10 places reads "3 / 10".
                    tv_user_size.text =
                        (entity.data.currentNums.toString() + " / " + entity.data.nums.toString())
                    mInfoTeacherGroupSignUserAdapter.notifyDataSetChanged()

                    updateCourseButtons(entity.data.open, entity.data.cancelEnable)

                }
            }
        )

    }


    /**
     * 根据开课状态和取消可用状态更新按钮
     */
    private fun updateCourseButtons(openState: Int?, cancelEnable: Int) {
        // Handles four flag pairs: (1,1) shows a disabled "in progress" start button, (0,1) shows
        // an active start button, (1,0) shows the cancel button and its label, and (0,0) shows
        // nothing. Any other value, including a null openState, also matches no branch. Nothing is
        // hidden here, so buttons made visible by an earlier call stay visible.
        when {
            openState == 0 && cancelEnable == 0 -> {
            }
            openState == 1 && cancelEnable == 1 -> {
                btn_start_course.visibility = View.VISIBLE
                btn_start_course.setEnabled(false)
                btn_start_course.setSelected(true)
                btn_start_course.text = resources.getString(R.string.class_course_in_progress)
            }
            openState == 0 && cancelEnable == 1 -> {
                btn_start_course.visibility = View.VISIBLE
                btn_start_course.text = resources.getString(R.string.class_info_start)
            }
            openState == 1 && cancelEnable == 0 -> {
                btn_cancel_course.visibility = View.VISIBLE
                tv_cancel_course.visibility = View.VISIBLE
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        iv_info_group_course_teacher_close.setOnDebouncedClickListener {
            finish()
        }
        mInfoTeacherGroupSignUserAdapter.addChildClickViewIds(R.id.tv_user_info_status_head_pic)
        // The position indexes mGroupSignUserList, and the user's id is appended as the userId
        // parameter to the tokenised homepage URL.
        mInfoTeacherGroupSignUserAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_user_info_status_head_pic -> WebViewActivity.launch(
                    hostActivity,
                    resources.getString(R.string.home_page),
                    InitBridgeWebView.appendParam(
                        InitBridgeWebView.appendToken(
                            InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)
                        ),
                        "userId",
                        mGroupSignUserList[position].id
                    ).toString()
                )
            }
        }
        ib_include_chat.setOnDebouncedClickListener {
            // If tapped before the detail response arrives, courseTitle is still empty.
            ChatActivity.start(hostActivity, courseId, 2, courseTitle)
        }
        /*取消课程*/
        btn_cancel_course.setOnDebouncedClickListener {
            // The form carries only the course id; on success, CancelCourseCallback closes this
            // screen.
            val params = RequestClient.newParams()
            params.put("id", courseId)
            RequestClient.postFormWithLifecycle(
                this,
                ApiUrls.cancelGroupCourse(),
                params,
                CancelCourseCallback(this)
            )
        }
        //开始课程
        btn_start_course.setOnDebouncedClickListener {
            // Once connectIfNeeded calls the block, the connection is checked again, so a failed
            // connect shows the not-connected dialog instead of starting the course.
            ConnectNavigator.connectIfNeeded(
                47,
                1
            ) {
                if (!DeviceManager.getInstance().isConnected) {
                    val bgDialog = BusinessDialogTool.notConnectDeviceDialog(hostContext)
                    bgDialog.show(supportFragmentManager)
                } else {
                    RequestClient.postWithLifecycle(
                        this,
                        ApiUrls.startGroupCourse() + courseId,
                        object : BaseJsonCallback<TeacherStartPrivateCourseEntity>() {
                            override fun onDataParsed(entity: TeacherStartPrivateCourseEntity) {
                                // The fake number from the start response is passed to the coach
                                // strategy before the control screen opens.
                                CoachLeagueStrategy.sendFakeNumber(entity.data.fakeNumber)
                                // courseId is passed in both id positions, together with the title
                                // loaded earlier.
                                ControlGroupActivity.start(hostActivity, "teacher", courseId, courseId, courseTitle)
                            }
                        })
                }

            }

        }
        tv_content.setOnDebouncedClickListener {
            TextViewHelper.toggleExpand(hostContext, tv_content)
        }
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        statusBarStyle = 101
        super.initStatusBar(savedInstanceState)
        // The !! throws if the screen was opened without an "id" extra; start always supplies one.
        courseId = intent.getStringExtra("id")!!
        ib_include_chat.visibility = View.VISIBLE
        // Registered here and unregistered in onDestroy, so each registration is paired with one
        // removal.
        BusUtils.register(this)
        // Top padding equal to the status bar height keeps the close button below it, and the
        // bottom padding clears the navigation bar.
        iv_info_group_course_teacher_close.setPadding(0, MyApplication.statusHeight, 0, 0)
        cl_info_group_course_teacher_layout.setPadding(
            0, 0, 0,
            NotchScreenUtil.getNavigationBarHeight(
                windowManager,
                hostContext,
                MyApplication.statusHeight
            )
        )
    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        super.onDestroy()
    }
}
