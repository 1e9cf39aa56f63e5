/*
 * Reports a pair of registry patterns to a boolean callback: a message matching AnyDir1531 invokes
 * the listener with true, one matching AnyDir1532 with false, and in both cases handle returns
 * false immediately. Any other message is passed to the ChainHandler base implementation and its
 * result is returned.
 */
package app.voice.command;

import app.ble.chain.ChainHandler;
import app.config.PatternRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanCommandHandler extends ChainHandler {

    public final Function1<Boolean, Unit> listener;

    public BooleanCommandHandler(Function1<? super Boolean, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = (Function1<Boolean, Unit>) listener;
    }

    @Override
    public boolean handle(String message) {
        Intrinsics.checkNotNullParameter(message, "message");

        PatternRegistry registry = PatternRegistry.INSTANCE;

        // Checked first, so a message that matches both patterns only ever reports true.
        if (registry.getAnyDir1531().containsMatchIn(message)) {
            listener.invoke(true);
            return false;
        }

        if (registry.getAnyDir1532().containsMatchIn(message)) {
            listener.invoke(false);
            return false;
        }

        return super.handle(message);
    }

}
