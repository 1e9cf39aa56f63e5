package com.solmezo.motion.entity;

import f.e.a.b.b0;

public class CourseSignUserEntity {
    private String headImgUrl;
    private String id;
    private String nickName;

    /**
     * Returns "" whenever b0.d reports true for the stored URL, and the stored value unchanged
     * otherwise.
     */
    public String getHeadImgUrl() {
        return b0.d(headImgUrl) ? "" : headImgUrl;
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
