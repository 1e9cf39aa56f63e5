/*
 * Draws one bitmap twice, as a top and a bottom marker stretched across the view's width. Nothing
 * is drawn until setIndicatorRects supplies both bands.
 */
package com.solmezo.motion.mvvm.ui.picker.weight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solmezo.motion.R

class CustomWheelIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Decoded on first access, which is the first draw after both rects are set, and kept for the
     * view's lifetime.
     */
    private val indicator by lazy { BitmapFactory.decodeResource(resources, R.drawable.wheel_indicator, null) }

    /**
     * 指示器顶点
     */
    private var topRect: RectF? = null

    /**
     * 指示器底点
     */
    private var bottomRect: RectF? = null

    private val mPaint by lazy { Paint() }

    /**
     * Copies the given rects, so later changes to the caller's Rect objects do not move the
     * markers.
     */
    fun setIndicatorRects(topRect: Rect, bottomRect: Rect) {
        this.topRect = RectF(topRect)
        this.bottomRect = RectF(bottomRect)
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (null == canvas) return
        val top = topRect ?: return
        val bottom = bottomRect ?: return
        // Only the caller's vertical extents are kept. Left and right are reset on every draw so
        // the markers follow the current width.
        top.left = 0f
        top.right = width.toFloat()
        bottom.left = 0f
        bottom.right = width.toFloat()
        canvas.drawBitmap(indicator, null, top, mPaint)
        canvas.drawBitmap(indicator, null, bottom, mPaint)
    }

}
