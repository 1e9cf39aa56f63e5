package com.solmezo.motion.ui

import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView

internal class JoinMembershipAction(private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        val title = activity.resources.getString(com.solmezo.motion.R.string.join_membership)
        // The URLs nest in a fixed order: build the buy-member page URL, pass it through
        // appendUserId, then appendToken last before converting to a string.
        val contentUrl = InitBridgeWebView.appendToken(
            InitBridgeWebView.appendUserId(
                InitBridgeWebView.buildHtmlUrl(
                    HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER
                )
            )
        ).toString()
        WebViewActivity.launcher.launch(
            activity,
            title, contentUrl
        )
    }
}
