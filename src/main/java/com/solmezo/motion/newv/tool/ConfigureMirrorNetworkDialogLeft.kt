/*
 * TipDialog left-button handler that dismisses the dialog, then calls the optional callback; if
 * the callback is null, nothing else happens.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipDialog

/**
 * 配置镜子网络弹窗，点击左侧
 * @property onClickLeft Function0<Unit>?
 * @constructor
 */
class ConfigureMirrorNetworkDialogLeft(private val onClickLeft: (() -> Unit)?) :
    Function1<TipDialog, Unit> {
    override fun invoke(it: TipDialog) {
        it.dismiss()
        onClickLeft?.invoke()
    }

}
