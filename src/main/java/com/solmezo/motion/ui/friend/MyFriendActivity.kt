/*
 * Shows a pull-to-refresh list of friends and, depending on whether an InviteFriendParam arrived
 * in the launching Intent, makes each row's invite button either open a one-to-one chat or send an
 * invitation. loadFriendList fills friendList, which FriendAdapter displays, and row clicks index
 * back into that same list by adapter position. In invite mode, courseType 1 posts a
 * private-course invite that can lead to the teacher course detail screen. Every other courseType
 * posts a together invite, then marks the row, checks the device connection and device type, joins
 * the mirror room and opens a control screen. The activity registers with BusUtils in
 * initStatusBar and unregisters in onDestroy, so a "bus_refresh_friend_list" post can reload the
 * list while the screen is alive.
 */
package com.solmezo.motion.ui.friend

import com.solmezo.motion.ui.control.ControlMultiChannelPracticeTogetherActivity
import com.solmezo.motion.ui.control.ControlExerciseTogetherActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmezo.motion.R
import com.solmezo.motion.adapter.FriendAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.FriendEntity
import com.solmezo.motion.entity.InviteFriendParam
import com.solmezo.motion.entity.TogetherInviteSuccessEntity
import com.solmezo.motion.entity.UpMirrorEntity
import com.solmezo.motion.mvvm.ui.activity.CooperationPrivateDetailTeacherActivity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.message.ChatActivity
import com.solmezo.motion.util.device.DeviceManager
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.ble.device.ConnectNavigator
import app.device.command.DeviceCommand0B
import app.device.command.DeviceCommand0C
import app.util.showUtilsToast
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.imsdk.v2.V2TIMConversation
import kotlinx.android.synthetic.main.mirror_activity_friend.*

class MyFriendActivity : BaseActivity() {


    // Created in initAdapter, and initListener attaches its click handling, so that step must come
    // after initAdapter.
    private lateinit var mFriendAdapter: FriendAdapter
    // Null means browse mode and non-null means invite mode; the invite helpers dereference it
    // with !!, and they are reached only through the non-null branch of onItemChildClick.
    var inviteFriendParam: InviteFriendParam? = null
    // Same list instance is handed to the adapter, so positions from adapter clicks index directly
    // into it.
    private val friendList = mutableListOf<FriendEntity.DataBean>()


    companion object {

        // The extra is put only when non-null, so the screen reads null back and starts in browse
        // mode when nothing is passed.
        fun start(activity: Activity, inviteFriendParam: InviteFriendParam?) {

            val intent = Intent(activity, MyFriendActivity::class.java)
            if (inviteFriendParam != null) {
                intent.putExtra("invite_param", inviteFriendParam)
            }
            activity.startActivity(intent)

        }

    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.mirror_activity_friend
    }

    override fun initSet(savedInstanceState: Bundle?) { }

    override fun initAdapter(savedInstanceState: Bundle?) {

        // The second argument tells the adapter whether invite mode is on, using inviteFriendParam
        // as it is at the moment the adapter is built.
        mFriendAdapter = FriendAdapter(friendList, inviteFriendParam != null)
        // 给 recyclerView 注册适配器
        rv_recommend_teacher.layoutManager = LinearLayoutManager(hostContext)
        rv_recommend_teacher.adapter = mFriendAdapter

        val emptyView =
            LayoutInflater.from(hostContext).inflate(R.layout.id_include_empty_view, null)
        emptyView.findViewById<TextView>(com.solmezo.motion.R.id.tv_content).text =
            resources.getString(R.string.my_friends_no_data)

        // Shown by the adapter whenever the list is empty, with the no-friends text set above.
        mFriendAdapter.setEmptyView(emptyView)

    }

    override fun initData2(savedInstanceState: Bundle?) {

        loadFriendList()

    }

