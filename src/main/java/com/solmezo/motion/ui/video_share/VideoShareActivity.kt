/*
 * Lists shared videos in a two-column staggered grid, loads them page by page through
 * VideoShareViewModel, and pushes a tapped video to the connected device. Search, pull-to-refresh
 * and load-more all go through initData. The observer in initViews uses the shared page counter to
 * decide whether a result replaces or extends the list. Tapping an item first ensures a
 * connection, then createTask posts the course request and the response callback sends the
 * returned fakeId to the device. While started, the activity also listens for device messages and
 * ends the waiting state when a matching status arrives.
 */
package com.solmezo.motion.ui.video_share

import android.graphics.Rect
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.BaseJsonCallback
import app.config.PatternRegistry
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DeviceUtils
import app.device.command.DeviceCommand17
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.adapter.VideoShareAdapter
import com.solmezo.motion.databinding.ActivityVideoShareBinding
import com.solmezo.motion.entity.PushCourseEntity
import com.solmezo.motion.entity.VideoShareDetailBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.dialog.ScreenProportionDialog
import com.solmezo.motion.mvvm.viewmodel.VideoShareViewModel
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.util.device.DeviceManager
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class VideoShareActivity :
    BaseMVVMActivity<VideoShareViewModel, ActivityVideoShareBinding>(), OnRefreshLoadMoreListener,
    StringCallback {

    private val videoAdapter by lazy { VideoShareAdapter() }

    /**
     * Next page to request, starting at 1. Refresh and search reset it to 1, and it advances only
     * after a non-empty page arrives, so an empty result leaves it unchanged for the next
     * load-more.
     */
    private var page = 1

    private val pageSize = 10

    /**
     * Last submitted search text, or null before any search. initData sends it as an empty string
     * when null, and createTask stores it under queryData.
     */
    private var keyword: String? = null

    override fun createViewModel(): VideoShareViewModel {
        return ViewModelProvider(this)[VideoShareViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_share
    }

    override fun isStatusBarVisible(): Boolean {
        return false
    }

    override fun isKeyboardHideEnabled(): Boolean {
        return true
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        initData()
    }

    /**
     * Requests the current page value, which the success observer has already moved past the last
     * loaded page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        initData()
    }


    /**
     * 处理设备返回的消息
     */
    override fun onData(data: String) {

        // The outer pattern gates the whole branch. The inner patterns are checked in order and
        // the first match wins; each one ends the waiting state, and two of them also show a
        // toast.
        if (PatternRegistry.status050d_ff.containsMatchIn(data)) {
            if (PatternRegistry.status050d31.containsMatchIn(data)) {
                hideWaiting()
            }
            else if (PatternRegistry.status050d32.containsMatchIn(data)) {
                ToastUtils.showShort(MyApplication.getInstance().resources.getString(R.string.short_press_successfully))
                hideWaiting()
            }
            else if (PatternRegistry.status050d33.containsMatchIn(data)) {
                ToastUtils.showShort(MyApplication.getInstance().resources.getString(R.string.double_click_success))
                hideWaiting()
            }
        }
    }
    override fun initData() {
        viewModel.getVideoShareList(keyword ?: "", page, pageSize)
    }

    override fun initView() {
        this.statusBar?.visibility = View.GONE
        this.titleBar?.visibility = View.GONE
        // 设置沉浸式状态栏
        ImmersionBar.with(this, false).apply {
            titleBar(binding.toolbar)
            statusBarDarkFont(true)
            init()
        }
        // 设置返回按钮点击事件
        binding.titleBack.setOnDebouncedClickListener { finish() }
        binding.titleText.text = "看Ya"
        binding.tvMyShare.setOnDebouncedClickListener {
            // 点击打开我的分享
            ActivityUtils.startActivity(VideoMyShareActivity::class.java)
        }
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = videoAdapter
        // Only the search action updates keyword and restarts at page 1. Returning true consumes
        // every editor action, search or not.
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId== EditorInfo.IME_ACTION_SEARCH){
                keyword = binding.editText.text?.toString()
                page =1
                initData()
            }
            true
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        // 为RecyclerView设置条目间距
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val verticalSpacing = DeviceUtils.dp2px(4f)

            private val topPaddingLarge = DeviceUtils.dp2px(16f)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val spanIndex = layoutParams.spanIndex
                // Adapter positions 0 and 1 are treated as the first row and get a 16dp top
                // offset. The left column (span 0) gets 4dp on its right and the right column gets
                // 4dp on its left, giving an 8dp gap between columns. For example, position 1 in
                // span 1 gets left 4dp, top 16dp, right 0 and bottom 4dp.
                val position = parent.getChildAdapterPosition(view)

                // 根据条目位置和所在列设置内边距
                if (position <= 1) {
                    // 第一排条目使用较大的顶部间距
                    if (spanIndex == 0) {
                        outRect.set(0, topPaddingLarge, verticalSpacing, verticalSpacing)
                    } else {
                        outRect.set(verticalSpacing, topPaddingLarge, 0, verticalSpacing)
                    }
                } else {
                    if (spanIndex == 0) {
                        outRect.set(0, verticalSpacing, verticalSpacing, verticalSpacing)
                    } else {
                        outRect.set(verticalSpacing, verticalSpacing, 0, verticalSpacing)
                    }
                }
            }
        })
        // Inside the connect callback the connection state is checked again; when no device is
        // connected, the not-connected dialog is shown instead of pushing the item.
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            val item = videoAdapter.getItem(position)
            ConnectNavigator.connectIfNeeded(1, 1) {
                if (!DeviceManager.getInstance().isConnected()) {
                    // 设备未连接，显示提示对话框
                    BusinessDialogTool.notConnectDeviceDialog(this).show(supportFragmentManager)
                } else {
                    createTask(item)
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.getInstance().removeDeviceMessageListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start and removed on stop, so onData receives device messages only
        // while the activity is visible. onDestroy removes the listener once more.
        DeviceManager.getInstance().addDeviceMessageListener(this)
    }

    override fun onStop() {
        super.onStop()
        DeviceManager.getInstance().removeDeviceMessageListener(this)
    }
    override fun initViews() {
        viewModel.videoShareListResult.observe(this, object :
            ResourceCallBack<List<VideoShareDetailBean>>() {
            override fun onSuccess(data: List<VideoShareDetailBean>) {
                // Here page is still the number just requested, so page 1 means a refresh or a new
                // search. In that case the list is replaced and the no-more-data flag is cleared;
                // later pages are appended.
                if (page == 1) {
                    videoAdapter.setList(data)
                    binding.refreshLayout.setNoMoreData(false)
                } else {
                    videoAdapter.addData(data)
                }
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // An empty page marks the end and leaves page as it is. Otherwise page moves on;
                // for example, after page 1 loads 10 items, the next load-more requests page 2.
                if (data.isEmpty()) {
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    page++
                }
            }
        })
    }

    private fun createTask(item: VideoShareDetailBean?) {
        val map = hashMapOf<String, Any>()
        // Both !! operators throw if the item or its id is null. keyword is put into param even
        // when it is null.
        map["relationId"] = item!!.id!!
        map["param"] = hashMapOf<String, String?>().apply {
            this["queryData"] = keyword
        }
        // Device type 1 first asks for a screen proportion, then posts the same map with a
        // callback that passes 2 for 16:9 or 1 for 9:16. Any other type posts at once and sends
        // fakeId without a proportion argument.
        if (DeviceManager.getInstance().getDeviceType() == 1) {
            val dialog = ScreenProportionDialog()
            dialog.setProportion16_9Listener {
                RequestClient.postFormWithLifecycle(
                    this, ApiUrls.pushCourseUrl(),
                    map, ProportionSixteenNineCallback()
                )
                dialog.dismiss()
            }
            dialog.setProportion9_16Listener {
                RequestClient.postFormWithLifecycle(
                    this, ApiUrls.pushCourseUrl(),
                    map, ProportionNineSixteenCallback()
                )
                dialog.dismiss()
            }
            dialog.show(supportFragmentManager, "")
        } else {
            RequestClient.postFormWithLifecycle(
                this, ApiUrls.pushCourseUrl(),
                map, PushCourseCallback()
            )
        }
    }

    /**
     * Each of these callbacks forwards the fakeId from the parsed response to the device. The
     * three differ only in the extra argument they pass to sendFakeId.
     */
    private class PushCourseCallback() :
        BaseJsonCallback<PushCourseEntity>() {

        override fun onDataParsed(data: PushCourseEntity) {
            DeviceCommand17.sendFakeId(data.data.fakeId)
        }
    }

    private class ProportionSixteenNineCallback() :
        BaseJsonCallback<PushCourseEntity>() {
        override fun onDataParsed(data: PushCourseEntity) {
            DeviceCommand17.sendFakeId(data.data.fakeId, 2)
        }
    }

    private class ProportionNineSixteenCallback() :
        BaseJsonCallback<PushCourseEntity>() {

        override fun onDataParsed(data: PushCourseEntity) {
            DeviceCommand17.sendFakeId(data.data.fakeId, 1)
        }
    }
}
