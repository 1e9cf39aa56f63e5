/*
 * Shows rehabilitation courses as one swipeable page per category tab. initView reads the
 * requested category code from the PARAM1 extra, and initData asks AllMedicalCareCourseViewModel
 * for the tabs. When tabLiveData succeeds, each tab yields a TabLayout tab, a
 * MedicalCareCourseFragment built with the tab's code, and a title. The fragments go into a lazily
 * created AppPager2FragmentAdapter, and a TabLayoutMediator ties the tabs to the pager. The page
 * whose code matches the requested one is then selected.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPager2FragmentAdapter
import com.solmezo.motion.databinding.ActivityAllMedicalCareCourseBinding
import com.solmezo.motion.entity.home.HomeRecommendTabBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.fragment.MedicalCareCourseFragment
import com.solmezo.motion.mvvm.viewmodel.AllMedicalCareCourseViewModel
import kotlinx.android.synthetic.main.activity_all_medical_care_course.*

const val PARAM1 = "param1"

/**
 * 全部康复课程
 */
class AllMedicalCareCourseActivity :
    BaseMVVMActivity<AllMedicalCareCourseViewModel, ActivityAllMedicalCareCourseBinding>() {

    var categoryCode:String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_all_medical_care_course
    }

    override fun createViewModel(): AllMedicalCareCourseViewModel {
        return ViewModelProvider(this)[AllMedicalCareCourseViewModel::class.java]
    }

    override fun initData() {
        viewModel.getTab()
    }

    override fun initView() {
        title_bar.setTitle("康养")
        title_bar.setLineVisibility(false)
        // The first child of a ViewPager2 is its internal RecyclerView, so this removes the
        // overscroll glow when swiping past the first or last page.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        categoryCode = intent.getStringExtra(PARAM1)

    }

    /**
     * tabTitles and fragments are filled in the same order, so index i of each belongs to the same
     * tab. The mediator reads the titles by pager position.
     */
    private val tabTitles = arrayListOf<String>()
    private val pageAdapter by lazy {
        AppPager2FragmentAdapter(
            supportFragmentManager,
            lifecycle
        )
    }
    private val fragments = arrayListOf<Fragment>()

    override fun initViews() {
        viewModel.tabLiveData.observe(this, object : ResourceCallBack<ArrayList<HomeRecommendTabBean>>() {
            override fun onSuccess(bean: ArrayList<HomeRecommendTabBean>) {
                bean.let {
                    for (item in it) {
                        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(item.name))
                        fragments.add(MedicalCareCourseFragment(item.code))
                        tabTitles.add(item.name)
                    }
                    pageAdapter.setFragmentList(fragments)
                    binding.viewPager.adapter = pageAdapter
                    with(binding){
                        TabLayoutMediator(
                            tabLayout,
                            viewPager
                        ) { tab, position -> tab.setText(tabTitles[position]) }.attach()
                    }
                    // This runs after the adapter is attached, so the page to select already
                    // exists. If several tabs share the code, the last one wins. With no match,
                    // the pager stays on the first page.
                    it.forEachIndexed { index, homeRecommendTabBean ->
                        if(homeRecommendTabBean.code == categoryCode){
                            binding.viewPager.currentItem = index
                        }
                    }
                }
            }
        })
    }

    companion object{
    }
}
