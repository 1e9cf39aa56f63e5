/*
 * Draws a horizontal ruler that the user drags or flings sideways. The tick under the horizontal
 * center is the selected value, and it is reported through onValueChangeListener. setRange fixes
 * the tick count and the allowed offset range. onTouchEvent and computeScroll turn finger moves
 * and Scroller steps into scrollDelta, updateScrollValue applies and clamps it, and snapToStep
 * rounds the offset onto the nearest tick. scrollOffset, previousX and scrollDelta are shared by
 * all these paths, and onDraw reads scrollOffset and the range to place the ticks.
 */
package com.solmezo.motion.mvvm.customView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import app.util.DeviceUtils
import app.util.dpToPx
import app.util.spToPx
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

open class ScaleRuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private lateinit var mScroller: Scroller
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private var currentValue: Float = 50f
    private var maxValue: Float = 100F
    private var minValue: Float = 0F

    private var scaleSpacing: Int = 0
    /**
     * Width of one tick in tenths of a unit: each tick moves the value by valueStep / 10, so 1
     * means 0.1 per tick.
     */
    private var valueStep: Int = 1

    private var majorTickLength = 0 // 每10分度长线高度
    private var middleTickLength = 0 // 5分度长线高度
    private var minorTickLength = 0 // 其他短线高度
    private var lineStrokeWidth = 0
    private var textMargin = 0 // 文字与长线距离
    private var textHeight = 0f

    private val mTextPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private val mLinePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private var minFlingVelocity = 0

    private val mVelocityTracker: VelocityTracker by lazy {
        VelocityTracker.obtain()
    }

    /**
     * Ticks from minValue to maxValue inclusive; it stays 0 until setRange, so nothing is drawn
     * before then.
     */
    private var scaleCount = 0 //刻度总数量
    private var minScrollOffset = 0 //最小偏移量
    /**
     * Kept within minScrollOffset..0: 0 centers the first tick (minValue), and each further
     * -scaleSpacing centers the next tick.
     */
    private var scrollOffset = 0f //滑动偏移距离
    private var previousX = 0
    /**
     * previousX minus the new x, subtracted from scrollOffset by updateScrollValue; it is negative
     * when the finger moves right.
     */
    private var scrollDelta = 0
    var onValueChangeListener: ((Float) -> Unit)? = null


    init {
        init(context)
    }


    /**
     * 更新滚动值
     */
    private fun updateScrollValue() {
        // A rightward move gives a negative delta, so the offset grows and the ticks follow the
        // finger; reaching either end also stops a running fling.
        val newScrollOffset = scrollOffset - scrollDelta
        when {
            //滑动边界判断
            newScrollOffset <= minScrollOffset -> {
                scrollOffset = minScrollOffset.toFloat()
                //停止
                scrollDelta = 0
                mScroller.forceFinished(true)
            }
            newScrollOffset >= 0 -> {
                scrollOffset = 0f
                //停止
                scrollDelta = 0
                mScroller.forceFinished(true)
            }
            else -> {
                scrollOffset = newScrollOffset
            }
        }
        // The value comes from the nearest whole tick while the offset stays unrounded during the
        // drag. For example, spacing 14 px and offset -710 px give round(50.7) = 51 ticks, so
        // minValue 0 and valueStep 1 give 5.1.
        val stepCount = Math.round(scrollOffset.absoluteValue * 1F / scaleSpacing)
        currentValue = minValue + stepCount * valueStep / 10F
        notifyValueChanged()
        //请求重绘
        postInvalidate()
    }

    /**
     * 自动吸附
     */
    private fun snapToStep() {
        // Uses the same clamping as updateScrollValue, but leaves the
        // scroller running.
        val newScrollOffset = scrollOffset


        when {
            newScrollOffset <= minScrollOffset -> {
                scrollOffset = minScrollOffset.toFloat()
            }
            newScrollOffset >= 0 -> {
                scrollOffset = 0f
            }
            else -> {
                scrollOffset = newScrollOffset
            }
        }
        // A fling that follows starts the Scroller at x 0, so previousX is reset to 0 to make
        // computeScroll's first delta start from the same origin.
        previousX = 0
        scrollDelta = 0

        val stepCount =
            (scrollOffset.absoluteValue * 1F / scaleSpacing).roundToInt()
        currentValue = minValue + stepCount * valueStep / 10F
        // The offset is rebuilt from the rounded value so the chosen tick sits exactly at the
        // center: with the numbers above it becomes (0 - 5.1) * 10 / 1 * 14 = -714 px.
        scrollOffset = (minValue - currentValue) * 10f / valueStep * scaleSpacing

        notifyValueChanged()
        postInvalidate()
    }

    private fun startFling() {
        mVelocityTracker.computeCurrentVelocity(1000)
        val initialVelocity = mVelocityTracker.xVelocity
        if (abs(initialVelocity) > minFlingVelocity) {
            // The fling runs on an unbounded X range from 0; only the change between successive
            // currX values is used, and the ruler bounds are enforced in updateScrollValue.
            mScroller.fling(0, 0, initialVelocity.toInt(), 0, Int.MIN_VALUE, Int.MAX_VALUE, 0, 0)
        }
    }

    override fun computeScroll() {
        super.computeScroll()
        // While the Scroller runs, each step feeds its movement into updateScrollValue, whose
        // postInvalidate brings the next frame; at finalX the position is snapped instead.
        if (mScroller.computeScrollOffset()) {
            val newX = mScroller.currX
            //是否停止
            if (newX == mScroller.finalX) {
                snapToStep()
            } else {
                val x = mScroller.currX
                scrollDelta = previousX - x
                updateScrollValue()
                previousX = x
            }
        }
    }

    private fun init(context: Context) {
        mScroller = Scroller(context)
        minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
        scaleSpacing = DeviceUtils.dp2px(14f)
        lineStrokeWidth = DeviceUtils.dp2px(1f)
        majorTickLength = DeviceUtils.dp2px(42f)
        middleTickLength = DeviceUtils.dp2px(31f)
        minorTickLength = DeviceUtils.dp2px(17f)
        textMargin = DeviceUtils.dp2px(11f)

        mTextPaint.textSize = 16f.spToPx()
        mTextPaint.color = Color.parseColor("#9499A0")
        val fontMetrics = mTextPaint.fontMetrics
        textHeight = fontMetrics.descent - fontMetrics.ascent

        mLinePaint.strokeWidth = lineStrokeWidth.toFloat()
        mLinePaint.color = Color.parseColor("#9499A0")
    }

    /**
     * 初始化view参数，注意，使用的是 [dp], [sp] 而非px
     * @param scaleSpacing 刻度间距
     * @param majorTickLength 大刻度线高度
     * @param middleTickLength 中刻度线高度
     * @param minorTickLength 小刻度线高度
     * @param textMargin 文字与刻度线距离
     * @param textSize 刻度值字号
     */
    fun initViewParam(
        scaleSpacing: Int, majorTickLength: Int, middleTickLength: Int,
        minorTickLength: Int, textMargin: Int = 7, textSize: Int = 12
    ) {
        // minScrollOffset and scrollOffset are derived from scaleSpacing only in setRange, so call
        // this before setRange for a new spacing to take effect.
        this.scaleSpacing = scaleSpacing.dpToPx()
        this.majorTickLength = majorTickLength.dpToPx()
        this.middleTickLength = middleTickLength.dpToPx()
        this.minorTickLength = minorTickLength.dpToPx()
        this.textMargin = textMargin.dpToPx()
        mTextPaint.textSize = textSize.toFloat().spToPx()
    }

    private fun notifyValueChanged() {
        onValueChangeListener?.invoke(currentValue)
    }

    /**
     * 设置标尺范围
     */
    fun setRange(currentValue: Float, minValue: Float, maxValue: Float, valueStep: Int) {
        this.currentValue = currentValue
        this.maxValue = maxValue
        this.minValue = minValue
        this.valueStep = valueStep

        // Example: minValue 0, maxValue 100 and valueStep 1 give 1000 / 1 + 1 = 1001 ticks, so
        // minScrollOffset is -1000 * scaleSpacing.
        this.scaleCount = (maxValue * 10 - minValue * 10).toInt() / valueStep + 1
        minScrollOffset = -(scaleCount - 1) * scaleSpacing


        // Offset that centers currentValue: with that range and currentValue 50 it is -500 *
        // scaleSpacing, which centers tick 500.
        scrollOffset = (minValue - currentValue) / valueStep * scaleSpacing * 10
        invalidate()
        visibility = View.VISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX: Int = viewWidth / 2

        for (i in 0 until scaleCount) {
            // Tick i lies i spacings right of the first tick, which sits scrollOffset from the
            // center; ticks outside the view are skipped.
            val scaleX: Float = centerX + scrollOffset + i * scaleSpacing
            if (scaleX < 0 || scaleX > viewWidth) {
                continue
            }
            // i * valueStep / 10 is integer division, which is exact wherever a label is drawn
            // because labels appear only when i is a multiple of 10.
            val scaleValue = minValue + i * valueStep / 10
            val tickHeight: Int = when {
                i % 10 == 0 -> majorTickLength
                i % 5 == 0 -> middleTickLength
                else -> minorTickLength
            }
            canvas.drawLine(scaleX, 0f, scaleX, tickHeight.toFloat(), mLinePaint)
            if (i % 10 == 0) {
                drawScaleText(
                    canvas,
                    scaleValue.toInt().toString(),
                    scaleX,
                    tickHeight + textMargin + textHeight
                )
            }
        }
    }

    private fun drawScaleText(canvas: Canvas, text: String, x: Float, y: Float) {
        // Centers the label on the tick and lifts its baseline 3 dp above the given y.
        canvas.drawText(text, x - mTextPaint.measureText(text) / 2, y - DeviceUtils.dp2px(3f), mTextPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            viewWidth = w
            viewHeight = h
        }
    }

    private var touchDownX = 0f
    private var touchDownY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val x = event.x.toInt()
        mVelocityTracker.addMovement(event)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mScroller.forceFinished(true)
                previousX = x
                scrollDelta = 0
                touchDownX = event.x
                touchDownY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - touchDownX)
                val dy = abs(event.y - touchDownY)
                // Only a mostly horizontal drag stops the parent from intercepting, so a
                // vertically scrolling container keeps working.
                if ((dx > 0 || dy > 0) && dx > dy) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                scrollDelta = previousX - x
                updateScrollValue()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Snapping first resets previousX to 0 for the fling. Returning false skips the
                // previousX update below, so that reset is kept.
                snapToStep()
                startFling()
                parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
            else ->
                parent.requestDisallowInterceptTouchEvent(false)
        }
        previousX = x
        return true
    }

}
