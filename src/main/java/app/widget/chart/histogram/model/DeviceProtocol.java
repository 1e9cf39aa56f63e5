package app.widget.chart.histogram.model;

/**
 * One bar of a histogram: the label shown under it (read back as its title) and its value.
 */
public final class DeviceProtocol {
    private String label;
    private float value;

    public final String getTitle() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final float getValue() {
        return value;
    }

    public final void setValue(float value) {
        this.value = value;
    }
}
