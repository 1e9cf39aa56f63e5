// Stand-in for ML Kit's PoseDetection (com.google.mlkit:pose-detection, not served): makes the
// stand-in PoseDetector.
package com.google.mlkit.vision.pose;

import com.google.mlkit.vision.pose.defaults.PoseDetectorOptions;

public final class PoseDetection {
    private PoseDetection() {
    }

    public static PoseDetector getClient(PoseDetectorOptions options) {
        return new PoseDetector();
    }
}
