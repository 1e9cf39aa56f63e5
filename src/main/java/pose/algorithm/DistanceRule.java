/*
 * Holds one ratio check read from a model descriptor rule: two segments, each given by a start and
 * an end joint index, plus the group and the bounds. The constructor copies everything into final
 * fields exposed only through getters, so an instance never changes after construction.
 */
package pose.algorithm;

import f.e0.b.b.ModelDescriptor;

/**
 * The length of the first segment over that of the second must lie within minRatio..maxRatio.
 */
public class DistanceRule {
    private final String label;
    private final String group;
    private final int firstStartIndex;
    private final int firstEndIndex;
    private final int secondStartIndex;
    private final int secondEndIndex;
    private final float minRatio;
    private final float maxRatio;

    public DistanceRule(String label, ModelDescriptor.Rule rule) {
        this.label = label;
        this.group = rule.getGroup();
        // The rule's joints array must hold at least four entries: entries 0 and 1 give the first
        // segment, 2 and 3 the second, and a shorter array throws ArrayIndexOutOfBoundsException
        // here.
        this.firstStartIndex = rule.getJoints()[0];
        this.firstEndIndex = rule.getJoints()[1];
        this.secondStartIndex = rule.getJoints()[2];
        this.secondEndIndex = rule.getJoints()[3];
        this.minRatio = rule.getMin();
        this.maxRatio = rule.getMax();
    }

    public String getLabel() {
        return label;
    }

    public String getGroup() {
        return group;
    }

    public int getFirstStartIndex() {
        return firstStartIndex;
    }

    public int getFirstEndIndex() {
        return firstEndIndex;
    }

    public int getSecondStartIndex() {
        return secondStartIndex;
    }

    public int getSecondEndIndex() {
        return secondEndIndex;
    }

    public float getMinRatio() {
        return minRatio;
    }

    public float getMaxRatio() {
        return maxRatio;
    }
}
