/*
 * AngleRule copies one angle rule from a parsed ModelDescriptor.Rule into final fields and tags it
 * with the stage label passed in. The getters only read those fields.
 */
package pose.algorithm;

import f.e0.b.b.ModelDescriptor;

/**
 * The angle at the centre joint must lie within minAngle..maxAngle degrees.
 */
public class AngleRule {
    private final String label;
    private final String group;
    private final int startIndex;
    private final int centerIndex;
    private final int endIndex;
    private final float minAngle;
    private final float maxAngle;

    public AngleRule(String label, ModelDescriptor.Rule rule) {
        this.label = label;
        this.group = rule.getGroup();
        // Joints are positional: start, centre, end. For joints [11, 13, 15] this gives start 11,
        // centre 13 and end 15. Fewer than three entries throw ArrayIndexOutOfBoundsException, and
        // extra entries are ignored.
        this.startIndex = rule.getJoints()[0];
        this.centerIndex = rule.getJoints()[1];
        this.endIndex = rule.getJoints()[2];
        this.minAngle = rule.getMin();
        this.maxAngle = rule.getMax();
    }

    public String getLabel() {
        return label;
    }

    public String getGroup() {
        return group;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getCenterIndex() {
        return centerIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public float getMinAngle() {
        return minAngle;
    }

    public float getMaxAngle() {
        return maxAngle;
    }
}
