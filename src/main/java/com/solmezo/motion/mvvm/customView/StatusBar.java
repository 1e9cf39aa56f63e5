/*
 * View as tall as the system status bar and as wide as its width spec allows. It can serve as a
 * spacer in place of the status bar area.
 */
package com.solmezo.motion.mvvm.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StatusBar extends View {
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super's measurement is overwritten at once. It runs because onMeasure must end with
        // setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getSize ignores the spec mode, so wrap_content still takes the full offered width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // height is the system status bar height
        setMeasuredDimension(width, ImmersionBar.getStatusBarHeight(getContext()));
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public StatusBar(Context context) {
        this(context, null);
    }

    public StatusBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
