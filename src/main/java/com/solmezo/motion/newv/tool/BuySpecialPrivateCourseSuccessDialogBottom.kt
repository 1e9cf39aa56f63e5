/*
 * Bottom-button handler for a TipIconDialog: dismisses the dialog, then invokes the optional
 * callback; with a null callback it only dismisses.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipIconDialog

/**
 * 购买私教专项训练课程成功点击事件，对应底部按钮
 * @property onClickBottom Function0<Unit>?
 * @constructor
 */
class BuySpecialPrivateCourseSuccessDialogBottom(private val onClickBottom: (() -> Unit)?) :
    Function1<TipIconDialog, Unit> {
    override fun invoke(it: TipIconDialog) {
        it.dismiss()
        onClickBottom?.invoke()
    }

}
