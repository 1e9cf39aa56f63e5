/*
 * A TipDialog handler that dismisses the dialog, asks ConnectNavigator to connect to the last
 * device with the stored context, then runs the optional right callback.
 */
package com.solmezo.motion.newv.tool

import android.content.Context
import com.solmezo.motion.dialog.TipDialog
import app.ble.device.ConnectNavigator

class NotConnectDeviceDialogRightClick(private val context: Context, private val onClickRight: (() -> Unit)?) : (TipDialog) -> Unit {

    override fun invoke(dialog: TipDialog) {
        dialog.dismiss()
        ConnectNavigator.connectToLastDevice(context)
        onClickRight?.invoke()
    }
}
