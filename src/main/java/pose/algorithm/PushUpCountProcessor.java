/*
 * Counts push-ups by nearest-neighbour classification of each pose against samples read from a CSV
 * file, gated by the inherited model-rule scores. The constructor must run off the main thread; it
 * loads the samples and, when useClassifier is set, creates the smoother and the stages
 * pushups_down and pushups_up. Each countPose call smooths the classifier's votes, and the first
 * stage above its threshold decides. Only pushups_up adds a repetition, recording the best model
 * score seen since the previous stage hit.
 */
package pose.algorithm;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.common.base.Preconditions;
import f.e0.b.g.PoseRule;
import com.google.mlkit.vision.pose.Pose;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：俯卧撑PushUpCountProcessor
 */
public class PushUpCountProcessor extends PoseProcessor {

    /**
     * Checked in this order; countPose stops at the first stage above its threshold.
     */
    public final static String[] stageLabels = { "pushups_down", "pushups_up" };

    public final boolean useClassifier;
    public PoseRule modelConfig;

    public PoseSampleClassifier classifier;

    /**
     * Running repetition total; countPose never lowers it.
     */
    public int count = 0;

    /**
     * Best passing model score since the last stage hit, carried across frames, unlike countPose's
     * local maxScore that only feeds the gate.
     */
    public float maxScore = 0f;

    public PoseSmoother smoother;
    public List<ExerciseStage> stages;

    @RequiresApi(api = Build.VERSION_CODES.N)
    public PushUpCountProcessor(Context context, boolean useClassifier, PoseRule config) {
        super(config);

        Preconditions.checkState(Looper.myLooper() != Looper.getMainLooper());

        this.useClassifier = useClassifier;
        this.modelConfig = config;

        // smoother and stages must exist before loadPoseSamples, which fills stages when the
        // classifier is used. countPose and resetCounts walk stages either way.
        this.stages = new ArrayList<>();
        if (useClassifier) {
            this.smoother = new PoseSmoother();
        }

        this.loadPoseSamples(context);
    }

    @Override
    public void reset() {
        resetTracker();
        resetCounts();
    }

    @Override
    public int countPose(Pose pose, int imageWidth, int imageHeight) throws CloneNotSupportedException{
        Preconditions.checkState(Looper.myLooper() != Looper.getMainLooper());

        if (pose.getAllPoseLandmarks().isEmpty()) {
            // An empty pose returns the running count, as CustomCountProcessor does.
            return count;
        }

        String type = "";
        // type becomes the last stage label whose angle and distance rules match, or stays empty;
        // with no stages it is always empty.
        for (ExerciseStage stage : stages) {
            if (matchesRuleForLabel(pose, stage.getLabel())) {
                type = stage.getLabel();
            }
        }

        // Classification runs on every non-empty pose, before the score gate and whether or not
        // useClassifier is set.
        FloatCounterMap classificationResult = classifier.classify(pose);

        float maxScore = 0f;
        float minImageScore = 1f;

        // 1.图像和姿态规则判定
        for (Map.Entry<String, List<ModelRule>> entry : this.modelRules.entrySet()) {
            List<ModelRule> rulesList = entry.getValue();

            for (ModelRule rule : rulesList) {
                float score = this.tracker.scorePose(pose, rule);

                if (minImageScore > rule.getMinScore()) {
                    minImageScore = rule.getMinScore();
                }

                if (score > rule.getMinScore()) {
                    if (this.maxScore < score) {
                        this.maxScore = score;
                    }

                    if (maxScore < score) {
                        maxScore = score;
                    }
                }
            }
        }

        if (maxScore < minImageScore) {
            return count;
        }

        int repCount = count;
        if (useClassifier) {
            FloatCounterMap newClassificationResult = smoother.smooth(classificationResult);
            for (ExerciseStage stage : stages) {
                int valueThreshold = stage.getThreshold();
                float stageConfidence = stage.evaluate(newClassificationResult, type);

                // A confidence strictly above the stage's integer threshold is a hit. Any hit
                // clears the carried maxScore, so a down hit starts a fresh peak for the next up
                // hit.
                if (!(stageConfidence <= valueThreshold)) {
                    if (stage.getLabel().equals("pushups_up")) {
                        repCount += 1;
                        tracker.addScore(this.maxScore);
                    }
                    this.maxScore = 0f;
                    break;
                }
            }
        }

        if (this.count < repCount) {
            this.count = repCount;
        }

        return this.count;
    }

    public void resetCounts() {
        for (ExerciseStage stage : stages) {
            stage.setCount(0);
        }

        count = 0;
        this.maxScore = 0f;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void loadPoseSamples(Context context) {
        List<PoseSample> poseSamples = new ArrayList<>();

        try {
            // Reads basePath/pose/poseName.csv; each line that parses and has 33 landmarks becomes
            // a sample.
            InputStream inputStream = new FileInputStream(modelConfig.getBasePath() + "/pose/" + modelConfig.getPoseName() + ".csv");

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = reader.readLine();

            while (line != null) {
                // If line is not a valid {@link PoseSample}, we'll get null and skip adding to the list.
                PoseSample poseSample = PoseSample.fromCsvLine(line, ",");
                if (poseSample != null && poseSample.getLandmarks().size() == 33) {
                    poseSamples.add(poseSample);
                }

                line = reader.readLine();
            }

            Log.d("PoseClassifierProcessor", "loadPoseSamples: size=" + poseSamples.size());

            reader.close();
            inputStream.close();
        } catch (IOException e) {
            Log.e("PoseClassifierProcessor", "Error when loading pose samples.\n" + e);
        }

        classifier = new PoseSampleClassifier(poseSamples);
        // Without the classifier, stages stays empty and countPose returns the count unchanged.
        if (useClassifier) {
            for (String label : stageLabels) {
                stages.add(
                        new ExerciseStage(label, this.modelConfig.getOffsetX(), this.modelConfig.getOffsetY())
                );
            }
        }
    }
}
