/*
 * Handles two status patterns for the chain. A message matching Status050531 triggers a "02",
 * "05", "19" send through DeviceManager and then invokes the listener with true; one matching
 * Status050532 only invokes it with false. Both matches return false at once, while every other
 * message goes to the base ChainHandler.handle, whose result is returned.
 */
package app.voice.command;

import app.ble.chain.ChainHandler;
import app.config.PatternRegistry;

import com.solmezo.motion.util.device.DeviceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceEventHandler extends ChainHandler {

    public final Function1<Boolean, Unit> listener;

    public DeviceEventHandler(Function1<? super Boolean, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = (Function1<Boolean, Unit>) listener;
    }

    @Override
    public boolean handle(String message) {
        Intrinsics.checkNotNullParameter(message, "message");

        PatternRegistry registry = PatternRegistry.INSTANCE;

        if (registry.getStatus050531().containsMatchIn(message)) {
            // This send happens before the listener runs, so the listener is called after the
            // frame has been issued; the false case sends nothing.
            DeviceManager.Companion.getInstance().sendRaw("02", "05", "19");
            listener.invoke(true);
            return false;
        }

        if (registry.getStatus050532().containsMatchIn(message)) {
            listener.invoke(false);
            return false;
        }

        return super.handle(message);
    }

}
