/*
 * Hosts two pages of the art material library for one category in a ViewPager2. Swiping is turned
 * off, so the two header icons are the only way to switch pages. newInstance stores the category
 * code in the arguments, and initView reads it back to build both child fragments, with modes 0
 * and 1. The icons keep a selected state that matches the current page.
 */
package com.solmezo.motion.mvvm.ui.activity.artGalleries

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPager2FragmentAdapter
import com.solmezo.motion.databinding.FragmentArtParentBinding
import com.solmezo.motion.entity.artGalleries.CategoryTypeBean
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.ui.fragment.artGalleries.ArtMaterialLibraryFragment
import com.solmezo.motion.mvvm.viewmodel.artGalleries.ArtAddGalleriesViewModel

class ArtParentFragment : BaseMVVMFragment<ArtAddGalleriesViewModel, FragmentArtParentBinding>() {

    companion object {
        private const val CATEGORY_TYPE = "categoryType"

        /**
         * Use this instead of the constructor so the category code is kept in the arguments bundle
         * across fragment recreation.
         */
        fun newInstance(type: CategoryTypeBean): ArtParentFragment {
            val bundle = Bundle()
            bundle.putString(CATEGORY_TYPE, type.code)
            val fragment = ArtParentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lazy, so the adapter is created on first use in initView, when childFragmentManager and
     * lifecycle are available.
     */
    private val pagerAdapter: AppPager2FragmentAdapter by lazy {
        AppPager2FragmentAdapter(
            childFragmentManager,
            lifecycle
        )
    }
    private val fragmentList = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_art_parent
    }

    override fun initView() {
        binding.pager.adapter = pagerAdapter
        // Page 0 is shown first, so its icon starts selected.
        binding.backIcon.isSelected = true
        binding.backIcon.setOnClickListener {
            // Each click sets the page and both icon states together, which keeps exactly one icon
            // selected.
            binding.pager.currentItem = 0
            binding.backIcon.isSelected = true
            binding.shareIcon.isSelected = false
        }
        binding.shareIcon.setOnClickListener {
            binding.pager.currentItem = 1
            binding.backIcon.isSelected = false
            binding.shareIcon.isSelected = true
        }
        //禁止左右滑动
        binding.pager.isUserInputEnabled = false

        // Null when the fragment was created without newInstance; the null is passed to both child
        // fragments unchanged.
        val categoryType = arguments?.getString(CATEGORY_TYPE)
        val artMaterialLibraryFragment =
            ArtMaterialLibraryFragment.newInstance(categoryType, 0)
        val artAddToGalleriesFragment =
            ArtMaterialLibraryFragment.newInstance(categoryType, 1)
        // Order matters: list positions 0 and 1 must match the page numbers that the two icon
        // listeners set.
        fragmentList.add(artMaterialLibraryFragment)
        fragmentList.add(artAddToGalleriesFragment)
        pagerAdapter.setFragmentList(fragmentList)
    }

    override fun initData() {
    }

    override fun initLiveData() {
    }

    override fun createViewModel(): ArtAddGalleriesViewModel {
        // Scoped to this fragment, so each category's parent fragment gets its own view model.
        return ViewModelProvider(this)[ArtAddGalleriesViewModel::class.java]
    }

    override fun onUserVisible() {
    }
}
