package app.ui.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.solmezo.motion.R;
import com.solmezo.motion.mvvm.ui.picker.weight.CustomIndicatorOptionWheelView;


import kotlin.jvm.internal.Intrinsics;

public final class OptionPicker extends com.evvero.picker.OptionPicker {

    public OptionPicker(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public View createBodyView() {
        // The new wheel is stored in wheelLayout as well as returned, so wheelLayout and the returned view are the
        // same instance.
        Activity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        CustomIndicatorOptionWheelView wheelLayout = new CustomIndicatorOptionWheelView(activity, null, 2, null);
        this.wheelLayout = wheelLayout;
        Intrinsics.checkNotNullExpressionValue(wheelLayout, "wheelLayout");
        return wheelLayout;
    }

    @Override
    public View createFooterView() {
        // Inflated with no parent, so root layout params from the XML are not applied.
        return LayoutInflater.from(this.getContext()).inflate(R.layout.layout_single_flag, null);
    }

    @Override
    public View createHeaderView() {
        return LayoutInflater.from(this.getContext()).inflate(R.layout.layout_single_custom, null);
    }

    @Override
    public void initView() {
        // super.initView() runs first, so the colors below replace any it set.
        super.initView();
        this.cancelView.setTextColor(Color.parseColor("#666666"));
        this.titleView.setTextColor(Color.parseColor("#1F1F1F"));
        this.okView.setTextColor(Color.WHITE);
    }
}
