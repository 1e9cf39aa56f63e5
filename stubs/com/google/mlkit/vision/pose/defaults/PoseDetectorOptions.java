// Stand-in for ML Kit's PoseDetectorOptions (com.google.mlkit:pose-detection, not served): the
// detector mode the app picks (1 = stream mode); the stand-in detector works the same in each.
package com.google.mlkit.vision.pose.defaults;

public class PoseDetectorOptions {
    private final int detectorMode;

    private PoseDetectorOptions(int detectorMode) {
        this.detectorMode = detectorMode;
    }

    public static class Builder {
        private int detectorMode = 1;

        public Builder setDetectorMode(int detectorMode) {
            this.detectorMode = detectorMode;
            return this;
        }

        public PoseDetectorOptions build() {
            return new PoseDetectorOptions(detectorMode);
        }
    }
}
