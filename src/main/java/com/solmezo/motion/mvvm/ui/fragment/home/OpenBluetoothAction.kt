/*
 * Dialog callback that asks the system to enable Bluetooth by launching an ACTION_REQUEST_ENABLE
 * intent through the fragment's openBlueRegister launcher.
 */
package com.solmezo.motion.mvvm.ui.fragment.home

import android.bluetooth.BluetoothAdapter
import android.content.Intent

import com.solmezo.motion.dialog.TipDialog

class OpenBluetoothAction(
    private val fragment: HomeDeviceFragment
) : (TipDialog) -> Unit {
    override fun invoke(dialog: TipDialog) {
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        fragment.openBlueRegister.launch(intent)
    }
}
