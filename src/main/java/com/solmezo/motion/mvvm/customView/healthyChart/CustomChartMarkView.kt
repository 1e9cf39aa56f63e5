/*
 * Marker for a health line chart. On each highlight it writes the entry's y value, followed by the
 * unit given at construction, into tv_marker_value from the marker layout.
 */
package com.solmezo.motion.mvvm.customView.healthyChart

import android.content.Context
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.solmezo.motion.R

/**
 * 健康数据折线图的选中标记，显示所选点的数值和单位
 */
class CustomChartMarkView(context: Context, @LayoutRes layoutResource: Int, private val unit: String) :
    MarkerView(context, layoutResource) {

    /**
     * Looked up once at construction; without tv_marker_value in the layout, the null result fails
     * the non-null type right away.
     */
    private val tvValue: TextView = findViewById(R.id.tv_marker_value)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Whole values are shown without decimals, e.g. 120.0 → "120mmHg", 5.6 → "5.6mmol/L".
        val y = e.y
        val value = if (y == y.toLong().toFloat()) y.toLong().toString() else y.toString()
        tvValue.text = "$value$unit"
        // The parent call comes last, so the marker is laid out after the new text is set and fits
        // its size to it.
        super.refreshContent(e, highlight)
    }
}
