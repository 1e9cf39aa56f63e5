/*
 * One line chart point with an id and a value kept as text; BodyLineChartBean.loadChartData parses
 * that value as a float.
 */
package com.solmezo.motion.entity.userdata;

public final class LineChartItem {
    private long id;
    private final String value;

    public LineChartItem() {
        this.value = "";
    }

    public final long getId() {
        return this.id;
    }

    public final String getValue() {
        return this.value;
    }
}
