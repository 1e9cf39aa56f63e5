/*
 * Holds a recommendation entry: a title, a cover image and a jump target, all empty strings from
 * the constructor with no setters, plus a jump type left at 0.
 */
package com.solmezo.motion.entity.blood;

public final class BloodRecommendBean {
    private final String coverImage;
    private final String jumpTarget;
    private int jumpType;
    private final String title;

    public BloodRecommendBean() {
        this.title = "";
        this.coverImage = "";
        this.jumpTarget = "";
    }

    public final String getCoverImage() {
        return this.coverImage;
    }

    public final String getJumpTarget() {
        return this.jumpTarget;
    }

    public final int getJumpType() {
        return this.jumpType;
    }

    public final String getTitle() {
        return this.title;
    }
}
