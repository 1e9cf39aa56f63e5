/*
 * Mirror-button callback that opens DeviceChangeWindowActivity, passing the current task id under
 * the "mTaskId" extra.
 */
package com.solmezo.motion.mvvm.ui.fragment.home

import android.content.Context
import android.content.Intent

import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton
import com.solmezo.motion.mvvm.ui.activity.deviceController.DeviceChangeWindowActivity

class OpenDeviceChangeAction(
    private val context: Context,
    private val fragment: HomeDeviceFragment
) : (MirrorButton) -> Unit {
    override fun invoke(button: MirrorButton) {
        val intent = Intent(context, DeviceChangeWindowActivity::class.java)
        // The id is read when the button is clicked, and it is null if currentStatus() or its
        // taskBean is null.
        intent.putExtra("mTaskId", fragment.viewModel.currentStatus()?.taskBean?.taskId)
        context.startActivity(intent)
    }
}
