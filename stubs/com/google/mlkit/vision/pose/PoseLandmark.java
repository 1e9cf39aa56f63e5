// Stand-in for ML Kit pose detection's PoseLandmark (com.google.mlkit:pose-detection, not
// served): one body point in image pixels (z in the same scale) with its in-frame likelihood.
package com.google.mlkit.vision.pose;

import android.graphics.PointF;

import com.google.mlkit.vision.common.PointF3D;

public class PoseLandmark {
    private final int landmarkType;
    private final PointF3D position3D;
    private final float inFrameLikelihood;

    public PoseLandmark(int landmarkType, PointF3D position3D, float inFrameLikelihood) {
        this.landmarkType = landmarkType;
        this.position3D = position3D;
        this.inFrameLikelihood = inFrameLikelihood;
    }

    public int getLandmarkType() {
        return landmarkType;
    }

    public PointF getPosition() {
        return new PointF(position3D.getX(), position3D.getY());
    }

    public PointF3D getPosition3D() {
        return position3D;
    }

    public float getInFrameLikelihood() {
        return inFrameLikelihood;
    }
}
