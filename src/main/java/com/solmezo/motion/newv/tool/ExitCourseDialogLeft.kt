/*
 * Dismisses the TipDialog on a left click, then calls the optional callback; a null callback just
 * dismisses.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipDialog

/**
 * 退出训练 点击左侧
 * @property onClickLeft Function0<Unit>?
 * @constructor
 */
class ExitCourseDialogLeft(private val onClickLeft: (() -> Unit)?) :
    Function1<TipDialog, Unit> {
    override fun invoke(it: TipDialog) {
        it.dismiss()
        onClickLeft?.invoke()

    }

}
