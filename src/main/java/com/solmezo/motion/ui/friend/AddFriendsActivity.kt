/*
 * Shows the user's friend list from a paged, searchable endpoint and lets each row add a friend,
 * open a chat or open a profile web page, or, when started with an invite parameter, invite that
 * friend to a course or a joint session. Initial load, pull-to-refresh, keyboard search, clearing
 * the search box and load-more all go through loadFriends, which shares pageIndex and friendList
 * with them. An isClear flag decides whether a page replaces or extends the list. On the
 * joint-session path the calls run in order: invite request, device connection, success dialog,
 * connection check, inviteByRoom, and then requestUpMirror, which sends a device command and opens
 * a control screen chosen by courseType.
 */
package com.solmezo.motion.ui.friend

import com.solmezo.motion.ui.control.ControlMultiChannelPracticeTogetherActivity
import com.solmezo.motion.ui.control.ControlExerciseTogetherActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.KeyboardUtils
import app.ble.device.ConnectNavigator
import app.device.command.DeviceCommand0B
import app.device.command.DeviceCommand0C
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AddFriendAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.InviteFriendParam
import com.solmezo.motion.entity.MeSubscriptionEntity
import com.solmezo.motion.entity.TogetherInviteSuccessEntity
import com.solmezo.motion.entity.UpMirrorEntity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.mvvm.ui.activity.CooperationPrivateDetailTeacherActivity
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.message.ChatActivity
import com.solmezo.motion.util.device.DeviceManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.activity_add_friends.*

class AddFriendsActivity : BaseActivity() {

    companion object {
        /**
         * The invite parameter is put in only when non-null, so getParcelableExtra later returns
         * null and the screen runs in plain friend mode; isVideoCall is read back in finish.
         */
        fun start(activity: Activity, inviteParam: InviteFriendParam? = null, isVideoCall: Boolean = false) {
            Intent(activity, AddFriendsActivity::class.java).run {
                putExtra("isVideoCall", isVideoCall)
                if (null != inviteParam) {
                    putExtra("invite_param", inviteParam)
                }
                activity.startActivity(this)
            }
        }
    }

    // The page counter starts at 1. Refresh, search and clearing the search box reset it to 1,
    // load-more raises it, and a failed load-more rolls it back in onComplete.
    private var pageIndex = 1
    // Backing list handed to the adapter; positions from click callbacks index straight into it,
    // so it must stay in step with what the adapter shows.
    private val friendList = ArrayList<MeSubscriptionEntity.DataBean>()
    private lateinit var friendAdapter: AddFriendAdapter
    private var inviteParam: InviteFriendParam? = null

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // This must be set before initAdapter runs, because the adapter takes its invite-mode flag
        // from whether this value is non-null.
        inviteParam = intent.getParcelableExtra("invite_param")
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_friends
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        // The second argument puts the adapter in invite mode when an invite parameter was passed
        // in.
        friendAdapter = AddFriendAdapter(friendList, inviteParam != null)
        rv_add_friends.run {
            layoutManager = LinearLayoutManager(hostContext)
            adapter = friendAdapter
        }
        friendAdapter.setEmptyView(R.layout.empty_data_view)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The first load uses whatever the search box holds at that moment, with page 1 as the
        // default.
        val searchText = et_add_friends_search.text?.toString()?.trim()
        loadFriends(searchText)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        tv_add_friends_close.setOnDebouncedClickListener {
            finish()
        }

        srl_add_friends.setOnRefreshListener { onRefresh(it) }
        srl_add_friends.setOnLoadMoreListener { onLoadMore(it) }

