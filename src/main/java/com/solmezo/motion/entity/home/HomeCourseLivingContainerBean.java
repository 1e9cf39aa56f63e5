/*
 * Wraps a whole list of live sessions as a single row in the home course list, so all of them
 * render together under one view type.
 */
package com.solmezo.motion.entity.home;

import java.util.ArrayList;

public final class HomeCourseLivingContainerBean implements IHomeCourseList {
    private ArrayList<HomeCourseLivingBean> livingList = new ArrayList<>();

    public final ArrayList<HomeCourseLivingBean> getLivingList() {
        return this.livingList;
    }

    public final void setLivingList(ArrayList<HomeCourseLivingBean> livingList) {
        this.livingList = livingList;
    }

    @Override // app.chart.listing.ItemTypeProvider
    public int getItemViewType() {
        // Fixed at 3 (LIVING), whatever the list holds, even when it is empty.
        return 3;
    }
}
