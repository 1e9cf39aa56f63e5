package app.route

import android.app.Activity
import com.solmezo.motion.R
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity

/**
 * Where the store's confirm button leads: the materials order page (goods picked on the page,
 * orderStatus 0), with the user's id and token, as My orders opens a materials order.
 */
object ConfirmRouter {
    fun open(activity: Activity) {
        val url = InitBridgeWebView.appendToken(
            InitBridgeWebView.appendUserId(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MATERIALS))
        )
        WebViewActivity.launchOrderDetail(activity, 0, urlString = url.toString())
    }
}
