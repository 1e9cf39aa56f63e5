/*
 * ViewPager whose paging by touch can be switched off and starts off disabled. While noScroll is
 * true, the pager neither intercepts nor handles touches, so swipes do not change the page.
 */
package com.solmezo.motion.mvvm.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NoScrollViewPager extends ViewPager {
    /**
     * True by default, so swiping stays blocked until setNorScroll(false).
     */
    public boolean noScroll = true;

    public final void setNorScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves touch events to the page's children.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the pager does not consume the gesture, so no drag or fling moves
        // it.
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(event);
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
