/*
 * Wraps a single WheelView, found in this layout by id name or, if absent, created in a new row,
 * and forwards data and the default value to it.
 */
package com.evvero.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * One wheel of options. The wheel is the layout's wheel_picker_option_wheel view, or one built
 * here.
 */
public class OptionWheelLayout extends BaseWheelLayout {
    /**
     * Assigned in onInit during the superclass constructor, so it must have no initializer.
     */
    private WheelView wheelView;

    public OptionWheelLayout(Context context) {
        super(context);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int provideLayoutRes() {
        return 0;
    }

    @Override
    protected void onInit(Context context) {
        wheelView = findByName("wheel_picker_option_wheel");
        if (wheelView == null) {
            LinearLayout row = new LinearLayout(context);
            addView(row);
            // Built only when the name lookup found no wheel, so there is always exactly one wheel
            // afterwards.
            wheelView = addWheel(row);
        }
    }

    @Override
    protected List<WheelView> provideWheelViews() {
        // Read by the superclass constructor after onInit to attach the change listener.
        return Collections.singletonList(wheelView);
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public void setDefaultValue(Object value) {
        wheelView.setDefaultValue(value);
    }

    public final WheelView getWheelView() {
        return wheelView;
    }
}
