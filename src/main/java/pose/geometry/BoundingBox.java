package pose.geometry;

/**
 * Box in relative coordinates, filled by field name from JSON:
 * a = left, b = top, c = right, d = bottom.
 */
public class BoundingBox {
    /**
     * Fractions of the canvas size; the drawer multiplies them by canvas width or height.
     */
    public float a;
    public float b;
    public float c;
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
