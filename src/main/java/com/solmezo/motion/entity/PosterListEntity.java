/*
 * Reply listing posters as a plain list in data. Each entry has only a cover image and an int
 * type, so whether a poster counts as new is read from type alone.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * Posters; type 1 marks a new one.
 */
public class PosterListEntity {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String coverImage;
        private int type;

        public String getCoverImage() {
            return coverImage;
        }

        public int getType() {
            return type;
        }
    }
}
