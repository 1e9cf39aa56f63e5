/*
 * Pairs a list of CategoryTypeBean categories with a list of GroupListBean groups. Both fields
 * start as null and their setters accept null, so either getter may return null.
 */
package com.solmezo.motion.entity.artGalleries;

import java.util.List;

public final class GroupDateBean {
    private List<CategoryTypeBean> categoryTypeList;
    private List<GroupListBean> groupList;

    public final List<CategoryTypeBean> getCategoryTypeList() {
        return this.categoryTypeList;
    }

    public final List<GroupListBean> getGroupList() {
        return this.groupList;
    }

    public final void setCategoryTypeList(List<CategoryTypeBean> categoryTypeList) {
        this.categoryTypeList = categoryTypeList;
    }

    public final void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }
}
