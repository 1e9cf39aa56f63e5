/*
 * Builds a GradientDrawable background from layout attributes that it looks up by name at run
 * time, and keeps the corners at half the shorter side while radius adjustment is on.
 * fromAttributeSet reads the fill colour, the stroke, the radius and the adjust flag through the
 * attribute helper. apply installs the result on a view and returns it, so the caller can keep
 * changing it. onBoundsChange recomputes the radius whenever the bounds change.
 */
package com.valratro.sdk.widget.roundwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The rounded, optionally stroked background of the QMUIRound widgets, read from the layout's
 * qmui_backgroundColor, qmui_borderColor, qmui_borderWidth, qmui_radius and
 * qmui_isRadiusAdjustBounds (radius = half the height) attributes.
 */
public class QMUIRoundButtonDrawable extends GradientDrawable {
    /**
     * When true, onBoundsChange replaces the corner radius with half the shorter side.
     */
    private boolean radiusAdjustBounds;

    public static QMUIRoundButtonDrawable fromAttributeSet(Context context, AttributeSet attrs) {
        QMUIRoundButtonDrawable drawable = new QMUIRoundButtonDrawable();
        // The fallback 0 is a fully transparent ARGB colour.
        drawable.setColor(color(context, attrs, "qmui_backgroundColor", 0));
        int borderWidth = (int) dimension(context, attrs, "qmui_borderWidth", 0);
        // There is no stroke unless the width is positive; the width is cut to whole pixels, e.g.
        // 1.5 becomes 1.
        if (borderWidth > 0) {
            drawable.setStroke(borderWidth, color(context, attrs, "qmui_borderColor", 0));
        }
        float radius = dimension(context, attrs, "qmui_radius", 0);
        // With no qmui_radius (0) the flag defaults to true, so the drawable gets fully rounded
        // ends; a non-zero radius makes it default to false.
        drawable.radiusAdjustBounds = bool(context, attrs, "qmui_isRadiusAdjustBounds", radius == 0);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Installs the drawable read from attrs as the view's background. */
    static QMUIRoundButtonDrawable apply(View view, Context context, AttributeSet attrs) {
        QMUIRoundButtonDrawable drawable = fromAttributeSet(context, attrs);
        view.setBackground(drawable);
        return drawable;
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        if (radiusAdjustBounds) {
            // E.g. 300 by 80 gives a radius of 40, a pill shape, and a 50 by 50 view becomes a
            // circle.
            setCornerRadius(Math.min(r.width(), r.height()) / 2f);
        }
    }

    private static TypedArray attribute(Context context, AttributeSet attrs, String name) {
        // The attribute is looked up by name in the app's own package, and 0 means no such
        // attribute exists.
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        // Null when attrs is null or the attribute does not exist; each caller then returns its
        // fallback without anything to recycle.
        return attrs == null || id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private static float dimension(Context context, AttributeSet attrs, String name, float fallback) {
        TypedArray a = attribute(context, attrs, name);
        if (a == null) {
            return fallback;
        }
        float value = a.getDimension(0, fallback);
        // Recycled once the value is read, as TypedArray requires.
        a.recycle();
        return value;
    }

    private static int color(Context context, AttributeSet attrs, String name, int fallback) {
        TypedArray a = attribute(context, attrs, name);
        if (a == null) {
            return fallback;
        }
        int value = a.getColor(0, fallback);
        a.recycle();
        return value;
    }

    private static boolean bool(Context context, AttributeSet attrs, String name, boolean fallback) {
        TypedArray a = attribute(context, attrs, name);
        if (a == null) {
            return fallback;
        }
        boolean value = a.getBoolean(0, fallback);
        a.recycle();
        return value;
    }
}
