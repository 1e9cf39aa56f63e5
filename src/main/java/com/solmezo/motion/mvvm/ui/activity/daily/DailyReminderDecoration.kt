/*
 * Draws a dashed timeline down the left edge of the daily reminder list and writes each header
 * item's reminder time beside a dot on that line. getItemOffsets opens a 45dp gap above every
 * header item and 10dp below every item. onDraw then paints the time and dot into that gap.
 * ItemDecoration.onDraw runs before the children are drawn, so the line lies under the item views.
 * Both methods look items up by adapter position through the adapter passed in.
 */
package com.solmezo.motion.mvvm.ui.activity.daily

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DeviceUtils
import app.util.spToPx
import com.solmezo.motion.entity.DailyRemindListBean

/**
 * 用于绘制时间线
 */
class DailyReminderDecoration(val dailyReminderAdapter: DailyReminderAdapter) : RecyclerView.ItemDecoration() {
    private val textSize = 16f.spToPx()
    private val textPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#999999")
            isAntiAlias = true
            textSize = this@DailyReminderDecoration.textSize
        }
    }
    private val dotPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#D8D8D8")
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }
    private val linePaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#D8D8D8")
            isAntiAlias = true
            strokeWidth = DeviceUtils.dp2px(1f).toFloat()
            style = Paint.Style.STROKE
        }
    }
    /**
     * headerOffset has to stay taller than one text line plus the 6dp margin that drawRemindTime
     * leaves above the item top, or the time label overlaps the previous item.
     */
    private var headerOffset: Int = DeviceUtils.dp2px(45f)
    private var itemSpacing: Int = DeviceUtils.dp2px(10f)
    private fun drawRemindTime(dailyRemindTime: DailyRemindListBean, c: Canvas, itemView: View) {
        val remindTime = dailyRemindTime.remindTime
        if (remindTime.isNullOrEmpty()) return
        val fontMetrics = textPaint.fontMetrics
        val textX = DeviceUtils.dp2px(38f).toFloat()
        // The baseline is placed so the bottom of the text's descent ends 6dp above the item top,
        // inside the header gap.
        val textY = itemView.top - DeviceUtils.dp2px(6f) - fontMetrics.bottom
        c.drawText(remindTime, textX, textY, textPaint)
        // 绘制时间圆点
        val dotX = DeviceUtils.dp2px(21.5f).toFloat()
        // This is half the text box height above that same 6dp line, which is the vertical centre
        // of the text. The x value matches the timeline's x, so the dot sits on the dashed line.
        val dotY = itemView.top - DeviceUtils.dp2px(6f) - (fontMetrics.bottom - fontMetrics.top) / 2
        c.drawCircle(dotX, dotY, DeviceUtils.dp2px(4.5f).toFloat(), dotPaint)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // RecyclerView returns NO_POSITION (-1) for a view not bound to an adapter position, and
        // such a view gets no offset.
        if (position < 0) return
        val item = dailyReminderAdapter.getItem(position)
        if (item.isHeader) {
            outRect.set(0, headerOffset, 0, itemSpacing)
        } else {
            outRect.set(0, 0, 0, itemSpacing)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        if (childCount <= 0) return
        for (i in 0 until childCount) {
            val itemView = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(itemView)
            if (position < 0) continue
            val item = dailyReminderAdapter.getItem(position)
            if (item.isHeader) {
                drawRemindTime(item, c, itemView)
            }
        }
        // The line runs from the canvas top to 100 pixels (not dp) past the last visible child, as
        // 3dp dashes every 5dp with 2dp gaps. For example, with lastChild.bottom at 900 the loop
        // stops once y reaches 1000.
        val lastChild = parent.getChildAt(childCount - 1)
        val x = DeviceUtils.dp2px(21.5f).toFloat()
        val yFrom = 0f
        val yEnd = lastChild.bottom + 100
        var y = yFrom
        while (y < yEnd) {
            c.drawLine(x, y, x, y + DeviceUtils.dp2px(3f), linePaint)
            y += DeviceUtils.dp2px(5f)
        }
    }
}
