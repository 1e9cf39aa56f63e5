package app.route

import android.app.Activity
import com.solmezo.motion.R
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity

/**
 * Where the store's confirm button leads: the buy page, with the user's token and id.
 */
object ConfirmRouter {
    fun open(activity: Activity) {
        val url = InitBridgeWebView.appendUserId(
            InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY))
        )
        WebViewActivity.launch(activity, activity.resources.getString(R.string.store_title), url.toString())
    }
}
