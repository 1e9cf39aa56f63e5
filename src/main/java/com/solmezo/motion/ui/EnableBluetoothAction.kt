/*
 * Asks the system to turn Bluetooth on from a TipDialog callback; the user's answer returns to
 * WebViewActivity under request code 301.
 */
package com.solmezo.motion.ui

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.solmezo.motion.dialog.TipDialog

internal class EnableBluetoothAction(private val activity: WebViewActivity) : (TipDialog) -> Unit {
    override fun invoke(it: TipDialog) {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        activity.startActivityForResult(enableBtIntent, 301)
    }
}
