/*
 * Shared base for pose-based repetition counters. It turns a PoseRule configuration into per-label
 * lists of model, angle and distance rules and offers checks of a pose against them. The
 * constructor calls loadRules at once, so the three maps are filled before any subclass
 * constructor body runs. It also creates the PoseScoreTracker that subclasses use to score poses
 * and record repetition scores. processPose forwards to the subclass's countPose, while
 * computeLevel and getStatus read the tracker's accumulated results.
 */
package pose.algorithm;

import androidx.annotation.WorkerThread;

import f.e0.b.b.ModelDescriptor;
import f.e0.b.g.PoseRule;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class PoseProcessor {

    // 动作配置
    public final PoseRule config;

    // 模型评分规则
    public Map<String, List<ModelRule>> modelRules = new HashMap<>();
    public Map<String, List<AngleRule>> angleRules = new HashMap<>();
    public Map<String, List<DistanceRule>> distanceRules = new HashMap<>();

    public PoseScoreTracker tracker;

    @WorkerThread
    public PoseProcessor(PoseRule config) {
        this.config = config;
        this.tracker = new PoseScoreTracker();

        this.loadRules();
    }

    /**
     * 角度规则判定
     */
    public boolean checkAngleRule(Pose pose, AngleRule angleRule) {
        // requireNonNull turns a missing landmark into a NullPointerException rather than a false
        // result.
        PoseLandmark A = Objects.requireNonNull(pose.getPoseLandmark(angleRule.getStartIndex()));
        PoseLandmark B = Objects.requireNonNull(pose.getPoseLandmark(angleRule.getCenterIndex()));
        PoseLandmark C = Objects.requireNonNull(pose.getPoseLandmark(angleRule.getEndIndex()));

        double angle = PoseMath.angle(A, B, C);
        // Both bounds are inclusive.
        return angle <= angleRule.getMaxAngle() && angle >= angleRule.getMinAngle();
    }

    /**
     * 距离规则判定
     */
    public boolean checkDistanceRule(Pose pose, DistanceRule distanceRule) {
        PoseLandmark A1 = Objects.requireNonNull(pose.getPoseLandmark(distanceRule.getFirstStartIndex()));
        PoseLandmark A2 = Objects.requireNonNull(pose.getPoseLandmark(distanceRule.getFirstEndIndex()));
        double A1A2 = PoseMath.distance(A1, A2);

        PoseLandmark B1 = Objects.requireNonNull(pose.getPoseLandmark(distanceRule.getSecondStartIndex()));
        PoseLandmark B2 = Objects.requireNonNull(pose.getPoseLandmark(distanceRule.getSecondEndIndex()));
        double B1B2 = PoseMath.distance(B1, B2);

        // Length of the first segment as a multiple of the second, e.g. 30 over 60 gives 0.5. A
        // zero-length second segment yields infinity or NaN; NaN fails both comparisons.
        float ratio = (float) (A1A2 / B1B2);
        return ratio <= distanceRule.getMaxRatio() && ratio >= distanceRule.getMinRatio();
    }

    public abstract void reset();

    @WorkerThread
    public abstract int countPose(Pose pose, int imageWidth, int imageHeight) throws CloneNotSupportedException;

    public void resetTracker() {
        if (this.tracker != null) {
            this.tracker.reset();
        }
    }

    public int processPose(Pose pose, int imageWidth, int imageHeight) throws CloneNotSupportedException{
        return this.countPose(pose, imageWidth, imageHeight);
    }

    public PoseScoreTracker.LevelResult computeLevel(float spanTime) {
        return this.tracker.computeLevel(spanTime);
    }

    public PoseScoreTracker.PoseStatus getStatus() {
        return this.tracker.buildStatus();
    }

    /**
     * Rules typed model, angle or distance go to the matching map under the item's label, and
     * other types are ignored. A label gets an entry only if it has at least one rule of that
     * kind, and a label that repeats keeps only the later item's list.
     */
    public final void loadRules() {

        // 根据配置加载姿态规则
        for (ModelDescriptor item : config.getItems()) {
            String label = item.getLabel();

            List<ModelRule> modelRuleList = new ArrayList<>();
            List<AngleRule> angleRuleList = new ArrayList<>();
            List<DistanceRule> distanceRuleList = new ArrayList<>();

            for (ModelDescriptor.Rule method : item.getRules()) {
                String type = method.getType();

                if (Objects.equals(type, "model")) {
                    modelRuleList.add(new ModelRule(label, method));
                }

                if (Objects.equals(type, "angle")) {
                    angleRuleList.add(new AngleRule(label, method));
                }

                if (Objects.equals(type, "distance")) {
                    distanceRuleList.add(new DistanceRule(label, method));
                }
            }

            if (!modelRuleList.isEmpty()) {
                modelRules.put(label, modelRuleList);
            }

            if (!angleRuleList.isEmpty()) {
                angleRules.put(label, angleRuleList);
            }

            if (!distanceRuleList.isEmpty()) {
                distanceRules.put(label, distanceRuleList);
            }
        }
    }

    public boolean matchesAnyRule(Pose pose) {
        // With no angle or distance rules every pose matches. Otherwise each loop stops at the
        // first label whose rules all hold. When distance rules exist, their loop overwrites the
        // angle result, so the return reflects the distance check alone.
        boolean isMatched = angleRules.isEmpty() && distanceRules.isEmpty();
        for (Map.Entry<String, List<AngleRule>> entry : angleRules.entrySet()) {
            isMatched = checkAllAngles(pose, entry.getValue());
            if (isMatched) {
                break;
            }
        }

        for (Map.Entry<String, List<DistanceRule>> entry : distanceRules.entrySet()) {
            isMatched = checkAllDistances(pose, entry.getValue());
            if (isMatched) {
                break;
            }
        }
        return isMatched;
    }

    public boolean matchesRuleForLabel(Pose pose, String label) {
        // As in matchesAnyRule, no rules at all means a match; if rules exist but no key fits the
        // label, the result stays false.
        boolean isMatched = angleRules.isEmpty() && distanceRules.isEmpty();
        for (Map.Entry<String, List<AngleRule>> entry : angleRules.entrySet()) {
            // A rule key fits when the label contains an underscore followed by it, e.g. label
            // pushups_up selects rules stored under up.
            if (!label.contains("_" + entry.getKey())) {
                continue;
            }

            isMatched = checkAllAngles(pose, entry.getValue());
            if (isMatched) {
                break;
            }
        }

        for (Map.Entry<String, List<DistanceRule>> entry : distanceRules.entrySet()) {
            if (!label.contains("_" + entry.getKey())) {
                continue;
            }

            isMatched = checkAllDistances(pose, entry.getValue());
            if (isMatched) {
                break;
            }
        }

        return isMatched;
    }

    /**
     * Rules sharing a group are alternatives, and every group is required: a group passes if any
     * of its rules holds. Example: group a with a fail and a pass, and group b with a fail, gives
     * false. An empty list gives true.
     */
    public final boolean checkAllAngles(Pose pose, List<AngleRule> rules) {

        Set<String> checkRule = new HashSet<>();
        Set<String> passRule = new HashSet<>();

        for (AngleRule rule : rules) {
            boolean isMatched = checkAngleRule(pose, rule);

            if (!checkRule.contains(rule.getGroup())) {
                checkRule.add(rule.getGroup());
            }

            if (isMatched) {
                passRule.add(rule.getGroup());
            }
        }

        for (String key : checkRule) {
            if (!passRule.contains(key)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same group logic as checkAllAngles, applied to distance ratios.
     */
    public final boolean checkAllDistances(Pose pose, List<DistanceRule> rules) {

        Set<String> checkRule = new HashSet<>();
        Set<String> passRule = new HashSet<>();

        for (DistanceRule rule : rules) {
            boolean isMatched = checkDistanceRule(pose, rule);

            if (!checkRule.contains(rule.getGroup())) {
                checkRule.add(rule.getGroup());
            }

            if (isMatched) {
                passRule.add(rule.getGroup());
            }
        }

        for (String key : checkRule) {
            if (!passRule.contains(key)) {
                return false;
            }
        }

        return true;
    }
}
