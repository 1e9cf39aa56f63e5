/*
 * Handles the create-order response. When payment is needed, it writes the fake id to the device
 * with a command chosen by relation type and opens the confirm-payment web page; otherwise it
 * closes the activity. relationType is a shared Ref.IntRef, so its value is read when the response
 * arrives.
 */
package com.solmezo.motion.ui

import app.base.BaseJsonCallback
import app.device.command.FakeNumberCommands
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.entity.CreateOrderResultBean
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendParam
import com.blankj.utilcode.util.SPUtils
import kotlin.jvm.internal.Ref

internal class PayOrderCallback(
    private val relationType: Ref.IntRef,
    private val activity: WebViewActivity
) :
    BaseJsonCallback<CreateOrderResultBean>() {
    override fun onDataParsed(createOrderResultBean: CreateOrderResultBean) {
        if (createOrderResultBean.data.isNeedPay) {
            //支付 写入假订单号
            if (relationType.element == RelationTypeEnum.PLAN.relationType)
                // Plan orders use the 0C command, membership cards use 0B, and every other
                // relation type falls back to 0A.
                FakeNumberCommands.sendFakeNumber0C(createOrderResultBean.data.fakeId)
            else if (relationType.element == RelationTypeEnum.MEMBER_SHIP_CARD.relationType)
                FakeNumberCommands.sendFakeNumber0B(createOrderResultBean.data.fakeId)
            else FakeNumberCommands.sendFakeNumber0A(createOrderResultBean.data.fakeId)
            val context = activity.hostActivity
            val title = activity.resources.getString(com.solmezo.motion.R.string.confirm_payment)
            val baseUrl = InitBridgeWebView.buildHtmlUrl(
                HtmlAddressEnum.HTML_ADDRESS_CONFIRM_PAYMENT
            )
            val userId = SPUtils.getInstance("sp_base_info").getString("sp_key_id")
            // The token is appended first, then userId from the sp_base_info preferences, then the
            // order id.
            val contentUrl = InitBridgeWebView.appendToken(baseUrl)
                .appendParam("userId", userId)
                .appendParam("orderId", createOrderResultBean.data.orderId.toString())
                .toString()
            WebViewActivity.launcher.launchWithUserType(
                context, title, contentUrl,
                createOrderResultBean.data.orderId.toString(), relationType.element
            )
            // The waiting indicator is hidden only on the pay path; the no-pay path finishes the
            // activity instead.
            activity.hideWaiting()
        } else {
//不用支付
            activity.finish()
            ToastUtils.showShort("支付成功")
        }
    }
}
