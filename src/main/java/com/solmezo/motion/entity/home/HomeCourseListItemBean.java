/*
 * One home style section whose templateType, set by the caller, chooses its row layout.
 * getItemViewType turns that template number into one of the IHomeCourseList view-type constants.
 * styleSubItemList carries the courses shown inside that row.
 */
package com.solmezo.motion.entity.home;

import java.util.ArrayList;

public final class HomeCourseListItemBean implements IHomeCourseList {
    private boolean isFirst;
    private int templateType;
    /**
     * Starts as an empty list, so the getter returns null only if a caller passes null to the
     * setter.
     */
    private ArrayList<HomeCourseBean> styleSubItemList = new ArrayList<>();

    public final boolean isFirst() {
        return this.isFirst;
    }

    public final void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public final ArrayList<HomeCourseBean> getStyleSubItemList() {
        return this.styleSubItemList;
    }

    public final void setStyleSubItemList(ArrayList<HomeCourseBean> styleSubItemList) {
        this.styleSubItemList = styleSubItemList;
    }

    public final int getTemplateType() {
        return this.templateType;
    }

    public final void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    // Maps the server template type to the list's view type.
    @Override // app.chart.listing.ItemTypeProvider
    public int getItemViewType() {
        int templateType = this.templateType;
        // This default of 5 (HOT_COURSE) survives only when templateType is 1, because every other
        // branch overwrites it.
        int viewType = 5;
        if (templateType != 0) {
            if (templateType != 1) {
                if (templateType != 2) {
                    if (templateType != 3) {
                        if (templateType != 4) {
                            // Template 5 gives GROUND_GLASS (9). Any other unlisted value, such as
                            // 6 or -1, falls back to VERTICAL_TEXT (10), so unknown templates
                            // still get a layout.
                            viewType = templateType != 5 ? 10 : 9;
                        } else {
                            viewType = 7;
                        }
                    } else {
                        viewType = 8;
                    }
                } else {
                    viewType = 6;
                }
            }
        } else {
            viewType = 4;
        }
        return viewType;
    }
}
