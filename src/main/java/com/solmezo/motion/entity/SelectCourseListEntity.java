/*
 * Holds one course entry as server-supplied strings, two lists of names and a few flags. Besides
 * plain accessors it derives three values. getOther joins the tag and mechineCodes names into one
 * line, parseDuration formats the duration string through DateUtils2, and isTogether reads
 * togetherType. The collected and togetherType fields are declared after the nested type but
 * belong to the same entry.
 */
package com.solmezo.motion.entity;

import app.util.DateUtils2;

import java.util.List;

public class SelectCourseListEntity {

    private String id;
    private String title;
    private String content;
    private String bigImage;
    private String smallImage;
    private String channelImage;
    private String duration;
    private String videoUrl;
    private int type;
    private String nowPrice;
    private String accessoryDevices;
    private String trainingName;
    private List<TagsBean> tags;
    /**
     * Shares TagsBean with tags; the names of its entries end the line that getOther builds.
     */
    private List<TagsBean> mechineCodes;
    private String backgroundColor;
    private String notice;

    public String getAccessoryDevices() {
        return accessoryDevices;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBigImage() {
        return bigImage;
    }

    public String getChannelImage() {
        return channelImage;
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

    /**
     * Appends every tag name followed by "·", then the mechineCodes names separated by "·". Tags
     * [A, B] and codes [X, Y] give "A·B·X·Y", while empty codes give "A·B·" with the separator
     * left at the end.
     */
    public String getOther() {
        StringBuilder builder = new StringBuilder();
        // Both lists must be set: a null tags or mechineCodes throws NullPointerException, and a
        // null name is appended as the text null.
        for (int i = 0; i < tags.size(); i++) {
            builder.append(tags.get(i).name);
            builder.append("·");
        }
        for (int i = 0; i < mechineCodes.size(); i++) {
            // Only the last machine code skips the separator, so nothing trails when this list is
            // non-empty.
            if (i == mechineCodes.size() - 1) {
                builder.append(mechineCodes.get(i).name);
            } else {
                builder.append(mechineCodes.get(i).name);
                builder.append("·");

            }
        }
        return builder.toString();
    }

    public String getSmallImage() {
        return smallImage;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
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

    public void setAccessoryDevices(String accessoryDevices) {
        this.accessoryDevices = accessoryDevices;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public void setChannelImage(String channelImage) {
        this.channelImage = channelImage;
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
     * A code and name pair used for both tags and mechineCodes; getOther reads only the name.
     */
    public static class TagsBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    // 是否已收藏
    private boolean collected;

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    /**
     * Long.parseLong throws NumberFormatException when duration is null or not a plain integer,
     * such as "12.5". A value like "45" is passed to formatMinutes as 45, together with true.
     */
    public String parseDuration(){
        return DateUtils2.INSTANCE.formatMinutes(Long.parseLong(duration),true);
    }
    // 一起练类型，默认1，为0时表示一起练
    private int togetherType=1;

    public int getTogetherType() {
        return togetherType;
    }

    /**
     * Only exactly 0 counts; the default 1 and every other value return false.
     */
    public boolean isTogether(){
        return togetherType==0;
    }

    public void setTogetherType(int togetherType) {
        this.togetherType = togetherType;
    }
}
