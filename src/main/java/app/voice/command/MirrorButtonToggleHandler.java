/*
 * Sets a MirrorButton's selected state from two registry patterns: AnyDir0d31 selects it and
 * AnyDir0d32 deselects it. After either match handle returns true without reaching the base
 * handler. Messages matching neither are passed to ChainHandler.handle and its result is returned.
 */
package app.voice.command;

import app.ble.chain.ChainHandler;
import app.config.PatternRegistry;
import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton;
import kotlin.jvm.internal.Intrinsics;

public final class MirrorButtonToggleHandler extends ChainHandler {

    public final MirrorButton button;

    public MirrorButtonToggleHandler(MirrorButton button) {
        Intrinsics.checkNotNullParameter(button, "button");
        this.button = button;
    }

    @Override
    public boolean handle(String message) {
        Intrinsics.checkNotNullParameter(message, "message");

        PatternRegistry registry = PatternRegistry.INSTANCE;

        // Because of the else-if, only the first matching pattern applies; a message matching both
        // selects the button.
        if (registry.getAnyDir0d31().containsMatchIn(message)) {
            button.setSelected(true);
            return true;
        } else if (registry.getAnyDir0d32().containsMatchIn(message)) {
            button.setSelected(false);
            return true;
        }

        return super.handle(message);
    }


}