        et_add_friends_search.setOnEditorActionListener { tv, actionId, event -> onEditorAction(tv, actionId, event) }
        et_add_friends_search.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The delete button is hidden only for a non-null, empty text; a null Editable leaves
            // it visible.
            override fun afterTextChanged(s: Editable?) {
                if (null != s && s.length == 0) {
                    ib_add_friends_delete.visibility = View.INVISIBLE
                } else {
                    ib_add_friends_delete.visibility = View.VISIBLE
                }
            }

        })

        ib_add_friends_delete.setOnDebouncedClickListener {
            // Clearing the text also fires afterTextChanged, which hides this button; the reload
            // that follows uses an empty search from page 1.
            et_add_friends_search.setText(null)
            pageIndex = 1
            val searchText = et_add_friends_search.text?.toString()?.trim()
            loadFriends(searchText)
        }

        // Both the action button and the whole row are registered, so onItemChildClick tells them
        // apart by view id.
        friendAdapter.addChildClickViewIds(R.id.tv_adapter_add_friend_action, R.id.cl_adapter_add_friend_root)
        friendAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    override fun initSet(savedInstanceState: Bundle?) {
    }

    private fun onRefresh(it: RefreshLayout) {
        pageIndex = 1
        val searchText = et_add_friends_search.text?.toString()?.trim()
        loadFriends(searchText)
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The page number is raised before the request, and onComplete lowers it again if no data
        // was parsed, so a retry asks for the same page.
        pageIndex++
        val searchText = et_add_friends_search.text?.toString()?.trim()
        loadFriends(searchText, false)
    }

    // Only the search action starts a load, but true is returned for every action, so the event is
    // consumed either way.
    private fun onEditorAction(tv: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            pageIndex = 1
            KeyboardUtils.hideKeyboard(et_add_friends_search, hostContext)
            loadFriends(et_add_friends_search.text.toString().trim())
        }
        return true
    }

    // In invite mode the action button always invites. Otherwise friendShip 1 opens a chat, 2 does
    // nothing, and any other value sends a friend request. Tapping the row itself opens the web
    // profile page with the row's userId.
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_adapter_add_friend_action -> {
                inviteParam?.let {
                    inviteFriend(position)
                } ?: let {
                    val bean = friendList[position]
                    if (bean.friendShip == 1 || bean.friendShip == 2) {
                        if (bean.friendShip == 1) {
                            startChat(friendList[position].id, friendList[position].nickName)
                        }
                    } else {
                        addFriend(position)
                    }
                }
            }
            R.id.cl_adapter_add_friend_root -> {
                val title = resources.getString(R.string.home_page)
                val url = InitBridgeWebView.appendParam(
                    InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE),
                    "userId",
                    friendList[position].userId
                ).toString()
                WebViewActivity.launch(hostActivity, title, url)
            }
        }
    }

    private fun startChat(targetId: String, targetNickName: String) {
        ChatActivity.start(hostActivity, targetId, 1, targetNickName)
    }

    // Sends a follow request for the row's id. On success the server's data is turned into the
    // row's new friendShip value, so a returned "1" makes the button open a chat on the next tap.
    // A value that is not numeric would throw from toInt.
    private fun addFriend(position: Int) {
        val params = RequestClient.newParams().apply {
            put("targetId", friendList[position].id)
            put("follow", true)
        }
        RequestClient.postFormWithLifecycle(this, ApiUrls.addFriendUrl(), params, object : BaseJsonCallback<DefaultEntity>(){
            override fun onDataParsed(data: DefaultEntity) {
                ToastUtils.showShort(resources.getString(R.string.string_toast_send_add_friend_request))
                friendList[position].friendShip = data.data.toString().toInt()
                friendAdapter.notifyItemChanged(position)
            }

        })
    }

    // Inside run, this is the InviteFriendParam, so its courseType, courseId and getInviteParam
    // are read from it. The activity is named explicitly as the lifecycle owner. The position is
    // captured when the request is sent and used again in the callbacks.
    private fun inviteFriend(position: Int) {
        inviteParam!!.run {
            val params = getInviteParam(friendList[position].id)
            // Course type 1 uses the friend-invite endpoint, and its dialog's action opens the
            // course detail screen with the course id. Every other type uses the joint-session
            // invite endpoint.
            if (this.courseType == 1) {
                RequestClient.postFormWithLifecycle(this@AddFriendsActivity, ApiUrls.inviteFriendUrl(), params, object : BaseJsonCallback<Any>(){
                    override fun onDataParsed(data: Any) {

                        BusinessDialogTool.inviteFriendSuccessAgainDialog(hostContext, null, {
                            val intent = Intent(hostContext, CooperationPrivateDetailTeacherActivity::class.java)
                            intent.putExtra("course_id", courseId)
                            startActivity(intent)
                        }).show(supportFragmentManager)
                    }
                })
            } else {
                RequestClient.postFormWithLifecycle(this@AddFriendsActivity, ApiUrls.inviteTogetherUrl(), params, object : BaseJsonCallback<TogetherInviteSuccessEntity>(){
                    override fun onDataParsed(data: TogetherInviteSuccessEntity) {
                        ConnectNavigator.connectIfNeeded(46, 1) {
                            // The row is marked as a friend and as invited, which changes how the
                            // adapter draws it, before the follow-up dialog appears.
                            friendList[position].friendShip = 1
                            friendList[position].invite = true
                            friendAdapter.notifyItemChanged(position)

                            BusinessDialogTool.inviteFriendSuccessAgainDialog(hostContext, {

                            }) {
                                // The room step only runs with a connected device; otherwise a
                                // not-connected dialog is shown instead.
                                if (!DeviceManager.instance.isConnected) {
                                    BusinessDialogTool.notConnectDeviceDialog(hostContext).show(supportFragmentManager)
                                } else {
                                    inviteByRoom()
                                }
                            }.show(supportFragmentManager)
                        }
                    }

                })
            }
        }
    }

    private fun inviteByRoom() {
        // Youth mode may not go up on the mirror
        if (DeviceManager.instance.getDeviceType() == 1) {
            showUtilsToast(resources.getString(R.string.youth_unable_tip))
        } else {
            // The room id comes from the invite parameter, which is non-null here because this
            // path is reached only from inviteFriend.
            val roomId = inviteParam!!.roomId
            requestUpMirror(roomId)
        }
    }

    // Builds the list request from the shared page counter, the page size and the search text,
    // with null sent as an empty string. With isClear the list is replaced and load-more is turned
    // back on; without it the page is appended.
    private fun loadFriends(text: String?, isClear: Boolean = true) {
        RequestClient.newParams().apply {
            put("pageIndex", pageIndex)
            put("pageSize", maxPageSize)
            put("type", 2)
            put("searchStr", text ?: "")
        }.let {
            RequestClient.postFormWithLifecycle(this, ApiUrls.friendListUrl(), it, object : BaseJsonCallback<MeSubscriptionEntity>(){
                // The flag lives in this callback object, so each request tracks on its own
                // whether it produced data.
                private var loaded = false

                override fun onDataParsed(data: MeSubscriptionEntity) {
                    loaded = true
                    if (isClear) {
                        friendList.clear()
                        srl_add_friends.setNoMoreData(false)
                    }
                    friendList.addAll(data.data)
                    friendAdapter.setList(friendList)
                    // A short page marks the end. For example, with a page size of 20, a reply of
                    // 7 items turns load-more off.
                    if (data.data.size < maxPageSize) {
                        srl_add_friends.setNoMoreData(true)
                    }
                }

                // Runs after success and failure alike. It undoes the page increment of a
                // load-more that produced no data, and stops both the refresh and load-more
                // indicators, whichever one started the request.
                override fun onComplete() {
                    super.onComplete()
                    if (!isClear && !loaded) {
                        pageIndex--
                    }
                    srl_add_friends.finishRefresh()
                    srl_add_friends.finishLoadMore()
                }
            })
        }
    }

    // Asks the server to put the room on the mirror, then uses the returned id by course type: 3
    // sends it through the 0B command and opens the exercise-together control, 4 sends it through
    // the 0C command and opens the multi-channel control. Other types do nothing after success.
    private fun requestUpMirror(roomId: String) {
        val params = RequestClient.newParams().apply {
            put("roomId", roomId)
        }
        RequestClient.postFormWithLifecycle(this, ApiUrls.upMirrorUrl(), params, object : BaseJsonCallback<UpMirrorEntity>(){
            override fun onDataParsed(data: UpMirrorEntity) {
                inviteParam?.let {
                    when (it.courseType) {
                        3 -> {
                            DeviceCommand0B.sendFakeNumber(data.data.id)
                            ControlExerciseTogetherActivity.start(this@AddFriendsActivity, null)
                        }
                        4 -> {
                            DeviceCommand0C.sendFakeNumber(data.data.id)
                            ControlMultiChannelPracticeTogetherActivity.start(this@AddFriendsActivity, null)
                        }
                    }
                }
            }
        })
    }

    // Every exit path, including the close button, ends here, so a screen opened from a video call
    // always posts the refresh event before closing.
    override fun finish() {
        val isVideoCall = intent.getBooleanExtra("isVideoCall", false)
        if (isVideoCall) {
            BusUtils.post("event__refresh_video_call_list")
        }
        super.finish()
    }
}
