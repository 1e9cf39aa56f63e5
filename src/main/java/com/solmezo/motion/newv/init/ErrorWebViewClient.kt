/*
 * Tracks whether the current page load of a BridgeWebView failed and shows or hides the owner's
 * error overlay in the parent group to match. onPageStarted clears owner.hasError, the
 * four-argument onReceivedError sets it and adds the overlay, and onPageFinished removes the
 * overlay only if no error was flagged during that load. Every override still calls through to
 * BridgeWebViewClient.
 */
package com.solmezo.motion.newv.init

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient

class ErrorWebViewClient(
    private val bridgeWebView: BridgeWebView,
    private val owner: InitBridgeWebView,
    private val group: ViewGroup
) : BridgeWebViewClient(bridgeWebView) {
    override fun onPageFinished(view: WebView?, url: String?) {
        // After a failed load the page still finishes, so this check keeps the overlay on screen
        // instead of removing it straight away.
        if (!owner.hasError) {
            owner.hideErrorPage(group)
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Clearing the flag on each start lets a reload from the overlay hide it once that load
        // finishes cleanly.
        owner.hasError = false
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // The flag is set before the overlay is shown so the later onPageFinished sees it and
        // leaves the overlay in place.
        owner.hasError = true
        owner.showErrorPage(bridgeWebView, group)
        super.onReceivedError(view, errorCode, description, failingUrl)
    }
}
