/*
 * Static helpers for the pose code. angle and distance work on PoseLandmark positions, while
 * subtract, multiply and the two abs reductions work component by component on PointF3D and return
 * new points.
 */
package pose.algorithm;

import com.google.mlkit.vision.common.PointF3D;
import com.google.mlkit.vision.pose.PoseLandmark;

import java.util.List;

/**
 * Vector helpers for landmarks. Angles and distances use the image-plane x and y.
 */
public final class PoseMath {
    /**
     * Private so that this holder of static helpers is never instantiated.
     */
    private PoseMath() {
    }

    /**
     * Angle at mid between the rays to first and last, in degrees from 0 to 180.
     */
    public static double angle(PoseLandmark first, PoseLandmark mid, PoseLandmark last) {
        // Subtracts the direction of the ray mid→first from that of mid→last; atan2 keeps each
        // direction within -180..180 degrees, so the raw difference can span -360..360.
        double result = Math.toDegrees(
                Math.atan2(last.getPosition().y - mid.getPosition().y, last.getPosition().x - mid.getPosition().x)
                        - Math.atan2(first.getPosition().y - mid.getPosition().y, first.getPosition().x - mid.getPosition().x));
        result = Math.abs(result);
        // Folding values above 180 picks the smaller of the two angles between the rays; for
        // example raw -270 becomes 270 after abs, then 90.
        if (result > 180) {
            result = 360.0 - result;
        }
        return result;
    }

    public static double distance(PoseLandmark a, PoseLandmark b) {
        return Math.hypot(a.getPosition().x - b.getPosition().x, a.getPosition().y - b.getPosition().y);
    }

    public static PointF3D subtract(PointF3D a, PointF3D b) {
        return PointF3D.from(a.getX() - b.getX(), a.getY() - b.getY(), a.getZ() - b.getZ());
    }

    /**
     * Component-wise product, not a dot or cross product; multiplyAll uses it to scale each axis
     * by its own factor.
     */
    public static PointF3D multiply(PointF3D a, PointF3D b) {
        return PointF3D.from(a.getX() * b.getX(), a.getY() * b.getY(), a.getZ() * b.getZ());
    }

    /** Multiplies every point of the list in place. */
    public static void multiplyAll(List<PointF3D> points, PointF3D factor) {
        // Replaces each element with set, so the list must be mutable; an unmodifiable list throws
        // UnsupportedOperationException.
        for (int i = 0; i < points.size(); i++) {
            points.set(i, multiply(points.get(i), factor));
        }
    }

    /**
     * Largest absolute component; for (1, -3, 2) it is 3.
     */
    public static float maxAbs(PointF3D point) {
        return Math.max(Math.abs(point.getX()), Math.max(Math.abs(point.getY()), Math.abs(point.getZ())));
    }

    /**
     * Sum of absolute components; for (1, -3, 2) it is 6.
     */
    public static float sumAbs(PointF3D point) {
        return Math.abs(point.getX()) + Math.abs(point.getY()) + Math.abs(point.getZ());
    }
}
