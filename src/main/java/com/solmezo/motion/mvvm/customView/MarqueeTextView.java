/*
 * Single-line TextView that scrolls its text as an endless marquee without holding real focus. It
 * reports itself as always focused and forwards only focus gains to TextView, so the marquee keeps
 * running after other views take focus.
 */
package com.solmezo.motion.mvvm.customView;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MarqueeTextView extends AppCompatTextView {
    @Override
    public boolean isFocused() {
        // TextView runs a marquee only while the view counts as focused or selected, so always
        // answering true keeps it scrolling.
        return true;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus losses are swallowed because passing them to TextView would stop the marquee.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Marquee ellipsizing applies only to single-line text.
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setFocusable(true);
        // A limit of -1 repeats the marquee indefinitely.
        setMarqueeRepeatLimit(-1);
        setFocusableInTouchMode(true);
    }


}
