package app.ui.picker.simple;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.solmezo.motion.R;
import com.solmezo.motion.mvvm.ui.picker.weight.CustomIndicatorOptionWheelView;

import f.e0.a.f_2;

import k.n.c.i_2;

public final class SimpleOptionPicker extends f_2 {

    public SimpleOptionPicker(Activity activity) {
        super(activity);
        i_2.g(activity, "activity");
    }

    @Override
    public View u() {
        // k_3 holds the same wheel instance that is returned.
        Activity activity = this.a;
        i_2.f(activity, "activity");
        CustomIndicatorOptionWheelView wheelLayout = new CustomIndicatorOptionWheelView(activity, null, 2, null);
        this.k_3 = wheelLayout;
        i_2.f(wheelLayout, "wheelLayout");
        return wheelLayout;
    }

    @Override
    public View v() {
        return LayoutInflater.from(this.getContext()).inflate(R.layout.layout_single_flag, null);
    }

    @Override
    public View w() {
        // Unlike OptionPicker, nothing is inflated here and null is returned.
        return null;
    }

    @Override
    public void e() {
        // Only g's text color is overridden, to -1 (opaque white); e and f_4 keep whatever
        // super.e() set.
        super.e();
        this.g.setTextColor(-1);
    }
}
