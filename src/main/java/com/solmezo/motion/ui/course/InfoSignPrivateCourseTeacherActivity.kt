/*
 * Shows one course to its teacher and lets them start or cancel it. The course id comes from the
 * launching intent. One GET request fills in the cover, title, tags, price, introduction, date,
 * duration, the grid of signed-in users and a count of them, then chooses which action buttons to
 * show. mGroupSignUserList is shared by the request callback, which refills it, and the adapter,
 * which draws it. The cancel and start handlers post requests with the same courseId. A successful
 * start goes on to StartCourseCallback. Every request depends on courseId having been set in
 * initStatusBar before it runs.
 */
package com.solmezo.motion.ui.course

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.base.BaseJsonCallback
import app.media.ImageLoader
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.NotchScreenUtil
import app.util.StringFormatUtils
import app.util.TextViewHelper
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.adapter.InfoTeacherGroupSignUserAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.CourseSignUserEntity
import com.solmezo.motion.entity.SignCourseInfoEntity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.util.device.DeviceManager
import com.blankj.utilcode.util.StringUtils

/**
 * 课程签到页
 */
class InfoSignPrivateCourseTeacherActivity : BaseActivity() {
    companion object {
        /**
         * Opens the page for a result with request code 300. The id extra is required, because
         * initStatusBar reads it with !! and throws if it is missing.
         */
        fun launch(activity: Activity, id: String) {
            val intent = Intent(activity, InfoSignPrivateCourseTeacherActivity::class.java)
            intent.putExtra("id", id)
            activity.startActivityForResult(intent, 300)
        }
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_info_private_course_teacher
    }

    /**
     * Assigned in initAdapter. initListener registers click handling on it, so initAdapter must
     * run before initListener or the lateinit access throws.
     */
    private lateinit var mInfoTeacherGroupSignUserAdapter: InfoTeacherGroupSignUserAdapter
    /**
     * Empty until initStatusBar copies the intent extra. It is then appended to the info and start
     * URLs and sent as the cancel form's id field.
     */
    private var courseId: String = ""
    /**
     * Handed to the adapter at creation and later cleared and refilled in place. The item-click
     * handler indexes it by adapter position, so it must stay in step with what the adapter shows.
     */
    private val mGroupSignUserList: MutableList<CourseSignUserEntity> = mutableListOf()

    /**
     * 初始化签到用户列表
     */
    override fun initAdapter(savedInstanceState: Bundle?) {
        mInfoTeacherGroupSignUserAdapter = InfoTeacherGroupSignUserAdapter(mGroupSignUserList)
        // Lays the signed-in users out six to a row.
        findViewById<RecyclerView>(R.id.rv_user).layoutManager = GridLayoutManager(this.mContext, 6)
        findViewById<RecyclerView>(R.id.rv_user).adapter = mInfoTeacherGroupSignUserAdapter
    }

    /**
     * 填充数据
     */
    override fun initData2(savedInstanceState: Bundle?) {
        // The request URL is the info endpoint with courseId appended directly, with no separator
        // added here.
        RequestClient.getWithLifecycle(this, ApiUrls.courseInfoUrl() + courseId, object : BaseJsonCallback<SignCourseInfoEntity>() {
            override fun onDataParsed(entity: SignCourseInfoEntity) {
                ImageLoader.loadCorners(this@InfoSignPrivateCourseTeacherActivity.mContext, entity.data.coverImage, findViewById<AppCompatImageView>(R.id.iv_course_select))
                findViewById<AppCompatTextView>(R.id.tv_title)
                    .setText(entity.data.title)
                val tagBuilder = StringBuilder()
                // Each tag is followed by a space, so ["yoga", "core"] becomes "yoga core " with a
                // trailing space. An empty list leaves the view blank.
                for (tag in entity.data.tags) {
                    tagBuilder.append(tag).append(" ")
                }
                findViewById<AppCompatTextView>(R.id.tv_tag)
                    .setText(tagBuilder.toString())
                findViewById<AppCompatTextView>(R.id.tv_money)
                    .setText(StringFormatUtils.formatMoney(entity.data.price))
                //简介
                if (!StringUtils.isEmpty(entity.data.content)) {
                    // The label is wrapped in a green font tag. Newlines in the content become
                    // <br> because HTML rendering ignores plain newlines, so "a\nb" shows on two
                    // lines. When the content is empty this block is skipped and the view keeps
                    // its layout text.
                    val des = StringBuffer().append("<font color='#00B26F'>" + resources.getString(R.string.course_introduction) + "</font>")
                        .append(entity.data.content.replace("\n", "<br>"))
                    findViewById<AppCompatTextView>(R.id.tv_content)
                        .setText(StringFormatUtils.fromHtml(des.toString()))

                    // Folding is set up after the text is set, because it measures whatever text
                    // the view holds now.
                    TextViewHelper.initExpandable(this@InfoSignPrivateCourseTeacherActivity.mContext, findViewById<AppCompatTextView>(R.id.tv_content))
                }
                // Date and start are joined with a single space.
                findViewById<AppCompatTextView>(R.id.tv_date)
                    .setText(entity.data.date + " " + entity.data.start)
                val duration = entity.data.duration
                // A null duration leaves the length view untouched. Otherwise the minutes are
                // passed to formatMinutes as a Long.
                if (duration != null) {
                    // 课程时长
                    findViewById<AppCompatTextView>(R.id.tv_time_length)
                        .setText(
                            DateUtils2.formatMinutes(
                                duration.toLong(), false
                            )
                        )
                }
                val users = entity.data.users
                // A null users field keeps the old list contents. An empty list clears the grid.
                if (users != null) {
                    mGroupSignUserList.clear()
                    mGroupSignUserList.addAll(users)
                }
                // With currentNums 3 and nums 8 this shows "3 / 8".
                findViewById<AppCompatTextView>(R.id.tv_user_size)
                    .setText(entity.data.currentNums.toString() + " / " + entity.data.nums)
                mInfoTeacherGroupSignUserAdapter.notifyDataSetChanged()
                // open 1 with cancelEnable 1 shows a disabled start button with the not-started
                // label. open 0 with cancelEnable 1 shows an enabled start button. open 1 with
                // cancelEnable 0 shows the cancel button and its text.
                refreshCourseButtons(entity.data.open, entity.data.cancelEnable)
            }
        })
    }

