/*
 * Reply to sending an invitation, with code and message beside data. data holds the title, the
 * cover image and a list of tag strings. tags may hold any number of entries, none included, so a
 * card must not rely on a fixed count.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * A sent course invitation. Its DataBean is also the card shown in the chat.
 */
public class SendInviteEntity {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String coverImage;
        private List<String> tags;

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
