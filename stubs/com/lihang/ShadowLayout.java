// Stand-in for ShadowLayout (com.lihang): a FrameLayout drawing a rounded background with a soft
// shadow around its children, from the layout's hl_cornerRadius, hl_shadowColor, hl_shadowLimit,
// hl_shadowOffsetX/Y and hl_layoutBackground attributes.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float cornerRadius;
    private final float shadowLimit;
    private final float offsetX;
    private final float offsetY;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only these attributes are read. ShadowLayout's others, such as per-side shadow hiding or
     * per-corner radii, have no effect here.
     */
    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = dimension(attrs, "hl_cornerRadius", 0f);
        shadowLimit = dimension(attrs, "hl_shadowLimit", 5 * density);
        offsetX = dimension(attrs, "hl_shadowOffsetX", 0f);
        offsetY = dimension(attrs, "hl_shadowOffsetY", 0f);
        int shadowColor = color(attrs, "hl_shadowColor", 0x2a000000);
        paint.setColor(color(attrs, "hl_layoutBackground", Color.WHITE));
        if (shadowLimit > 0) {
            paint.setShadowLayer(shadowLimit / 2, offsetX, offsetY, shadowColor);
        }
        int pad = (int) shadowLimit;
        setPadding(pad + (int) Math.abs(offsetX), pad + (int) Math.abs(offsetY),
                pad + (int) Math.abs(offsetX), pad + (int) Math.abs(offsetY));
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }

    private TypedArray attribute(AttributeSet attrs, String name) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        return attrs == null || id == 0 ? null : getContext().obtainStyledAttributes(attrs, new int[]{id});
    }

    private float dimension(AttributeSet attrs, String name, float fallback) {
        TypedArray a = attribute(attrs, name);
        if (a == null) {
            return fallback;
        }
        float value = a.getDimension(0, fallback);
        a.recycle();
        return value;
    }

    private int color(AttributeSet attrs, String name, int fallback) {
        TypedArray a = attribute(attrs, name);
        if (a == null) {
            return fallback;
        }
        int value = a.getColor(0, fallback);
        a.recycle();
        return value;
    }
}
