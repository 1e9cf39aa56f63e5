/*
 * Shows one first-level wardrobe category as a horizontal tab strip of its children above a
 * ViewPager2 that has one content page per child. Tapping a tab moves the pager. Changing the page
 * moves the tab highlight, scrolls the strip and writes that child's code into the activity-scoped
 * ElectronicWardrobeViewModel as catgId. The shared selectModeLiveData locks the tabs and stops
 * swiping whenever its value is not 0.
 */
package com.solmezo.motion.mvvm.ui.fragment.electronicWardrobe

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.DeviceUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPager2FragmentAdapter
import com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean
import com.solmezo.motion.mvvm.base.BaseAbstractFragment
import com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe.WardrobeClassifyTopAdapter
import com.solmezo.motion.mvvm.viewmodel.electronicWardrobe.ElectronicWardrobeViewModel

/**
 * 电子衣橱一级分类页面
 */
class WardrobeFistClassifyFragment() : BaseAbstractFragment() {
    // The category is kept in the arguments, so a fragment the system re-creates still has it.
    constructor(classifyBean: WardrobeClassifyBean) : this() {
        arguments = Bundle().apply { putSerializable(KEY_CLASSIFY, classifyBean) }
    }

    /**
     * requireArguments throws if there are no arguments, and the cast fails if the category entry
     * is missing.
     */
    private val classifyBean: WardrobeClassifyBean
        get() = requireArguments().getSerializable(KEY_CLASSIFY) as WardrobeClassifyBean

    private val topAdapter = WardrobeClassifyTopAdapter()
    /**
     * This is computed once when the fragment is constructed and is used as both the left and the
     * right inset of every tab.
     */
    private val dp9 = DeviceUtils.dp2px(9f)

    private val fragmentList = ArrayList<Fragment>()
    /**
     * lazy delays the use of childFragmentManager until initView, because reading it before the
     * fragment is attached throws.
     */
    private val pagerAdapter: AppPager2FragmentAdapter by lazy { AppPager2FragmentAdapter(childFragmentManager, lifecycle) }

    //父ViewModel
    private val parentViewModel: ElectronicWardrobeViewModel by lazy {
        ViewModelProvider(requireActivity())[ElectronicWardrobeViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.fragment_wardrobe_first_classify

    override fun initData() {
        //选择模式监听回调
        parentViewModel.selectModeLiveData.observe(this, {
            topAdapter.setLockedState(it)
            // 0 counts as normal mode, so swiping is enabled only then and any other value blocks
            // it.
            requireView().findViewById<ViewPager2>(R.id.pager_content).isUserInputEnabled = (it == 0)
        })
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.top_recycler).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // A null children list leaves the strip empty. Tabs and pages are both built from children
        // in the same order, so tab i matches page i.
        topAdapter.list.addAll(classifyBean.children ?: ArrayList())
        requireView().findViewById<RecyclerView>(R.id.top_recycler).adapter = topAdapter

        requireView().findViewById<ViewPager2>(R.id.pager_content).adapter = pagerAdapter
        // Only the page is changed here, and onPageSelected then does the highlighting and sets
        // catgId.
        topAdapter.setOnItemClickListener { _, position -> requireView().findViewById<ViewPager2>(R.id.pager_content).setCurrentItem(position) }

        requireView().findViewById<ViewPager2>(R.id.pager_content).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                topAdapter.setSelectedPosition(position)
                // The page position is used as an index into the tab list, which relies on tabs
                // and pages coming from the same children.
                parentViewModel.catgId = topAdapter.list[position].code
                requireView().findViewById<RecyclerView>(R.id.top_recycler).smoothScrollToPosition(position)
                topAdapter.notifyDataSetChanged()
            }
        })

        //二级分类数据
        classifyBean.children?.let { children ->
            if (children.isNotEmpty()) {
                children.forEach {
                    // Each page gets this category's code together with its own child bean.
                    val wardrobeContentFragment = WardrobeContentFragment(classifyBean.code, it)
                    fragmentList.add(wardrobeContentFragment)
                }
                pagerAdapter.setFragmentList(fragmentList)
                // The offscreen limit set just below equals the page count, so every page is kept
                // once created and none is rebuilt while swiping.
                pagerAdapter.notifyDataSetChanged()
                //配置预缓存数量
                requireView().findViewById<ViewPager2>(R.id.pager_content).offscreenPageLimit = fragmentList.size
            }
        }

        //设置默认边距
        requireView().findViewById<RecyclerView>(R.id.top_recycler).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // With both sides set, neighbouring tabs sit 2 × dp9 apart, for example 27 px per
                // side gives a 54 px gap.
                outRect.left = dp9
                outRect.right = dp9
            }
        })

        //屏蔽滑动到边界的效果
        requireView().findViewById<ViewPager2>(R.id.pager_content).getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onUserVisible() {
    }

    companion object {
        private const val KEY_CLASSIFY = "classify"
    }
}
