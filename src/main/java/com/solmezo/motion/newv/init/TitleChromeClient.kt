/*
 * Passes each page title to an optional callback after the default handling. Progress updates are
 * ignored.
 */
package com.solmezo.motion.newv.init

import android.webkit.WebChromeClient
import android.webkit.WebView

class TitleChromeClient(private val titleListener: ((String?) -> Unit)?) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        titleListener?.invoke(title)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

    }
}
