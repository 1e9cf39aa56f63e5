package com.solmezo.motion.entity;

import com.blankj.utilcode.util.StringUtils;

public class CourseSignUserEntity {
    private String headImgUrl;
    private String id;
    private String nickName;

    /**
     * Returns "" whenever StringUtils.isEmpty reports true for the stored URL, and the stored value unchanged
     * otherwise.
     */
    public String getHeadImgUrl() {
        return StringUtils.isEmpty(headImgUrl) ? "" : headImgUrl;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
