/*
 * Opens the mirror-binding screen from the held WebViewActivity each time it is invoked.
 */
package com.solmezo.motion.ui

import com.solmezo.motion.mvvm.ui.activity.videoCall.BindMirrorActivity

internal class BindMirrorAction1(private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        BindMirrorActivity.start(activity)
    }
}
