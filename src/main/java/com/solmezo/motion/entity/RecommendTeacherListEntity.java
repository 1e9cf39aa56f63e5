package com.solmezo.motion.entity;

/**
 * A recommended teacher: cover image and title.
 */
public class RecommendTeacherListEntity {
    private String coverImage;
    private String title;

    public String getCoverImage() {
        return coverImage;
    }

    public String getTitle() {
        return title;
    }
}
