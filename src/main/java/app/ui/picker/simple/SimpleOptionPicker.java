/*
 * Sets up the picker library's OptionPicker with a custom option wheel as its body, a single-flag
 * footer layout and no header view.
 */
package app.ui.picker.simple;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.solmezo.motion.R;
import com.solmezo.motion.mvvm.ui.picker.weight.CustomIndicatorOptionWheelView;


import kotlin.jvm.internal.Intrinsics;

public final class SimpleOptionPicker extends com.evvero.picker.OptionPicker {

    public SimpleOptionPicker(Activity activity) {
        super(activity);
        // Java requires super(activity) first, so this null check runs only after the base
        // constructor has already received the activity.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public View createBodyView() {
        // wheelLayout holds the same wheel instance that is returned.
        Activity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        CustomIndicatorOptionWheelView wheelLayout = new CustomIndicatorOptionWheelView(activity, null, 2, null);
        this.wheelLayout = wheelLayout;
        Intrinsics.checkNotNullExpressionValue(wheelLayout, "wheelLayout");
        return wheelLayout;
    }

    @Override
    public View createFooterView() {
        // The footer is inflated from layout_single_flag with no parent, so it comes back
        // unattached.
        return LayoutInflater.from(this.getContext()).inflate(R.layout.layout_single_flag, null);
    }

    @Override
    public View createHeaderView() {
        // No header layout is inflated here, whereas OptionPicker in app.ui.picker inflates
        // layout_single_custom at this point.
        return null;
    }

    @Override
    public void initView() {
        // Only okView's text color is overridden, to opaque white; cancelView and titleView keep whatever
        // super.initView() set.
        super.initView();
        this.okView.setTextColor(Color.WHITE);
    }
}
