/*
 * Decides whether a detected person is fully visible with confident landmarks and placed inside an
 * active rectangle whose edges are fractions of the image size. The rectangle is read from JSON
 * once, at construction, or falls back to a fixed default. classify rejects empty poses, then any
 * pose where one of the thirteen listed landmarks is missing or weak, then applies one of two
 * position tests chosen by frontFacing: vertical limits plus shoulder widths for a person facing
 * the camera, and horizontal limits plus shoulder height otherwise.
 */
package com.evvero.pose.posedetector.classification;

import android.graphics.RectF;

import pose.geometry.BoundingBox;
import com.google.gson.Gson;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import java.util.HashMap;
import java.util.Map;

public class PosePositionClassifier {
    public enum PoseType {
        STAND_UP_FRONT(0),
        STAND_UP_FRONT_45(1),
        STAND_SIDEWAYS(2),
        SIT_FRONT(3),
        SIT_SIDEWAYS(4),
        SIT_SIDE_UNDERGROUND(5),
        HANDS_AGAINST_WALL(6),
        ONE_HAND_AGAINST_WALL_FRONT(7),
        LIE_DOWN(8),
        PRONE(9),
        SIDE_SLEEPER(10);

        private final int poseType;

        PoseType(int poseType) {
            this.poseType = poseType;
        }

        public int getPoseType() {
            return poseType;
        }

    }

    // Landmarks that must all be detected with high confidence
    public final static int[] LANDMARK_INDICES = {0, 11, 12, 13, 14, 15, 16, 23, 24, 25, 26, 27, 28};

    /**
     * Fractional left, top, right, bottom bounds keyed by PoseType; SIT_SIDE_UNDERGROUND, PRONE
     * and SIDE_SLEEPER have no entry, so a lookup for them returns null.
     */
    public final Map<PoseType, RectF> rectsByPoseType = new HashMap<PoseType, RectF>() {
         {
            put(PoseType.STAND_UP_FRONT, new RectF(0.1f, 0.0f, 0.9f, 1.f));
            put(PoseType.STAND_UP_FRONT_45, new RectF(0.1f, 0.0f, 0.9f, 1.0f));
            put(PoseType.STAND_SIDEWAYS, new RectF(0.2f, 0.f, .8f, 1.f));
            put(PoseType.SIT_FRONT, new RectF(0.1f, 0.1f,  0.9f,  1.f));
            put(PoseType.SIT_SIDEWAYS, new RectF(0.1f, 0.1f,  0.9f, 1.f));
            put(PoseType.HANDS_AGAINST_WALL, new RectF(0.1f, 0.f, .9f, 1f));
            put(PoseType.ONE_HAND_AGAINST_WALL_FRONT, new RectF(0.1f, 0.f, .9f, 1f));
            put(PoseType.LIE_DOWN, new RectF(0.02f, 0.4f, 0.98f, 1f));
        }
    };
    public boolean frontFacing = true;
    public boolean debugMode = false;
    /**
     * Parsed once in the constructor; changing rectJson afterwards has no effect until
     * parseActiveRect is called and its result is assigned here.
     */
    public RectF activeRect;
    public long startTime;
    public String rectJson;

    public PosePositionClassifier(String rectJson) {
        this.rectJson = rectJson;
        this.activeRect = parseActiveRect();
        startTime = System.currentTimeMillis();
    }

    public boolean classify(Pose pose, int width, int height) {
        boolean classified = true;

        if (pose.getAllPoseLandmarks().isEmpty()) {
            return false; // People are absent
        }

        // All required landmarks must be detected with high confidence
        if (!hasConfidentLandmarks(pose)) {
            return false;
        }

        PoseLandmark leftShoulder = pose.getPoseLandmark(11);
        PoseLandmark rightShoulder = pose.getPoseLandmark(12);
        PoseLandmark nose = pose.getPoseLandmark(0);
        PoseLandmark leftAnkle = pose.getPoseLandmark(27);
        PoseLandmark rightAnkle = pose.getPoseLandmark(28);

        if (nose == null || leftShoulder == null || rightShoulder == null || leftAnkle == null || rightAnkle == null) {
            classified = false;
        }
        if (frontFacing) {
            // Image y grows downward: with the default rect and height 1000, the nose must lie
            // below y 60 and both ankles above y 940.
            if (nose.getPosition().y <= activeRect.top * height ||
                    leftAnkle.getPosition().y >= activeRect.bottom * height ||
                    rightAnkle.getPosition().y >= activeRect.bottom * height) {
                return false;
            }
            // With the default rect and width 720, the left shoulder must lie right of x 36 and
            // the right shoulder left of x 684.
            if (leftShoulder.getPosition().x <= activeRect.left * width || rightShoulder.getPosition().x >= activeRect.right * width) {
                return false;
            }
        } else {
            // The person is not facing the camera
            if (nose.getPosition().x > activeRect.right * width  || leftAnkle.getPosition().x < activeRect.left * width ||
                    nose.getPosition().x < activeRect.left * width || leftAnkle.getPosition().x > activeRect.right * width) {
                return false;
            }
            // Each shoulder fails if it lies above the rectangle's top edge.
            if (leftShoulder.getPosition().y < activeRect.top * height || rightShoulder.getPosition().y < activeRect.top * height) {
                return false;
            }
        }
        return classified;
    }


    public final RectF parseActiveRect() {
        // Default: the middle 90% of the width and 88% of the height, kept when rectJson is empty;
        // a null rectJson throws a NullPointerException at isEmpty.
        RectF rect = new RectF(0.05f, 0.06f, 0.95f, 0.94f);
        if (!rectJson.isEmpty()) {
            Gson codec = new Gson();
            // All four edges from the parsed BoundingBox replace the defaults, and classify
            // multiplies them by the frame size, so they are expected as fractions.
            BoundingBox boundingBox = codec.fromJson(rectJson, BoundingBox.class);
            rect.left = boundingBox.getLeft();
            rect.top = boundingBox.getTop();
            rect.right = boundingBox.getRight();
            rect.bottom = boundingBox.getBottom();
        }
        return rect;
    }

    /**
     * Fails on the first listed landmark that is absent or whose getInFrameLikelihood() score is below 0.92, so a
     * single weak landmark rejects the whole pose.
     */
    public final boolean hasConfidentLandmarks(Pose pose) {
        for (int landmarkType : LANDMARK_INDICES) {
            PoseLandmark landmark = pose.getPoseLandmark(landmarkType);
            if (landmark == null) {
                return false;
            } else if (landmark.getInFrameLikelihood() < 0.92f) {
                return false;
            }
        }
        return true;
    }
}
