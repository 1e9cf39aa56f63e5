/*
 * Groups device buttons into two mutable lists, top and middle, both created empty so the getters
 * never return null before a setter runs. The setters reject null through Kotlin's parameter check
 * and store the given list itself rather than a copy.
 */
package com.solmezo.motion.entity.device;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceButtonInfo {
    private ArrayList<DeviceButton> top = new ArrayList<>();
    private ArrayList<DeviceButton> middle = new ArrayList<>();

    public final ArrayList<DeviceButton> getMiddle() {
        return this.middle;
    }

    public final ArrayList<DeviceButton> getTop() {
        return this.top;
    }

    public final void setMiddle(ArrayList<DeviceButton> middle) {
        Intrinsics.checkNotNullParameter(middle, "<set-?>");
        this.middle = middle;
    }

    public final void setTop(ArrayList<DeviceButton> top) {
        Intrinsics.checkNotNullParameter(top, "<set-?>");
        this.top = top;
    }
}
