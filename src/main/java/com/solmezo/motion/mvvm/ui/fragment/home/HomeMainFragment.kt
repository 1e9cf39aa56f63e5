/*
 * Builds the home screen: a swipeable star menu pager, a user menu group, a live-stream section, a
 * banner and a tabbed set of recommended course pages. Each part is filled by observing one of
 * three view-model streams. initData starts the three loads, and pull-to-refresh repeats them. The
 * menu and star loads also repeat on device connect or disconnect and on the "event_refresh_menu"
 * bus message. Swipes for the star pager come from a touch listener set on the hosting
 * HomeActivity and are gated by the isShown flag that onHiddenChanged keeps current, while
 * onViewCreated and onDestroyView pair the bus and device-listener registrations.
 */
package com.solmezo.motion.mvvm.ui.fragment.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPagerFragmentAdapter
import com.solmezo.motion.custom.MenuGroupView
import com.solmezo.motion.custom.StarGuideView
import com.solmezo.motion.databinding.FragmentHomeMainBinding
import com.solmezo.motion.entity.DeviceConnectMessageBean
import com.solmezo.motion.entity.HomeMainResultBean
import com.solmezo.motion.entity.MenuBean
import com.solmezo.motion.entity.home.HomeRecommendBean
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.activity.AllFunctionActivity
import com.solmezo.motion.mvvm.ui.activity.JumpUtils
import com.solmezo.motion.mvvm.ui.activity.MenuEditActivity
import com.solmezo.motion.mvvm.ui.activity.SearchActivity
import com.solmezo.motion.mvvm.ui.adapter.home.HomeHeadBannerAdapter
import com.solmezo.motion.mvvm.ui.adapter.home.LivingAdapter
import com.solmezo.motion.mvvm.viewmodel.home.HomeMainViewModel
import com.solmezo.motion.ui.home.CommonFragmentHolderActivity
import com.solmezo.motion.ui.home.HomeActivity
import com.solmezo.motion.util.device.DeviceManager
import com.google.android.material.appbar.AppBarLayout
import com.youth.banner.indicator.RoundLinesIndicator

import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import app.ble.device.ConnectListener
import app.util.CourseAccessChecker
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener

import kotlin.math.abs

/**
 * Implements ConnectListener so DeviceManager can report connection changes; the start and failure
 * callbacks do nothing.
 */
