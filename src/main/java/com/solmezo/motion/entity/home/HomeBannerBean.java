/*
 * Holds one immutable home banner: template type, cover image, jump type and target, and title.
 * All are fixed at construction and read through getters.
 */
package com.solmezo.motion.entity.home;

import kotlin.jvm.internal.Intrinsics;

/**
 * 首页的 banner bean
 */
public final class HomeBannerBean {
    private final String coverImage;
    private final int jumpType;
    private final String jumpTarget;
    private final String title;
    private final int templateType;

    /**
     * All fields are final and set only here. Unlike coverImage and jumpTarget, title is stored
     * without passing through Intrinsics.checkNotNullParameter.
     */
    public HomeBannerBean(int templateType, String coverImage, int jumpType, String jumpTarget, String title) {
        // Both checks run before any field is assigned, so a null coverImage or jumpTarget makes
        // the constructor throw.
        Intrinsics.checkNotNullParameter(coverImage, "coverImage");
        Intrinsics.checkNotNullParameter(jumpTarget, "jumpTarget");
        this.templateType = templateType;
        this.coverImage = coverImage;
        this.jumpType = jumpType;
        this.jumpTarget = jumpTarget;
        this.title = title;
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

    public final int getTemplateType() {
        return this.templateType;
    }

    public final String getTitle() {
        return this.title;
    }
}
