/*
 * Shows one group course the current user has signed up for, and lets them start it, cancel it,
 * chat in its group or invite friends. `initStatusBar` reads the course id from the launch intent,
 * and `loadCourseInfo` appends that id to the info request. Its callback fills the views,
 * including the coach block, the price labels and the grid of signed-up users. It then decides
 * which action buttons appear, from `join` and `cancelEnable`. Alongside the request, an IM group
 * member lookup sets `groupMembersFailed`, which the chat button reads before opening the chat.
 * Starting needs a connected device. A successful cancel ends the screen with `RESULT_OK` for the
 * caller that used `launch`.
 */
package com.solmezo.motion.ui.course

import com.solmezo.motion.ui.control.ControlGroupActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.ble.device.ConnectNavigator
import app.media.ImageLoader
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.NotchScreenUtil
import app.util.formatMoney
import app.util.StringFormatUtils.fromHtml
import app.util.TextViewHelper
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.adapter.InfoTeacherGroupSignUserAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.CourseSignUserEntity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.SignCourseInfoEntity
import com.solmezo.motion.entity.TeacherStartPrivateCourseEntity
import com.solmezo.motion.mvvm.ui.dialog.NoDeviceTipDialog
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.FriendAllActivity
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.message.ChatActivity
import com.solmezo.motion.util.device.DeviceManager
import com.solmezo.motion.util.homeDeviceController.strategy.UserLeagueStrategy
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import de.hdodenhof.circleimageview.CircleImageView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import java.util.ArrayList

