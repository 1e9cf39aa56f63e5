/*
 * Holds a command string plus an optional fixed header.
 */
package app.bluetooth.model;

import kotlin.jvm.internal.Intrinsics;

public final class CommandFrame {
    public String command;
    public String header;

    public CommandFrame(String command, boolean withHeader) {
        Intrinsics.checkNotNullParameter(command, "command");
        this.command = command;
        // Without withHeader the header stays null, so getHeader returns null and callers must
        // handle that case.
        if (withHeader) {
            this.header = "F3020505FF";
        }
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getCommand() {
        return this.command;
    }
}
