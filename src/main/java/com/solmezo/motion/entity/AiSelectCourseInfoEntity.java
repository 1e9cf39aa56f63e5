/*
 * Holds a course detail response: a code and a message around one DataBean of text fields and
 * lists of TagsBean. getTagStr turns the tag list into names. Each TagsBean carries either an icon
 * string or a drawable resource id, depending on which constructor made it. Fields start at Java
 * defaults, except togetherType, which starts at 1.
 */
package com.solmezo.motion.entity;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

public class AiSelectCourseInfoEntity {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each getter returns the stored field itself, so the lists from getTags and getMechineCodes
     * are the same objects this bean holds, and changes made to them show up here.
     */
    public static class DataBean {

        private String accessoryDevices;
        private String accessoryDevicesIcon;
        private String bigImage;
        private boolean collected;
        private String content;
        private String duration;
        private String id;
        /**
         * Uses the same TagsBean type as tags, so its entries carry name, code and icon fields as
         * well.
         */
        private List<TagsBean> mechineCodes;
        private String notice;
        private String nowPrice;
        private String smallImage;
        private List<TagsBean> tags;
        private String title;
        /**
         * Starts at 1 rather than 0, so getTogetherType returns 1 until setTogetherType assigns
         * another value.
         */
        private int togetherType = 1;
        private String trainingName;
        private int type;
        private String videoUrl;

        public String getAccessoryDevices() {
            return accessoryDevices;
        }

        public String getAccessoryDevicesIcon() {
            return accessoryDevicesIcon;
        }

        public String getBigImage() {
            return bigImage;
        }

        public String getContent() {
            return content;
        }

        public String getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public List<TagsBean> getMechineCodes() {
            return mechineCodes;
        }

        public String getNotice() {
            return notice;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public String getSmallImage() {
            return smallImage;
        }

        /**
         * Builds a new list on every call by copying each tag's name in order. If tags is null or
         * empty it returns an empty list, never null, and a tag whose name was never set adds a
         * null entry. For example, tags named "A" and "B" give ["A", "B"].
         */
        public List<String> getTagStr() {
            List<String> list = new ArrayList<>();

            if (tags != null && tags.size() > 0) {
                for (TagsBean bean : tags
                ) {
                    list.add(bean.name);
                }
            }

            return list;

        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public int getTogetherType() {
            return togetherType;
        }

        public String getTrainingName() {
            return trainingName;
        }

        public int getType() {
            return type;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public boolean isCollected() {
            return collected;
        }

        public void setAccessoryDevices(String accessoryDevices) {
            this.accessoryDevices = accessoryDevices;
        }

        public void setAccessoryDevicesIcon(String accessoryDevicesIcon) {
            this.accessoryDevicesIcon = accessoryDevicesIcon;
        }

        public void setBigImage(String bigImage) {
            this.bigImage = bigImage;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMechineCodes(List<TagsBean> mechineCodes) {
            this.mechineCodes = mechineCodes;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public void setSmallImage(String smallImage) {
            this.smallImage = smallImage;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTogetherType(int togetherType) {
            this.togetherType = togetherType;
        }

        public void setTrainingName(String trainingName) {
            this.trainingName = trainingName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * No no-argument constructor is declared, so every instance starts from either an icon
         * string or a drawable id; name and code stay null until their setters run.
         */
        public static class TagsBean {

            private String name;
            private String code;
            private String icon;
            /**
             * Marked as a drawable resource so lint checks the values passed in; it stays 0 when
             * the String constructor is used.
             */
            @DrawableRes
            private int iconId;

            /**
             * Sets only icon and leaves iconId at 0.
             */
            public TagsBean(String icon) {
                this.icon = icon;
            }

            /**
             * Leaves icon null, so getIcon returns null for tags made this way.
             */
            public TagsBean(int iconId) {
                this.iconId = iconId;
            }

            public String getCode() {
                return code;
            }

            public String getIcon() {
                return icon;
            }

            public int getIconId() {
                return iconId;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIconId(int iconId) {
                this.iconId = iconId;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
