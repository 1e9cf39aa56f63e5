// Stand-in for MPAndroidChart's LineChart: draws its LineData as lines with circles and an
// optional fill over a dashed y grid with labels; scrolls horizontally by drag, zooms along x,
// and highlights the tapped entry (with the marker) reporting it to the selection listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer leftAxisTransformer = new Transformer(viewPortHandler);
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * The right axis is kept only for its settings here and is never drawn; in the library, the
     * right axis is enabled by default and drawn with its own transformer.
     */
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * This stub draws neither the x axis nor the legend, while the library's LineChart draws
     * x-axis labels and a legend by default.
     */
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private YAxisRenderer rendererLeftYAxis;
    private Description description = new Description();
    private LineData data;
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;
    /**
     * These three flags are stored but never read, because this stub has no pinch or double-tap
     * zoom; the library's chart zooms on pinch and double tap under these settings.
     */
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private float downX;
    private float lastX;
    private boolean dragging;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        rendererLeftYAxis = new YAxisRenderer(viewPortHandler, axisLeft, leftAxisTransformer);
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        // The argument is ignored and the left transformer is always returned; the library gives
        // the right axis's transformer for AxisDependency.RIGHT.
        return leftAxisTransformer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        rendererLeftYAxis = renderer;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDragOffsetX(float offset) {
        viewPortHandler.setDragOffsetX(offset * density);
    }

    public float getXChartMax() {
        return data == null ? 0f : data.getXMax();
    }

    /** Multiplies the horizontal zoom by scaleX around pixel x (the y scale stays at 1). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // scaleY and y have no effect here, whereas the library's zoom also scales the y axis
        // around the given point.
        prepare();
        viewPortHandler.zoom(scaleX, viewPortHandler.getContentRect().left + x);
        invalidate();
    }

    /** Scrolls so that x value xValue is at the left edge, as far as the content allows. */
    public void moveViewToX(float xValue) {
        prepare();
        float shift = leftAxisTransformer.pixelX(xValue) - viewPortHandler.getContentRect().left;
        viewPortHandler.setTransX(viewPortHandler.getTransX() - shift);
        invalidate();
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        LineDataSet set = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        Entry entry = set == null || Float.isNaN(x) ? null : set.getEntryForXValue(x);
        highlightValue(entry == null ? null : new Highlight(entry.getX(), entry.getY(), dataSetIndex), callListener);
    }

    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = entryFor(highlight);
        highlighted = entry == null ? null : highlight;
        if (callListener && selectionListener != null) {
            if (highlighted == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlighted);
            }
        }
        invalidate();
    }

    private Entry entryFor(Highlight highlight) {
        if (highlight == null || data == null) {
            return null;
        }
        LineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(highlight.getX());
    }

    /** Sets the axis ranges, the y labels and the content area from the data and view size. */
    private boolean prepare() {
        if (data == null || data.getEntryCount() == 0 || getWidth() == 0) {
            return false;
        }
        // The data's own minimum and maximum are used unchanged; the library's YAxis by default
        // pads the range by 10 percent above and below.
        float yMin = axisLeft.isAxisMinCustom() ? axisLeft.mAxisMinimum : data.getYMin();
        float yMax = axisLeft.isAxisMaxCustom() ? axisLeft.mAxisMaximum : data.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        axisLeft.mAxisMinimum = yMin;
        axisLeft.mAxisMaximum = yMax;
        rendererLeftYAxis.computeAxis(yMin, yMax);
        Paint labelPaint = rendererLeftYAxis.getPaintAxisLabels();
        labelPaint.setTextSize(axisLeft.getTextSize() * density);
        float left = 0f;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()
                && axisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            for (int i = 0; i < axisLeft.mEntryCount; i++) {
                left = Math.max(left, labelPaint.measureText(axisLeft.getFormattedLabel(i)));
            }
            left += axisLeft.getXOffset() * density * 2;
        }
        float margin = 15 * density;
        viewPortHandler.restrainViewPort(getPaddingLeft() + Math.max(left, margin), getPaddingTop() + margin,
                getWidth() - getPaddingRight() - margin, getHeight() - getPaddingBottom() - margin);
        float xMin = data.getXMin();
        leftAxisTransformer.prepareMatrixValuePx(xMin, data.getXMax() - xMin, yMax - yMin, yMin);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepare()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(12 * density);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        rendererLeftYAxis.renderGridLines(canvas);
        rendererLeftYAxis.renderAxisLabels(canvas, density);
        RectF content = viewPortHandler.getContentRect();
        int save = canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set, content);
        }
        canvas.restoreToCount(save);
        Entry entry = entryFor(highlighted);
        if (entry != null) {
            float px = leftAxisTransformer.pixelX(entry.getX());
            float py = leftAxisTransformer.pixelY(entry.getY());
            LineDataSet set = data.getDataSetByIndex(highlighted.getDataSetIndex());
            if (set.isDrawHighlightIndicatorsEnabled()) {
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(density);
                linePaint.setColor(Color.rgb(255, 187, 115));
                canvas.drawLine(px, content.top, px, content.bottom, linePaint);
                canvas.drawLine(content.left, py, content.right, py, linePaint);
            }
            if (marker != null) {
                marker.refreshContent(entry, highlighted);
                marker.draw(canvas, px, py);
            }
        }
        String text = description.getText();
        if (description.isEnabled() && text != null && !text.isEmpty()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setTextSize(description.getTextSize() * density);
            canvas.drawText(text, getWidth() - getPaddingRight() - description.getXOffset() * density,
                    getHeight() - getPaddingBottom() - description.getYOffset() * density, textPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, RectF content) {
        java.util.List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float px = leftAxisTransformer.pixelX(entries.get(i).getX());
            float py = leftAxisTransformer.pixelY(entries.get(i).getY());
            if (i == 0) {
                line.moveTo(px, py);
            } else {
                line.lineTo(px, py);
            }
        }
        if (set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
            Path fill = new Path(line);
            fill.lineTo(leftAxisTransformer.pixelX(entries.get(entries.size() - 1).getX()), content.bottom);
            fill.lineTo(leftAxisTransformer.pixelX(entries.get(0).getX()), content.bottom);
            fill.close();
            int save = canvas.save();
            canvas.clipPath(fill);
            set.getFillDrawable().setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            set.getFillDrawable().draw(canvas);
            canvas.restoreToCount(save);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(set.getLineWidth() * density);
        linePaint.setColor(set.getColor());
        canvas.drawPath(line, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(set.getColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(9 * density);
        for (Entry entry : entries) {
            float px = leftAxisTransformer.pixelX(entry.getX());
            float py = leftAxisTransformer.pixelY(entry.getY());
            linePaint.setColor(set.getCircleColor());
            canvas.drawCircle(px, py, set.getCircleRadius() * density, linePaint);
            if (set.isDrawCircleHoleEnabled()) {
                linePaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(px, py, set.getCircleHoleRadius() * density, linePaint);
            }
            if (set.isDrawValuesEnabled()) {
                // Point labels use the left axis's formatter in this stub; the library formats
                // them with the data set's own value formatter.
                canvas.drawText(axisLeft.getFormattedValue(entry.getY()), px, py - set.getCircleRadius() * density - 2 * density, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!prepare()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Scrolling stops when the finger lifts here; the library's chart by default
                    // keeps scrolling with deceleration after a fling.
                    viewPortHandler.setTransX(viewPortHandler.getTransX() + event.getX() - lastX);
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    onTap(event.getX());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Highlights the entry nearest to the tapped x; a tap on the same entry clears it. */
    private void onTap(float x) {
        if (!viewPortHandler.getContentRect().contains(x, viewPortHandler.getContentRect().centerY())) {
            return;
        }
        Highlight tapped = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            Entry entry = data.getDataSets().get(i).getEntryForXValue(leftAxisTransformer.valueX(x));
            if (entry != null && Math.abs(leftAxisTransformer.pixelX(entry.getX()) - x) < best) {
                best = Math.abs(leftAxisTransformer.pixelX(entry.getX()) - x);
                tapped = new Highlight(entry.getX(), entry.getY(), i);
            }
        }
        if (tapped != null && highlighted != null && tapped.getX() == highlighted.getX()
                && tapped.getDataSetIndex() == highlighted.getDataSetIndex()) {
            tapped = null;
        }
        highlightValue(tapped, true);
    }
}
