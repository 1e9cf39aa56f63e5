package pose.geometry;

import com.google.gson.annotations.SerializedName;

/**
 * Box in relative coordinates, filled from the JSON keys left, top, right and bottom.
 */
public class BoundingBox {
    /**
     * Fractions of the canvas size; the drawer multiplies them by canvas width or height.
     */
    @SerializedName("left")
    public float left;
    @SerializedName("top")
    public float top;
    @SerializedName("right")
    public float right;
    @SerializedName("bottom")
    public float bottom;

    public float getBottom() {
        return bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public float getTop() {
        return top;
    }
}
