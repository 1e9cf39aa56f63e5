/*
 * Left-button handler that dismisses the TipDialog, then passes that same, now dismissed, dialog
 * to the optional callback, which may be null.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipDialog

/**
 * 蓝牙未开启，点击左侧
 * @property onClickLeft Function1<TipDialog, Unit>?
 * @constructor
 */
class BluetoothIsNotTurnedOnDialogLeft(private val onClickLeft: ((TipDialog) -> Unit)?) :
    Function1<TipDialog, Unit> {
    override fun invoke(it: TipDialog) {
        it.dismiss()
        onClickLeft?.invoke(it)
    }

}
