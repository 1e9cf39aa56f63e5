package com.solmezo.motion.mvvm.ui.picker.weight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.evvero.picker.widget.LinkageWheelLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solmezo.motion.R;

/**
 * Hosts a CustomWheelIndicatorView over the first wheel and keeps it fed with that wheel's
 * indicator bounds.
 */
public final class CustomIndicatorLinkageWheelView extends LinkageWheelLayout {
    public CustomWheelIndicatorView indicatorView;
    public Map<Integer, View> viewCache;

    public CustomIndicatorLinkageWheelView(Context context) {
        this(context, null, 2, (DefaultConstructorMarker) null);
    }

    // Default-argument bridge: bit 2 of the mask means the attribute set was omitted.
    public CustomIndicatorLinkageWheelView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    /**
     * Returns a fixed resource id; CustomIndicatorOptionWheelView returns a different one.
     */
    @Override
    public int provideLayoutRes() {
        return R.layout.custom_single_indicator_linkage_picker_option;
    }

    @Override
    public void onInit(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onInit(context);
        View findViewById = findViewById(R.id.indicator_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.indicator_view)");
        this.indicatorView = (CustomWheelIndicatorView) findViewById;
        CustomIndicatorLinkageWheelView customIndicatorLinkageWheelView = this;
        // Only the first wheel reports bounds. The other wheels never move the overlay.
        getFirstWheelView().setIndicatorRectLocationEndListener((rect, rect2) -> updateIndicatorRects(customIndicatorLinkageWheelView, rect, rect2));
    }

    // Passes the first wheel's indicator bounds on to the overlay view.
    public static final void updateIndicatorRects(CustomIndicatorLinkageWheelView customIndicatorLinkageWheelView, Rect rect, Rect rect2) {
        Intrinsics.checkNotNullParameter(customIndicatorLinkageWheelView, "this$0");
        CustomWheelIndicatorView indicatorView = customIndicatorLinkageWheelView.indicatorView;
        // Throws if called before g has assigned indicatorView, so the assignment below never
        // runs.
        if (indicatorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indicatorView");
            indicatorView = null;
        }
        Intrinsics.checkNotNullExpressionValue(rect, "rectIndicatorHead");
        Intrinsics.checkNotNullExpressionValue(rect2, "rectIndicatorFoot");
        indicatorView.setIndicatorRects(rect, rect2);
    }

    public CustomIndicatorLinkageWheelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewCache = new LinkedHashMap();
    }
}
