/*
 * Left-button handler for a TipDialog: dismisses the dialog first, then runs the optional
 * callback; a null callback only dismisses.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipDialog

/**
 * 删除当前训练计划 左侧点击事件
 * @property onClickLeft Function0<Unit>?
 * @constructor
 */
class DeleteCurrentPlanDialogLeft(private val onClickLeft: (() -> Unit)?) :
    Function1<TipDialog, Unit> {

    override fun invoke(it: TipDialog) {
        it.dismiss()
        onClickLeft?.invoke()
    }

}
