/*
 * Holds weight, bmi and bfr as floats, all 0 until set, for the row reported as item type
 * BodyDataALL (4).
 */
package com.solmezo.motion.entity.userdata;

public final class BodyDataAllBean implements BodyDataItemType {
    @Override
    public int getItemType() {
        // Always 4, so code that switches on getItemType can tell this row apart from the others.
        return BodyDataItemType.Companion.BodyDataALL;
    }

    private float weight;

    private float bmi;

    private float bfr;

    public final float getBfr() {
        return this.bfr;
    }

    public final float getBmi() {
        return this.bmi;
    }

    public final float getWeight() {
        return this.weight;
    }

    public final void setBfr(float bfr) {
        this.bfr = bfr;
    }

    public final void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public final void setWeight(float weight) {
        this.weight = weight;
    }
}
