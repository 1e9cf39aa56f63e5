/*
 * Configures a BridgeWebView and owns the error overlay and image long-press menu tied to it.
 * setupWebView installs ErrorWebViewClient, which reads and writes hasError and calls
 * showErrorPage and hideErrorPage with the WebView's parent group. The overlay and the menu are
 * built lazily on first use and reused after that. The companion object builds page URLs:
 * toHtmlUrl starts the query with random, and the other helpers add further pairs, each starting
 * with an ampersand.
 */
package com.solmezo.motion.newv.init

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DeviceUtils
import app.util.getBaseUrl
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.SPUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.popup.BottomListMenu
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.DefaultHandler
import kotlin.random.Random

class InitBridgeWebView(private val context: Context) {
    internal var hasError = false
    /**
     * Stops showShowErrorPage from re-adding the overlay or re-binding its listener while the
     * overlay is already up.
     */
    private var errorPageShown = false

    /**
     * The view is inflated with no parent, so its layout params are set here to make it fill the
     * group.
     */
    private val errorPageLazy = lazy {
        LayoutInflater.from(context).inflate(R.layout.view_error_page, null).also {
            it.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        }
    }
    private val errorPage by errorPageLazy

    /**
     * Only image hits open the menu, passing the hit's extra as the image URL. Returning false
     * leaves the long click unconsumed.
     */
    private fun handleLongClick(it: View?): Boolean {
        val webView = it as WebView
        val result = webView.hitTestResult
        when (result.type) {
            WebView.HitTestResult.IMAGE_TYPE -> {
                picturePopupMenu.show(result.extra)
            }
        }
        return false
    }

    fun setupWebView(
        bridgeWebView: BridgeWebView,
        titleHandle: ((String?) -> Unit)? = null
    ) {
        // The WebView must already sit in a ViewGroup when this runs, or the cast throws.
        val group = bridgeWebView.parent as ViewGroup
        bridgeWebView.webViewClient = ErrorWebViewClient(bridgeWebView, this, group)
        bridgeWebView.setDefaultHandler(DefaultHandler())
        bridgeWebView.settings.domStorageEnabled = true
        bridgeWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        bridgeWebView.webChromeClient = TitleChromeClient(titleHandle)
        bridgeWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        bridgeWebView.setOnLongClickListener {
            handleLongClick(it)
        }
        bridgeWebView.settings.javaScriptEnabled = true
    }

    companion object {
        fun StringBuilder.appendParam(key: String, value: String): StringBuilder {
            return append("&$key=$value")
        }

        /**
         * For example, with htmlAddress.url "home" this yields the base URL followed by
         * "/html/home.html?random=37". The number is drawn from 0 to 99 on each call.
         */
        fun toHtmlUrl(htmlAddress: HtmlAddressEnum): StringBuilder {
            return StringBuilder(getBaseUrl())
                .append("/html/${htmlAddress.url}.html?random=${Random.nextInt(0, 100)}")
        }

        /**
         * Reads the stored id from the "sp_base_info" preferences.
         */
        fun StringBuilder.appendUserId(): StringBuilder {
            return append("&userId=${SPUtils.getInstance("sp_base_info").getString("sp_key_id")}")
        }

        fun StringBuilder.appendToken(): StringBuilder {
            return append("&token=${SPUtils.getInstance("sp_base_info").getString("sp_key_token")}")
        }

        fun StringBuilder.appendEndpointParams(): StringBuilder {
            append("&y-d-endpoint-sub-version=" + DeviceUtils.getVersionName(MyApplication.context))
            append("&y-d-endpoint-type=APP")
            append("&y-d-endpoint-sub-type=Android")
            return this
        }

        // The forms the callers use: buildHtmlUrl for toHtmlUrl, and the helpers above with the
        // builder passed as the first argument.
        fun buildHtmlUrl(htmlAddress: HtmlAddressEnum): StringBuilder = toHtmlUrl(htmlAddress)

        /**
         * Each wrapper compiles to the same JVM signature as its extension twin, so JvmName gives
         * it a separate name. A null value is appended as the text "null".
         */
        @JvmName("appendParamTo")
        fun appendParam(builder: StringBuilder, key: String, value: Any?): StringBuilder =
            builder.appendParam(key, value.toString())

        @JvmName("appendUserIdTo")
        fun appendUserId(builder: StringBuilder): StringBuilder = builder.appendUserId()

        @JvmName("appendTokenTo")
        fun appendToken(builder: StringBuilder): StringBuilder = builder.appendToken()

        @JvmName("appendEndpointParamsTo")
        fun appendEndpointParams(builder: StringBuilder): StringBuilder = builder.appendEndpointParams()
    }

    private val picturePopupMenuLazy = lazy {
        BottomListMenu(context).also {
            it.setListener(PicturePopupMenuListener(it))
        }
    }
    private val picturePopupMenu by picturePopupMenuLazy

    internal fun hideErrorPage(group: ViewGroup) {
        errorPageShown = false
        group.removeView(errorPage)
    }

    internal fun showErrorPage(it: BridgeWebView, group: ViewGroup) {
        if (errorPageShown) return
        // The retry listener is set again on each show and reloads the WebView that failed.
        errorPage.findViewById<ConstraintLayout>(R.id.no_data_layout).setOnDebouncedClickListener {
            it.reload()
        }
        errorPageShown = true
        // Removing first keeps addView from failing on a child that already has a parent. Adding
        // it last places the overlay above the WebView.
        group.removeView(errorPage)
        group.addView(errorPage)
    }

}
