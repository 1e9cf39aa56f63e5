/*
 * Shows a two-tab drug picker and hands the chosen drugs back to the caller. initData seeds the
 * view model's selectedDrugs from the "drug_list" extra, and initView builds one DrugListFragment
 * per tab title inside a ViewPager2. The save button returns selectedDrugs under "save_drug" with
 * RESULT_OK.
 */
package com.solmezo.motion.mvvm.ui.activity.blood

import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayoutMediator
import app.util.setOnDebouncedClickListener

import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPager2FragmentAdapter
import com.solmezo.motion.databinding.ActivityAllDrugListBinding
import com.solmezo.motion.entity.blood.DrugBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.ui.fragment.blood.DrugListFragment
import com.solmezo.motion.mvvm.viewmodel.blood.AllDrugListViewModel

import kotlinx.android.synthetic.main.activity_all_drug_list.*

class AllDrugListActivity : BaseMVVMActivity<AllDrugListViewModel, ActivityAllDrugListBinding>() {

    companion object

    private val tabTitles = arrayListOf("常用药物", "其他")

    private val pageAdapter: AppPager2FragmentAdapter by lazy {
        AppPager2FragmentAdapter(supportFragmentManager, lifecycle)
    }

    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId() = R.layout.activity_all_drug_list

    override fun initData() {
        val list: List<DrugBean>? = intent.getParcelableArrayListExtra("drug_list")
        // A missing or empty incoming list leaves selectedDrugs as the view model already holds
        // it.
        if (list.isNullOrEmpty()) {
            return
        }
        // Clearing first stops duplicates when the activity is recreated, because
        // ViewModelProvider hands back the same view model.
        viewModel.selectedDrugs.clear()
        viewModel.selectedDrugs.addAll(list)
    }

    override fun initView() {
        title_bar.setTitle("添加药物")
        title_bar.setLineVisibility(false)

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[0]))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[1]))
        // Child 0 of a ViewPager2 is its internal RecyclerView, so this turns off the overscroll
        // glow on the pages.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        // Each fragment gets its tab index, so two titles give fragments 0 and 1.
        tabTitles.forEachIndexed { index, title ->
            fragments.add(DrugListFragment(index))
        }
        pageAdapter.setFragmentList(fragments)
        binding.viewPager.adapter = pageAdapter

        // attach() ties tab selection and page swipes together and labels each tab from tabTitles
        // by position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            //绑定指示器对应的title
            tab.setText(tabTitles[position])
        }.attach()

        binding.tvSave.setOnDebouncedClickListener {
            val intent = Intent()
            intent.putParcelableArrayListExtra("save_drug", viewModel.selectedDrugs)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initViews() {
    }

    override fun createViewModel(): AllDrugListViewModel {
        return ViewModelProvider(this).get(AllDrugListViewModel::class.java)
    }
}
