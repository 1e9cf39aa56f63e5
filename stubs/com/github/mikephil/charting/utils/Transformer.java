// Stand-in for MPAndroidChart's Transformer: maps entry values to pixels in the content area.
package com.github.mikephil.charting.utils;

/**
 * Maps values linearly into the content rect with horizontal zoom and scroll only; y ignores both,
 * unlike the library's matrix transform, which can zoom both axes.
 */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0 ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0 ? 1f : deltaY;
    }

    public float pixelX(float x) {
        ViewPortHandler vp = viewPortHandler;
        return vp.contentRect.left + vp.transX + (x - xMin) / xRange * vp.contentRect.width() * vp.scaleX;
    }

    public float pixelY(float y) {
        ViewPortHandler vp = viewPortHandler;
        return vp.contentRect.bottom - (y - yMin) / yRange * vp.contentRect.height();
    }

    public float valueX(float pixelX) {
        ViewPortHandler vp = viewPortHandler;
        return xMin + (pixelX - vp.contentRect.left - vp.transX) / (vp.contentRect.width() * vp.scaleX) * xRange;
    }

    /** Turns (x, y) value pairs into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }
}
