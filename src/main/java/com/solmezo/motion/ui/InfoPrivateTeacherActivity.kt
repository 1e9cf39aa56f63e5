/*
 * Shows a coach's profile screen: it reads a coach id and a tag id from the launching intent,
 * fetches the coach's info from a URL built from them, and fills in the avatar, cover picture,
 * names, description, the follow/chat button and a two-column course list. The success callback in
 * initNetData writes the shared fields targetUserId, coachName and isFollowing. The chat button
 * and avatar handlers read those fields later, so they act on values from the last successful
 * load, which are empty before one arrives. Adapters are built in initAdapter over the activity's
 * own mutable lists, and each load replaces the course list contents in place. All view lookups go
 * through getCachedView, which keeps the results of findViewById.
 */
package com.solmezo.motion.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.ClickThrottle
import app.media.ImageLoader
import app.media.RequestClient
import app.util.ApiUrls
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.InfoTeacherPrivateCourseAdapter
import com.solmezo.motion.adapter.InfoTeacherPrivatePictureAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.PrivateInfoHomeEntity
import com.solmezo.motion.entity.TeacherCourseEntity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.message.ChatActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import de.hdodenhof.circleimageview.CircleImageView
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InfoPrivateTeacherActivity : BaseActivity() {

    /**
     * Keyed by view id. Only views that were found are stored, so an id missing from the layout is
     * searched for again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private var teacherId = ""
    private var tagId = ""
    /**
     * Mirrors the loaded friendShip flag and becomes true after a successful follow request; it
     * decides whether a tap on tv_chat follows the coach or opens a chat.
     */
    private var isFollowing = false
    /**
     * Stays empty until the info request succeeds, so a follow or chat tap before then sends an
     * empty id.
     */
    private var targetUserId = ""
    private var coachName = ""

    private lateinit var mInfoTeacherPictureAdapter: InfoTeacherPrivatePictureAdapter
    private val pictures: MutableList<DefaultEntity> = mutableListOf()

    private lateinit var mInfoTeacherPrivateCourseAdapter: InfoTeacherPrivateCourseAdapter
    /**
     * Backing list shared with the course adapter. It is refilled in place and followed by a
     * notify call, so the adapter never holds a stale reference.
     */
    private val courses: MutableList<TeacherCourseEntity> = mutableListOf()

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_info_private_teacher

    override fun initSet(savedInstanceState: Bundle?) {}

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        //获取传递的值
        teacherId = intent.getStringExtra("id")!!
        tagId = intent.getStringExtra("tagID")!!
        (getCachedView(R.id.refreshLayout) as SmartRefreshLayout).setEnableLoadMore(false)
        //设置标题
        (getCachedView(R.id.tv_base_title_title) as AppCompatTextView).text = resources.getString(R.string.course_use_title)
    }

    override fun initData2(savedInstanceState: Bundle?) {
        //内容
        initNetData(false)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        //刷新
        (getCachedView(R.id.refreshLayout) as SmartRefreshLayout).setOnRefreshListener { initNetData() }
        //点击条目
        mInfoTeacherPrivateCourseAdapter.setOnItemClickListener { _, _, position ->
            if (ClickThrottle.isClickAllowed()) {
                // position indexes the same list the adapter was built on, so the two stay in step
                // as long as courses only changes through the clear, addAll and notify steps in
                // initNetData.
                val item = courses[position]
                // The name passed on is whatever tv_name shows at that moment: the loaded coach
                // name, or the layout's text before any load.
                InfoPrivateCourseActivity.start(getHostActivity(), item.coachId, item.tagId, item.id, (getCachedView(R.id.tv_name) as AppCompatTextView).text.toString())
            }
        }
        //关注/聊天
        (getCachedView(R.id.tv_chat) as AppCompatTextView).setOnDebouncedClickListener {
            // When following, it opens a chat with the coach's userId and name. Otherwise it posts
            // a follow request and, on success, flips the flag and the label so the next tap opens
            // the chat. A failed request leaves both unchanged.
            if (isFollowing) {
                //聊天
                ChatActivity.start(getHostActivity(), targetUserId, 1, coachName)
            } else {
                //关注
                run {
                    val param = RequestClient.newParams()
                    param["targetId"] = targetUserId
                    param["follow"] = true
                    RequestClient.postFormWithLifecycle(this, ApiUrls.followUrl(), param, object : BaseJsonCallback<DefaultEntity>() {
                        override fun onDataParsed(data: DefaultEntity) {
                            ToastUtils.showShort(resources.getString(R.string.chat_tips_follow_success))
                            isFollowing = true
                            //显示为聊天
                            (getCachedView(R.id.tv_chat) as AppCompatTextView).setText(resources.getString(R.string.go_chat))
                        }
                    })
                }
            }
        }
        //头像
        (getCachedView(R.id.iv_head) as CircleImageView).setOnClickListener { onHeadClick(it) }
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        // Both adapters wrap the activity's own lists, so changes to those lists appear only after
        // a notify call.
        mInfoTeacherPictureAdapter = InfoTeacherPrivatePictureAdapter(pictures)
        //照片墙
        (getCachedView(R.id.rv_private_teacher_img) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(getHostContext())
            adapter = mInfoTeacherPictureAdapter
        }

        mInfoTeacherPrivateCourseAdapter = InfoTeacherPrivateCourseAdapter(courses)
        //课程
        (getCachedView(R.id.rv_private_teacher_course) as RecyclerView).apply {
            // Two courses per row.
            layoutManager = GridLayoutManager(getHostContext(), 2)
            adapter = mInfoTeacherPrivateCourseAdapter
        }
    }

    /**
     * 请求网络
     * @param showDialog Boolean
     */
    private fun initNetData(showDialog: Boolean = true) {
        // When StringUtils.isEmpty(tagId) holds, the URL is the base plus teacherId, otherwise base plus
        // "teacherId/tagId". For example, id "12" and tag "3" give ".../12/3".
        val url = if (StringUtils.isEmpty(tagId)) ApiUrls.coachInfoUrl() + teacherId else ApiUrls.coachInfoUrl() + "$teacherId/$tagId"
        RequestClient.getWithLifecycle(this, url, object : BaseJsonCallback<PrivateInfoHomeEntity>() {
            override fun onDataParsed(data: PrivateInfoHomeEntity) {
                ImageLoader.loadCorners(getHostContext(), data.data.coach.head, getCachedView(R.id.iv_head) as CircleImageView)
                ImageLoader.loadCorners(getHostContext(), data.data.coach.icon, getCachedView(R.id.ic_user_picture) as AppCompatImageView, R.drawable.mypicture)
                //讲师的userId
                targetUserId = data.data.coach.userId
                coachName = data.data.coach.name
                (getCachedView(R.id.tv_name) as AppCompatTextView).text = data.data.coach.name

                (getCachedView(R.id.tv_name_2) as AppCompatTextView).text = data.data.coach.name
                // The description is set from a coroutine posted to the main dispatcher, so it
                // appears after this callback returns, while the other texts are set immediately.
                mainScope.launch(Dispatchers.Main) {
                    (getCachedView(R.id.tv_des) as AppCompatTextView).text = data.data.coach.description
                }
                (getCachedView(R.id.tv_chat) as AppCompatTextView).text = if ("1" == data.data.coach.friendShip) "聊天" else "关注"
                // Only the string "1" counts as following; any other value, including null, gives
                // false and the "关注" label.
                isFollowing = "1" == data.data.coach.friendShip
                //课程
                courses.clear()
                // The list is refilled in place rather than reassigned because the adapter holds
                // this same list object.
                courses.addAll(data.data.schedules)
                mInfoTeacherPrivateCourseAdapter.notifyDataSetChanged()
                (getCachedView(R.id.tv_use_course_title) as AppCompatTextView).text = "${data.data.coach.name}的私教课"
            }

            override fun onRequestStart(tips: String) {
                //刷新的时候不显示弹出框
                if (!showDialog) {
                    // By this condition, the base start handling runs only for the first load
                    // (showDialog false); refreshes started by the listener skip it.
                    super.onRequestStart(tips)
                }
            }

            override fun onComplete() {
                // Stops the pull-to-refresh indicator once the request finishes.
                super.onComplete()
                (getCachedView(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
            }
        })
    }

    /**
     * 点击头像
     * @param view View
     */
    private fun onHeadClick(view: android.view.View) {
        val title = resources.getString(R.string.home_page)
        // Built inside InitBridgeWebView's scope in this order: the homepage address, then the
        // token, then the userId parameter.
        val rUrl = with(InitBridgeWebView) {
            // The home page is opened with the coach's userId from the last load (teacherId is his coach record's id).
            buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE).appendToken().appendParam("userId", targetUserId)
        }
        WebViewActivity.launch(getHostActivity(), title, rUrl.toString())
    }

    /**
     * 按 id 查找 view，找到后缓存
     */
    fun getCachedView(id: Int): View? {
        // Returns null when the id is not in the layout. Callers cast the result with as, so a
        // null then throws at the cast.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object
}
