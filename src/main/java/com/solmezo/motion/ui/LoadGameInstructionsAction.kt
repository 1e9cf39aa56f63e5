/*
 * A TipPop callback that loads game instructions into the activity for the bridge entity's
 * params.gameId, which is read when the pop fires.
 */
package com.solmezo.motion.ui

import com.solmezo.motion.dialog.TipPop
import com.solmezo.motion.entity.HtmlBridgeHandlerEntity

internal class LoadGameInstructionsAction(private val activity: WebViewActivity,
                                          private val dataBean: HtmlBridgeHandlerEntity) : (TipPop) -> Unit {
    override fun invoke(it: TipPop) {
        WebViewActivity.loadGameInstructionsFromJs(activity, dataBean.params.gameId)

    }
}
