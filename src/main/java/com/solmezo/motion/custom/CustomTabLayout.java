/*
 * TabLayout that spreads its tabs across the screen width by giving each tab view a minimum width
 * before the normal measure.
 */
package com.solmezo.motion.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

/**
 * ClassName:CustomTabLayout。<br/>
 * Description:自定义TabLayout。
 */
public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first child holds the tab views.
        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
        // 子View的个数
        int childCount = slidingTabStrip.getChildCount();
        // With no tabs, the division is skipped.
        if (childCount != 0) {
            // 子View的宽度
            int itemWidth = getContext().getResources().getDisplayMetrics().widthPixels / childCount;
            for (int i = 0; i < childCount; i++) {
                View child = slidingTabStrip.getChildAt(i);
                // 强制设置子View的宽度
                child.setMinimumWidth(itemWidth);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
