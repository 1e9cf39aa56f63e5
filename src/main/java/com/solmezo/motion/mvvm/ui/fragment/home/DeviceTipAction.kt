/*
 * Shows the stored tip as a short toast, then notifies the fragment's view model via onTipShown.
 */
package com.solmezo.motion.mvvm.ui.fragment.home

import com.blankj.utilcode.util.ToastUtils

class DeviceTipAction(
    private val tip: String,
    private val fragment: HomeDeviceFragment
) : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort(tip)
        fragment.viewModel.onTipShown()
    }
}
