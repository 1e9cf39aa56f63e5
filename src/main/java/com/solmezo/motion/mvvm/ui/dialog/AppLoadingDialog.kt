/*
 * A loading dialog that can close itself after a delay. show stores the duration before showing.
 * Each onResume then posts a dismiss to the root view, which runs only if the dialog is still
 * showing.
 */
package com.solmezo.motion.mvvm.ui.dialog

import androidx.fragment.app.FragmentManager
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseDialog

/**
 * 自定义加载显示Dialog
 */
class AppLoadingDialog : BaseDialog() {

    /**
     * -1 means no timeout: the dialog stays open until dismissed.
     */
    private var duration: Long = -1

    override fun getLayoutId(): Int {
        return R.layout.dialog_app_loading
    }

    override fun initData() {

    }

    override fun initView() {
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onResume() {
        super.onResume()
        // onResume can run again after the app returns to the foreground, and each run posts
        // another timer counted from that moment.
        if (duration != -1L) {
            mRootView.postDelayed({
                dialog?.let {
                    if (it.isShowing) {
                        dismiss()
                    }
                }
            }, duration)
        }
    }

    fun show(manager: FragmentManager, duration: Long = -1L) {
        this.duration = duration
        show(manager, "AppLoadingDialog")
    }
}
