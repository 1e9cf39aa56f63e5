package f.e0.b.b;

import java.util.List;

/**
 * One labelled stage of a pose rule file (e.g. "up" or "down") with the rules that judge it.
 */
public class ModelDescriptor {
    private String label;
    private List<Rule> rules;

    public String getLabel() {
        return label;
    }

    public List<Rule> getRules() {
        return rules;
    }

    /**
     * One rule, read by type: "angle" (joints start, centre, end; min..max degrees), "distance"
     * (joints of two segments; min..max length ratio) or "model" (reference joints of 33 x/y
     * points, weights of head, upper and lower body, min score and rotation limits in degrees).
     * Rules of one group are alternatives.
     */
    public static class Rule {
        private String type;
        private String group;
        private int[] joints;
        private float min;
        private float max;
        private float[][] reference;
        private float[] weights;
        private float upperRotationLimit;
        private float lowerRotationLimit;

        public String getType() {
            return type;
        }

        public String getGroup() {
            return group;
        }

        public int[] getJoints() {
            return joints;
        }

        public float getMin() {
            return min;
        }

        public float getMax() {
            return max;
        }

        public float[][] getReference() {
            return reference;
        }

        public float[] getWeights() {
            return weights;
        }

        public float getUpperRotationLimit() {
            return upperRotationLimit;
        }

        public float getLowerRotationLimit() {
            return lowerRotationLimit;
        }
    }
}