class InfoSignGroupCourseUserActivity : BaseActivity() {
    /**
     * Set only from the required "id" extra; it is the path suffix of the info and start URLs, the
     * "id" form field of the cancel request and the IM group ID.
     */
    private var courseId: String = ""
    private var coachUserId: String = "" // 教练用户ID，用于跳转到主页
    private var courseTitle: String = "" // 课程标题，用于聊天界面
    /**
     * Created in `initAdapter`; `initListener` registers child clicks on it, so it must already
     * exist by then or the lateinit access throws.
     */
    private lateinit var signUserAdapter: InfoTeacherGroupSignUserAdapter
    /**
     * Backing list handed to the adapter, so `loadCourseInfo` refills it in place and then
     * notifies, and `onSignUserItemClick` indexes it by adapter position.
     */
    private val groupSignUserList = mutableListOf<CourseSignUserEntity>()
    /**
     * Written only by the IM lookup callbacks; it stays false until an error arrives, so chat
     * opens if tapped before the lookup answers.
     */
    private var groupMembersFailed = false
    /**
     * One dialog instance is kept and shown again on each start attempt without a device.
     */
    private val noDeviceTipDialog = NoDeviceTipDialog()

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_info_sign_group_course_user
    }

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun initData2(savedInstanceState: Bundle?) {
        loadCourseInfo()
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        signUserAdapter = InfoTeacherGroupSignUserAdapter(groupSignUserList)
        findViewById<RecyclerView>(R.id.rv_user).run {
            // Grid of 6 columns, so 8 signed-up users fill one row and two on the next.
            layoutManager = GridLayoutManager(hostContext, 6)
            adapter = signUserAdapter
        }
    }


    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<AppCompatImageView>(R.id.iv_info_group_course_user_close).setOnDebouncedClickListener {
            finish()
        }

        findViewById<AppCompatTextView>(R.id.tv_content).setOnDebouncedClickListener {
            // Toggles the state prepared by `TextViewHelper.initExpandable`, which is only called
            // once non-empty course content has been set.
            TextViewHelper.toggleExpand(hostContext, findViewById<AppCompatTextView>(R.id.tv_content))
        }

        //跳转到教练主页
        findViewById<CircleImageView>(R.id.iv_head).setOnDebouncedClickListener {
            val htmlAddress = HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE
            // The homepage address gets the token appended, then `coachUserId` as "userId"; until
            // the course info loads, that id is still the empty string.
            val url= InitBridgeWebView.appendParam(InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(htmlAddress)),"userId",coachUserId).toString()
            val title = resources.getString(R.string.home_page)
            WebViewActivity.launcher.launch(hostActivity,title, url)
        }

        // 跳转到报名用户主页
        signUserAdapter.addChildClickViewIds(R.id.iv_group_course_sign_user)
        // Only the avatar view registered just above triggers this listener.
        signUserAdapter.setOnItemChildClickListener { adapter, view, position ->
            onSignUserItemClick(adapter, view, position)
        }

        // 进入课程群聊
        findViewById<AppCompatImageButton>(R.id.ib_include_chat).setOnDebouncedClickListener {
            // Chat is refused only after the IM lookup reported an error.
            if (groupMembersFailed) {
                ToastUtils.showShort(resources.getString(R.string.chat_error_partake))
            } else {
                ChatActivity.start(hostActivity,courseId, 2,courseTitle)
            }
        }

        // 邀请好友参与
        findViewById<AppCompatImageButton>(R.id.ib_include_invitation).setOnDebouncedClickListener {
            FriendAllActivity.start(hostActivity,courseId)
        }

        // 开始课程
        findViewById<AppCompatButton>(R.id.btn_start_course).setOnDebouncedClickListener {
            ConnectNavigator.connectIfNeeded(501, 1) {
                // Connection is checked again after `connectIfNeeded`; with no device only the tip
                // dialog shows and no start request is sent.
                if (!DeviceManager.getInstance().isConnected) {
                    showNoDeviceTip()
                } else {
                    // Start request with the course id appended to the URL; on success the fake
                    // number is passed on before the control screen opens, with `courseId` given
                    // for both id arguments.
                    RequestClient.postWithLifecycle(
                        this,
                        "${ApiUrls.getStartCourseUrl()}${courseId}",
                        object : BaseJsonCallback<TeacherStartPrivateCourseEntity>() {
                            override fun onDataParsed(result: TeacherStartPrivateCourseEntity) {
                                UserLeagueStrategy.sendFakeNumber(result.data.fakeNumber)
                                ControlGroupActivity.start(hostActivity, "student", courseId, courseId, courseTitle)
                            }
                        }
                    )
                }
            }
        }

        // 取消课程
        findViewById<AppCompatButton>(R.id.btn_cancel_course).setOnDebouncedClickListener {
            // Cancel is a form POST carrying the course id as "id"; the screen closes only when
            // the response parses.
            val params = RequestClient.newParams()
            params.put("id", courseId)
            RequestClient.postFormWithLifecycle(
                this,
                ApiUrls.getCancelCourseUrl(),
                params,
                object : BaseJsonCallback<DefaultEntity>() {
                    override fun onDataParsed(result: DefaultEntity) {
                        ToastUtils.showShort(resources.getString(R.string.course_cancel_success))
                        // Reported to the caller, which started this screen with request code 300.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            )
        }
    }

    private fun loadCourseInfo() {
        // The course id is appended to the sign-info URL, and all view filling below waits for
        // this response.
        RequestClient.getWithLifecycle(this, ApiUrls.getCourseSignInfoUrl() + courseId, object : BaseJsonCallback<SignCourseInfoEntity>() {
            override fun onDataParsed(entity: SignCourseInfoEntity) {
                // Kept for the coach avatar click handler.
                coachUserId = entity.data.coachUserId
                //Img
                ImageLoader.loadCircle(
                    hostContext,
                    entity.data.coverImage,
                    findViewById(R.id.iv_course_select),
                    R.mipmap.ic_images
                )
                // 课程标题
                courseTitle = entity.data.title
                findViewById<AppCompatTextView>(R.id.tv_title).text = courseTitle

                findViewById<AppCompatTextView>(R.id.tv_teacher_id).text = entity.data.coach.orgName

                //Tag
                val tagBuilder = StringBuilder()
                val tags: List<String> = entity.data.tags
                // Each tag is followed by one space, so ["Yoga","HIIT"] becomes "Yoga HIIT " with
                // a trailing space.
                for (tag in tags) {
                    tagBuilder.append(tag).append(" ")
                }

                //检查是否能购买全场
                val buyout = entity.data.buyout
                // The invitation button is shown only when `buyout` is 2 and is hidden for every
                // other value.
                if (buyout == 2) {
                    findViewById<AppCompatImageButton>(R.id.ib_include_invitation).visibility = View.VISIBLE
                } else {
                    findViewById<AppCompatImageButton>(R.id.ib_include_invitation).visibility = View.GONE
                }
                findViewById<AppCompatTextView>(R.id.tv_tag).text = tagBuilder.toString()

                //参与用户
                val users = entity.data.users
                // A null user list leaves the previous grid contents and the count label
                // untouched.
                if (users != null) {
                    groupSignUserList.clear()
                    groupSignUserList.addAll(users)
                    // Shown as current over capacity, for example "3 / 10".
                    findViewById<AppCompatTextView>(R.id.tv_user_size).text =
                        "${entity.data.currentNums} / ${entity.data.nums}"
                }

                val price = entity.data.price
                findViewById<TextView>(R.id.tv_money_single).text = price.formatMoney()

                //金额
                val buyOutPrice = entity.data.buyOutPrice
                findViewById<AppCompatTextView>(R.id.tv_money).text = buyOutPrice.formatMoney()

                //课程内容
                if(!StringUtils.isEmpty(entity.data.content)){
                    // A green intro label is prefixed, and newlines become <br> because HTML
                    // rendering would collapse them, so "a\nb" renders on two lines.
                    val content = StringBuffer()
                        .append(
                            "<font color='#00B26F'>${
                                resources.getString(
                                    R.string.personal_page_intro
                                )
                            }</font>"
                        )
                        .append(entity.data.content.replace("\n", "<br>"))
                        .toString()
                    findViewById<AppCompatTextView>(R.id.tv_content).text = fromHtml(content)

                    // Called after the text is set, so the expandable state is built from the
                    // final content; empty content skips both steps.
                    TextViewHelper.initExpandable(hostContext, findViewById<AppCompatTextView>(R.id.tv_content))

                }

                //日期 时长
                findViewById<AppCompatTextView>(R.id.tv_date).text =
                    "${entity.data.date} ${entity.data.start}"
                val duration = entity.data.duration
                // Without a duration the layout's own text remains.
                if (duration != null) {
                    findViewById<AppCompatTextView>(R.id.tv_time_length).text =
                        DateUtils2.formatMinutes(duration.toLong(), false)
                }

                val headUrl = entity.data.coach.head
                val name = entity.data.coach.name
                val des = entity.data.coach.content
                showCoachInfo(headUrl, name, des)

                // Refreshes the whole grid after the backing list was replaced above.
                signUserAdapter.notifyDataSetChanged()

                // 根据 join 和 cancelEnable 的值显示按钮
                updateActionButtons(entity.data.join, entity.data.cancelEnable)
            }
        })

        // Set at once from the intent, before the response arrives; a missing or null extra reads
        // as 0 and picks the first label.
        if(intent.getIntExtra("orderType",0) == 2){
            findViewById<AppCompatTextView>(R.id.tv_course_money).text = resources.getString(R.string.fill_in_prince2)
        }else{
            findViewById<AppCompatTextView>(R.id.tv_course_money).text = resources.getString(R.string.fill_in_prince1)
        }

        // Looks up the stored current-user id among the members of the group named by the course
        // id; a success with a null list leaves the flag as it was.
        V2TIMManager.getGroupManager().getGroupMembersInfo(courseId,listOf(SPUtils.getInstance("sp_base_info").getString("sp_key_id")), object :V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>{
            override fun onSuccess(list: List<V2TIMGroupMemberFullInfo>?) {
                if(list!=null){
                    groupMembersFailed = false
                }
            }

            override fun onError(code: Int, message: String?) {
                groupMembersFailed = true
            }

        })
    }

    private fun showCoachInfo(headUrl: String, name: String, des: String) {
        // The coach head is loaded with rounded corners into the same view whose click opens the
        // coach homepage.
        ImageLoader.loadCorners(hostContext, headUrl, findViewById(R.id.iv_head))
        findViewById<AppCompatTextView>(R.id.tv_group_course_sign_user_name).text = name
        findViewById<AppCompatTextView>(R.id.tv_group_course_coach_des).text = des
    }

    private fun onSignUserItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_group_course_sign_user -> {
                // `position` matches this list because it is the adapter's own data.
                val userId = groupSignUserList[position].id
                val htmlAddress = HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE
                val url= InitBridgeWebView.appendParam(InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(htmlAddress)),"userId",userId).toString()
                val title = resources.getString(R.string.home_page)
                val activity = hostActivity
                WebViewActivity.launcher.launch(activity, title, url)
            }
        }
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        // Assigned before `super.initStatusBar`, so that call sees the value.
        statusBarStyle = 101
        super.initStatusBar(savedInstanceState)

        // Throws if the "id" extra is missing; `launch` always supplies it.
        courseId = intent.getStringExtra("id")!!
        findViewById<AppCompatImageButton>(R.id.ib_include_chat).visibility = View.VISIBLE

        // Paired with the unregister in `onDestroy`.
        BusUtils.register(this)

        findViewById<AppCompatImageView>(R.id.iv_info_group_course_user_close).apply {
            // Pushes the close button below the status bar by the app-wide status bar height.
            setPadding(
                0,
                MyApplication.statusHeight,
                0,
                0
            )
        }

        // 适配全面屏手机，给布局添加底部内边距
        findViewById<ConstraintLayout>(R.id.cl_info_group_course_user_layout).apply {
            // Adds the navigation bar height as bottom padding so the action buttons are not
            // covered.
            setPadding(
                0,
                0,
                0,
                NotchScreenUtil.getNavigationBarHeight(
                    windowManager,
                    hostContext,
                    MyApplication.statusHeight
                )
            )
        }
    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Buttons are only ever shown here, never hidden, so the layout's starting visibility holds
     * for every case not matched; a null `join` matches no branch.
     */
    private fun updateActionButtons(join: Int?, cancelEnable: Int) {
        // join = 0 且 cancelEnable = 0 时不显示任何按钮
        if (join == 0 && cancelEnable == 0) {
            return
        }

        // Joined with cancel enabled: the start button appears but is disabled and selected, and
        // only serves as a status label.
        if (join == 1 && cancelEnable == 1) {
            findViewById<AppCompatButton>(R.id.btn_start_course).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.btn_start_course).isEnabled = false
            findViewById<AppCompatButton>(R.id.btn_start_course).isSelected = true

            // The "overClassBegin" extra, defaulting to 0, picks which status text the disabled
            // button shows.
            if (intent.getIntExtra("overClassBegin", 0) == 1) {
                findViewById<AppCompatButton>(R.id.btn_start_course).text = resources.getString(R.string.sign_up_not_start)
            } else {
                findViewById<AppCompatButton>(R.id.btn_start_course).text = resources.getString(R.string.sign_up_not_end)
            }
        } else if (join == 0 && cancelEnable == 1) {
            // Not joined with cancel enabled: the start button is shown and stays clickable.
            findViewById<AppCompatButton>(R.id.btn_start_course).visibility = View.VISIBLE
        } else if (join == 1 && cancelEnable == 0) {
            // Joined with cancel disabled: the cancel button and its explanatory text are shown.
            findViewById<AppCompatButton>(R.id.btn_cancel_course).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_cancel_course).visibility = View.VISIBLE
        }

    }

    private fun showNoDeviceTip() {
        noDeviceTipDialog.show(this.supportFragmentManager)
    }



    companion object {
        /**
         * `orderType` and `overClassBegin` may be null; a null extra makes the `getIntExtra`
         * readers fall back to 0.
         */
        fun launch(activity: Activity, id: String, orderType: Int?, overClassBegin: (Int?)) {
            val intent = Intent(activity, InfoSignGroupCourseUserActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("orderType", orderType)
            intent.putExtra("overClassBegin", overClassBegin)
            // Started for a result so the caller is told when the cancel succeeds.
            activity.startActivityForResult(intent, 300)
        }
    }
}
