/*
 * A stateless singleton callback that posts bus_finish_order once per invocation.
 */
package com.solmezo.motion.ui

import com.blankj.utilcode.util.BusUtils

internal object FinishOrderBusAction2 : () -> Unit {
    override fun invoke() {
        BusUtils.post("bus_finish_order");
    }

}
