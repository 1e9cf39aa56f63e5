/*
 * Image view that carries a url string read through getUrl and an empty views map; every
 * constructor ends in the three-argument one, which creates the map.
 */
package com.solmezo.motion.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HolidayView extends AppCompatImageView {
    public Map<Integer, View> views;
    /**
     * No code in this class assigns url, so getUrl returns null until other code sets the public
     * field.
     */
    public String url;


    public final String getUrl() {
        return url;
    }

    public HolidayView(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public HolidayView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public HolidayView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.views = new LinkedHashMap();
    }

    public HolidayView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0;
        // for example, mask 6 drops both before delegating.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
