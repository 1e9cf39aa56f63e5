/*
 * Hosts a two-page tab screen: a ViewPager2 shows a message fragment and a friend fragment, and
 * TabLayoutMediator keeps a TabLayout in step with it. initView wires the titles, adapter and
 * pager, then registers a page callback that restyles the header whenever the selected page
 * changes. A debounced search icon opens AddFriendsActivity. initData only logs, and the LiveData
 * and visibility hooks do nothing.
 */
package com.solmezo.motion.mvvm.ui.fragment.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPager2FragmentAdapter
import com.solmezo.motion.databinding.FragmentHomeImMessageParentBinding
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.viewmodel.home.HomeIMMessageParentViewModel
import com.solmezo.motion.ui.friend.AddFriendsActivity

import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.tabs.TabLayoutMediator

import app.util.logInfo
import app.util.setOnDebouncedClickListener

class HomeIMMessageParentFragment :
    BaseMVVMFragment<HomeIMMessageParentViewModel, FragmentHomeImMessageParentBinding>() {
    private val TAG = "HomeIMMessageFragment"

    //标题
    private val tabTitle = arrayListOf("消息", "好友")
    /**
     * Created lazily, so childFragmentManager and lifecycle are first read in initView, after the
     * fragment is attached; the child pages live in this fragment's own manager.
     */
    private val fragmentAdapter by lazy {
        AppPager2FragmentAdapter(
            childFragmentManager,
            lifecycle
        )
    }
    //fragment列表
    private val fragmentList = arrayListOf<Fragment>(
        HomeIMMessageFragment(),
        HomeFriendFragment()
    )

    override fun createViewModel(): HomeIMMessageParentViewModel =
        ViewModelProvider(this).get(HomeIMMessageParentViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.fragment_home_im_message_parent//layout文件名

    override fun initData() {
        logInfo("homeIMMessageFragment.initData()", TAG)
    }

    override fun initView() {

        tabTitle.forEach {
            binding.parentTabLayout.addTab(binding.parentTabLayout.newTab().setText(it))
        }
        fragmentAdapter.setFragmentList(fragmentList)
        binding.parentViewPager.adapter = fragmentAdapter
        //禁止ViewPager2滑动时出现的阴影效果
        binding.parentViewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // attach() rebuilds the tab list from the adapter's page count and names each tab through
        // tabTitle[position], so tabTitle and fragmentList must keep the same length and order.
        TabLayoutMediator(binding.parentTabLayout, binding.parentViewPager) { tab, position ->
            tab.text = tabTitle[position]
        }.attach()
        binding.parentViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Index 1 is HomeFriendFragment: selecting it hides the second header image and
                // turns the background white, while page 0 restores the image and the ADA7A7
                // color.
                if(position == 1){
                    binding.parentImageViewSecond.visibility = View.GONE
                    binding.parentConstraintLayout.setBackgroundColor(ColorUtils.getColor(com.solmezo.motion.R.color.white))
                }else{
                    binding.parentImageViewSecond.visibility = View.VISIBLE
                    binding.parentConstraintLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_ADA7A7))
                }
            }
        })

        setOnDebouncedClickListener(binding.imgSearch) {
            AddFriendsActivity.start(requireActivity())
        }

    }

    override fun initLiveData() {

    }

    override fun onUserVisible() {

    }
}
