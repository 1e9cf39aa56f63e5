/*
 * Shows a list of video-call friends under a device header row, with paged loading, and runs the
 * call flow for a tapped friend. A tap shows a confirmation dialog and checks the device
 * connection, then sends a raw device command. MessageReceiver reads the device's text replies and
 * moves the flow on: a second raw command is sent, then a server availability check runs, and its
 * result code picks a dialog or a start command. The steps share requestPending, callReady and
 * currentFriendId, and page tracks the paging position. The device listener only works between
 * onStart and onStop, and bus events are received between initView and onDestroy.
 */
package com.solmezo.motion.mvvm.ui.activity.videoCall

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.custom.GuideView
import com.solmezo.motion.databinding.ActivityVideoCallBinding
import com.solmezo.motion.entity.videoCall.CheckAvailabilityBean
import com.solmezo.motion.entity.videoCall.VideoCallFriendBean
import com.solmezo.motion.entity.videoCall.VideoCallHeadBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.videoCall.VideoCallAdapter
import com.solmezo.motion.mvvm.viewmodel.videoCall.VideoCallViewModel
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.newv.tool.VideoCallDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.friend.AddFriendsActivity
import com.solmezo.motion.util.device.DeviceManager
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.config.PatternRegistry
import app.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils

/**
 * The base-class hooks split the work: initView sets up the title bar, the bus registration, the
 * RecyclerView and the listeners; initData starts the first load; initLiveData wires the ViewModel
 * results back into the list and the call flow.
 */
class VideoCallActivity : BaseMVVMActivity<VideoCallViewModel, ActivityVideoCallBinding>() {

    /**
     * Set when a call is tapped and the "0D" query is sent. Cleared by any 050D reply; one with no
     * 31/32/33 status first leads on to requestPermissionThenCall.
     */
    var requestPending = false
    /**
     * Set only after requestPermissionThenCall sends its command. A 051430 or 051431 reply acts
     * only while this is true, and each of those branches clears it, so each send gets at most one
     * follow-up.
     */
    var callReady = false

    /**
     * Pages start at 1. Page 1 means the header is fetched first and the first friend page follows
     * it. Load-more raises the page before the request, and a failed friend request lowers it
     * again.
     */
    private var page = 1
    /**
     * A reply with fewer items than this ends paging. For example, 13 friends on page 2 is less
     * than 20, so setNoMoreData(true) is called.
     */
    private val pageSize = 20

    private val messageReceiver = MessageReceiver()

    /**
     * Makes the rebinding prompt from the adapter's action listener show at most once per activity
     * instance.
     */
    private var canShowPrompt = true

    // 当前操作的好友 ID
    private var currentFriendId = ""

    /**
     * The list holds the VideoCallHeadBean at index 0, followed by VideoCallFriendBean rows
     * appended page by page.
     */
    private val adapter by lazy { VideoCallAdapter() }

    /**
     * Guide steps are shown in this order, one per layout.
     */
    private val guideLayoutIds by lazy { arrayListOf(R.layout.guide_video_call1, R.layout.guide_video_call2, R.layout.guide_video_call3) }

    companion object {
        /**
         * Starts the screen from the activity ActivityUtils reports as top, with no extras.
         */
        fun launch() {
            com.blankj.utilcode.util.ActivityUtils.getTopActivity().apply {
                startActivity(Intent(this, VideoCallActivity::class.java))
            }
        }
    }

    override fun initData() {
        // page is still 1 here, so this fetches the header, and the header's success handler then
        // requests the first friend page.
        loadPage()
    }

