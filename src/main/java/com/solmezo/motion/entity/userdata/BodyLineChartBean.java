/*
 * Holds a line chart's labels and its points as LineChartItem values, and converts the points into
 * MPAndroidChart Entry objects. loadChartData also sets highWeight and lowWeight, so those getters
 * reflect the data only after it has run on a non-empty list.
 */
package com.solmezo.motion.entity.userdata;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public final class BodyLineChartBean {
    private final String dimension;
    private final String unit;
    private final String max;
    private final String min;

    public final String getDimension() {
        return this.dimension;
    }

    public final float getHighWeight() {
        return this.highWeight;
    }

    public final ArrayList<LineChartItem> getItems() {
        return this.items;
    }

    public final float getLowWeight() {
        return this.lowWeight;
    }

    public final String getMax() {
        return this.max;
    }

    public final String getMin() {
        return this.min;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final boolean isEmpty() {
        return this.items == null || this.items.isEmpty();
    }

    // Builds chart entries and tracks the highest and lowest values seen
    public final ArrayList<Entry> loadChartData() {
        ArrayList<Entry> entries = new ArrayList<>();
        int i = 0;
        for (LineChartItem item : this.items) {
            // The first item seeds both bounds so earlier values don't leak in. With no items the
            // loop never runs, the bounds keep their old values, and an empty list comes back.
            if (i == 0) {
                this.lowWeight = Float.parseFloat(item.getValue());
                this.highWeight = Float.parseFloat(item.getValue());
            }
            this.highWeight = Math.max(this.highWeight, Float.parseFloat(item.getValue()));
            this.lowWeight = Math.min(this.lowWeight, Float.parseFloat(item.getValue()));

            // x is the index, y the parsed value, and the item rides along as entry data. For
            // example, values "60.5" and "59" give (0, 60.5) and (1, 59), with high 60.5 and low
            // 59. A value that isn't a number throws NumberFormatException and aborts the whole
            // load.
            entries.add(new Entry((float) i, Float.parseFloat(item.getValue()), item));
            i++;
        }
        return entries;
    }

    /**
     * Final and created empty; getItems returns this same list, so callers add points to it
     * directly.
     */
    private final ArrayList<LineChartItem> items = new ArrayList<>();
    private float highWeight;
    private float lowWeight;

    public final void setHighWeight(float highWeight) {
        this.highWeight = highWeight;
    }

    public final void setLowWeight(float lowWeight) {
        this.lowWeight = lowWeight;
    }

    public BodyLineChartBean() {
        this.dimension = "";
        this.unit = "";
        this.max = "";
        this.min = "";
    }
}
