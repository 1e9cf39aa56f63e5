/*
 * Mirror-button callback that sends a raw DeviceManager command chosen by the button's selection,
 * then toggles the selection.
 */
package com.solmezo.motion.mvvm.ui.fragment.home

import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton
import com.solmezo.motion.util.device.DeviceManager

object ToggleDeviceModeAction : (MirrorButton) -> Unit {
    override fun invoke(button: MirrorButton) {
        // Sends "0" while selected and "1" otherwise, then flips the selection
        if (button.isSelected) {
            DeviceManager.getInstance().sendRaw("02", "05", "1C", "0")
        } else {
            DeviceManager.getInstance().sendRaw("02", "05", "1C", "1")
        }
        // Flipping after the send means the next click sends the opposite value.
        button.isSelected = !button.isSelected
    }
}
