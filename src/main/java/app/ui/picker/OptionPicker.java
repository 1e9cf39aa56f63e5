package app.ui.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.solmezo.motion.R;
import com.solmezo.motion.mvvm.ui.picker.weight.CustomIndicatorOptionWheelView;

import f.e0.a.f_2;

import k.n.c.i_2;

public final class OptionPicker extends f_2 {

    public OptionPicker(Activity activity) {
        super(activity);
        i_2.g(activity, "activity");
    }

    @Override
    public View u() {
        // The new wheel is stored in k_3 as well as returned, so k_3 and the returned view are the
        // same instance.
        Activity activity = this.a;
        i_2.f(activity, "activity");
        CustomIndicatorOptionWheelView wheelLayout = new CustomIndicatorOptionWheelView(activity, null, 2, null);
        this.k_3 = wheelLayout;
        i_2.f(wheelLayout, "wheelLayout");
        return wheelLayout;
    }

    @Override
    public View v() {
        // Inflated with no parent, so root layout params from the XML are not applied.
        return LayoutInflater.from(this.getContext()).inflate(R.layout.layout_single_flag, null);
    }

    @Override
    public View w() {
        return LayoutInflater.from(this.getContext()).inflate(R.layout.layout_single_custom, null);
    }

    @Override
    public void e() {
        // super.e() runs first, so the colors below replace any it set; -1 is 0xFFFFFFFF, opaque
        // white.
        super.e();
        this.e.setTextColor(Color.parseColor("#666666"));
        this.f_4.setTextColor(Color.parseColor("#1F1F1F"));
        this.g.setTextColor(-1);
    }
}
