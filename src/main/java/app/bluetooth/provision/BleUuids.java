/*
 * Supplies the fixed GATT identifiers used for provisioning through getters on the INSTANCE
 * singleton: the service, its write characteristic and the notification descriptor. It also offers
 * a text check on values.
 */
package app.bluetooth.provision;

import java.util.UUID;

import kotlin.text.StringsKt;

public final class BleUuids {
    public static final BleUuids INSTANCE = new BleUuids();

    public static final UUID serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID writeUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    /** The client configuration descriptor of the write characteristic, which turns its notifications on. */
    public static final UUID notifyUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final UUID getServiceUuid() {
        return serviceUuid;
    }

    public final UUID getNotifyUuid() {
        return notifyUuid;
    }

    public final UUID getWriteUuid() {
        return writeUuid;
    }

    /**
     * A null value makes both sides of the or false, so it returns false without searching.
     */
    public final boolean containsKnownMarker(String value) {
        return (value != null && StringsKt.contains(value, "", false))
                || (value != null && StringsKt.contains(value, "", false));
    }
}
