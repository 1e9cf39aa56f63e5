/*
 * Shows health data across four time-range tabs, each backed by a HealthyDataListFragment created
 * with its tab index, in a ViewPager using AppPagerFragmentAdapter on the child fragment manager.
 * initView builds each tab and its fragment in the same loop, so tab i and fragment i line up. It
 * then attaches the adapter, titles and tab layout to the pager.
 */
package com.solmezo.motion.mvvm.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPagerFragmentAdapter
import com.solmezo.motion.databinding.FragmentHealthyDataBinding
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.viewmodel.HealthyDataViewModel

class HealthyDataFragment : BaseMVVMFragment<HealthyDataViewModel, FragmentHealthyDataBinding>() {
    override fun createViewModel(): HealthyDataViewModel {
        return ViewModelProvider(this)[HealthyDataViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_healthy_data
    }

    /**
     * Created lazily on first use in initView. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only
     * the visible page to the resumed state.
     */
    private val adapter: AppPagerFragmentAdapter by lazy {
        AppPagerFragmentAdapter(
            childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
    }
    private val tabTitle = arrayListOf("全部", "近一周", "近一月", "近半年")
    private val fragmentList = ArrayList<Fragment>()

    override fun onUserVisible() {

    }

    override fun initData() {
    }

    override fun initView() {
        // Indexes run 0 to 3 in title order. For example, the second title creates
        // HealthyDataListFragment(1).
        for ((index, title) in tabTitle.withIndex()) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title))
            fragmentList.add(
                HealthyDataListFragment(index)
            )
        }
        binding.viewPager.adapter = adapter
        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1
        adapter.setTitleList(tabTitle)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The fragment list is handed over after the pager and tab layout are wired, in the same
        // order as tabTitle.
        adapter.setFragmentList(fragmentList)
    }

    override fun initLiveData() {

    }
}
