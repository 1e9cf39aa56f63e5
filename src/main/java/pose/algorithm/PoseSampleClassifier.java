/*
 * Classifies a pose by nearest-neighbour search over labelled PoseSample embeddings and returns
 * how many of the nearest samples carry each class name. The query is embedded both as given and
 * mirrored on x, and each sample is compared with whichever is closer. A coarse pass ranks every
 * sample by its worst weighted landmark offset to keep topK. A finer pass re-ranks those by mean
 * weighted offset to keep finalK voters.
 */
package pose.algorithm;

import android.util.Pair;

import com.google.mlkit.vision.common.PointF3D;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

public class PoseSampleClassifier {

    /**
     * Default per-axis weights: x and y count fully, z is ignored.
     */
    public static final PointF3D DEFAULT_VECTOR = PointF3D.from(1f, 1f, 0f);

    public final List<PoseSample> poseSamples;

    public final int topK;
    public final int finalK;
    public final PointF3D weights;

    public PoseSampleClassifier(List<PoseSample> poseSamples) {
        // Defaults: 30 candidates from the coarse pass, 10 voters from the fine pass.
        this(poseSamples, 30, 10, DEFAULT_VECTOR);
    }

    public PoseSampleClassifier(
            List<PoseSample> poseSamples,
            int topK,
            int finalK,
            PointF3D weights) {

        this.poseSamples = poseSamples;
        this.topK = topK;
        this.finalK = finalK;
        this.weights = weights;
    }

    public static List<PointF3D> toLandmarkVectors(Pose pose) {
        List<PoseLandmark> poseLandmarks = pose.getAllPoseLandmarks();

        List<PointF3D> landmarks = new ArrayList<>();
        for (PoseLandmark landmark : poseLandmarks) {
            landmarks.add(landmark.getPosition3D());
        }

        return landmarks;
    }

    public FloatCounterMap classify(Pose pose) {
        List<PointF3D> landmarks = toLandmarkVectors(pose);
        return classifyLandmarks(landmarks);
    }

    public FloatCounterMap classifyLandmarks(List<PointF3D> landmarks) {

        FloatCounterMap countMap = new FloatCounterMap();

        if (landmarks.isEmpty()) {
            return countMap;
        }

        List<PointF3D> leftLandmarks = new ArrayList<>(landmarks);
        PoseMath.multiplyAll(leftLandmarks, PointF3D.from(-1f, 1f, 1f));

        landmarks = PoseEmbedding.embed(landmarks);
        leftLandmarks = PoseEmbedding.embed(leftLandmarks);

        // The reversed comparator puts the largest distance at the head, so polling after each add
        // drops the worst and leaves the topK smallest.
        PriorityQueue<Pair<PoseSample, Float>> topKPoseDistanceList = new PriorityQueue<>(
                topK,
                (o1, o2) -> -Float.compare(o1.second, o2.second)
        );

        for (PoseSample sample : poseSamples) {
            List<PointF3D> referenceSampleLandmarks = sample.getEmbedding();

            float maxRightDistance = 0f;
            float maxLeftDistance = 0f;

            // Each sample's embedding is indexed in step with the query's, so it needs at least as
            // many points.
            for (int i = 0; i < landmarks.size(); i++) {
                PointF3D landmark = PoseMath.subtract(landmarks.get(i), referenceSampleLandmarks.get(i));
                PointF3D maxRightOffset = PoseMath.multiply(landmark, weights);

                float rightDis = PoseMath.maxAbs(maxRightOffset);
                maxRightDistance = Math.max(maxRightDistance, rightDis);

                PointF3D landmark2 = PoseMath.subtract(leftLandmarks.get(i), referenceSampleLandmarks.get(i));
                PointF3D maxLeftOffset = PoseMath.multiply(landmark2, weights);

                float maxLeftDis = PoseMath.maxAbs(maxLeftOffset);
                maxLeftDistance = Math.max(maxLeftDistance, maxLeftDis);
            }

            // Per orientation the distance is the largest single weighted offset over all
            // landmarks; the sample takes the smaller orientation, e.g. worst 0.4 as given and 0.1
            // mirrored gives 0.1.
            float minDistance = Math.min(maxRightDistance, maxLeftDistance);
            topKPoseDistanceList.add(new Pair<>(sample, minDistance));
            if (topKPoseDistanceList.size() > topK) {
                topKPoseDistanceList.poll();
            }
        }

        PriorityQueue<Pair<PoseSample, Float>> finalKPoseDistanceList = new PriorityQueue<>(
                finalK,
                (o1, o2) -> -Float.compare(o1.second, o2.second)
        );

        for (Pair<PoseSample, Float> sampleDistancePair : topKPoseDistanceList) {
            PoseSample sample = sampleDistancePair.first;

            List<PointF3D> referenceSampleLandmarks = sample.getEmbedding();

            float rightDistance = 0f;
            float leftDistance = 0f;
            for (int i = 0; i < landmarks.size(); i++) {
                PointF3D landmark = PoseMath.subtract(landmarks.get(i), referenceSampleLandmarks.get(i));
                PointF3D weightedLandmark = PoseMath.multiply(landmark, weights);
                rightDistance += PoseMath.sumAbs(weightedLandmark);

                PointF3D landmark2 = PoseMath.subtract(leftLandmarks.get(i), referenceSampleLandmarks.get(i));
                PointF3D weightedLandmark2 = PoseMath.multiply(landmark2, weights);
                leftDistance += PoseMath.sumAbs(weightedLandmark2);
            }

            // Averages the summed absolute offsets over twice the landmark count, e.g. a total of
            // 6.0 over 30 points gives 0.1.
            float distance = Math.min(rightDistance, leftDistance) / (landmarks.size() * 2);
            finalKPoseDistanceList.add(new Pair<>(sample, distance));

            if (finalKPoseDistanceList.size() > finalK) {
                finalKPoseDistanceList.poll();
            }
        }

        // Each kept sample votes for its class name; heap iteration order does not affect the
        // tally.
        for (Pair<PoseSample, Float> sampleDistancePair : finalKPoseDistanceList) {
            PoseSample sample = sampleDistancePair.first;
            countMap.increment(sample.getClassName());
        }

        return countMap;
    }
}
