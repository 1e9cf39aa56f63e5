package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipImageDialog
import f.e.a.b.x_2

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
        x_2.d("sp_first_open").n("sp_key_first_player_course", true)
        // The flag is written before this call, so it is saved even when onClickImage is null.
        onClickImage?.invoke()
    }

}
