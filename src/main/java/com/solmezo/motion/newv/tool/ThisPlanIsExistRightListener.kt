/*
 * TipDialog button handler that closes the dialog before calling the optional callback, if there
 * is one.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipDialog

class ThisPlanIsExistRightListener(private val onClickRight: (() -> Unit)?) :
    (TipDialog) -> Unit {

    override fun invoke(dialog: TipDialog) {
        dialog.dismiss()
        onClickRight?.invoke()
    }
}
