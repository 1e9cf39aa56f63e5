/*
 * A shared, stateless TipPop callback that does nothing with the pop.
 */
package com.solmezo.motion.ui

import com.solmezo.motion.dialog.TipPop

internal object EmptyTipPopCallback : (TipPop) -> Unit {
    override fun invoke(it: TipPop) {
    }
}
