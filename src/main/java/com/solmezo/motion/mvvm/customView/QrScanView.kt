/*
 * Draws a scan-line bitmap that slides from the view's top to its bottom over three seconds and
 * then repeats indefinitely. The animator writes progress from 0 to 1 and invalidates, and onDraw
 * turns progress into a vertical offset. Nothing starts the animation on its own; callers use
 * startScan and pauseScan. release recycles the bitmap, so the view must not draw again
 * afterwards.
 */
package com.solmezo.motion.mvvm.customView

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.solmezo.motion.R

class QrScanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr)  {
    /**
     * Decoded on first use, either the first draw or the first release.
     */
    private val qrBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.scan_qr_bg,null)
    }
    private val animator = ValueAnimator.ofFloat(0f,1f).apply {
        duration = 3000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            progress = it.animatedValue as Float
            postInvalidate()
        }
    }
    private var progress = 0f
    private val drawRect = Rect()
    private val paint = Paint()
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if(canvas == null){
            return
        }
        // Progress 0.5 on an 800 px tall view puts the bitmap's top at y 400; near the end the
        // bitmap runs past the bottom edge and is clipped.
        val offsetY =  progress * measuredHeight
        drawRect.apply {
            top = offsetY.toInt()
            left = 0
            right = measuredWidth
            bottom = (qrBitmap.height + offsetY).toInt()
        }
        canvas.drawBitmap(qrBitmap,0f,offsetY,paint)
    }
    /**
     * 释放资源
     */
    fun release(){
        if(!qrBitmap.isRecycled){
            qrBitmap.recycle()
        }
        if(animator.isRunning){
            animator.pause()
        }
    }
    /**
     * 暂停扫描
     */
    fun pauseScan(){
        animator.pause()
    }
    /**
     * 开始扫描
     */
    fun startScan(){
        animator.start()
    }
}
