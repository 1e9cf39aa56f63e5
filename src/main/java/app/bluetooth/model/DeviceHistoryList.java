package app.bluetooth.model;

import java.util.ArrayList;
import java.util.List;

import k.n.c.i_2;

public final class DeviceHistoryList {
    public List<DeviceNameEntry> histories;

    public DeviceHistoryList(List<DeviceNameEntry> histories) {
        i_2.g(histories, "histories");
        this.histories = new ArrayList<>();
        this.histories.clear();
        this.histories.addAll(histories);
    }

    public final List<DeviceNameEntry> getHistories() {
        return this.histories;
    }
}
