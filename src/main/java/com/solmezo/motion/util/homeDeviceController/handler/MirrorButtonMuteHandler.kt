package com.solmezo.motion.util.homeDeviceController.handler

import app.ble.chain.ChainHandler
import app.config.PatternRegistry
import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton

/**
 * Keeps the mute button's selected state in step with the reply to its check command ("…19"):
 * anyDir1931 selects it, anyDir1932 clears it.
 */
class MirrorButtonMuteHandler(private val button: MirrorButton) : ChainHandler() {
    override fun handle(message: String): Boolean {
        if (PatternRegistry.anyDir1931.containsMatchIn(message)) {
            button.isSelected = true
            return true
        } else if (PatternRegistry.anyDir1932.containsMatchIn(message)) {
            button.isSelected = false
            return true
        }
        return super.handle(message)
    }
}
