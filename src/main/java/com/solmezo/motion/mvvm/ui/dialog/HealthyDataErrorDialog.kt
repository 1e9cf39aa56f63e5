/*
 * Shows a health record flagged by healthyErrorResult and lets the user drop or keep it, working
 * through the same HealthyDataListViewModel as the parent fragment. The record's date, time and
 * weight are read once when the views are built. Each button closes the dialog first, then asks
 * the shared view model to delete or save the record.
 */
package com.solmezo.motion.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.base.BaseMVVMDialog
import com.solmezo.motion.mvvm.viewmodel.HealthyDataListViewModel

class HealthyDataErrorDialog : BaseMVVMDialog<HealthyDataListViewModel>() {


    private lateinit var tvIgnore: TextView
    private lateinit var tvSave: TextView
    private lateinit var tvWeight: TextView
    private lateinit var tvTitle: TextView

    override fun initLiveData() {
    }



    @SuppressLint("SetTextI18n")
    override fun initView() {
        tvIgnore = mRootView.findViewById(R.id.tv_left)
        tvSave = mRootView.findViewById(R.id.tv_right)
        tvWeight = mRootView.findViewById(R.id.tv_weight)
        tvTitle = mRootView.findViewById(R.id.tv_title)

        // This value is read only once, because initLiveData observes nothing. A later change to
        // healthyErrorResult does not update the dialog. If the result or its data is null, the
        // title and weight keep whatever text the layout gives them.
        var res = viewModel.healthyErrorResult.value
        res?.data?.let {
            tvTitle.text = "${it.date}  ${it.time}"
            tvWeight.text = "${it.weight}kg"
        }

        tvIgnore.setOnDebouncedClickListener {
            dismiss()
            viewModel.deleteHealthyData()
        }

        tvSave.setOnDebouncedClickListener {
            dismiss()
            viewModel.saveHealthyData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_healthy_error
    }

    override fun initData() {
    }

    override fun createViewModel(): HealthyDataListViewModel {
        // The view model is scoped to the parent fragment, so this dialog and that fragment share
        // one instance. The dialog must be shown as a child fragment, or requireParentFragment
        // throws.
        return ViewModelProvider(requireParentFragment())[HealthyDataListViewModel::class.java]
    }
}
