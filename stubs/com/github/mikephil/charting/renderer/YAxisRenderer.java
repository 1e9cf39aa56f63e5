// Stand-in for MPAndroidChart's YAxisRenderer: computes a y axis's label values and draws its
// grid lines and labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Spreads label values evenly and draws grid lines and labels through the Transformer; unlike the
 * library, it ignores the axis dependency, always placing labels from the left offset, and takes
 * sizes in dp times density.
 */
public class YAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final YAxis mYAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint();

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mYAxis = yAxis;
        mTrans = trans;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(1f);
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    /** Sets the axis's entries: labelCount values spread evenly from min to max. */
    protected void computeAxisValues(float min, float max) {
        int count = mYAxis.getLabelCount();
        // No rounded interval, unlike the library: min 0, max 10 and 6 labels give 0, 2, 4, 6, 8,
        // 10.
        float interval = (max - min) / (count - 1);
        mYAxis.mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            mYAxis.mEntries[i] = min + interval * i;
        }
        mYAxis.mEntryCount = count;
    }

    public void computeAxis(float min, float max) {
        computeAxisValues(min, max);
    }

    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) {
            return;
        }
        mGridPaint.setColor(mYAxis.getGridColor());
        mGridPaint.setPathEffect(mYAxis.getGridDashPathEffect());
        Path path = new Path();
        float[] point = new float[2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            point[1] = mYAxis.mEntries[i];
            mTrans.pointValuesToPixel(point);
            path.reset();
            path.moveTo(mViewPortHandler.getContentRect().left, point[1]);
            path.lineTo(mViewPortHandler.getContentRect().right, point[1]);
            c.drawPath(path, mGridPaint);
        }
    }

    public void renderAxisLabels(Canvas c, float density) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize() * density);
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            positions[i * 2 + 1] = mYAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        float xOffset = mYAxis.getXOffset() * density;
        float yOffset = mAxisLabelPaint.getTextSize() / 2.5f + mYAxis.getYOffset();
        float xPos;
        if (mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            xPos = mViewPortHandler.offsetLeft() - xOffset;
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            xPos = mViewPortHandler.offsetLeft() + xOffset;
        }
        drawYLabels(c, xPos, positions, yOffset);
    }

    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        int from = mYAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        int to = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        for (int i = from; i < to; i++) {
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }
}
