package pose.algorithm;

import com.google.mlkit.vision.common.PointF3D;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes landmarks comparable across people and framing: the 33 points are moved so the hip centre
 * is the origin and scaled by the body size.
 */
public final class PoseEmbedding {
    /** Torso length times this gives the body size, unless a point lies farther out. */
    private static final float TORSO_MULTIPLIER = 2.5f;

    private PoseEmbedding() {
    }

    public static List<PointF3D> embed(List<PointF3D> landmarks) {
        PointF3D hips = center(landmarks.get(23), landmarks.get(24));
        PointF3D shoulders = center(landmarks.get(11), landmarks.get(12));
        float size = length(PoseMath.subtract(shoulders, hips)) * TORSO_MULTIPLIER;
        for (PointF3D point : landmarks) {
            size = Math.max(size, length(PoseMath.subtract(point, hips)));
        }
        if (size == 0f) {
            size = 1f;
        }

        List<PointF3D> embedding = new ArrayList<>(landmarks.size());
        for (PointF3D point : landmarks) {
            PointF3D offset = PoseMath.subtract(point, hips);
            embedding.add(PointF3D.from(offset.getX() / size, offset.getY() / size, offset.getZ() / size));
        }
        return embedding;
    }

    private static PointF3D center(PointF3D a, PointF3D b) {
        return PointF3D.from((a.getX() + b.getX()) / 2, (a.getY() + b.getY()) / 2, (a.getZ() + b.getZ()) / 2);
    }

    /** Length in the image plane. */
    private static float length(PointF3D v) {
        return (float) Math.hypot(v.getX(), v.getY());
    }
}
