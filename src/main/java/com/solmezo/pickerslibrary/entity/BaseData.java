/*
 * Pairs a list of TimeWrapperEntity items with a list of display strings. Both lists start null
 * until set, and each setter stores the given list reference.
 */
package com.solmezo.pickerslibrary.entity;

import java.util.List;

public class BaseData {

    private List<TimeWrapperEntity> contentEntity;
    private List<String> showContents;

    public List<TimeWrapperEntity> getContentEntity() {
        return contentEntity;
    }

    public List<String> getShowContents() {
        return showContents;
    }

    public void setContentEntity(List<TimeWrapperEntity> contentEntity) {
        this.contentEntity = contentEntity;
    }

    public void setShowContents(List<String> showContents) {
        this.showContents = showContents;
    }
}
