/*
 * Shows the drug list for one usage type, which is read back from the arguments. The ViewModel
 * comes from the host activity, so the selection made here outlives this fragment. Each loaded
 * list is passed through markSelected before the adapter shows it, and each tap toggles the
 * selection and redraws the list.
 */
package com.solmezo.motion.mvvm.ui.fragment.blood

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentDrugListBinding
import com.solmezo.motion.entity.blood.DrugBean
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.blood.DrugListAdapter
import com.solmezo.motion.mvvm.viewmodel.blood.AllDrugListViewModel

//药品列表
class DrugListFragment() :
    BaseMVVMFragment<AllDrugListViewModel, FragmentDrugListBinding>() {
    // The drug type is kept in the arguments, so a fragment the system re-creates still has it.
    constructor(usedType: Int) : this() {
        arguments = Bundle().apply { putInt(KEY_USED_TYPE, usedType) }
    }

    /**
     * The value is read from the arguments on every access, and requireArguments throws if the
     * fragment was built with the no-argument constructor.
     */
    private val usedType: Int
        get() = requireArguments().getInt(KEY_USED_TYPE)

    private val mAdapter = DrugListAdapter()

    override fun getLayoutId() = R.layout.fragment_drug_list

    override fun initData() {
        viewModel.loadDrugList(usedType)
    }

    override fun initLiveData() {
        viewModel.getDrugListLiveData(usedType).observe(this, object : ResourceCallBack<ArrayList<DrugBean>>() {
            override fun onSuccess(bean: ArrayList<DrugBean>) {
                // This runs before setItems, so whatever markSelected sets on the beans is already
                // in place when the rows are bound.
                viewModel.markSelected(bean)
                mAdapter.setItems(bean)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun initView() {
        mAdapter.setEditable(true)
        mAdapter.setOnItemClickListener { bean, position ->
            viewModel.toggleSelection(bean)
            // notifyDataSetChanged rebinds every row, not only the tapped one.
            mAdapter.notifyDataSetChanged()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * The ViewModel is scoped to the activity, so fragments for different usage types share one
     * instance, and usedType is passed to each call to keep their lists apart.
     */
    override fun createViewModel(): AllDrugListViewModel = ViewModelProvider(requireActivity())[AllDrugListViewModel::class.java]

    override fun onUserVisible() {
    }

    companion object {
        private const val KEY_USED_TYPE = "used_type"
    }
}
