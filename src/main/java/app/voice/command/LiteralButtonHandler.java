/*
 * Sets the selected state of a MirrorButton from two exact message strings: one selects it, the
 * other deselects it. Unlike the pattern-based handlers, a match does not end processing here;
 * every message, matched or not, is passed to the base ChainHandler.handle and its result is
 * returned.
 */
package app.voice.command;

import app.ble.chain.ChainHandler;

import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton;

import kotlin.jvm.internal.Intrinsics;

public final class LiteralButtonHandler extends ChainHandler {

    public final MirrorButton button;

    public LiteralButtonHandler(MirrorButton button) {
        Intrinsics.checkNotNullParameter(button, "button");
        this.button = button;
    }

    @Override
    public boolean handle(String message) {
        Intrinsics.checkNotNullParameter(message, "message");

        // Exact equality, not pattern search: a message with extra characters or different letter
        // case leaves the button untouched.
        if (Intrinsics.areEqual(message, "f40502051b31ff")) {
            button.setSelected(true);
        } else if (Intrinsics.areEqual(message, "f40502051b30ff")) {
            button.setSelected(false);
        }

        return super.handle(message);
    }

}