    private fun initListener() {
        //点击发起视频通话
        adapter.itemClickListener = { data ->
            Log.d("VideoCallActivity", "去检验是否可以视频通话-- friendId=> ${data.friendId} ")

            VideoCallDialogTool.goVideoCallDialog(this) {
                    // Connection is checked again inside the callback. If the device is not
                    // connected, the not-connected dialog is shown and nothing is sent.
                    ConnectNavigator.instance.connectIfNeeded(10, 1) {
                        if (!DeviceManager.getDeviceManager().isConnected()) {
                            BusinessDialogTool.notConnectDeviceDialog(this).show(supportFragmentManager)
                            return@connectIfNeeded
                        }
                        // Stored before the send because the reply arrives later in
                        // MessageReceiver, and checkCallAvailability reads this id from there.
                        currentFriendId = data.friendId
                        showWaiting()
                        requestPending = true

                        // The reply to this command is handled in MessageReceiver's 050d branch.
                        DeviceManager.getDeviceManager().sendRaw("02", "05", "0D")
                    }
            }.show(supportFragmentManager)

        }

        //修改可视频通话
        adapter.switchChangeListener = { data, status ->
            requestVideoCall(data.friendId, status)
        }

        //修改绑定设备
        adapter.bindDeviceListener = setBindDeviceListener@{ macAddress, hasBind ->
            if (hasBind) {
                // Treats index 0 as the header. Its mac has its colons stripped before the
                // compare, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF". On a match the
                // change-device dialog is shown instead of connecting.
                val item =  adapter.list[0]
                if (item is VideoCallHeadBean) {
                    val itemMac =  item.mac?.replace(":", "")
                        if (itemMac == macAddress) {
                        VideoCallDialogTool.changeDeviceDialog(this).show(supportFragmentManager)
                        return@setBindDeviceListener
                    }
                }
                // For a different bound mac, this connects to that device with isOta set to true.
                ConnectNavigator.instance.connectToLastDevice(this, isOta = true, preferredMac = macAddress)
            } else  {
                // With no bound device, this opens the bind screen instead.
                BindMirrorActivity.start(this)
            }
        }

        adapter.actionListener = {
            if (canShowPrompt) {
                canShowPrompt = false
                VideoCallDialogTool.rebindingDeviceDialog(this) {
                    BindMirrorActivity.start(this)
                }.show(supportFragmentManager)
            }
        }

        // A pull-to-refresh restarts from page 1, which rebuilds the header and clears the list.
        binding.refreshLayout.setOnRefreshListener {
            resetAndReload()
        }

        // The page is raised first. If the request fails, the friend-list observer rolls it back.
        binding.refreshLayout.setOnLoadMoreListener {
            page += 1
            loadPage()
        }

    }

    private fun resetAndReload() {
        page = 1
        loadPage()
    }

    /**
     * On page 1 only the header is requested, and friend page 1 follows from the header's
     * onSuccess. This makes sure a fresh list is always cleared and starts with the header. Later
     * pages fetch friends directly.
     */
    private fun loadPage() {
        //加载第一页的时候，需要加载设备的信息，和第一页的数据
        if (page == 1) {
            viewModel.getVideoCallHeadInfo()
        } else {
            viewModel.getVideoCallFriendList(page, pageSize)
        }
    }

    private fun requestVideoCall(friendId: String, openStatus: String) {
        viewModel.changeOpenStatus(friendId, openStatus)
    }

    /**
     * This is the second step of a call. After the connection check it sends the 02 05 14 command
     * and sets callReady, so the 0514 replies in MessageReceiver get handled.
     */
    fun requestPermissionThenCall(flag: Boolean) {
        ConnectNavigator.instance.connectIfNeeded(11, 1) {
            if (!DeviceManager.getDeviceManager().isConnected()) {
                BusinessDialogTool.notConnectDeviceDialog(this).show(supportFragmentManager)
                return@connectIfNeeded
            }
            DeviceManager.getDeviceManager().sendRaw("02", "05", "14")
            callReady = true
        }
    }

    override fun createViewModel(): VideoCallViewModel {
        return ViewModelProvider(this).get(VideoCallViewModel::class.java)
    }

    private fun showGuide() {
        // The stored value is the app version name saved the last time the guide was shown.
        val version = DeviceUtils.instance.getVersionName(this)
        val saved = SPUtils.getInstance("sp_first_open").getString("guide_video_call") ?: ""
        // 首次打开或版本变化时展示引导
        if (saved.isEmpty() || version != saved) {
            // The version is saved before the guide is finished, so a later onResume won't show it
            // again even if the user leaves partway through.
            SPUtils.getInstance("sp_first_open").put("guide_video_call", version)
            binding.guideView.visibility = View.VISIBLE
            binding.guideView.setStepBeanList(buildGuideSteps())
            binding.guideView.guideFinishListener = {
                binding.guideView.visibility = View.GONE
            }
        }
    }

