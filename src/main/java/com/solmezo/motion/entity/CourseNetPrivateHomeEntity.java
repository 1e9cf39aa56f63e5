/*
 * Reply whose data is a list of channel rows. Each row pairs a channel title with its own list of
 * image items, each item giving a cover image and a title. The class has getters only.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * Private course home: one row per channel, each with its images.
 */
public class CourseNetPrivateHomeEntity {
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
        private ChannelBean channel;
        /**
         * Named data like the outer field, but it holds this channel's images, not the reply's
         * rows.
         */
        private List<DataBeanImage> data;

        public ChannelBean getChannel() {
            return channel;
        }

        public List<DataBeanImage> getData() {
            return data;
        }

        public static class ChannelBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * The title here is the item's own, separate from ChannelBean's title.
         */
        public static class DataBeanImage {
            private String coverImage;
            private String title;

            public String getCoverImage() {
                return coverImage;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
