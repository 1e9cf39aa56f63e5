/*
 * A LinearLayout whose constructors all end in the three-argument one, which installs a
 * QMUIRoundButtonDrawable built from attrs as its background.
 */
package com.valratro.sdk.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout with the rounded QMUIRoundButtonDrawable background.
 */
public class QMUIRoundLinearLayout extends LinearLayout {

    public QMUIRoundLinearLayout(Context context) {
        this(context, null);
    }

    public QMUIRoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Null attrs give the drawable's fallbacks: transparent fill, no stroke, fully rounded
        // ends.
        QMUIRoundButtonDrawable.apply(this, context, attrs);
    }
}
