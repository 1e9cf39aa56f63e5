package app.bluetooth.provision;

import java.util.UUID;

import kotlin.text.StringsKt__StringsKt;

public final class BleUuids {
    public static final BleUuids INSTANCE = new BleUuids();

    public static final UUID serviceUuid = UUID.fromString("");
    public static final UUID writeUuid = UUID.fromString("");
    public static final UUID notifyUuid = UUID.fromString("");

    public final UUID getServiceUuid() {
        return serviceUuid;
    }

    public final UUID getNotifyUuid() {
        return notifyUuid;
    }

    public final UUID getWriteUuid() {
        return writeUuid;
    }

    public final boolean containsKnownMarker(String value) {
        return (value != null && StringsKt__StringsKt.I(value, "", false, 2, null))
                || (value != null && StringsKt__StringsKt.I(value, "", false, 2, null));
    }
}
