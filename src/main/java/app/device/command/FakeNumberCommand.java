/*
 * Sends a number to any device-type "04" unit, with the caller choosing the second code, through a
 * static wrapper that forwards to the Companion.
 */
package app.device.command;

import androidx.annotation.NonNull;

import com.solmezo.motion.util.device.DeviceManager;

public final class FakeNumberCommand {

    @NonNull
    public static final Companion Companion = new Companion();

    // The Kotlin callers reach the companion's members on the class.
    public static void sendCommand(String command, String fakeNumber) {
        Companion.sendCommand(command, fakeNumber);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void sendCommand(@NonNull String command, @NonNull String fakeNumber) {
            // With command "0C" and number "123", the frame is "04", "0C", "01", "123".
            DeviceManager.Companion.getInstance().sendRaw("04", command, "01", fakeNumber);
        }
    }
}