    /**
     * 根据课程状态和是否可取消显示按钮
     */
    private fun refreshCourseButtons(open: Int?, cancelEnable: Int) {
        // Any other pair, such as a null open or both values 0, changes nothing. Nothing here
        // hides a button, so buttons outside these cases keep their layout visibility.
        if (open == 1 && cancelEnable == 1) {
            findViewById<AppCompatButton>(R.id.btn_start_course).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.btn_start_course).isEnabled = false
            findViewById<AppCompatButton>(R.id.btn_start_course).isSelected = true
            findViewById<AppCompatButton>(R.id.btn_start_course).text = resources.getString(R.string.course_no_start2)
        } else if (open == 0 && cancelEnable == 1) {
            findViewById<AppCompatButton>(R.id.btn_start_course).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.btn_start_course).text = resources.getString(R.string.start_course)
        } else if (open == 1 && cancelEnable == 0) {
            findViewById<AppCompatButton>(R.id.btn_cancel_course).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_cancel_course).visibility = View.VISIBLE
        }
    }

    /**
     * 点击事件
     */
    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<AppCompatImageView>(R.id.iv_info_private_course_teacher_close).setOnDebouncedClickListener {
            finish()
        }
        // The username view must be registered as a child click view, or the child-click listener
        // below never receives taps on it.
        mInfoTeacherGroupSignUserAdapter.addChildClickViewIds(R.id.tv_username)
        //群签
        mInfoTeacherGroupSignUserAdapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == R.id.tv_username) {
                // Builds the homepage URL, adds the token, then adds the tapped user's id as the
                // userId parameter.
                WebViewActivity.launch(hostActivity, resources.getString(R.string.home_page), InitBridgeWebView.appendParam(InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)), "userId", mGroupSignUserList[position].id).toString())
            }
        }
        // 取消课程
        findViewById<AppCompatButton>(R.id.btn_cancel_course).setOnDebouncedClickListener {
            // The cancel form carries only the course id. Its result is handled by
            // CancelCourseCallback with this activity.
            val param = RequestClient.newParams()
            param["id"] = courseId
            RequestClient.postFormWithLifecycle(this@InfoSignPrivateCourseTeacherActivity, ApiUrls.cancelCourseUrl(), param, CancelCourseCallback(this@InfoSignPrivateCourseTeacherActivity))
        }
        // 开始私教课
        findViewById<AppCompatButton>(R.id.btn_start_course).setOnDebouncedClickListener {
            // With no device connected, only the notice dialog is shown and no start request is
            // sent.
            if (DeviceManager.getInstance().isConnected().not()) {
                val tipDialog = BusinessDialogTool.notConnectDeviceDialog(mContext)
                tipDialog.show(supportFragmentManager)
                return@setOnDebouncedClickListener
            }
            // The title is read from tv_title at tap time, so a tap before the info request
            // returns sends whatever text the layout holds.
            RequestClient.postWithLifecycle(this@InfoSignPrivateCourseTeacherActivity, ApiUrls.startCourseUrl() + courseId,
                StartCourseCallback(courseId, findViewById<AppCompatTextView>(R.id.tv_title).text.toString()))
        }
        // Toggles the folded state that initExpandable set up once the introduction was filled in.
        findViewById<AppCompatTextView>(R.id.tv_content).setOnDebouncedClickListener {
            //全文与收起
            TextViewHelper.toggleExpand(mContext, findViewById<AppCompatTextView>(R.id.tv_content))
        }
    }

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        statusBarStyle = 101
        super.initStatusBar(savedInstanceState)
        // Throws a NullPointerException when the "id" extra is absent. Every request relies on
        // this value.
        courseId = intent.getStringExtra("id")!!
        // Top padding equal to the status bar height keeps the close icon below the status bar.
        findViewById<AppCompatImageView>(R.id.iv_info_private_course_teacher_close).setPadding(0, MyApplication.statusHeight, 0, 0)
        // Bottom padding equal to the navigation bar height keeps the content clear of the
        // navigation bar.
        findViewById<ConstraintLayout>(R.id.cl_info_private_course_teacher_layout).setPadding(
            0,
            0,
            0,
            NotchScreenUtil.getNavigationBarHeight(
                windowManager,
                this@InfoSignPrivateCourseTeacherActivity.mContext,
                MyApplication.statusHeight
            )
        )
    }
}
