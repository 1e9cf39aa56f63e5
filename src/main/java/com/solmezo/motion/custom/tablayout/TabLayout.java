package com.solmezo.motion.custom.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip, as the layouts name it: Material's TabLayout, with its tabs, listeners and
 * ViewPager linking.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
