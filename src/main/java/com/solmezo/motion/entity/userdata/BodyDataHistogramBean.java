/*
 * Carries histogram bars as DeviceProtocol entries, their largest value and a more-data flag for
 * the row of item type HistogramType (0).
 */
package com.solmezo.motion.entity.userdata;

import app.widget.chart.histogram.model.DeviceProtocol;

import java.util.ArrayList;

public final class BodyDataHistogramBean implements BodyDataItemType {
    @Override
    public int getItemType() {
        return BodyDataItemType.Companion.HistogramType;
    }

    /**
     * Starts true, so a new bean reports more data until setHasMore(false) is called.
     */
    private boolean hasMore = true;

    /**
     * Starts as an empty list, not null; getList returns this same list and setList swaps the
     * reference.
     */
    private ArrayList<DeviceProtocol> list = new ArrayList<>();
    private float maxNum;

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final ArrayList<DeviceProtocol> getList() {
        return this.list;
    }

    public final float getMaxNum() {
        return this.maxNum;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setList(ArrayList<DeviceProtocol> list) {
        this.list = list;
    }

    public final void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }
}
