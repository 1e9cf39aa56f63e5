/*
 * Image-click handler for a TipImageDialog: it dismisses the dialog, saves a first-play flag
 * through SPUtils, then runs the optional callback.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipImageDialog
import com.blankj.utilcode.util.SPUtils

/**
 * 首次播放课程弹窗 点击图片
 * @property onClickImage Function0<Unit>?
 * @constructor
 */
class FirstPlayerCourseSuccessDialogImage(private val onClickImage: (() -> Unit)?) :
    Function1<TipImageDialog, Unit> {
    override fun invoke(it: TipImageDialog) {
        it.dismiss()
        //记录首次播放课程
        SPUtils.getInstance("sp_first_open").put("sp_key_first_player_course", true)
        // This runs after the flag is written, so the flag is stored even when the callback is
        // null.
        onClickImage?.invoke()
    }

}
