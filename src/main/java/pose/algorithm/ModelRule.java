package pose.algorithm;

import f.e0.b.b.ModelDescriptor;

/**
 * A reference pose (33 x/y joints) that a frame is scored against; a frame counts only with a
 * score above minScore.
 */
public class ModelRule {
    private final String label;
    private final float[][] referenceJoints;
    private final float[] weights;
    private final float minScore;
    private final float upperRotationLimit;
    private final float lowerRotationLimit;

    public ModelRule(String label, ModelDescriptor.Rule rule) {
        this.label = label;
        this.referenceJoints = rule.getReference();
        this.weights = rule.getWeights();
        this.minScore = rule.getMin();
        this.upperRotationLimit = rule.getUpperRotationLimit();
        this.lowerRotationLimit = rule.getLowerRotationLimit();
    }

    public String getLabel() {
        return label;
    }

    public float[][] getReferenceJoints() {
        return referenceJoints;
    }

    /** Weights of head, upper body and lower body. */
    public float[] getWeights() {
        return weights;
    }

    public float getMinScore() {
        return minScore;
    }

    public float getUpperRotationLimit() {
        return upperRotationLimit;
    }

    public float getLowerRotationLimit() {
        return lowerRotationLimit;
    }
}
