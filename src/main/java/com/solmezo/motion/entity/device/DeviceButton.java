/*
 * Holds one device button's display name, numeric type and enabled flag as a plain mutable bean.
 * The type starts at -1 and the name at an empty string until the setters assign them.
 */
package com.solmezo.motion.entity.device;

/**
 * 设备的按钮
 */
public final class DeviceButton {
    private boolean enable;
    private String name = "";
    private int type = -1;

    public final boolean getEnable() {
        return this.enable;
    }

    public final String getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
