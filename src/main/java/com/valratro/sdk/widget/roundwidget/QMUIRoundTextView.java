/*
 * A TextView that installs a QMUIRoundButtonDrawable background from its attrs and keeps it, so
 * setBgColor can recolour the fill later.
 */
package com.valratro.sdk.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView with the rounded QMUIRoundButtonDrawable background, whose fill colour can be
 * changed in code.
 */
public class QMUIRoundTextView extends AppCompatTextView {
    private final QMUIRoundButtonDrawable background;

    public QMUIRoundTextView(Context context) {
        this(context, null);
    }

    public QMUIRoundTextView(Context context, AttributeSet attrs) {
        // Uses the platform textViewStyle as the default style, as a plain TextView does.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public QMUIRoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = QMUIRoundButtonDrawable.apply(this, context, attrs);
    }

    public void setBgColor(int color) {
        // Recolours the drawable installed by the constructor, not a background set on the view
        // later.
        background.setColor(color);
    }
}
