/*
 * Pairs a non-null tone name with a checked flag that callers toggle through setChecked.
 */
package com.solmezo.motion.entity;

import kotlin.jvm.internal.Intrinsics;

public final class ToneListBean {

    private String toneName;
    private boolean isChecked;

    public ToneListBean(String toneName, boolean isChecked) {
        Intrinsics.checkNotNullParameter(toneName, "toneName");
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
        // Rejects null by throwing, as the constructor does, so getToneName does not return null.
        Intrinsics.checkNotNullParameter(toneName, "<set-?>");
        this.toneName = toneName;
    }
}
