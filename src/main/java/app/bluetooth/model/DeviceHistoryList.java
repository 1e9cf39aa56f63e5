/*
 * Wraps a list of device id and name entries.
 */
package app.bluetooth.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceHistoryList {
    public List<DeviceNameEntry> histories;

    public DeviceHistoryList(List<DeviceNameEntry> histories) {
        Intrinsics.checkNotNullParameter(histories, "histories");
        // The entries are copied into a new list, so later changes to the caller's list don't show
        // here, but getHistories hands out this internal list itself.
        this.histories = new ArrayList<>();
        this.histories.clear();
        this.histories.addAll(histories);
    }

    public final List<DeviceNameEntry> getHistories() {
        return this.histories;
    }
}
