/*
 * Draws a single bar: a thin centre line over the full height, then a filled rectangle rising from
 * the bottom to a height set by percentage, with its top corners rounded using the view width. The
 * adapter sets percentage, which invalidates the view. It also sets the selected flag, which only
 * decides which of the two colours onDraw uses.
 */
package com.solmezo.motion.custom.histogram;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.UiUtilsKt;
import com.blankj.utilcode.util.ColorUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import com.solmezo.motion.R;

public final class HistogramView extends View {
    public final Paint barPaint;
    public final Paint centerLinePaint;
    public final RectF barRect;
    public final Path barPath;

    public double percentage;
    /**
     * Holds eight values in Path.addRoundRect order, an x and a y radius for each corner starting
     * at top left. They are all zero until the first size change, so before then the bar has
     * square corners.
     */
    public float[] cornerRadii;

    public final int unselectedColor;
    public final int selectedColor;

    public boolean histogramIsSelected;

    public Map<Integer, View> viewCache;

    public HistogramView(final Context context) {
        this(context, null, 0);
    }

    public HistogramView(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HistogramView(final Context context, final AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        barPaint = new Paint();
        centerLinePaint = new Paint();
        barRect = new RectF();
        barPath = new Path();
        cornerRadii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        selectedColor = ColorUtils.getColor(R.color.accent_selected);
        unselectedColor = ColorUtils.getColor(R.color.histogram_unselected);

        viewCache = new LinkedHashMap<>();

        centerLinePaint.setColor(ColorUtils.getColor(R.color.histogram_center_line));
        centerLinePaint.setStrokeWidth(UiUtilsKt.dpToPx(1.0f));
        centerLinePaint.setAntiAlias(true);

        barPaint.setColor(unselectedColor);
        barPaint.setAntiAlias(true);
    }

    public final boolean getHistogramIsSelected() {
        return this.histogramIsSelected;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null) {
            return;
        }

        // The path is reused across draws, so without this reset each frame would add another
        // rectangle to it.
        barPath.reset();
        if (histogramIsSelected) {
            barPaint.setColor(selectedColor);
        } else {
            barPaint.setColor(unselectedColor);
        }
        // Integer division happens before the float conversion: a width of 15 puts the line at 7,
        // not 7.5.
        float center = getMeasuredWidth() / 2;

        canvas.drawLine(center, 0.0f, center, (float) getMeasuredHeight(), this.centerLinePaint);

        // Gives the distance from the top to the bar's top edge: percentage 0.25 on a 200 px view
        // gives 150, which leaves a 50 px bar. A percentage above 1 makes the value negative.
        double height = (((double) 1) - this.percentage) * getMeasuredHeight();

        barRect.left = 0.0f;
        barRect.right = getMeasuredWidth();
        barRect.top = (float) height;
        barRect.bottom = getMeasuredHeight();

        barPath.addRoundRect(barRect, cornerRadii, Path.Direction.CW);
        canvas.drawPath(barPath, barPaint);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // Recomputed on every size change so the radius follows the current width.
        float radius = getMeasuredWidth();

        // round only the top corners of the bar
        cornerRadii = new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f};
    }

    public final void setHistogramIsSelected(boolean isSelected) {
        this.histogramIsSelected = isSelected;
    }

    public final void setPercentage(double percentage) {
        this.percentage = percentage;
        invalidate();
    }
}
