/*
 * Shows a medical-care home page with a banner, a blood glucose entry and a row of tabbed course
 * pages, all filled from one recommendation response. Both the first load and pull-to-refresh ask
 * the view model to load, and the recommendData observer fills the banner and rebuilds the tabs
 * through refreshTab. fragmentList and tabTitle are the state that refreshTab, the pager adapter,
 * the app bar listener and resumeVideo all share. initView hands both lists to the adapter once,
 * and refreshTab later changes them in place and notifies it.
 */
package com.solmezo.motion.mvvm.ui.fragment.home

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPagerFragmentAdapter
import com.solmezo.motion.databinding.FragmentMedicalCareBinding
import com.solmezo.motion.entity.home.HomeRecommendBean
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.activity.blood.BloodGlucoseDetectionActivity
import com.solmezo.motion.mvvm.ui.adapter.home.HomeHeadBannerAdapter
import com.solmezo.motion.mvvm.viewmodel.home.HomeMedicalCareViewModel
import com.google.android.material.appbar.AppBarLayout
import com.youth.banner.indicator.RoundLinesIndicator

class HomeMedicalCareFragment : BaseMVVMFragment<HomeMedicalCareViewModel, FragmentMedicalCareBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_medical_care

    override fun onUserVisible() {
    }
    /**
     * Holds the last app bar offset seen, so the listener reacts only when the offset actually
     * changes; it starts at 0.
     */
    private var lastOffset = 0
    private val bannerAdapter = HomeHeadBannerAdapter(ArrayList())
    private val fragmentList=ArrayList<Fragment>()
    private val tabTitle=ArrayList<String>()
    /**
     * Created on first use with the child fragment manager, so the page fragments are managed as
     * children of this fragment.
     */
    private val fragmentAdapter by lazy {
        AppPagerFragmentAdapter(childFragmentManager)
    }
    override fun createViewModel(): HomeMedicalCareViewModel =
        ViewModelProvider(this).get(HomeMedicalCareViewModel::class.java)

    /**
     * Makes the first load; each pull-to-refresh repeats the same request, and both results arrive
     * through the recommendData observer.
     */
    override fun initData() {   viewModel.loadMedicalRecommend()}

    override fun initLiveData() {
        viewModel.recommendData.observe(this,object : ResourceCallBack<HomeRecommendBean>(){
            override fun dismissLoading() {

                super.dismissLoading()
                // Ends the pull-to-refresh animation together with the callback's own loading
                // state.
                binding.refreshLayout.finishRefresh()
            }
            override fun onSuccess(bean: HomeRecommendBean) {
                bannerAdapter.setDatas(bean.bannerList)
                refreshTab(bean)
            }
        })
    }

    override fun initView() {
        // Only pull-to-refresh is used; clearing the no-more-data flag keeps the layout ready for
        // the next refresh.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.setNoMoreData(false)
            viewModel.loadMedicalRecommend()
        }
        binding.banner.setAdapter(bannerAdapter)
        binding.banner.setIndicator(RoundLinesIndicator(requireContext()))
        // The adapter gets the lists once here; refreshTab later edits them and calls
        // notifyDataSetChanged instead of creating a new adapter.
        fragmentAdapter.fragmentList=fragmentList
        fragmentAdapter.setTitleList(tabTitle)
        binding.viewPager.adapter=fragmentAdapter
        // When the header scrolls, let the current page restart its first visible video
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            if(lastOffset==verticalOffset)return@OnOffsetChangedListener
            if(fragmentList.isNotEmpty()){
                // The cast holds because refreshTab only ever adds HomeMedicalCareCourseFragment
                // pages, and currentItem indexes the same list the adapter shows.
                val mVideoFragment=fragmentList[binding.viewPager.currentItem] as HomeMedicalCareCourseFragment
                mVideoFragment.playFirstVisibilityVideo()
            }
            lastOffset=verticalOffset
        })
        binding.fmBloodGlucose.setOnDebouncedClickListener {
            startActivity(Intent(requireContext(), BloodGlucoseDetectionActivity::class.java))
        }

    }
    private fun refreshTab(bean: HomeRecommendBean) {
        // Tabs and titles are rebuilt from scratch on every response, while the page fragments
        // below are reused where possible.
        binding.tabLayout.removeAllTabs()
        tabTitle.clear()
        bean.tagList.forEach {
            val tab=binding.tabLayout.newTab().setText(it.name)
            binding.tabLayout.addTab(tab)
            tabTitle.add(it.name)
        }
        // Keep one page fragment per tag, reusing the existing ones
        if(fragmentList.isEmpty()){
            bean.tagList.forEach {
                fragmentList.add(HomeMedicalCareCourseFragment())
            }
        }else{
            if(fragmentList.size<bean.tagList.size){
                val loadNumber=bean.tagList.size-fragmentList.size
                for (index in 0 until loadNumber){
                    fragmentList.add(HomeMedicalCareCourseFragment())
                }
            }else{
                // Walks from the last index down to 0 and drops trailing pages until the counts
                // match. With 5 pages and 3 tags, indices 4 and 3 are removed and 0 to 2 are kept;
                // with equal counts nothing is removed.
                for (index in fragmentList.size-1 downTo  -1+1){
                    if(fragmentList.size>bean.tagList.size){
                        fragmentList.removeAt(index)
                    }

                }
            }
        }
        // Each kept or new page gets its tag code and the refresh flag, so a reused fragment is
        // pointed at its new tag.
        bean.tagList.forEachIndexed { index, tabBean ->
            (fragmentList[index] as HomeMedicalCareCourseFragment).id = tabBean.code
            (fragmentList[index] as HomeMedicalCareCourseFragment).needRefresh = true
        }
        fragmentAdapter.setTitleList(tabTitle)
        fragmentAdapter.notifyDataSetChanged()
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The limit equals the number of tags, so pages next to the current one are kept alive.
        binding.viewPager.offscreenPageLimit=fragmentList.size
        binding.viewPager.currentItem = 0
        // The pager goes back to the first page, which is refreshed directly, while the other
        // pages only carry the flag. This is skipped when the response has no tags.
        if(fragmentList.size>0){
            (fragmentList[0]as HomeMedicalCareCourseFragment).refresh()
        }
    }
    /**
     * Called from outside to resume playback on the visible page; it does nothing until a response
     * has created pages.
     */
    fun resumeVideo() {
        if(fragmentList.isEmpty())return
        val mVideoFragment=fragmentList[binding.viewPager.currentItem] as HomeMedicalCareCourseFragment
        mVideoFragment.resumeVideo()

    }

}
