/*
 * Draws a circular progress ring. A grey stroked circle forms the track, and a white arc with
 * round caps is drawn over it, starting at the top and sweeping progress × 360 degrees. Both
 * paints are set up once in the instance initializer. setProgress stores the fraction and
 * invalidates the view so onDraw repaints it.
 */
package com.solmezo.motion.mvvm.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.DeviceUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CircleProgressView extends View {
    public final Paint backgroundPaint = new Paint();
    public final Paint progressPaint = new Paint();
    /**
     * The 5dp width is converted to pixels. The paints copy this value once in the initializer, so
     * a later change moves only the arc inset, not the stroke width.
     */
    public float strokeWidth = DeviceUtils.INSTANCE.dp2px(5.0f);
    /**
     * Fraction of a full turn: for example, 0.25 sweeps 90 degrees and 1 draws the whole ring.
     */
    public float progress;

    public final RectF arcRect = new RectF();

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }

        // The division is on ints before the float conversion, so a 101px width gives a centre of
        // 50.
        float centerX = getMeasuredWidth() / 2;
        float centerY = getMeasuredHeight() / 2;
        // The radius comes from the width alone. The track is drawn at radius minus half the
        // stroke so it lines up with the inset arc rect.
        float radius = getMeasuredWidth() / 2;

        // The stroke is centred on its path, so each edge is inset by half the stroke to keep it
        // inside the bounds. A 10px stroke gives a 5px inset.
        arcRect.top = strokeWidth / 2;
        arcRect.left = strokeWidth / 2;
        arcRect.bottom = getMeasuredHeight() - strokeWidth / 2;
        arcRect.right = getMeasuredWidth() - strokeWidth / 2;

        float sweepAngle = 360 * progress;

        // 背景环
        canvas.drawCircle(centerX, centerY, radius - strokeWidth / 2, backgroundPaint);
        // 进度环
        canvas.drawArc(arcRect, -90, sweepAngle, false, progressPaint);
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        // invalidate schedules a new onDraw with the new sweep.
        invalidate();
    }

    {
        // The initializer runs after the field initializers, so strokeWidth already holds its
        // pixel value here.
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.parseColor("#7E8B8B"));
        progressPaint.setColor(Color.WHITE);
        backgroundPaint.setAntiAlias(true);
        progressPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
