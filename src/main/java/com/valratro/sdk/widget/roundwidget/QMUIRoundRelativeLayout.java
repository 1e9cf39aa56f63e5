/*
 * A RelativeLayout whose constructors all end in the three-argument one, which installs a
 * QMUIRoundButtonDrawable built from attrs as its background.
 */
package com.valratro.sdk.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout with the rounded QMUIRoundButtonDrawable background.
 */
public class QMUIRoundRelativeLayout extends RelativeLayout {

    public QMUIRoundRelativeLayout(Context context) {
        this(context, null);
    }

    public QMUIRoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Null attrs give the drawable's fallbacks: transparent fill, no stroke, fully rounded
        // ends.
        QMUIRoundButtonDrawable.apply(this, context, attrs);
    }
}
