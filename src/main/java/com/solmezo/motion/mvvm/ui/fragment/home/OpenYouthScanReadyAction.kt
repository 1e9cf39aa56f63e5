/*
 * Dismisses the given tip dialog, then opens YouthScanReadyActivity from the fragment's context.
 */
package com.solmezo.motion.mvvm.ui.fragment.home

import android.content.Intent

import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.mvvm.ui.activity.YouthScanReadyActivity

class OpenYouthScanReadyAction(
    private val fragment: HomeDeviceFragment
) : (TipDialog) -> Unit {
    override fun invoke(dialog: TipDialog) {
        dialog.dismiss()
        // requireContext() throws if the fragment has been detached by then.
        fragment.startActivity(Intent(fragment.requireContext(), YouthScanReadyActivity::class.java))
    }
}
