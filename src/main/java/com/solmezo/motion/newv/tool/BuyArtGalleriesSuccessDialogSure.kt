/*
 * Confirm handler for a TipIconDialog: runs the optional callback first, then dismisses, the
 * reverse of the order the other handlers use.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipIconDialog

/**
 * 艺术馆购课成功 点击确定
 * @property onclickSure Function0<Unit>?
 * @constructor
 */
class BuyArtGalleriesSuccessDialogSure(private val onclickSure: (() -> Unit)?) :
    Function1<TipIconDialog, Unit> {
    override fun invoke(it: TipIconDialog) {
        onclickSure?.invoke()
        it.dismiss()
    }

}
