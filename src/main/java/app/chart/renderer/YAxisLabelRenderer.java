package app.chart.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.YAxis;

import f.n.c.a.k.t_2;
import f.n.c.a.l.Transformer;
import f.n.c.a.l.ViewPortHandler;

import k.n.c.DefaultConstructorMarker;

/**
 * Y-axis renderer that fixes the axis to exactly entryCount labels, optionally lowering the top.
 */
public final class YAxisLabelRenderer extends t_2 {

    public final boolean offsetBottom;
    public final int entryCount;

    public YAxisLabelRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans, int entryCount, boolean offsetBottom) {
        super(viewPortHandler, yAxis, trans);
        this.entryCount = entryCount;
        this.offsetBottom = offsetBottom;
    }

    // Default-argument constructor: bit 0x10 of the mask means offsetBottom was left out
    public YAxisLabelRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans, int entryCount, boolean offsetBottom, int mask, DefaultConstructorMarker marker) {
        this(viewPortHandler, yAxis, trans, entryCount, (mask & 0x10) != 0 ? false : offsetBottom);
    }

    /**
     * Spreads the entries evenly from the top value down to zero, then sets the
     * first entry to max and the last one to min.
     */
    @Override
    public void b(float min, float max) {
        YAxis yAxis = this.h;
        yAxis.l = new float[entryCount];
        // With offsetBottom the spread starts 10 units below max, e.g. max 100 gives a top of 90.
        float titleTop = offsetBottom?max - 10:max;
        // Example: top 100 and entryCount 5 give an interval of 25 and entries 100, 75, 50, 25, 0.
        // entryCount must be at least 1, or entries[-1] below throws. At 1 the interval is
        // infinite, but the single slot is overwritten with max.
        float interval = titleTop / (float)(entryCount - 1);
        int len = entryCount - 1;

        if (0 <= len) {
            do {
                h.l[len] = titleTop - (float)len * interval;
            } while(len-- > 0);
        }

        float[] entries = h.l;
        // Min is set before max, so with a single entry max is what remains.
        entries[this.entryCount - 1] = min;
        entries[0] = max;
        h.M(this.entryCount);
        h.n = entryCount;
    }

    @Override
    public void d(Canvas c, float fixedPosition, float[] positions, float offset) {
        int i = h.Z() ^ true ? 1 : 0;
        int from = i;
        int to = h.a0() ? h.n : h.n - 1;
        if (from < to) {
            do {
                i = from++;
                String text = h.getFormattedLabel(i);
                float x = fixedPosition - h.d();
                // Positions hold x,y pairs, so index i*2+1 is the y of label i.
                float y = positions[i * 2 + 1] + offset;
                c.drawText(text, x, y, e);
            } while(from < to);
        }

    }
}
