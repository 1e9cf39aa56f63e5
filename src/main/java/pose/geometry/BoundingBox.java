package pose.geometry;

import com.google.gson.annotations.SerializedName;

/**
 * Box in relative coordinates, filled from the JSON keys left (a), top (b), right (c) and
 * bottom (d).
 */
public class BoundingBox {
    /**
     * Fractions of the canvas size; the drawer multiplies them by canvas width or height.
     */
    @SerializedName("left")
    public float a;
    @SerializedName("top")
    public float b;
    @SerializedName("right")
    public float c;
    @SerializedName("bottom")
    public float d;

    public float getBottom() {
        return d;
    }

    public float getLeft() {
        return a;
    }

    public float getRight() {
        return c;
    }

    public float getTop() {
        return b;
    }
}
