/*
 * Counts exercise repetitions from successive ML Kit poses by following the vertical motion of the
 * hip, knee and ankle landmarks and the bend of both elbows. Each countPose call first gates the
 * frame on the best model-rule score from the inherited tracker. It then compares normalized joint
 * heights and elbow angles with the values stored from the previous accepted frame. The
 * inRepetition flag turns on for a frame where fewer than two tracked joints rose, and turns off,
 * adding one to count, on the next qualifying frame where that is not so.
 */
package pose.algorithm;

import android.os.Looper;
import android.util.Log;

import com.google.common.base.Preconditions;
import f.e0.b.g.PoseRule;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CustomCountProcessor extends PoseProcessor {

    /**
     * ML Kit landmark indices for the left and right hip, knee and ankle; their per-frame y
     * changes vote on direction.
     */
    public final static int[] jointIndices = { 23, 24, 25, 26, 27, 28 };
    /**
     * Shoulder, elbow and wrist triples for the left and right arm; the angle is taken at the
     * elbow.
     */
    public final static int[][] angleJoints = { {11, 13, 15}, {12, 14, 16}};

    /**
     * Last normalized y, as a fraction of image height, per entry of jointIndices; null until the
     * first frame that passes the score gate.
     */
    public float[] lastValues = null;
    public double prevLeftAngle = 0;
    public double prevRightAngle = 0;

    public int count = 0;
    public boolean inRepetition = false;
    public int upFrameCount = 0;
    public int idleFrameCount = 0;
    /**
     * Time of the last counted repetition; a repetition ending within 100 ms of it is not counted.
     */
    public long lastCountTime = System.currentTimeMillis();

    public CustomCountProcessor(PoseRule config) {
        super(config);
    }

    @Override
    public void reset() {
        resetTracker();

        this.count = 0;
        this.upFrameCount = 0;
        this.idleFrameCount = 0;
        this.prevLeftAngle = 0;
        this.prevRightAngle = 0;
        this.inRepetition = false;
        this.lastCountTime = System.currentTimeMillis();
        this.lastValues = null;
    }

    @Override
    public int countPose(Pose pose, int imageWidth, int imageHeight) throws CloneNotSupportedException {
        // Throws IllegalStateException when called on the main looper's thread.
        Preconditions.checkState(Looper.myLooper() != Looper.getMainLooper());

        if (pose.getAllPoseLandmarks().isEmpty()) {
            Log.d("CustomCountProcessor", "getPoseResult: pose empty!");
            return this.count;
        }

        float maxScore = 0.0F;
        float minImageScore = 1.0F;

        // 1.图像和姿态规则判定
        for (Map.Entry<String, List<ModelRule>> entry : this.modelRules.entrySet()) {

            List<ModelRule> rulesList = entry.getValue();

            for (ModelRule rule : rulesList) {
                float score = this.tracker.scorePose(pose, rule);

                if (minImageScore > rule.getMinScore()) {
                    minImageScore = rule.getMinScore();
                }

                if (maxScore < score && score > rule.getMinScore()) {
                    maxScore = score;
                }
            }
        }

        // maxScore only keeps scores above their own rule's minimum, so it stays 0 when no rule
        // passes, while minImageScore is the smallest minimum. Example: minimums 0.6 and 0.7 give
        // 0.6, and a frame where nothing passes returns here. With no model rules this always
        // returns.
        if (maxScore < minImageScore) {
            return this.count;
        }

        boolean isInit = lastValues == null;
        if (isInit) {
            lastValues = new float[jointIndices.length];
            Arrays.fill(lastValues, 0f);
        }

        // 2.计算关节变化
        float[] deltas = new float[jointIndices.length];
        computeJointChanges(pose, jointIndices, deltas, isInit, lastValues, imageHeight);

        // 3.计算角度变化
        PoseLandmark A1 = pose.getPoseLandmark(angleJoints[0][0]);
        PoseLandmark B1 = pose.getPoseLandmark(angleJoints[0][1]);
        PoseLandmark C1 = pose.getPoseLandmark(angleJoints[0][2]);
        PoseLandmark A2 = pose.getPoseLandmark(angleJoints[1][0]);
        PoseLandmark B2 = pose.getPoseLandmark(angleJoints[1][1]);
        PoseLandmark C2 = pose.getPoseLandmark(angleJoints[1][2]);

        double angleLeft = PoseMath.angle(A1, B1, C1);
        double angleRight = PoseMath.angle(A2, B2, C2);
        // 这里的上一帧角度变化不能为0
        if (prevLeftAngle == 0 || prevRightAngle == 0) {
            prevLeftAngle = angleLeft;
            prevRightAngle = angleRight;
            return count;
        }

        int upCount = 0;
        for (float diff : deltas){
            // Every joint must move between 0.0009 and 0.2 of the image height, so a frame with a
            // seeded joint (delta 0) or a jump is ignored; this return comes before the stored
            // angles are updated.
            if (Math.abs(diff) > 0.2 || Math.abs(diff) < 0.0009) {
                return count;
            }

            if (diff > 0.00095) {
                continue;
            }

            if (diff == 0.00095) {
                continue;
            }

            // Image y grows downward, so a negative delta means the joint rose; after the range
            // check any negative delta is at most -0.0009 and is counted.
            if (diff < -0.0001) {
                upCount += 1;
            }
        }

        // length / 3 is 2, so isUp holds when zero or one of the six joints rose; two negative
        // deltas give upCount 2 and false.
        boolean isUp = ((jointIndices.length / 3) > upCount);

        double left = angleLeft - prevLeftAngle;
        double right = angleRight - prevRightAngle;

        prevLeftAngle = angleLeft;
        prevRightAngle = angleRight;

        // Both elbows must change by at least 1.1 in PoseMath.angle's units, or the frame is
        // dropped after the angles are stored.
        if ((Math.abs(left) < 1.1) || (Math.abs(right) < 1.1)) {
            return count;
        }

        if(isUp) {
            if (inRepetition) { idleFrameCount = 0; } else {
                // upFrameCount is never negative, so the first isUp frame enters the repetition.
                if (upFrameCount >= 0) {
                    inRepetition = true;
                }

                upFrameCount += 1;
            }
        } else if (inRepetition) {
            // Likewise the first non-up frame inside a repetition ends it; it counts only if more
            // than 100 ms passed since the last count, and this frame's best score goes to the
            // tracker.
            if (idleFrameCount >= 0) {
                inRepetition = false;

                long timeDiffMillis = System.currentTimeMillis() - lastCountTime;
                if (timeDiffMillis > 100) {
                    count = count + 1;
                    lastCountTime = System.currentTimeMillis();
                    tracker.addScore(maxScore);
                }
            }
            idleFrameCount += 1;
        } else {
            upFrameCount = 0;
        }

        return count;
    }

    /**
     * Fills deltas with each joint's change in y / imageHeight and stores the new value. A joint
     * with y <= 0 gets 0 and keeps its old value, and an unseeded joint is seeded with delta 0.
     * Example: height 1000, stored 0.5, y 490 gives -0.01 and stores 0.49.
     */
    public final void computeJointChanges(Pose pose, int[] indices, float[] deltas, boolean isInit, float[] lastValues, int imageHeight) {
        for (int i = 0; i < indices.length; i++) {
            PoseLandmark landmark = pose.getPoseLandmark(indices[i]);

            if(landmark.getPosition().y <= 0) {
                deltas[i] = 0f;
                continue;
            }

            if(lastValues[i] <= 0) {
                lastValues[i] = landmark.getPosition().y / imageHeight;
                deltas[i] = 0;
                continue;
            }

            if (!isInit) {
                deltas[i] = landmark.getPosition().y /imageHeight - lastValues[i];
            }

            lastValues[i] = landmark.getPosition().y /imageHeight;
        }
    }
}
