/*
 * Scores how closely a pose matches a model rule's reference and keeps the scores that processors
 * record for counted repetitions. scorePose takes x and y of 33 landmarks, and computeSimilarity
 * compares them region by region with the rule's reference joints. addScore updates the extremes,
 * the last score and the consecutive high and medium streaks that buildStatus reports.
 * computeLevel turns the better 70% of recorded scores into a level from 1 to 5 and then empties
 * the list.
 */
package pose.algorithm;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

public class PoseScoreTracker {

    /**
     * Scores added since the last reset or the last computeLevel that had at least two scores.
     */
    public List<Float> scores = new ArrayList<>();

    public float maxScore = 0f;
    public float minScore = 1f;
    public float lastScore = 0f;

    public int mediumStreak = 0;
    public int highStreak = 0;

    public class LevelResult {
        public float score;
        public int level;

        public LevelResult(float score, int level) {
            this.score = score;
            this.level = level;
        }
    }

    public class PoseStatus {
        public float score; // 当前动作的得分

        /**
         * level : 0-默认，1-连续中等得分，2-连续高分
         */
        public int level;

        public PoseStatus(float score, int level) {
            this.score = score;
            this.level = level;
        }

        public int getLevel() {
            return this.level;
        }

        public float getScore() {
            return this.score;
        }
    }

    public void addScore(float score) {
        // Extremes update before the size check, so they change even when the score is not stored.
        this.maxScore = this.maxScore < score ? score : this.maxScore;
        this.minScore = this.minScore > score ? score : this.minScore;

        if (this.scores.size() >= Integer.MAX_VALUE) {
            return;
        }

        // 0.90 or more extends the high streak and 0.80 up to 0.90 the medium streak; each resets
        // the other, and a lower score resets both.
        if (score >= 0.90f) {
            this.highStreak += 1;
            this.mediumStreak = 0;
        } else if (score >= 0.80f) {
            this.mediumStreak += 1;
            this.highStreak = 0;
        } else {
            this.highStreak = 0;
            this.mediumStreak = 0;
        }

        this.scores.add(score);
        this.lastScore = score;
    }

    public void reset() {
        this.scores.clear();
        this.maxScore = 0f;
        this.minScore = 1f;
        this.lastScore = 0f;
        this.highStreak = 0;
        this.mediumStreak = 0;
    }

    public float scorePose(
            Pose pose,
            ModelRule modelRule) throws CloneNotSupportedException {

        List<PoseLandmark> landmarkList = pose.getAllPoseLandmarks();
        if (landmarkList.isEmpty()) {
            return 0f;
        }

        // Expects the full 33-landmark body model: a shorter list makes get throw
        // IndexOutOfBoundsException. Only x and y are kept.
        float[][] joints = new float[33][];

        for (int i = 0; i < 33; i++) {
            PoseLandmark landmark = landmarkList.get(i);

            if (landmark == null) {
                return 0f;
            }

            joints[i] = new float[]{landmark.getPosition3D().getX(), landmark.getPosition3D().getY()};
        }

        return computeSimilarity(joints, modelRule);
    }

    public LevelResult computeLevel(float spanTime) {

        // Best 70% of scores, rounded down; fewer than two scores give topK 0, so the result is
        // score 0, level 1 and the list is kept.
        int topK = (int) (scores.size() * 0.7f);

        if (topK < 1) {
            return new LevelResult(0f, 1);
        }

        // Natural-order min-heap; polling past topK drops the smallest, leaving the topK largest.
        PriorityQueue<Float> topKScoreList = new PriorityQueue<>(topK, Float::compare);
        for (float score : scores) {
            topKScoreList.add(score);
            if (topKScoreList.size() > topK) {
                topKScoreList.poll();
            }
        }

        double sum = 0;

        for (float val : topKScoreList) {
            sum += val;
        }

        scores.clear();

        // 原始评级
        double average = sum / topK;

        // 根据时间进/退级
        double diffTime = average * spanTime;

        // The average is scaled by spanTime before banding, and the scaled value is what
        // LevelResult reports. Example: best 7 of 10 scores averaging 0.85 with spanTime 1 gives
        // 0.85, level 4.
        int level = 1;
        if (diffTime < 0.60f) {
            level = 1;
        } else if (diffTime >= 0.60f && diffTime < 0.68f) {
            level = 2;
        } else if (diffTime >= 0.68f && diffTime < 0.78f) {
            level = 3;
        } else if (diffTime >= 0.78f && diffTime < 0.94f) {
            level = 4;
        } else if (diffTime >= 0.94f) {
            level = 5;
        }

        return new LevelResult((float) diffTime, level);
    }

    public PoseStatus buildStatus() {
        int status = 0;
        // More than five means six consecutive scores at 0.90 or above for level 2; the high
        // streak wins when both exceed five.
        if (this.highStreak > 5) {
            status = 2;
        } else if (this.mediumStreak > 5) {
            status = 1;
        }
        return new PoseStatus(lastScore, status);
    }

    /**
     * Normalizes reference and current joints, splits each into head, arm and lower-body subsets,
     * and measures each region's error against the transform computeTransform fits for it. A
     * torso-angle error above the rule's limit moves the arm or leg error halfway to 1, e.g. 0.2
     * becomes 0.6. Weights apply in order head, arms, lower body: weights 0.2, 0.4, 0.4 with
     * errors 0.1, 0.2, 0.3 give 0.78.
     */
    public final float computeSimilarity(float[][] jointsI, ModelRule rule) throws CloneNotSupportedException {
        AlgorithmUtil.Companion companion = AlgorithmUtil.companion;
        float[][] joints1 = companion.normalizePoints(rule.getReferenceJoints());
        float[][] joints2 = companion.normalizePoints(jointsI);

        float[][] head1 = companion.subsetHead(joints1);
        float[][] upper1 = companion.subsetArms(joints1);
        float[][] lower1 = companion.subsetLowerBody(joints1);

        float[][] head2 = companion.subsetHead(joints2);
        float[][] upper2 = companion.subsetArms(joints2);
        float[][] lower2 = companion.subsetLowerBody(joints2);

        float[][][] hMatrix = companion.computeTransform(head1, head2);
        float[][][] rMatrix1 = companion.computeTransform(upper1, upper2);
        float[][][] rMatrix2 = companion.computeTransform(lower1, lower2);

        float hScore = companion.maxEuclideanError(head1, hMatrix[0]);
        float uScore = companion.maxEuclideanError(upper1, rMatrix1[0]);
        float lScore = companion.maxEuclideanError(lower1, rMatrix2[0]);

        companion.maxKeypointError(upper1, rMatrix1[0]);
        float unRotatedAScore = companion.computeTorsoAngleError(rMatrix1[0], rMatrix1[1]);
        float unRotatedLScore = companion.computeTorsoAngleError(rMatrix2[0], rMatrix2[1]);

        if (unRotatedAScore > rule.getUpperRotationLimit()) {
            uScore = uScore + (1 - uScore) / 2;
        }

        if (unRotatedLScore > rule.getLowerRotationLimit()) {
            lScore = lScore + (1 - lScore) / 2;
        }

        float totalScore = rule.getWeights()[0] * (1 - hScore) + rule.getWeights()[1] * (1 - uScore) + rule.getWeights()[2] * (1 - lScore);
        return totalScore;
    }
}
