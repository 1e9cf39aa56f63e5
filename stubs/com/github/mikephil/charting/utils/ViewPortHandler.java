// Stand-in for MPAndroidChart's ViewPortHandler: the content area inside the chart's offsets,
// and the horizontal zoom and scroll applied to it.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    final RectF contentRect = new RectF();
    float scaleX = 1f;
    float transX = 0f;
    float dragOffsetX = 0f;

    public void restrainViewPort(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
        setTransX(transX);
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float offsetLeft() {
        return contentRect.left;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getTransX() {
        return transX;
    }

    /** Zooms by factor around pixel x, keeping the scale at 1 or more. */
    public void zoom(float factor, float x) {
        float newScale = Math.max(1f, Math.min(50f, scaleX * factor));
        float anchor = x - contentRect.left;
        float applied = newScale / scaleX;
        scaleX = newScale;
        setTransX(anchor - (anchor - transX) * applied);
    }

    /** Scrolls, keeping the content within dragOffsetX of the edges. */
    public void setTransX(float trans) {
        float overflow = contentRect.width() * (scaleX - 1f);
        transX = Math.max(-overflow - dragOffsetX, Math.min(dragOffsetX, trans));
    }

    public void setDragOffsetX(float offset) {
        dragOffsetX = Math.max(0f, offset);
    }
}
