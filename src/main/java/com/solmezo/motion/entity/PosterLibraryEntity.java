package com.solmezo.motion.entity;

/**
 * A local poster: its name, its type code and the drawable shown for it.
 */
public class PosterLibraryEntity {
    private final String name;
    private final String type;
    private final int imgId;

    public PosterLibraryEntity(String name, String type, int imgId) {
        this.name = name;
        this.type = type;
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getImgId() {
        return imgId;
    }
}
