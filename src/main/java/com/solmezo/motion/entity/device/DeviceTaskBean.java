/*
 * Holds one device task: its ids, title, state, instructions, button layout and type codes. equals
 * and hashCode are both computed from toString, which prints only type, taskId and id. Two tasks
 * are therefore equal exactly when those three match. parseType rewrites type from recoverType, so
 * it changes a task's identity too.
 */
package com.solmezo.motion.entity.device;

import kotlin.jvm.internal.Intrinsics;

/**
 * 设备的任务详情
 */
public final class DeviceTaskBean {
    private DeviceButtonInfo buttonInfo;
    private String instructions;
    private int state;

    private int type = -1;

    private int mirrorChanged = -1;

    private long taskId = -1;

    private long id = -1;

    private String title = "";

    private int recoverType = -1;

    /**
     * Example: two tasks with type -1, taskId 5 and id 7 but different titles are equal. A null
     * argument or any object that is not a DeviceTaskBean gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            Object other = obj;
            if (!(other instanceof DeviceTaskBean)) {
                other = null;
            }
            if (other != null) {
                return Intrinsics.areEqual(toString(), obj.toString());
            }
        }
        return false;
    }

    public final DeviceButtonInfo getButtonInfo() {
        return this.buttonInfo;
    }


    public final long getId() {
        return this.id;
    }

    public final String getInstructions() {
        return this.instructions;
    }

    public final int getMirrorChanged() {
        return this.mirrorChanged;
    }

    public final int getRecoverType() {
        return this.recoverType;
    }

    public final int getState() {
        return this.state;
    }

    public final long getTaskId() {
        return this.taskId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * The hash stays consistent with equals because both read the same string. But it changes
     * whenever type, taskId or id is set, so a task must not be changed while it sits in a
     * hash-based collection.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Only recoverType 0 has an effect, forcing type to -2; otherwise type keeps its value.
     */
    public final void parseType() {
        if (recoverType == 0) {
            type = -2;
        }
    }

    public final void setButtonInfo(DeviceButtonInfo deviceButtonInfo) {
        this.buttonInfo = deviceButtonInfo;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public final void setMirrorChanged(int mirrorChanged) {
        this.mirrorChanged = mirrorChanged;
    }

    public final void setRecoverType(int recoverType) {
        this.recoverType = recoverType;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DeviceTaskBean(type=" + type + ", taskId=" + taskId + ", id=" + id + ")";
    }
}
