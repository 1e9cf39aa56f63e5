/*
 * A FrameLayout whose constructors all end in the three-argument one, which installs a
 * QMUIRoundButtonDrawable built from attrs as its background.
 */
package com.valratro.sdk.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout with the rounded QMUIRoundButtonDrawable background.
 */
public class QMUIRoundFrameLayout extends FrameLayout {

    public QMUIRoundFrameLayout(Context context) {
        this(context, null);
    }

    public QMUIRoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Null attrs give the drawable's fallbacks: transparent fill, no stroke, fully rounded
        // ends.
        QMUIRoundButtonDrawable.apply(this, context, attrs);
    }
}
