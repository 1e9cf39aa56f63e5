/*
 * Shows a paged list of course items, some with inline videos, and auto-plays one video whenever
 * scrolling stops. initView wires up the RecyclerView, the load-more footer and the click
 * listeners, and initData sets up GSYVideoManager and the scroll listener and makes the first
 * refresh call. Each page request goes through viewModel.loadData, and the observer in
 * initLiveData moves requestPageIndex into pageIndex only on success. currentPlayingPosition is
 * shared by playVideo, resumeVideo and onScroll to track the active video. A bus event updates the
 * collected state of the item last opened at intentPosition.
 */
package com.solmezo.motion.mvvm.ui.fragment.home

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DeviceUtils
import app.util.LogUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentHomeMedicalCareCourseBinding
import com.solmezo.motion.entity.collection.RefreshCollectionBean
import com.solmezo.motion.entity.home.HomeMedicalCareCourseBean
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.home.HomeMedicalCareAdapter
import com.solmezo.motion.mvvm.viewmodel.home.HomeMedicalCareCourseViewModel
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.solmezo.motion.ui.course.InfoSelectCourseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.util.HashMap

class HomeMedicalCareCourseFragment :
    BaseMVVMFragment<HomeMedicalCareCourseViewModel, FragmentHomeMedicalCareCourseBinding>() {

    /**
     * Index of the item last opened in the course-pack or select-course screen; web-page items
     * leave it unchanged, and eventRefreshItemOfCollection reads only this index.
     */
    private var intentPosition = 0

    /**
     * Set to true in initData and never set back to false; refresh does nothing before initData
     * has run.
     */
    private var isInit = false

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * refresh loads only while this is true and then clears it, so a later onUserVisible reloads
     * only after it is set to true again.
     */
    var needRefresh = false

    // 请求参数
    var id = ""

    /**
     * Last page that loaded successfully.
     */
    private var pageIndex = 1

    /**
     * Page of the request in flight; onSuccess copies it into pageIndex.
     */
    private var requestPageIndex = 1

    /**
     * Becomes false after an empty page or onEmpty; dismissLoading turns it into the no-more-data
     * footer state.
     */
    private var hasMore = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_medical_care_course
    }

    override fun createViewModel(): HomeMedicalCareCourseViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment.
        return ViewModelProvider(this)[HomeMedicalCareCourseViewModel::class.java]

    }

    /**
     * Created with the fragment, so its list is kept when the view is set up again.
     */
    private val mAdapter = HomeMedicalCareAdapter()

    override fun initData() {
        GSYVideoManager.instance().initContext(MyApplication.instance)
        // Videos in the list start muted.
        GSYVideoManager.instance().setNeedMute(true)
        // Must be set before refresh, or refresh's guard would skip the first load.
        isInit = true
        refresh()
        // 监听滚动
        binding.courseRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // After a downward drag (scrollType 1) the lowest qualifying video plays,
                // otherwise the highest; scrollType starts at -1, so an idle state before any
                // scroll takes the first-video path.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 静止
                    if (scrollType == 1) {
                        playLastVisibilityVideo()
                    } else {
                        playFirstVisibilityVideo()
                    }
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy > 0 means the list moved toward later items; dy of 0 counts as 2.
                scrollType = if (dy > 0) {
                    1
                } else {
                    2
                }
                // Runs on every scroll step, so the active video pauses as soon as it is no longer
                // fully visible.
                onScroll()

            }
        })

    }


    override fun initLiveData() {
        viewModel.courseData.observe(this, object :
            ResourceCallBack<ArrayList<HomeMedicalCareCourseBean>>() {
            override fun onSuccess(data: ArrayList<HomeMedicalCareCourseBean>) {
                // Example: with pageIndex 2, a failed request for page 3 leaves pageIndex at 2, so
                // the next loadMore asks for page 3 again.
                pageIndex = requestPageIndex

                // Page 1 replaces the list and later pages append to it.
                if (pageIndex == 1) {
                    mAdapter.list.clear()
                }
                mAdapter.list.addAll(data)
                mAdapter.notifyDataSetChanged()

                if (pageIndex == 1) {
                    // Only a fresh first page restarts playback, so appending a page does not
                    // change the playing video.
                    resumeVideo()
                }

                // An empty page ends paging even when the request succeeded.
                hasMore = data.isNotEmpty()


            }

            override fun onEmpty() {
                super.onEmpty()
                hasMore = false
            }

            override fun dismissLoading() {
                super.dismissLoading()
                // Ends the footer spinner and shows "no more" from whatever hasMore holds at that
                // moment.
                binding.courseRefreshLayout.finishLoadMore()
                binding.courseRefreshLayout.setNoMoreData(!hasMore)
            }
        })
    }

    override fun initView() {
        BusUtils.register(this)
        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.courseRecyclerView.layoutManager = linearLayoutManager
        binding.courseRecyclerView.adapter = mAdapter
        // Pull-to-refresh is off; page 1 is loaded only through refresh().
        binding.courseRefreshLayout.setEnableRefresh(false)
        binding.courseRefreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        // Collecting uses type "6" with the item's jumpTarget as the id; the callback's boolean is
        // the new state, and the toast, data.collected, the icon and the text colour are all
        // updated from it.
        mAdapter.setOnCollectClickListener { data, _, ivSelect, tvCollect ->
            val params = HashMap<String, Any>()
            params["collectTypesId"] = data.jumpTarget
            params["collectType"] = "6"

            // Passes the item's current collected state together with the request parameters.
            viewModel.updateCollection(data.collected, params) {
                if (it) {
                    ToastUtils.showShort(resources.getString(R.string.collection_success))
                } else {
                    ToastUtils.showShort(resources.getString(R.string.collection_cancel_success))
                }
                data.collected = it
                ivSelect.isSelected = it
                if (it) {
                    // Orange when collected, grey when not.
                    tvCollect.setTextColor(Color.parseColor("#F1672E"))
                } else {
                    tvCollect.setTextColor(Color.parseColor("#9499A0"))
                }
            }

        }

        // jumpType 2 opens course-pack details, 3 opens a web page with an empty-string title
        // fallback, and any other value opens the select-course screen; only 2 and the default
        // record intentPosition.
        mAdapter.setOnItemClickListener { data, position ->
            when (data.jumpType) {
                2 -> {
                    intentPosition = position
                    CoursePackDetailsActivity.start(
                        requireContext(),
                        data.jumpTarget, true, courseIsAdd = false, courseIsPay = false
                    )
                }

                3 -> {
                    WebViewActivity.launch(requireContext(), data.title ?: "", data.jumpTarget)
                }

                else -> {
                    intentPosition = position
                    InfoSelectCourseActivity.start(
                        requireActivity(),
                        "type_select", data.jumpTarget
                    )
                }

            }
        }

        binding.courseRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the first item gets a 22dp top gap, and every item gets a 24dp bottom gap.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = dp22
                }
                outRect.bottom = dp24
            }
        })


    }

    private fun loadMore() {
        // The next page is requested and the page number goes up only on success, so the first
        // loadMore after a refresh asks for page 2 with the same tag and size of 20 as refresh.
        requestPageIndex = pageIndex + 1
        val params = HashMap<String, Any>()
        params["tag"] = id
        params["pageIndex"] = requestPageIndex
        params["pageSize"] = 20

        loadData(params)
    }

    private fun loadData(params: HashMap<String, Any>) {
        viewModel.loadData(params)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player once the fragment is destroyed.
        GSYVideoManager.releaseAllVideos()
        // Pairs with BusUtils.register in initView.
        BusUtils.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared player with the fragment; playback only restarts through the scroll
        // and page-1 paths.
        GSYVideoManager.onPause()
    }


    private val dp24 = DeviceUtils.dp2px(24F)
    private val dp22 = DeviceUtils.dp2px(22F)

    /**
     * -1 means no video is selected.
     */
    private var currentPlayingPosition = -1

    /**
     * Goes through refresh's guard, so it reloads only when needRefresh is set.
     */
    override fun onUserVisible() {
        refresh()
    }

    private var scrollType = -1


    private fun playVideo(position: Int) {
        currentPlayingPosition = position

        // playFirst/LastVisibilityVideo pass -1 when no video qualifies, so scrolling to a screen
        // without one stops all playback.
        if (position == -1) {
            GSYVideoManager.releaseAllVideos()
        } else {
            val viewHolder = binding.courseRecyclerView.findViewHolderForAdapterPosition(position)

            // If the holder is not a video holder or is not laid out, nothing plays, but
            // currentPlayingPosition still holds the new position.
            if (viewHolder is HomeMedicalCareAdapter.VideoViewHolder) {

                currentPlayingPosition = position
                val videoPlayer = viewHolder.binding.videoPlayer


                // Restarts from 0 only when the player's state is none of these four values, so a
                // repeat call on a player in one of them leaves it as it is.
                if (videoPlayer.currentState != 6 && videoPlayer.currentState != 2 && videoPlayer.currentState != 1 && videoPlayer.currentState != 3
                ) {
                    videoPlayer.setSeekOnStart(0)
                    videoPlayer.startPlayLogic()
                }
            }
        }
    }

    fun playFirstVisibilityVideo() {
        if (!::linearLayoutManager.isInitialized) {
            return
        }

        // With an empty list both are RecyclerView.NO_POSITION, no holder is found and playback is
        // released.
        val firstPosition = linearLayoutManager.findFirstVisibleItemPosition()

        val lastPosition = linearLayoutManager.findLastVisibleItemPosition()

        var playPosition = -1

        if (firstPosition <= lastPosition) {

            // The topmost video whose container passes isViewVisibility wins.
            for (position in firstPosition..lastPosition) {
                val viewHolder =
                    binding.courseRecyclerView.findViewHolderForAdapterPosition(position)
                if (viewHolder is HomeMedicalCareAdapter.VideoViewHolder) {
                    val bannerRl = viewHolder.binding.rlVideoParent
                    val isVisibility = isViewVisibility(bannerRl)
                    if (isVisibility) {
                        playPosition = position
                        break
                    }
                }
                if (position == lastPosition) {
                    break
                }
            }
        }
        playVideo(playPosition)
    }

    private fun isViewVisibility(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left: Int = location[0]
        val top: Int = location[1]
        val right: Int = left + view.measuredWidth
        val bottom: Int = top + view.measuredHeight

        // Uses strict screen-coordinate bounds: the view must sit more than 80dp below the top and
        // end more than 68dp above the bottom. For example, on a 2000px screen at density 3, top
        // must exceed 240 and bottom must be below 1796.
        return bottom < DeviceUtils.getScreenHeight() - DeviceUtils.dp2px(68f) && right < DeviceUtils.getScreenWidth() && left > 0 && top > DeviceUtils.dp2px(
            80f
        )
    }

    fun playLastVisibilityVideo() {
        if (!::linearLayoutManager.isInitialized) {
            return
        }
        val firstPosition = linearLayoutManager.findFirstVisibleItemPosition()

        val lastPosition = linearLayoutManager.findLastVisibleItemPosition()

        var playPosition = -1

        if (firstPosition <= lastPosition) {

            // Walks from the last visible position back to the first, so the lowest qualifying
            // video wins.
            var position = lastPosition

            while (true) {
                val viewHolder =
                    binding.courseRecyclerView.findViewHolderForAdapterPosition(position)
                if (viewHolder is HomeMedicalCareAdapter.VideoViewHolder) {
                    val bannerRl = viewHolder.binding.rlVideoParent
                    val isVisibility = isViewVisibility(bannerRl)
                    if (isVisibility) {
                        playPosition = position
                        break
                    }
                }
                if (position == firstPosition) {
                    break
                }
                position--
            }
        }
        playVideo(playPosition)
    }

    fun resumeVideo() {
        // Posting waits for the pending layout, so view holders for the new data exist when they
        // are looked up.
        binding.courseRecyclerView.post {
            // Keeps the earlier video if one was set, and otherwise picks the first qualifying
            // one.
            if (currentPlayingPosition != -1) {
                playVideo(currentPlayingPosition)
            } else {
                playFirstVisibilityVideo()
            }
        }
    }

    fun onScroll() {
        // 暂停
        if (currentPlayingPosition != -1) {
            val holder =
                binding.courseRecyclerView.findViewHolderForAdapterPosition(currentPlayingPosition)

            // A recycled holder is null here, so nothing is paused for a video that has scrolled
            // fully away.
            if (holder != null && holder is HomeMedicalCareAdapter.VideoViewHolder) {
                val isViewVisible =
                    linearLayoutManager.isViewPartiallyVisible(holder.itemView, true, true)
                if (!isViewVisible) {
                    holder.binding.videoPlayer.onVideoPause()
                }

            }
        }
    }

    fun refresh() {
        if (isInit && needRefresh) {
            // Clears the no-more footer left by the previous list before page 1 loads.
            binding.courseRefreshLayout.setNoMoreData(false)
            pageIndex = 1
            requestPageIndex = pageIndex
            needRefresh = false
            isInit = true
            hasMore = true

            val params = HashMap<String, Any>()
            params["tag"] = id
            params["pageIndex"] = pageIndex
            params["pageSize"] = 20

            loadData(params)
        }
    }

    /**
     * Runs on the main thread. Only the item at intentPosition is checked against courseId; an
     * index out of range or an item of another type throws, and the error is caught and logged.
     */
    @BusUtils.Bus(tag = "bus_refresh_collection_item", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventRefreshItemOfCollection(refreshCollectionBean: RefreshCollectionBean) {
        try {
            val data = mAdapter.list[intentPosition] as HomeMedicalCareCourseBean
            if (data.jumpTarget == refreshCollectionBean.courseId) {
                data.collected = refreshCollectionBean.select
                mAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            LogUtils.logError(e.message)
        }
    }

}
