/*
 * A TipDialog handler that dismisses the dialog, then invokes the optional left callback when one
 * is given.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipDialog

class PlayerCurrentCourseDialogLeftClick(private val onClickLeft: (() -> Unit)?) : (TipDialog) -> Unit {

    override fun invoke(dialog: TipDialog) {
        dialog.dismiss()
        onClickLeft?.invoke()
    }
}
