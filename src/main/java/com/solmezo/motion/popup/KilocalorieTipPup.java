package com.solmezo.motion.popup;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.TextView;

import com.solmezo.motion.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;

import t.c.d.b_2;
import t.c.d.d_2;

/**
 * Popup showing one text fixed at construction. Changing it later means calling
 * mKilocalorieText.setText or building a new popup.
 */
public final class KilocalorieTipPup extends BasePopupWindow {

    public TextView mKilocalorieText;

    public KilocalorieTipPup(Context context, String content) {
        super(context);
        V(d(2131559087));
        // bottom | center_horizontal
        a0(81);

        mKilocalorieText = (TextView) h(R.id.tv_kilocalorie);
        mKilocalorieText.setText(content);
    }

    // show animation: slide in from the bottom
    @Override
    public Animation y() {
        return b_2.a().b(new d_2().i(Direction.BOTTOM)).e();
    }

    // dismiss animation: slide out to the bottom
    @Override
    public Animation u() {
        return b_2.a().b(new d_2().i(Direction.IDLE).l(Direction.BOTTOM)).c();
    }
}
