/*
 * Each section pairs a DictBean, whose code names the section, with its list of CourseBean rows. A
 * CourseBean carries text, two images, a duration, a notice, the togetherType number and two
 * TagsBean lists. All fields are read-only through getters.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * One section of the selected-course home page. dict code "0" is the banner and "-2" the
 * search/training block.
 */
public class CourseSelectEntity {
    private DictBean dict;
    private List<CourseBean> course;

    public DictBean getDict() {
        return dict;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class DictBean {
        /**
         * Stored as a string, so compare it with equals against "0" or "-2".
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class CourseBean {
        private String id;
        private String title;
        private String content;
        private String smallImage;
        private String channelImage;
        /** Minutes, as a numeric string. */
        private String duration;
        private String notice;
        /** 0 shows the train-together tag; 2 means a plan in progress. */
        private int togetherType;
        private List<TagsBean> tags;
        /**
         * Has the same TagsBean shape as tags but is kept as a separate list.
         */
        private List<TagsBean> mechineCodes;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public String getChannelImage() {
            return channelImage;
        }

        /**
         * Returns the raw string; a caller that needs a number must parse it and handle null or
         * non-numeric text.
         */
        public String getDuration() {
            return duration;
        }

        public String getNotice() {
            return notice;
        }

        /**
         * Reads 0 when never set, and 0 shows the train-together tag.
         */
        public int getTogetherType() {
            return togetherType;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public List<TagsBean> getMechineCodes() {
            return mechineCodes;
        }
    }

    /**
     * Shared by tags and mechineCodes; it holds only a name.
     */
    public static class TagsBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
