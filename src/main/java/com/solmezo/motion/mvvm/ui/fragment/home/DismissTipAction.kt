/*
 * A stateless dialog callback that only dismisses the TipDialog it receives.
 */
package com.solmezo.motion.mvvm.ui.fragment.home

import com.solmezo.motion.dialog.TipDialog

object DismissTipAction : (TipDialog) -> Unit {
    override fun invoke(dialog: TipDialog) {
        dialog.dismiss()
    }
}