    override fun initLiveData() {
        viewModel.videoCallHeadLiveData.observe(this, object : ResourceCallBack<VideoCallHeadBean>() {
            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                binding.refreshLayout.finishRefresh()
                binding.loadNoData.noDataLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }

            override fun onError(e: Exception?) {
                binding.refreshLayout.finishRefresh()
            }

            override fun onSuccess(data: VideoCallHeadBean) {
                // The string "true" shows the rebinding dialog, and the list is still refreshed
                // below.
                if (data.displacement == "true") {
                    VideoCallDialogTool.rebindingDeviceDialog(this@VideoCallActivity) {
                        BindMirrorActivity.start(this@VideoCallActivity)
                    }.show(supportFragmentManager)
                }
                // The list is cleared and no-more-data is reset, so load-more works again after a
                // refresh that had reached the end.
                adapter.list.clear()
                binding.refreshLayout.setNoMoreData(false)
                adapter.list.add(data)
                adapter.notifyDataSetChanged()
                // page is 1 here, since the header is only requested when page is 1.
                viewModel.getVideoCallFriendList(page, pageSize)

                binding.loadNoData.noDataLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        })

        viewModel.videoCallListLiveData.observe(this, object : ResourceCallBack<ArrayList<VideoCallFriendBean>>() {
            // Both indicators are stopped because this request may have been started by either a
            // refresh or a load-more.
            override fun dismissLoading() {
                super.dismissLoading()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                // Rolls back so the next load-more tries the same page again. For example, if page
                // 3 fails, page drops to 2 and the next load-more asks for 3 again.
                if (page > 1) {
                    page -= 1
                }
                binding.loadNoData.noDataLayout.visibility = View.VISIBLE
            }

            override fun onError(e: Exception?) {
                if (page > 1) {
                    page -= 1
                }
            }

            override fun onEmpty() {
                super.onEmpty()
                if (page == 1) {
                    binding.loadNoData.noDataLayout.visibility = View.VISIBLE
                }
            }

            override fun onSuccess(data: ArrayList<VideoCallFriendBean>) {
                if (data.size < pageSize) {
                    binding.refreshLayout.setNoMoreData(true)
                }
                if (data.isNotEmpty()) {
                    adapter.list.addAll(data)
                    adapter.notifyDataSetChanged()
                } else {
                    // An empty reply shows the no-data layout only on the first page. On later
                    // pages it just leaves the list as it is.
                    if (page == 1) {
                        binding.loadNoData.noDataLayout.visibility = View.VISIBLE
                    }
                }
            }
        })

        // The toast and the full reload happen in onEmpty. A non-empty result does nothing here.
        viewModel.changeOpenStatusLiveData.observe(this, object : ResourceCallBack<Any>() {
            override fun onSuccess(data: Any) {
            }

            override fun onEmpty() {
                super.onEmpty()
                ToastUtils.showShort("开启后可收到该好友的视频通话请求")
                // Reloading from page 1 re-fetches the header and all friend rows, so the changed
                // switch shows the server state.
                resetAndReload()
            }
        })


        viewModel.checkCallAvailabilityLiveData.observe(this, object : ResourceCallBack<CheckAvailabilityBean>() {
            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onSuccess(data: CheckAvailabilityBean) {
                // The waiting indicator is hidden before the connection check, so a failed
                // connection doesn't leave it showing.
                hideWaiting()
                ConnectNavigator.instance.connectIfNeeded(1, 1) {
                    if (!DeviceManager.getDeviceManager().isConnected()) {
                        BusinessDialogTool.notConnectDeviceDialog(this@VideoCallActivity).show(supportFragmentManager)
                        return@connectIfNeeded
                    }
                    // Code "0" sends the 03 10 01 command with fakeId and opens the single dialog,
                    // which an ext03100 reply later closes. Codes "1", "8" and "2" show dialogs
                    // that lead to the bind screen. Code "3" opens the membership page. Any other
                    // code goes to callFailedDialog.
                    when (data.code) {
                        "0" -> {
                            val fakeId = data.fakeId
                            DeviceManager.getDeviceManager().sendRaw("03", "10", "01", fakeId)
                            VideoCallDialogTool.showSingleDialog(this@VideoCallActivity)
                        }

                        "1" -> VideoCallDialogTool.goBindDevDialog(this@VideoCallActivity) {
                            BindMirrorActivity.start(this@VideoCallActivity)
                        }.show(supportFragmentManager)

                        "8" -> VideoCallDialogTool.changeBindDevDialog(this@VideoCallActivity) {
                            BindMirrorActivity.start(this@VideoCallActivity)
                        }.show(supportFragmentManager)

                        "2" -> VideoCallDialogTool.rebindingDeviceDialog(this@VideoCallActivity) {
                            BindMirrorActivity.start(this@VideoCallActivity)
                        }.show(supportFragmentManager)

                        "3" -> {
                            VideoCallDialogTool.goVipDialog(this@VideoCallActivity) {
                                val title = resources.getString(R.string.join_membership)
                                // The user id is appended first and then the token, onto the
                                // buy-member page address.
                                val url = InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER).run {
                                    InitBridgeWebView.appendUserId(this)
                                }.run {
                                    InitBridgeWebView.appendToken(this)
                                }.toString()
                                WebViewActivity.launcher.launch(this@VideoCallActivity, title, url)
                            }.show(supportFragmentManager)
                        }

                        else -> VideoCallDialogTool.callFailedDialog(this@VideoCallActivity, data.code).show(supportFragmentManager)
                    }
                }
            }
        })
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).run {
            setTitle(resources.getString(R.string.yupp_device_manager_video_call))
            findViewById<View>(R.id.view_line).visibility = View.GONE
            findViewById<AppCompatImageButton>(R.id.title_share).run {
                setPadding(0, DeviceUtils.instance.dp2px(10F), 0, DeviceUtils.instance.dp2px(10F))
            }
            //跳转添加好友
            setShareIcon(R.drawable.video_call_xinpengyou_icon) { AddFriendsActivity.start(this@VideoCallActivity, isVideoCall = true) }
            findViewById<TextView>(R.id.tv_activity_title).run {
                textSize = 17F
            }
        }

        // Registration lets refreshList receive its tagged event, and onDestroy unregisters it.
        BusUtils.register(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // 延迟展示引导
        binding.guideView.post {
            showGuide()
        }
    }

    override fun onStart() {
        super.onStart()
        // Device replies only reach the receiver while it is registered. A reply that arrives
        // after onStop is not seen, so requestPending or callReady can stay set.
        DeviceManager.getDeviceManager().addDeviceMessageListener(messageReceiver)
    }

    override fun onStop() {
        super.onStop()
        DeviceManager.getDeviceManager().removeDeviceMessageListener(messageReceiver)
    }

    /**
     * 刷新列表
     */
    @BusUtils.Bus(tag = "event__refresh_video_call_list", threadMode = BusUtils.ThreadMode.MAIN)
    fun refreshList() {
        // The annotation delivers this on the main thread, so the list and views can be changed
        // directly.
        resetAndReload()
    }

    private fun buildGuideSteps(): ArrayList<GuideView.GuideStep> {
        // Builds one GuideStep per layout id, in the same order.
        return guideLayoutIds.mapIndexed { index, resId ->
            GuideView.GuideStep().apply {
                layoutRes = guideLayoutIds[index]
            }
        } as ArrayList<GuideView.GuideStep>
    }

    override fun getLayoutId(): Int = R.layout.activity_video_call

    /**
     * Each reply is checked against the pattern groups in a fixed order, and handling returns
     * after the first group that matches. So a 050d reply is never also treated as an ext03100 or
     * 0514 reply.
     */
    inner class MessageReceiver : StringCallback {
        override fun onData(text: String) {
            Log.d("VideoCallActivity", "receiveMessage: msg=>$text")

            if (PatternRegistry.status050d_ff in text) {
                // The 31, 32 and 33 statuses end the attempt: each hides the waiting indicator,
                // and 32 and 33 also show a toast. Any other 050d status moves on to the second
                // command, but only if a tap is pending.
                when {
                    PatternRegistry.status050d31 in text -> {
                        hideWaiting()
                    }
                    PatternRegistry.status050d32 in text -> {
                        ToastUtils.showShort(MyApplication.get().resources.getString(R.string.mirror_status_wifi_off))
                        hideWaiting()
                    }
                    PatternRegistry.status050d33 in text -> {
                        ToastUtils.showShort(MyApplication.get().resources.getString(R.string.mirror_update_version))
                        hideWaiting()

                    }

                    else -> {
                        if (requestPending) {
                            requestPermissionThenCall(true)
                            requestPending = false
                        }
                    }
                }
                // Cleared in every 050d case, so a later 050d reply that isn't tied to a tap can't
                // start a call.
                requestPending = false
                return
            }
            // This is the reply that follows the code "0" start command, and it closes the dialog
            // that command opened.
            if ((PatternRegistry.ext03100 in text)) {
                VideoCallDialogTool.dismissSingleDialog(this@VideoCallActivity)
                hideWaiting()
                return
            }

            if (PatternRegistry.status051430 in text) {
                if (callReady) {
                    hideWaiting()
                    // Uses the friend id saved when the call was tapped. Its result comes back
                    // through checkCallAvailabilityLiveData.
                    viewModel.checkCallAvailability(currentFriendId)
                    callReady = false
                }
                return
            }
            if (PatternRegistry.status051431 in text) {
                hideWaiting()
                if (callReady) {
                    hideWaiting()
                    // A 051431 reply while a call is armed shows the disabled-device dialog
                    // instead of checking availability.
                    VideoCallDialogTool.disableCallDevDialog(this@VideoCallActivity).show(supportFragmentManager)
                    callReady = false
                }
                return
            }
        }

    }

}
