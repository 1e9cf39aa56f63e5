/*
 * Bottom-anchored popup that shows one line of text in a TextView. The text is fixed when the
 * popup is constructed, and the popup slides up from the bottom edge to appear and slides back
 * down to close.
 */
package com.solmezo.motion.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.TextView;

import com.solmezo.motion.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public final class KilocalorieTipPup extends BasePopupWindow {

    public TextView mKilocalorieText;

    public KilocalorieTipPup(Context context, String content) {
        super(context);
        // The layout is inflated and set first, because the TextView lookup below searches inside
        // it.
        setContentView(createPopupById(R.layout.layout_pop_kilocalorie));
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        mKilocalorieText = (TextView) findViewById(R.id.tv_kilocalorie);
        // This is the only place the text is set; to show different text later, call setText on
        // mKilocalorieText again or build a new popup.
        mKilocalorieText.setText(content);
    }

    // show animation: slide in from the bottom
    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.BOTTOM)).toShow();
    }

    // dismiss animation: slide out to the bottom
    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM)).toDismiss();
    }
}