class HomeMainFragment : BaseMVVMFragment<HomeMainViewModel, FragmentHomeMainBinding>(),
    ConnectListener {

    /**
     * Starts with an empty list; setDatas fills it when recommend data arrives.
     */
    private val bannerAdapter = HomeHeadBannerAdapter(ArrayList())
    private val livingAdapter = LivingAdapter()
    /**
     * fragmentList and tabTitle are handed to fragmentAdapter in initView; refreshTab rebuilds
     * them in place before calling setTitleList and notifyDataSetChanged.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private val tabTitle = ArrayList<String>()

    /**
     * Lazy, so childFragmentManager is first read in initView rather than at construction.
     */
    private val fragmentAdapter by lazy {
        AppPagerFragmentAdapter(childFragmentManager)
    }

    /**
     * False while the fragment is hidden; the activity touch listener then ignores every event, so
     * swipes made elsewhere do not move the star pager.
     */
    var isShown = true
    /**
     * Position of the last ACTION_DOWN, kept between touch callbacks so ACTION_UP can measure the
     * swipe.
     */
    var mStartX = 0f
    var mStartY = 0f
    /**
     * Vertical band of the star pager, filled after layout in setTouchEvent; while both are 0 no
     * event can pass the band test, since no y is both above 0 and below 0.
     */
    var topY = 0f
    var bottomY = 0f


    override fun onUserVisible() {
    }

    /**
     * Hide and show transactions arrive here and toggle swipe handling.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        isShown = !hidden
    }


    private fun initStarViewpager() {
    }

    /**
     *  传递事件
     */

    private fun setTouchEvent() {

        // Posted so top and measuredHeight are read after the pager has been laid out.
        binding.starViewPager.post {
            topY = binding.starViewPager.top.toFloat()
            bottomY = topY + binding.starViewPager.measuredHeight.toFloat()
        }


        // With no attached activity no listener is installed.
        val activity = activity ?: return

        if (activity is HomeActivity) {
            // Only DOWN and UP are used; MOVE and other actions pass through with no effect.
            activity.setTouchListener { event: MotionEvent? ->
                if (isShown) {
                    /**
                     * 由于 ViewPager 对控件有限制 我们只接受该控件范围内的事件
                     * 判断如果是落点在控件的范围内 再把事件传递过去
                     * 判断 快速划动事件
                     */
                    if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                        mStartX = event.x
                        mStartY = event.y
                    } else if (event != null && event.action == MotionEvent.ACTION_UP) {
                        val endX = event.x
                        val endY = event.y

                        // Start and end must both lie strictly inside the pager's band; with topY
                        // 300 and bottomY 900, a swipe from y 500 to y 520 counts, one starting at
                        // y 250 is ignored.
                        if (mStartY > topY && mStartY < bottomY && endY > topY && endY < bottomY) {
                            // The swipe must be mostly horizontal and longer than 100 px. For
                            // example, DOWN at x 600 and UP at x 420 gives 180, and because it
                            // moves left it calls scrollNext.
                            val xDistance = abs(endX - mStartX)
                            val yDistance = abs(endY - mStartY)

                            //添加滑动距离 规避点击事件对viewpager的影响
                            if (xDistance > yDistance && xDistance > 100.0f) {
                                if (endX > mStartX) { //向右滑动
                                    binding.starViewPager.scrollPrevious()
                                } else { //向左滑动
                                    binding.starViewPager.scrollNext()
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Shows a one-time guide overlay. The GUIDE_STAR flag in the sp_first_open preference file
     * records that it was shown, and it is written right after showIn.
     */
    private fun showTip() {
        // Posted so the pager and menu group tops used for the margins are laid-out values.
        binding.starViewPager.post {
            val spUtils = SPUtils.getInstance("sp_first_open")
            val showedKEY = "GUIDE_STAR"
            spUtils.getBoolean(showedKEY, false)?.also {
                if (!it) {
                    // Three images are queued with addPendingView, and showIn is called on the
                    // value returned by the last addPendingView.
                    val guideView = StarGuideView(requireActivity())

                    //跳转提示
                    var tipView = ImageView(getContext()).apply {
                        scaleType = ImageView.ScaleType.FIT_XY
                        setImageResource(R.mipmap.home_guide_tip)
                        adjustViewBounds = true
                        var w = DeviceUtils.dp2px(208f)
                        var h = DeviceUtils.dp2px(140f)
                        var params = FrameLayout.LayoutParams(w, h)
                        // Places the tip 60 px below the pager's top edge and 44 dp in from the
                        // right.
                        params.topMargin = binding.starViewPager.top + 60
                        params.rightMargin = DeviceUtils.dp2px(44f)
                        params.gravity = Gravity.TOP or Gravity.END
                        layoutParams = params
                    }
                    guideView.addPendingView(tipView)


                    //中间图
                    tipView = ImageView(getContext()).apply {
                        scaleType = ImageView.ScaleType.FIT_XY
                        setImageResource(R.mipmap.home_guide_center)
                        adjustViewBounds = true
                        var w = FrameLayout.LayoutParams.MATCH_PARENT
                        var h = DeviceUtils.dp2px(375f)
                        var params = FrameLayout.LayoutParams(w, h)
                        params.topMargin = binding.starViewPager.top
                        layoutParams = params
                    }
                    guideView.addPendingView(tipView)


                    //底部 功能引导提示
                    tipView = ImageView(getContext()).apply {
                        scaleType = ImageView.ScaleType.FIT_XY
                        setImageResource(R.mipmap.home_guide_bottom)
                        adjustViewBounds = true
                        // Height keeps a 600 to 750 proportion of the screen width; a 1080 px wide
                        // screen gives 864 px.
                        var h = DeviceUtils.getScreenWidth() * 600f / 750f
                        var w = FrameLayout.LayoutParams.MATCH_PARENT
                        var params = FrameLayout.LayoutParams(w, h.toInt())

                        // Aligns the bottom image with the top of the menu group.
                        params.topMargin = binding.menuGroupView.top

                        layoutParams = params
                    }
                    guideView.addPendingView(tipView).showIn(requireActivity())

                    spUtils.put(showedKEY, true)
                }
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this).autoDarkModeEnable(true, 0.2f).init()
        //下拉刷新
        var layoutParams = binding.homeRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the refresh layout down by the status bar height so its content starts below the
        // bar.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)

        var homeImageViewSecondBg = resources.getDrawable(R.mipmap.home_second_bg)
        val  h = homeImageViewSecondBg.intrinsicHeight
        val  w = homeImageViewSecondBg.intrinsicWidth
        var viewSecondBg = binding.homeImageViewSecond
        // Sizes the second background to the full screen width with the drawable's aspect ratio. A
        // 750 by 500 drawable on a 1080 px screen gets 1080 * 500 / 750 = 720 px, and the float
        // step keeps the fraction that integer division would drop.
        var secondBgParams = FrameLayout.LayoutParams(DeviceUtils.getScreenWidth(), (DeviceUtils.getScreenWidth() * h * 1.0f/ w).toInt())
        // A negative margin shifts the image 20 px up.
        secondBgParams.topMargin = -20

        viewSecondBg.layoutParams = secondBgParams

        binding.layoutLiving.llGoLive.setOnDebouncedClickListener {
            CommonFragmentHolderActivity.startLive()
        }

        binding.homeImageViewSecond.setImageDrawable(homeImageViewSecondBg)

        initStarViewpager()



        binding.llAllMenu.setOnDebouncedClickListener {
            startActivity(Intent(requireContext(), MenuEditActivity::class.java));
        }

        // The banner uses a line indicator and the adapter filled later by the recommend observer.
        binding.banner.setAdapter(bannerAdapter)
        binding.banner.setIndicator(RoundLinesIndicator(requireContext()))
        binding.layoutLiving.rvLiving.setAdapter(livingAdapter)

        fragmentAdapter.setFragmentList(fragmentList)
        fragmentAdapter.setTitleList(tabTitle)
        binding.homeViewPager.adapter = fragmentAdapter

        binding.ivSearch.setOnDebouncedClickListener {
            startActivity(
                Intent(requireActivity(), SearchActivity::class.java)
            )
        }


        binding.ivAllMenu.setOnDebouncedClickListener {
            startActivity(
                Intent(requireActivity(), AllFunctionActivity::class.java)
            )
        }


        //左右滑动星系viewpager
        setTouchEvent()

        // Taps on a star menu item go through the same JumpUtils routing as the menu group.
        binding.starViewPager.toJumpListener = { menuBean ->
            JumpUtils.jumpToMenu(menuBean, childFragmentManager, this)
        }
    }

    /**
     * Each observer reacts only to successful results, through ResourceCallBack.onSuccess.
     */
    override fun initLiveData() {

        //星系菜单
        viewModel.homeStarData
            .observe(this, object : ResourceCallBack<HomeMainResultBean>() {


                override fun onSuccess(data: HomeMainResultBean) {

                    //每一页最多10个数据 占满一页 位09封一页 10-01组队一页
                    var tempList = ArrayList<MenuBean>()

                    // Recommended menus come first, then all menus, each kept only when
                    // CourseAccessChecker accepts its code; a menu present in both lists is added
                    // twice.
                    data.recommendMenus.forEach {
                        if (CourseAccessChecker.isCourseAccessible(it.code)) {
                            tempList.add(it)
                        }
                    }

                    data.allMenus.forEach {
                        if (CourseAccessChecker.isCourseAccessible(it.code)) {
                            tempList.add(it)
                        }
                    }

                    val pageList = ArrayList<ArrayList<MenuBean>>()

                    val count = if (tempList.size <= 10) 1 else tempList.size / 10 + 1
                    (0..<count).forEach { page ->

                        val list = ArrayList<MenuBean>()
                        var end =
                            if ((page * 10 + 10) > tempList.size) tempList.size else page * 10 + 10

                        list.addAll(tempList.subList(page * 10, end))


                        var appendCount = end - page * 10
                        if (appendCount != 10) {
                            list.addAll(tempList.subList(0, appendCount))
                        } else {
                            list.addAll(tempList.subList(page * 10, end))
                        }
                        pageList.add(list)
                    }

                    // The star pager receives the whole filtered list in that order.
                    binding.starViewPager.setData(tempList)

                    // The pull-to-refresh spinner is ended only here, when the star data succeeds.
                    binding.homeRefreshLayout.finishRefresh()
                }
            })



        //动态 菜单
        viewModel.homeUserMenuData
            .observe(this, object : ResourceCallBack<HomeMainResultBean>() {

                override fun onSuccess(data: HomeMainResultBean) {
                    // The menu group draws itself from the same result type as the star data.
                    binding.menuGroupView.bindData(data)
                }
            })

        // Registered once here, since it does not depend on loaded data.
        binding.menuGroupView.setOnClickListener(object : MenuGroupView.OnMenuClickListener {
            override fun onMenuClick(menuBean: MenuBean) {
                JumpUtils.jumpToMenu(menuBean, childFragmentManager, this@HomeMainFragment)
            }
        })

        //推荐 休闲的菜单
        viewModel.recommendData
            .observe(this, object : ResourceCallBack<HomeRecommendBean>() {
                override fun onSuccess(data: HomeRecommendBean) {

                    // An empty live list hides the whole live section. Otherwise the first entry
                    // fills the header and the full list fills the adapter.
                    if (data.livingList.isNotEmpty()) {
                        binding.layoutLiving.setLivingBean(data.livingList[0])
                        livingAdapter.setItems(data.livingList)

                        binding.layoutLiving.livingContainer.setVisibility(View.VISIBLE)

                        livingAdapter.notifyDataSetChanged()
                    } else {
                        binding.layoutLiving.livingContainer.setVisibility(View.GONE)
                    }

                    bannerAdapter.setDatas(data.bannerList)
                    data.addAllTab()

                    refreshTab(data)

                    data.addAllTab()
                }

            })

    }



    //刷新Tab
    private fun refreshTab(data: HomeRecommendBean) {
        // Tabs and titles are rebuilt from scratch on every call, one per tag, in tag order.
        binding.homeTabLayout.removeAllTabs()
        tabTitle.clear()
        data.tagList.forEach {
            binding.homeTabLayout.addTab(binding.homeTabLayout.newTab().setText(it.name))
            tabTitle.add(it.name)
        }

        // Fragments are reused: only missing ones are created, and extra ones are dropped from the
        // end. For example, 5 fragments and 3 tags removes indexes 4 and 3.
        if (fragmentList.isEmpty()) {
            data.tagList.forEach {
                val fragment = HomeRecommendCourseFragment()
                fragmentList.add(fragment)

            }
        } else if (fragmentList.size < data.tagList.size) {
            var count = data.tagList.size - fragmentList.size
            (0..<count).forEach {
                var fragment = HomeRecommendCourseFragment()

                fragmentList.add(fragment)
            }
        } else {
            (fragmentList.size - 1 downTo 0).forEach {
                // The size check stops removal once the list matches the tag count, so the
                // remaining indexes in the loop do nothing.
                if (fragmentList.size > data.tagList.size) {
                    fragmentList.removeAt(it)
                }
            }
        }

        //设置数据
        data.tagList.forEachIndexed { index, menuTypeTagBean ->
            val fragment = fragmentList[index] as HomeRecommendCourseFragment
            // Every reused or new page gets its tag code and is marked to reload.
            fragment.setId(menuTypeTagBean.code)
            fragment.setNeedRefresh(true)
        }

        fragmentAdapter.setTitleList(tabTitle)

        fragmentAdapter.notifyDataSetChanged()
        // Links the tab layout to the pager after the adapter has been notified of the new pages.
        binding.homeTabLayout.setupWithViewPager(binding.homeViewPager)
        // The limit equals the page count, so every course page stays alive once created.
        binding.homeViewPager.offscreenPageLimit = fragmentList.size

        // Each refresh returns to the first tab, and only that page is told to refresh right away.
        binding.homeViewPager.currentItem = 0


        if (fragmentList.size > 0) {
            (fragmentList[0] as HomeRecommendCourseFragment).refresh()
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_home_main

    override fun createViewModel(): HomeMainViewModel =
        ViewModelProvider(this).get(HomeMainViewModel::class.java)

    /**
     * Starts all three loads, then the background video, the refresh listener and the posted guide
     * overlay.
     */
    override fun initData() {

        viewModel.loadHomeStarData()

        viewModel.loadHomeUserMenuData()

        viewModel.loadRecommend()

        playLocalVideo()

        // Pull-to-refresh repeats the same three loads; the spinner stops when star data succeeds.
        binding.homeRefreshLayout.setOnRefreshListener {
            viewModel.loadHomeStarData()
            viewModel.loadHomeUserMenuData()
            viewModel.loadRecommend()
        }

        showTip()
    }

    //播放本地视频
    private fun playLocalVideo() {
        // Posted so the video view is attached and laid out before the URI is set.
        binding.videoView.post {
            binding.videoView.setKeepScreenOn(false)
            // The android.resource scheme with the package name and raw resource id addresses the
            // bundled video.
            val videoPath  = "android.resource://"+ requireContext().packageName+"/" + R.raw.home_bg_video;

            binding.videoView.setVideoURI(Uri.parse(videoPath))
            binding.videoView.start()

            // Once prepared, the view height becomes the video's height-to-width ratio times the
            // screen width. A 1280 by 720 video on a 1080 px screen gives 607 px, and playback
            // then loops.
            binding.videoView.setOnPreparedListener {
                var h = it.videoHeight
                var w = it.videoWidth

              var videoH =  (h * 1.0f /w) * DeviceUtils.getScreenWidth()
                //设置VideoView的高度
                binding.videoView.layoutParams.height = videoH.toInt()
                //开始播放视频
                it.start()
                //设置视频循环播放
                it.setLooping(true)
            }

        }

        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers for the bus message and device status; onDestroyView removes both, so these
        // callbacks stop once the view is gone.
        BusUtils.register(this)
        DeviceManager.getInstance().addDeviceStatusListener(this)
    }


    override fun connectStart() {
    }

    /**
     * Both connection and disconnection reload the user menu and star data.
     */
    override fun connectSuccess(deviceMessage: DeviceConnectMessageBean) {
        viewModel.loadHomeUserMenuData()
        viewModel.loadHomeStarData()
    }

    override fun connectClosed() {
        viewModel.loadHomeUserMenuData()
        viewModel.loadHomeStarData()
    }

    override fun connectFailed(code: Int, msg: String) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DeviceManager.getInstance().removeDeviceStatusListener(this)
        BusUtils.unregister(this)
    }

    var toMineListener: (()->Unit)? = null

    /**
     * Bus handler run on the main thread for "event_refresh_menu"; it reloads the user menu and
     * star data.
     */
    @BusUtils.Bus(tag = "event_refresh_menu", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventRefresh() {
        viewModel.loadHomeUserMenuData()
        viewModel.loadHomeStarData()
    }
}
