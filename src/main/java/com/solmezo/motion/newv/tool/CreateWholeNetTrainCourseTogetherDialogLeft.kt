/*
 * Dismisses the TipDialog on a left click, then runs the optional callback if it is non-null.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipDialog

class CreateWholeNetTrainCourseTogetherDialogLeft(private val onClickLeft: (() -> Unit)?) :
    Function1<TipDialog, Unit> {
    override fun invoke(it: TipDialog) {
        it.dismiss()
        onClickLeft?.invoke()
    }

}
