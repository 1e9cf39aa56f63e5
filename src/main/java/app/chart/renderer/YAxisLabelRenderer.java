/*
 * MPAndroidChart y-axis renderer that replaces the library's own label spacing. It fills a fixed
 * number of entries evenly from a top value down to zero, then pins the two ends to the axis max
 * and min, and draws each label beside the axis. computeAxisValues must run before drawYLabels,
 * because drawYLabels reads the entry array and entry count that computeAxisValues sets.
 */
package app.chart.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class YAxisLabelRenderer extends YAxisRenderer {

    public final boolean offsetBottom;
    /**
     * Number of labels produced. It must be at least 1, since computeAxisValues writes index
     * entryCount - 1.
     */
    public final int entryCount;

    public YAxisLabelRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans, int entryCount, boolean offsetBottom) {
        super(viewPortHandler, yAxis, trans);
        this.entryCount = entryCount;
        this.offsetBottom = offsetBottom;
    }

    // offsetBottom defaults to false.
    public YAxisLabelRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans, int entryCount) {
        this(viewPortHandler, yAxis, trans, entryCount, false);
    }

    // Default-argument constructor: bit 0x10 of the mask means offsetBottom was left out
    public YAxisLabelRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans, int entryCount, boolean offsetBottom, int mask, DefaultConstructorMarker marker) {
        // Mask bits other than 0x10 are ignored, and the marker is unused.
        this(viewPortHandler, yAxis, trans, entryCount, (mask & 0x10) != 0 ? false : offsetBottom);
    }

    /**
     * Spreads the entries evenly from the top value down to zero, then sets the
     * first entry to max and the last one to min.
     */
    @Override
    public void computeAxisValues(float min, float max) {
        YAxis yAxis = this.mYAxis;
        yAxis.mEntries = new float[entryCount];
        // With offsetBottom, the spacing is based on max - 10. For max 100 and 5 entries, the loop
        // gives 90, 67.5, 45, 22.5, 0, against 100, 75, 50, 25, 0 without it. The two end values
        // are overwritten afterwards either way.
        float titleTop = offsetBottom?max - 10:max;
        float interval = titleTop / (float)(entryCount - 1);
        int len = entryCount - 1;

        if (0 <= len) {
            // The post-decrement test writes every index from entryCount - 1 down to 0 and then
            // stops.
            do {
                mYAxis.mEntries[len] = titleTop - (float)len * interval;
            } while(len-- > 0);
        }

        float[] entries = mYAxis.mEntries;
        entries[this.entryCount - 1] = min;
        // Index 0 is written last, so with a single entry it ends as max. With entryCount 0 the
        // array is empty and the line above throws ArrayIndexOutOfBoundsException.
        entries[0] = max;
        mYAxis.setLabelCount(this.entryCount);
        mYAxis.mEntryCount = entryCount;
    }

    @Override
    public void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        // Index 0 holds max here, so turning off the bottom label entry skips the max label.
        // Turning off the top label entry drops the last index, which holds min.
        int i = mYAxis.isDrawBottomYLabelEntryEnabled() ^ true ? 1 : 0;
        int from = i;
        int to = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        if (from < to) {
            do {
                i = from++;
                String text = mYAxis.getFormattedLabel(i);
                float x = fixedPosition - mYAxis.getXOffset();
                // positions stores x,y pairs, so the y of entry i sits at index i*2+1.
                float y = positions[i * 2 + 1] + offset;
                c.drawText(text, x, y, mAxisLabelPaint);
            } while(from < to);
        }

    }
}
