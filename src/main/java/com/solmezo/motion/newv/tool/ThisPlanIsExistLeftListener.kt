/*
 * Dialog button handler that dismisses the TipDialog first, then runs the optional callback if one
 * is given.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipDialog

class ThisPlanIsExistLeftListener(private val onClickLeft: (() -> Unit)?) :
    (TipDialog) -> Unit {

    override fun invoke(dialog: TipDialog) {
        dialog.dismiss()
        onClickLeft?.invoke()
    }
}
