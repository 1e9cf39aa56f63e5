/*
 * ImageView whose measured height follows its measured width divided by proportion. A proportion
 * of 1 keeps it square, and 2 turns a 300px width into a 150px height.
 */
package com.solmezo.motion.mvvm.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressLint("AppCompatCustomView")
public final class CustomProportionImageView extends ImageView {
    public float proportion = 1;

    public final float getProportion() {
        return this.proportion;
    }

    /**
     * No new layout is requested here, so the new ratio takes effect on the next measure pass.
     */
    public final void setProportion(float proportion) {
        this.proportion = proportion;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ImageView measures first, and then both dimensions are replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The int cast truncates. A proportion of 0 gives float infinity, which the cast clamps to
        // Integer.MAX_VALUE.
        int height = (int) (width / proportion);
        setMeasuredDimension(width, height);
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public CustomProportionImageView(Context context) {
        this(context, null);
    }

    public CustomProportionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
