/*
 * TextView that reports itself as always focused, so marquee text keeps scrolling without the view
 * holding real focus.
 */
package com.solmezo.motion.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * ClassName:AlwaysMarqueeTextView。<br/>
 * Description: 一直滚动的TextView。<br/>
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {
    public AlwaysMarqueeTextView(@NonNull Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重写isFocused()方法,使返回值为真
     */
    @Override
    public boolean isFocused() {
        // Returns true whatever the actual focus state is; this only changes what this view
        // reports.
        return true;
    }

}