    override fun initListener(savedInstanceState: Bundle?) {

        // Pull-to-refresh reloads the whole list; load-more is switched off in initStatusBar.
        refreshLayout.setOnRefreshListener { onRefreshAction(it) }

        // The title icon and the title text both open AddFriendsActivity with the current invite
        // param.
        ib_base_title_other.setOnClickListener {
            onTitleButtonClick(it)
        }

        tv_base_title_other.setOnClickListener {
            onTitleTextClick(it)
        }

        // Child views must be registered here or taps on them never reach the listener below.
        mFriendAdapter.addChildClickViewIds(R.id.tv_invite, R.id.tv_information)
        mFriendAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }

    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)

        tv_base_title_title.text = resources.getText(R.string.my_friends)

        tv_base_title_other.visibility = View.VISIBLE
        tv_base_title_other.text = resources.getString(R.string.friends_add_btn)

        refreshLayout.setEnableLoadMore(false)


        // Decides the row behaviour for the rest of the screen's life.
        inviteFriendParam = intent.getParcelableExtra("invite_param")
        BusUtils.register(this)

    }

    override fun onDestroy() {

        BusUtils.unregister(this)
        super.onDestroy()

    }

    private fun loadFriendList() {

        // 获取好友列表
        RequestClient.getWithLifecycle(
            this,
            ApiUrls.friendListUrl(),
            object : BaseJsonCallback<FriendEntity>() {

                override fun onDataParsed(entity: FriendEntity) {

                    // Both success and error stop the refresh spinner, so a failed request does
                    // not leave it spinning.
                    refreshLayout.finishRefresh()
                    // Clearing and refilling replaces the contents in place; for example, a reload
                    // returning 3 friends after 5 leaves exactly 3 rows.
                    friendList.clear()
                    friendList.addAll(entity.data)
                    mFriendAdapter.setList(friendList)

                }

                override fun onErrorMessage(error: String) {
                    refreshLayout.finishRefresh()
                }

            })

    }

    private fun inviteFriend(position: Int) {

        // Invite request parameters are built from the tapped friend's friendId.
        val inviteParam = inviteFriendParam!!.getInviteParam(
            friendList[position].friendId.toString()
        )

        // courseType 1 uses the private-course invite endpoint, and any other value uses the
        // together-invite endpoint.
        if (inviteFriendParam!!.courseType == 1) {

            // 私教课邀请好友

            RequestClient.postFormWithLifecycle(this, ApiUrls.inviteFriendUrl(), inviteParam, object : BaseJsonCallback<Any>() {

                // On success the dialog's confirm action opens the teacher detail screen for
                // courseId and closes this list.
                override fun onDataParsed(entity: Any) {

                    // 显示邀请成功弹窗

                    val dialog = BusinessDialogTool.inviteFriendSuccessAgainDialog(hostContext, null, {

                        // 进入邀请私教课课件
                        val intent = Intent(hostContext, CooperationPrivateDetailTeacherActivity::class.java)
                        intent.putExtra("course_id", inviteFriendParam?.courseId)
                        startActivity(intent)
                        finish()

                    })

                    dialog.show(supportFragmentManager, "dialog")

                }

            })


        } else {

            // 邀请好友

            RequestClient.postFormWithLifecycle(this, ApiUrls.inviteTogetherUrl(), inviteParam, object : BaseJsonCallback<TogetherInviteSuccessEntity>() {

                override fun onDataParsed(entity: TogetherInviteSuccessEntity) {

                    // Once connectIfNeeded runs its callback, the row is marked invited and the
                    // follow-up dialog appears.
                    ConnectNavigator.connectIfNeeded(
                        47,
                        1
                    ) {
                        refreshInvited(position)
                    }

                }

            })

        }

    }

    // Only the tapped row is flagged and redrawn, not the whole list.
    private fun refreshInvited(position: Int) {

        // 刷新好友邀请状态
        friendList[position].setInvite(true)
        mFriendAdapter.notifyItemChanged(position)

        // 显示邀请成功弹窗

        val dialog = BusinessDialogTool.inviteFriendSuccessAgainDialog(hostContext, { }) {

            // The dialog's confirm action joins only while a device is connected; otherwise it
            // shows the not-connected dialog.
            if (DeviceManager.instance.isConnected) {

                checkYouthModeAndJoin()

            } else {

                val dialog = BusinessDialogTool.notConnectDeviceDialog(hostContext);
                dialog.show(supportFragmentManager)

            }

        }

        dialog.show(supportFragmentManager)

    }

    private fun checkYouthModeAndJoin() {

        // Device type 1 shows the youth_unable_tip toast and stops, and any other type goes on to
        // join the room.
        if(DeviceManager.instance.getDeviceType() == 1) {
            showUtilsToast(resources.getString(R.string.youth_unable_tip))
            return
        }

        // roomId comes from the invite param, so this path is only reached in invite mode.
        joinMirrorRoom(inviteFriendParam!!.roomId)

    }

    private fun joinMirrorRoom(roomId: String) {

        val params = RequestClient.newParams()
        // The room id is the only form field sent to the join endpoint.
        params["roomId"] = roomId

        RequestClient.postFormWithLifecycle(this, ApiUrls.joinMirrorRoomUrl(), params, object : BaseJsonCallback<UpMirrorEntity>() {

                override fun onDataParsed(entity: UpMirrorEntity) {

                    // courseType 3 sends DeviceCommand0B and opens the exercise-together control
                    // screen, 4 sends DeviceCommand0C and opens the multi-channel screen, and
                    // other values do nothing after joining.
                    if (inviteFriendParam?.courseType == 3) {

                        DeviceCommand0B.sendFakeNumber(entity.data.id)
                        ControlExerciseTogetherActivity.start(this@MyFriendActivity, null)

                    } else if (inviteFriendParam?.courseType == 4) {

                        DeviceCommand0C.sendFakeNumber(entity.data.id)
                        ControlMultiChannelPracticeTogetherActivity.start(this@MyFriendActivity, null)

                    }

                }

            })

    }

    // Any BusUtils post on this tag reloads the friend list, delivered on the main thread.
    @BusUtils.Bus(tag = "bus_refresh_friend_list", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventRefreshDataList() {

        loadFriendList()

    }

    private fun onTitleButtonClick(view: View) {

        AddFriendsActivity.start(hostActivity, inviteFriendParam)

    }

    private fun onTitleTextClick(view: View) {

        AddFriendsActivity.start(hostActivity, inviteFriendParam)

    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        if (R.id.tv_invite == view.id) {

            // Without an invite param the button opens a C2C chat, titled with the nickname or the
            // default conversation label when the nickname is null.
            if (inviteFriendParam == null) {

                // 进入聊天
                ChatActivity.start(
                    hostActivity,
                    friendList[position].getFriendId().toString(),
                    V2TIMConversation.V2TIM_C2C,
                    if (friendList[position].getNickName() != null) friendList[position].getNickName() else resources.getString(R.string.message_item_conversation)
                )

            } else {

                // 邀请好友
                inviteFriend(position)
            }

        } else if (R.id.tv_information == view.id) {

            // The homepage URL is the built HTML address with the token appended and userId set to
            // the tapped friend's id.
            val title = resources.getString(R.string.home_page)
            val url = InitBridgeWebView.appendParam(
                InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)),
                "userId",
                friendList[position].getFriendId().toString()
            )

            WebViewActivity.launch(hostActivity, title, url.toString())

        }

    }

    private fun onRefreshAction(refreshLayout: RefreshLayout) {

        loadFriendList()

    }

}
