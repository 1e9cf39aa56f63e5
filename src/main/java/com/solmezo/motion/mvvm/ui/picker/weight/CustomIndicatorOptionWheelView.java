/*
 * Wraps the single-option wheel picker so that a separate overlay view draws the wheel's selection
 * indicator. onInit runs super.onInit, looks up the overlay by id indicator_view and subscribes to
 * the wheel's indicator-location callback. Each callback sends the head and foot rects through
 * updateIndicatorRects to the overlay. indicatorView is the state shared between the two methods:
 * it is set once in onInit and read on every callback.
 */
package com.solmezo.motion.mvvm.ui.picker.weight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.evvero.picker.widget.OptionWheelLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solmezo.motion.R;

public final class CustomIndicatorOptionWheelView extends OptionWheelLayout {
    public CustomWheelIndicatorView indicatorView;
    public Map<Integer, View> viewCache;

    public CustomIndicatorOptionWheelView(Context context) {
        // Mask 2 marks the attribute set as omitted: 2 & 2 is non-zero, so the two-argument
        // constructor receives null.
        this(context, null, 2, (DefaultConstructorMarker) null);
    }

    // Default-argument bridge: bit 2 of the mask means the attribute set was omitted.
    public CustomIndicatorOptionWheelView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @Override
    public int provideLayoutRes() {
        // This layout replaces the base class's layout. It must hold a CustomWheelIndicatorView
        // with id indicator_view, or the not-null check or the cast in onInit fails.
        return R.layout.custom_single_indicator_wheel_picker_option;
    }

    @Override
    public void onInit(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onInit(context);
        View indicator = findViewById(R.id.indicator_view);
        Intrinsics.checkNotNullExpressionValue(indicator, "findViewById(R.id.indicator_view)");
        this.indicatorView = (CustomWheelIndicatorView) indicator;
        // The listener goes on getWheelView(), the only wheel here. It is attached after
        // indicatorView is set, so callbacks can reach the overlay.
        getWheelView().setIndicatorRectLocationEndListener((indicatorHead, indicatorFoot) -> updateIndicatorRects(this, indicatorHead, indicatorFoot));
    }

    // Passes the wheel's indicator bounds on to the overlay view.
    public static final void updateIndicatorRects(CustomIndicatorOptionWheelView wheelView, Rect indicatorHead, Rect indicatorFoot) {
        Intrinsics.checkNotNullParameter(wheelView, "this$0");
        CustomWheelIndicatorView indicatorView = wheelView.indicatorView;
        // Throws if called before onInit has assigned indicatorView, so the assignment below never
        // runs.
        if (indicatorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indicatorView");
            indicatorView = null;
        }
        Intrinsics.checkNotNullExpressionValue(indicatorHead, "rectIndicatorHead");
        Intrinsics.checkNotNullExpressionValue(indicatorFoot, "rectIndicatorFoot");
        indicatorView.setIndicatorRects(indicatorHead, indicatorFoot);
    }

    public CustomIndicatorOptionWheelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewCache = new LinkedHashMap();
    }
}
