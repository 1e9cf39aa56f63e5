/*
 * Passes two status patterns to a boolean callback: a message matching Status051931 invokes the
 * listener with true, and one matching Status051930 invokes it with false. Both matches return
 * false at once. Messages matching neither go to ChainHandler.handle, and its result is returned.
 */
package app.voice.command;

import app.ble.chain.ChainHandler;
import app.config.PatternRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateSwitchHandler extends ChainHandler {

    public final Function1<Boolean, Unit> listener;

    public StateSwitchHandler(Function1<? super Boolean, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = (Function1<Boolean, Unit>) listener;
    }

    @Override
    public boolean handle(String message) {
        Intrinsics.checkNotNullParameter(message, "message");

        PatternRegistry registry = PatternRegistry.INSTANCE;

        // Checked first, so a message matching both patterns reports true and never reaches the
        // false check.
        if (registry.getStatus051931().containsMatchIn(message)) {
            listener.invoke(true);
            return false;
        }

        if (registry.getStatus051930().containsMatchIn(message)) {
            listener.invoke(false);
            return false;
        }

        return super.handle(message);
    }

}
