/*
 * Shows a vertical column of words, one per row, and reports the word under the finger and its
 * index through selectedWordListener. onDraw derives the row height from the font and itemSpacing,
 * and dispatchSelection maps the last touch y to a row using that height, so correct selection
 * depends on a prior draw. A tap selects on release through performClick. A vertical drag past the
 * touch slop selects continuously as the finger moves.
 */
package com.solmezo.motion.mvvm.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.util.DeviceUtils
import com.solmezo.motion.R
import kotlin.math.abs

class SlideWordChooseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var selectedWordListener: ((String, Int) -> Unit)? = null

    private var itemHeight = 0F

    /**
     * Reused by onDraw as the top of the row being drawn; it does not scroll the content.
     */
    private var scrollY: Int = 0

    private val defaultTextSize = DeviceUtils.dp2px(12f)

    private val defaultSpacing = DeviceUtils.dp2px(3f)

    private var textSize: Int = defaultTextSize

    private var textColor = Color.BLACK

    private var itemSpacing = defaultSpacing

    private var wordList = arrayListOf<String>()

    private val textPaint = Paint()

    private val configuration: ViewConfiguration by lazy {
        ViewConfiguration.get(context)
    }

    init {
        attrs?.let {
            // textSize, textColor and itemSpacing may come from XML, falling back to 12 dp, black
            // and 3 dp.
            context.obtainStyledAttributes(it, R.styleable.SlideWordChooseView).apply {
                textSize = getDimensionPixelSize(
                    R.styleable.SlideWordChooseView_android_textSize,
                    defaultTextSize
                )
                textColor = getColor(R.styleable.SlideWordChooseView_android_textColor, Color.BLACK)
                itemSpacing = getDimensionPixelSize(
                    R.styleable.SlideWordChooseView_itemSpacing,
                    defaultSpacing
                )
                recycle()
            }
        }
        textPaint.isAntiAlias = true
        textPaint.color = textColor
        textPaint.textSize = textSize.toFloat()
        textPaint.textAlign = Paint.Align.CENTER
    }

    private fun getTextBaseline(top: Float, bottom: Float, paint: Paint): Float {
        // Baseline that centers the font's top-to-bottom box between top and bottom; fontMetrics
        // top is negative and bottom positive.
        return ((top + bottom) - paint.fontMetricsInt.bottom - paint.fontMetricsInt.top) / 2
    }

    private var downX = 0f
    private var downY = 0f

    private var touchX = 0f // last touch x
    private var touchY = 0f // last touch y

    private fun dispatchSelection() {
        if (wordList.isEmpty()) {
            return
        }
        // Row from the last touch y: for example, itemHeight 20.6 truncated to 20 and touchY 45
        // give row 2, and out-of-range rows are clamped to the first or last word. Before the
        // first draw itemHeight is 0, so the float division gives infinity or NaN, which toInt
        // turns into Int.MAX_VALUE or 0 before the clamp.
        var position = (touchY / itemHeight.toInt()).toInt()
        if (position > wordList.lastIndex) {
            position = wordList.lastIndex
        }
        if (position < 0) {
            position = 0
        }
        selectedWordListener?.invoke(wordList[position], position)
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null)
            return

        val centerX = width / 2
        val textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
        // Each row takes the text height plus itemSpacing, and dispatchSelection divides by this
        // value.
        itemHeight = textHeight + itemSpacing

        wordList.forEachIndexed { index, word ->
            if (index == 0) {
                scrollY = 0
            }
            canvas.drawText(
                word,
                centerX.toFloat(),
                getTextBaseline(scrollY.toFloat(), scrollY + textHeight, textPaint),
                textPaint
            )
            scrollY += itemHeight.toInt()
        }

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val width = when (widthMode) {
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                // A width that is not exact is that of a fixed two-character sample string
                // measured with the text paint.
                val maxWordLength = "最大"
                textPaint.measureText(maxWordLength).toInt()
            }
            MeasureSpec.EXACTLY -> {
                MeasureSpec.getSize(widthMeasureSpec)
            }
            else -> {
                0
            }
        }
        val height = when (heightMode) {
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                val textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
                (textHeight * wordList.size).toInt() + itemSpacing * (wordList.size - 1).coerceAtLeast(0)
            }
            MeasureSpec.EXACTLY -> {
                MeasureSpec.getSize(heightMeasureSpec)
            }
            else -> {
                0
            }
        }

        setMeasuredDimension(width, height)
    }

    private var isMoved = false
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isMoved = false
                downX = event.x
                downY = event.y
                touchX = event.x
                touchY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                touchX = event.x
                touchY = event.y
                // Selection follows the finger only after vertical movement passes the touch slop,
                // and isMoved keeps it on for the rest of the gesture.
                if (isMoved || abs(touchY - downY) > configuration.scaledTouchSlop) {
                    isMoved = true
                    dispatchSelection()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release within the slop on both axes counts as a tap and selects through
                // performClick.
                val moved = (abs(touchX - downX) > configuration.scaledTouchSlop) || (abs(touchY - downY) > configuration.scaledTouchSlop)
                if (!moved || (touchX == 0F && touchY == 0F)) {
                    performClick()
                }

            }
            else -> {

            }
        }

        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }

    override fun performClick(): Boolean {
        dispatchSelection()
        return super.performClick()
    }

    fun setData(wordList: ArrayList<String>) {
        this.wordList = wordList
        // requestLayout lets a wrapped height be remeasured for the new number of words.
        requestLayout()
    }
}
