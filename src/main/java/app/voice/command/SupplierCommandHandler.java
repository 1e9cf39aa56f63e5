/*
 * Lets the caller decide the outcome for one pattern: when a message matches AnyDir02, handle
 * returns whatever the supplied function returns. Other messages go to the base
 * ChainHandler.handle.
 */
package app.voice.command;

import app.ble.chain.ChainHandler;
import app.config.PatternRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SupplierCommandHandler extends ChainHandler {

    public final Function0<Boolean> listener;

    public SupplierCommandHandler(Function0<Boolean> messageListener) {
        Intrinsics.checkNotNullParameter(messageListener, "messageListener");
        this.listener = messageListener;
    }

    @Override
    public boolean handle(String message) {
        Intrinsics.checkNotNullParameter(message, "message");

        if (PatternRegistry.INSTANCE.getAnyDir02().containsMatchIn(message)) {
            // The function receives no message, so it cannot tell which matching message triggered
            // it; its result decides the return value.
            return listener.invoke();
        }

        return super.handle(message);
    }

}
