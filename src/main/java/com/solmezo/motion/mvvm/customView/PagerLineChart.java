/*
 * LineChart that, on every touch event, tells its parent not to intercept. Drags on the chart then
 * reach the chart instead of an enclosing pager or scroll view.
 */
package com.solmezo.motion.mvvm.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PagerLineChart extends LineChart {
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This is requested again on every event, including each down. A parent may reset the flag
        // when a new gesture starts.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public PagerLineChart(Context context) {
        this(context, null);
    }

    public PagerLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
