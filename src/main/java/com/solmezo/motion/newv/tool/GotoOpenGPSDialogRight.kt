/*
 * Right-button handler for a TipDialog: dismisses the dialog, then runs the optional callback; if
 * the callback is null, it only dismisses.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipDialog

/**
 * 提示开启GPS，点击右侧
 * @property onClickRight Function0<Unit>?
 * @constructor
 */
class GotoOpenGPSDialogRight(private val onClickRight: (() -> Unit)?) :
    Function1<TipDialog, Unit> {
    override fun invoke(it: TipDialog) {
        it.dismiss()
        onClickRight?.invoke()
    }

}
