// Stand-in for ML Kit pose detection's Pose (com.google.mlkit:pose-detection, not served): the
// landmarks of one detected body, in landmark-type order (0 nose ... 32 right foot index).
package com.google.mlkit.vision.pose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Pose {
    private final List<PoseLandmark> landmarks;

    public Pose(List<PoseLandmark> landmarks) {
        this.landmarks = Collections.unmodifiableList(new ArrayList<>(landmarks));
    }

    public List<PoseLandmark> getAllPoseLandmarks() {
        return landmarks;
    }

    /** The landmark of the given type, or null when the pose has none. */
    public PoseLandmark getPoseLandmark(int landmarkType) {
        for (PoseLandmark landmark : landmarks) {
            if (landmark.getLandmarkType() == landmarkType) {
                return landmark;
            }
        }
        return null;
    }
}
