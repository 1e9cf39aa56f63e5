/*
 * Handles a TipDialog right-button click by dismissing the dialog first, then calling the optional
 * no-argument callback if one is set.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipDialog

/**
 * 已存在两个个人训练计划 右侧点击事件
 * @property onClickRight Function0<Unit>?
 * @constructor
 */
class AlreadyHaveTwoPlanDialogRight(private val onClickRight: (() -> Unit)?) :
    Function1<TipDialog, Unit> {
    override fun invoke(it: TipDialog) {
        it.dismiss()
        onClickRight?.invoke()
    }

}
