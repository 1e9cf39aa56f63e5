/*
 * Right-click handler passed to a TipDialog: always dismisses the dialog, then invokes the
 * nullable no-argument callback when it is present.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipDialog

/**
 * 创建/选择跟练模式弹窗右侧点击事件
 * @property onClickRight Function0<Unit>?
 * @constructor
 */
class CreateSelectCourseTogetherDialogRight(private val onClickRight: (() -> Unit)?) :
    Function1<TipDialog, Unit> {
    override fun invoke(it: TipDialog) {
        it.dismiss()
        onClickRight?.invoke()
    }

}
