package app.ui.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.solmezo.motion.R;
import com.solmezo.motion.mvvm.ui.picker.weight.CustomIndicatorLinkageWheelView;


import kotlin.jvm.internal.Intrinsics;

public final class LinkagePicker extends com.evvero.picker.LinkagePicker {

    public LinkagePicker(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Forwards all three values to the wheel in wheelLayout, so this must be called after createBodyView() has created
     * that wheel.
     */
    public final void setLinkageData(CharSequence first, CharSequence second, CharSequence third) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        Intrinsics.checkNotNullParameter(third, "third");
        this.wheelLayout.setDefaultValue(first, second, third);
    }

    @Override
    public View createBodyView() {
        // The new wheel is stored in wheelLayout as well as returned, so both refer to the same instance.
        Activity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        CustomIndicatorLinkageWheelView wheelLayout = new CustomIndicatorLinkageWheelView(activity, null, 2, null);
        this.wheelLayout = wheelLayout;
        Intrinsics.checkNotNullExpressionValue(wheelLayout, "wheelLayout");
        return wheelLayout;
    }

    @Override
    public View createFooterView() {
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
