/*
 * Right-button handler that dismisses the TipDialog, then passes that same, now dismissed, dialog
 * to the optional callback, which may be null.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipDialog

/**
 * 蓝牙未开启，点击右侧
 * @property onClickRight Function1<TipDialog, Unit>?
 * @constructor
 */
class BluetoothIsNotTurnedOnDialogRight(private val onClickRight: ((TipDialog) -> Unit)?) :
    Function1<TipDialog, Unit> {
    override fun invoke(it: TipDialog) {
        it.dismiss()
        onClickRight?.invoke(it)
    }

}
