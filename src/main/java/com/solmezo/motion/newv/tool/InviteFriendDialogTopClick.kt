/*
 * A TipIconDialog handler that dismisses the dialog first, then calls the optional top callback if
 * present.
 */
package com.solmezo.motion.newv.tool

import com.solmezo.motion.dialog.TipIconDialog

class InviteFriendDialogTopClick(private val onClickTop: (() -> Unit)?) : (TipIconDialog) -> Unit {

    override fun invoke(dialog: TipIconDialog) {
        dialog.dismiss()
        onClickTop?.invoke()
    }
}
