package com.solmezo.motion.ui

import com.solmezo.motion.entity.HtmlBridgeHandlerEntity
import com.solmezo.motion.util.device.DeviceManager

internal class ConnectDeviceAction(
    private val activity: WebViewActivity,
    private val dataBean: HtmlBridgeHandlerEntity
) : () -> Unit {
    /**
     * The friend id, the waiting dialog and the pending-pay flag are all applied before the raw
     * command goes to the device; MessageListener hides the dialog on the reply.
     */
    override fun invoke() {
        WebViewActivity.setFriendId(activity, dataBean.userId)
        activity.showWaiting()
        activity.isPendingPayFlag = true
        DeviceManager.getInstance()
            .sendRaw("02", "05", "0D")
    }
}
