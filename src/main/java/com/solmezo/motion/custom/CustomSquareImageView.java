/*
 * ImageView that keeps its height equal to its width by measuring with the width spec in both
 * dimensions.
 */
package com.solmezo.motion.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 自定义长宽一样的正方形图片ImageView
 */
public final class CustomSquareImageView extends AppCompatImageView {
    public Map<Integer, View> viewCache;

    public CustomSquareImageView(Context context) {
        this(context, null);
    }

    public CustomSquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSquareImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.viewCache = new LinkedHashMap<Integer, View>();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec gives the height the same constraints as the
        // width; an exact 200-pixel width yields 200 by 200.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
