/*
 * Header row of a home style section. It holds the section's title, ID, style and template
 * numbers, its course list and whether a show-all button appears. Callers fill it through setters.
 * canExpendItem tells them whether the section's template allows expanding, and the Companion
 * supplies the button label.
 */
package com.solmezo.motion.entity.home;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeCourseTitleBean implements IHomeCourseList {
    public static final Companion Companion = new Companion(null);
    private int count;
    private boolean isFirst;
    private boolean showAllButton;
    private long styleId;
    /**
     * Starts as an empty list. The getter returns null only after a caller passes null to the
     * setter.
     */
    private ArrayList<HomeCourseBean> styleSubItemList = new ArrayList<>();
    private int styleType;
    private int templateType;
    /**
     * Starts empty rather than null, so the title can be shown before it is set.
     */
    private String title = "";

    public static final String getAllButtonText(int count) {
        return Companion.getAllButtonText(count);
    }

    public final long getStyleId() {
        return this.styleId;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public final boolean getShowAllButton() {
        return this.showAllButton;
    }

    public final void setShowAllButton(boolean showAllButton) {
        this.showAllButton = showAllButton;
    }

    public final int getStyleType() {
        return this.styleType;
    }

    public final void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public final int getTemplateType() {
        return this.templateType;
    }

    public final void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public final boolean isFirst() {
        return this.isFirst;
    }

    public final void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final ArrayList<HomeCourseBean> getStyleSubItemList() {
        return this.styleSubItemList;
    }

    public final void setStyleSubItemList(ArrayList<HomeCourseBean> styleSubItemList) {
        this.styleSubItemList = styleSubItemList;
    }

    /**
     * True only for templates 0, 1 and 4, so templateType 2 gives false. In HomeCourseListItemBean
     * those same templates map to HOT_RECOMMEND, HOT_COURSE and CARD_ITEM.
     */
    public final boolean canExpendItem() {
        int templateType = this.templateType;
        return templateType == 0 || templateType == 1 || templateType == 4;
    }

    @Override // app.chart.listing.ItemTypeProvider
    public int getItemViewType() {
        // Always ITEM_HEAD (12), whatever the templateType. A header row therefore never takes the
        // layout of the items below it.
        return 12;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * count is ignored, so every count, including 0, gets the same fixed label.
         */
        public final String getAllButtonText(int count) {
            return "查看更多";
        }
    }
}
