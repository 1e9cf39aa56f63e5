package com.solmezo.motion.entity;

import k.n.c.Intrinsics;

/**
 * toneName goes through the same check in both the constructor and the setter.
 */
public final class ToneListBean {

    private String toneName;
    private boolean isChecked;

    public ToneListBean(String toneName, boolean isChecked) {
        Intrinsics.g(toneName, "toneName");
        this.toneName = toneName;
        this.isChecked = isChecked;
    }

    public final String getToneName() {
        return this.toneName;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setToneName(String toneName) {
        Intrinsics.g(toneName, "<set-?>");
        this.toneName = toneName;
    }
}
