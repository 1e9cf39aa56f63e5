/*
 * Shows the recommendation home page: a banner, a horizontally paged living section, a week task
 * row and tabbed course pages, all filled from one response. The first load and pull-to-refresh
 * both call getRecommend, and the recommendLiveData observer binds the data, stores it on the view
 * model and rebuilds the tabs through refreshTab. fragmentList and tabTitle are shared by
 * refreshTab, the pager adapter, the app bar listener and resumeVideo. initView hands both lists
 * to the adapter once, and refreshTab later changes them in place. Navigation to the living and
 * mine screens is left to the host through two callbacks.
 */
package com.solmezo.motion.mvvm.ui.fragment.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPagerFragmentAdapter
import com.solmezo.motion.databinding.FragmentHomeRecommendBinding
import com.solmezo.motion.entity.home.HomeRecommendBean
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.home.HomeHeadBannerAdapter
import com.solmezo.motion.mvvm.ui.adapter.home.LivingAdapter
import com.solmezo.motion.mvvm.viewmodel.home.HomeRecommendViewModel
import com.google.android.material.appbar.AppBarLayout
import com.youth.banner.indicator.RoundLinesIndicator

class HomeRecommendFragment : BaseMVVMFragment<HomeRecommendViewModel, FragmentHomeRecommendBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_home_recommend
    override fun onUserVisible() {
    }
    private var lastOffset = 0
    /**
     * Set by the host. The living title and week task taps invoke these callbacks and do nothing
     * while they are null.
     */
    var toLiveFragmentListener:(()->Unit)?=null
    var toMineListener:(()->Unit)?=null
    private val fragmentList=ArrayList<Fragment>()
    private val bannerAdapter = HomeHeadBannerAdapter(ArrayList())
    /**
     * Feeds the living pager; its items come from the same livingList that is stored in
     * viewModel.recommend, so a page position indexes that list.
     */
    private val livingAdapter=LivingAdapter()
    private val fragmentAdapter by lazy {
        AppPagerFragmentAdapter(childFragmentManager)
    }
    private val tabTitle=ArrayList<String>()
    override fun createViewModel(): HomeRecommendViewModel =ViewModelProvider(this).get(HomeRecommendViewModel::class.java)
    override fun initData() {  viewModel.getRecommend() }
    override fun initLiveData() {
        viewModel.recommendLiveData.observe(this,object : ResourceCallBack<HomeRecommendBean>(){
            override fun dismissLoading() {
                super.dismissLoading()
                // Ends the pull-to-refresh animation together with the callback's own loading
                // state.
                binding.recommendRefreshLayout.finishRefresh()
            }
            override fun onSuccess(bean: HomeRecommendBean) {
                // Kept on the view model so the living page callback can look up the selected
                // entry later.
                viewModel.recommend=bean
                binding.recommendBean=bean
                // The living section shows only when there is at least one entry, starting on the
                // first one. A null or empty list hides it and leaves the adapter's earlier items
                // untouched.
                if (!bean.livingList.isNullOrEmpty()){
                    binding.layoutLiving.rootLayout.visibility=View.VISIBLE
                    binding.layoutLiving.livingBean=bean.livingList[0]
                    livingAdapter.setItems(bean.livingList)
                    livingAdapter.notifyDataSetChanged()
                }else{
                    binding.layoutLiving.rootLayout.visibility=View.GONE
                }
                bannerAdapter.setDatas(bean.bannerList)
                // Called on the bean before refreshTab, so the tabs built below use the tagList as
                // it stands after this call.
                bean.addAllTab()
                refreshTab(bean)
            }
        })

    }

    private fun refreshTab(bean: HomeRecommendBean) {
        // Tabs and titles are rebuilt from scratch on each response, while the page fragments
        // below are reused where possible.
        binding.recommendTabLayout.removeAllTabs()
        tabTitle.clear()
        bean.tagList.forEach {
            val tab=binding.recommendTabLayout.newTab().setText(it.name)
            binding.recommendTabLayout.addTab(tab)
            tabTitle.add(it.name)

        }

        // Keep one page fragment per tag, reusing the existing ones
        if(fragmentList.isEmpty()){
            bean.tagList.forEach {
                fragmentList.add(HomeRecommendCourseFragment())
            }
        }else{
            if(fragmentList.size<bean.tagList.size){
                val loadNumber=bean.tagList.size-fragmentList.size
                for (index in 0 until loadNumber){
                    fragmentList.add(HomeRecommendCourseFragment())
                }
            }else{
                // Walks from the last index down to 0 and drops trailing pages while there are
                // more pages than tags. With 4 pages and 2 tags, indices 3 and 2 go and 0 and 1
                // stay; with equal counts nothing is removed.
                for (index in fragmentList.size-1 downTo  -1+1){
                    if(fragmentList.size>bean.tagList.size){
                        fragmentList.removeAt(index)
                    }

                }
            }
        }
        // Each page, reused or new, gets the code of the tag at its index and the refresh flag.
        bean.tagList.forEachIndexed { index, tabBean ->
            (fragmentList[index] as HomeRecommendCourseFragment).setId(tabBean.code)
            (fragmentList[index] as HomeRecommendCourseFragment).setNeedRefresh(true)
        }
        fragmentAdapter.setTitleList(tabTitle)
        fragmentAdapter.notifyDataSetChanged()
        binding.recommendTabLayout.setupWithViewPager(binding.recommendViewPager)
        // The limit equals the number of tags, so pages next to the current one stay alive.
        binding.recommendViewPager.offscreenPageLimit=fragmentList.size
        binding.recommendViewPager.currentItem = 0
        // Only the first page is refreshed directly after the pager is reset to it; the other
        // pages rely on the flag set above. This is skipped when there are no tags.
        if(fragmentList.size>0){
            (fragmentList[0]as HomeRecommendCourseFragment).refresh()
        }
    }
    override fun initView() {
        binding.recommendRefreshLayout.setEnableLoadMore(false)
        binding.recommendRefreshLayout.setOnRefreshListener {
            binding.recommendRefreshLayout.setNoMoreData(false)
            viewModel.getRecommend()
        }
        // The week task details are hidden, but the row still forwards taps to toMineListener.
        binding.layoutTop.weekTaskView.visibility=View.GONE
        binding.layoutTop.llWeekTask.setOnDebouncedClickListener {
            toMineListener?.invoke()
        }

        binding.recommendBanner.setAdapter(bannerAdapter)
        binding.recommendBanner.setIndicator(RoundLinesIndicator(requireContext()))
        binding.layoutLiving.rlTitle.setOnDebouncedClickListener {
            toLiveFragmentListener?.invoke()
        }
        binding.layoutLiving.viewPager.orientation=ViewPager2.ORIENTATION_HORIZONTAL
        binding.layoutLiving.viewPager.adapter=livingAdapter
        binding.layoutLiving.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Before the first successful response recommend is null and the selection is
                // ignored; afterwards the position picks the matching living entry for the header
                // binding.
                viewModel.recommend?.let {
                    binding.layoutLiving.livingBean=it.livingList[position]
                }
            }
        })
        // The adapter gets the lists once here; refreshTab later edits them and calls
        // notifyDataSetChanged.
        fragmentAdapter.fragmentList=fragmentList
        fragmentAdapter.setTitleList(tabTitle)
        binding.recommendViewPager.adapter=fragmentAdapter
        // When the header scrolls, let the current page restart its first visible video
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            if(lastOffset==verticalOffset)return@OnOffsetChangedListener
            if(fragmentList.isNotEmpty()){
                // The cast holds because refreshTab only adds HomeRecommendCourseFragment pages;
                // the early exit for an empty list avoids indexing before any response.
                val mVideoFragment=fragmentList[binding.recommendViewPager.currentItem] as HomeRecommendCourseFragment
                mVideoFragment.playFirstVisibilityVideo()
            }
            lastOffset=verticalOffset
        })

    }

    /**
     * Called from outside to resume playback on the visible page; it does nothing until a response
     * has created pages.
     */
    fun resumeVideo() {
        if(fragmentList.isEmpty()) return
        val currentIndex=binding.recommendViewPager.currentItem
        val mVideoFragment=fragmentList[currentIndex] as HomeRecommendCourseFragment
        mVideoFragment.resumeVideo()
    }

}
