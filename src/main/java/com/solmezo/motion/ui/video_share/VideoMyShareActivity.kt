/*
 * Shows the user's own video shares as a paged, pull-to-refresh list with edit and delete actions.
 * Refresh and load-more both go through initData, which asks the view model for page `page` with
 * 10 items. The list observer in initViews then replaces or appends rows, stops the refresh and
 * load-more animations, and either advances `page` or marks the end of the data. A confirmed
 * delete goes to the view model, and when that request finishes, the list reloads from page 1.
 */
package com.solmezo.motion.ui.video_share

import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmezo.motion.R
import com.solmezo.motion.adapter.VideoMyShareAdapter
import com.solmezo.motion.custom.LinearLayoutManagerItemDecoration
import com.solmezo.motion.databinding.ActivityVideoMyShareBinding
import com.solmezo.motion.dialog.TipPop
import com.solmezo.motion.entity.VideoShareDetailBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.MyVideoShareViewModel

import app.dialog.ButtonProxy
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener

import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class VideoMyShareActivity : BaseMVVMActivity<MyVideoShareViewModel, ActivityVideoMyShareBinding>(),
    OnRefreshLoadMoreListener {

    private val videoAdapter by lazy { VideoMyShareAdapter() }

    /**
     * The next page to request. A value of 1 means the next result replaces the list. For example,
     * after a first load of 10 rows it becomes 2, so load-more fetches page 2 and appends it.
     */
    var page = 1
    private val pageSize = 10

    /**
     * ViewModelProvider(this) scopes the view model to this activity.
     */
    override fun createViewModel(): MyVideoShareViewModel {
        return ViewModelProvider(this).get(MyVideoShareViewModel::class.java)
    }

    override fun initView() {
        // The base class's status and title bars are hidden. ImmersionBar instead pads the toolbar
        // below the system status bar and uses dark status icons.
        statusBar?.visibility = View.GONE
        titleBar?.visibility = View.GONE
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBar(binding.toolbar)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        binding.titleText.text = "我的分享"
        binding.titleBack.setOnDebouncedClickListener { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = videoAdapter
        // Only these registered child ids reach onItemChildClick.
        videoAdapter.addChildClickViewIds(R.id.editImageButton, R.id.deleteImageButton)
        // Shown when the list is empty; tapping it opens the editor to create a new share
        videoAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_video_my_share_header, binding.recyclerView, false).apply {
            setOnDebouncedClickListener {
                VideoShareEditActivity.start(this@VideoMyShareActivity)
            }
        })
        binding.tvCreateShare.setOnDebouncedClickListener {
            VideoShareEditActivity.start(this@VideoMyShareActivity)
        }
        videoAdapter.setOnItemChildClickListener(this::onItemChildClick)

        // The decoration takes 16dp values converted to pixels for the current screen.
        binding.recyclerView.addItemDecoration(LinearLayoutManagerItemDecoration(DeviceUtils.instance.dp2px(16f), DeviceUtils.instance.dp2px(16f)))
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reload the list every time the screen comes back into view
        binding.refreshLayout.autoRefresh()
    }

    override fun initViews() {
        viewModel.getMyVideoShareListResult().observe(this, object : ResourceCallBack<List<VideoShareDetailBean>>(){
            override fun onSuccess(bean: List<VideoShareDetailBean>) {
                // A first-page result replaces the rows and turns load-more back on after an
                // earlier end-of-data.
                if (page == 1) {
                    videoAdapter.setList(bean)
                    binding.refreshLayout.setNoMoreData(false)
                } else {
                    videoAdapter.addData(bean)
                }
                // Both finish calls run whichever action started the request, so any running
                // animation stops.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // Only an empty page ends paging. A short page, such as 4 rows, still advances
                // `page`.
                if (bean.isEmpty()) {
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    page++
                }
            }
        })
        viewModel.getVideoDelResultLiveData().observe(this, object : ResourceCallBack<Any>(){
            override fun onSuccess(bean: Any) {
            }

            // Once the delete request has finished, reload from the first page
            override fun dismissLoading() {
                super.dismissLoading()
                page = 1
                initData()
            }
        })
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position comes from the adapter's child-click callback. The edit button passes the
        // share's id to the editor as a string.
        val detailBean = videoAdapter.getItem(position)
        when (view.id) {
            R.id.editImageButton -> {
                VideoShareEditActivity.start(this@VideoMyShareActivity, detailBean.id!!.toString())
            }
            R.id.deleteImageButton -> {
                // Deletion only happens from the first button of this confirmation popup. The
                // second button's action is empty.
                val tipPop = TipPop(this, "是否删除该视频\n删除后视频不可找回", null, ButtonProxy("是") {
                    deleteShare(detailBean)
                }, ButtonProxy("否") { })
                tipPop.showPopupWindow()
            }
        }
    }

    private fun deleteShare(bean: VideoShareDetailBean) {
        viewModel.deleteVideoShare(bean)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the observer replace the list rather than append to it.
        page = 1
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // `page` is not changed here, because the observer has already advanced it after the last
        // non-empty result.
        initData()
    }

    override fun initData() {
        viewModel.loadMyVideoShareList(page, pageSize)
    }

    override fun isStatusBarVisible(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_my_share
    }

    override fun isKeyboardHideEnabled(): Boolean {
        return true
    }
}
