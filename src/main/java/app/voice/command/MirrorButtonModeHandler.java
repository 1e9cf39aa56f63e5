/*
 * Mirrors two registry patterns onto a MirrorButton: a message matching AnyDir1931 selects it and
 * one matching AnyDir1932 deselects it. Either match returns true at once, skipping the base
 * handler. All other messages are handed to ChainHandler.handle, whose result is returned.
 */
package app.voice.command;

import app.ble.chain.ChainHandler;
import app.config.PatternRegistry;

import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton;

import kotlin.jvm.internal.Intrinsics;

public final class MirrorButtonModeHandler extends ChainHandler {

    public final MirrorButton button;

    public MirrorButtonModeHandler(MirrorButton button) {
        Intrinsics.checkNotNullParameter(button, "button");
        this.button = button;
    }

    @Override
    public boolean handle(String message) {
        Intrinsics.checkNotNullParameter(message, "message");

        PatternRegistry registry = PatternRegistry.INSTANCE;

        // The select pattern wins when a message matches both, because the else branch is never
        // reached.
        if (registry.getAnyDir1931().containsMatchIn(message)) {
            button.setSelected(true);
            return true;
        } else if (registry.getAnyDir1932().containsMatchIn(message)) {
            button.setSelected(false);
            return true;
        }

        return super.handle(message);
    }

}
