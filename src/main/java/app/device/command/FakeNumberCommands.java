/*
 * Sends a number to the "03" unit with second code "01", using "0A", "0B" or "0C" as the third
 * value. Each Companion method sets the BleCommands flag to true before it sends, and the static
 * wrappers forward to these methods unchanged.
 */
package app.device.command;

import androidx.annotation.NonNull;

import app.ble.device.BleCommands;
import com.solmezo.motion.util.device.DeviceManager;

public final class FakeNumberCommands {

    @NonNull
    public static final Companion Companion = new Companion();

    // The Kotlin callers reach the companion's members on the class.
    public static void sendFakeNumber0A(String fakeNumber) {
        Companion.sendFakeNumber0A(fakeNumber);
    }

    public static void sendFakeNumber0B(String fakeNumber) {
        Companion.sendFakeNumber0B(fakeNumber);
    }

    public static void sendFakeNumber0C(String fakeNumber) {
        Companion.sendFakeNumber0C(fakeNumber);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void sendFakeNumber0A(@NonNull String fakeNumber) {
            // Sets the flag before sendRaw, so it is already true while the frame is being sent.
            BleCommands.INSTANCE.setEnabled(true);
            // This frame's layout differs from the other command classes: "01" is in the sub-code
            // slot and "0A" is in the third slot, so it goes out as "03", "01", "0A", number.
            DeviceManager.Companion.getInstance().sendRaw("03", "01", "0A", fakeNumber);
        }

        public final void sendFakeNumber0B(@NonNull String fakeNumber) {
            BleCommands.INSTANCE.setEnabled(true);
            DeviceManager.Companion.getInstance().sendRaw("03", "01", "0B", fakeNumber);
        }

        public final void sendFakeNumber0C(@NonNull String fakeNumber) {
            BleCommands.INSTANCE.setEnabled(true);
            // Same order as the two methods above: the flag is set first, then "03", "01", "0C",
            // number is sent.
            DeviceManager.Companion.getInstance().sendRaw("03", "01", "0C", fakeNumber);
        }
    }
}
