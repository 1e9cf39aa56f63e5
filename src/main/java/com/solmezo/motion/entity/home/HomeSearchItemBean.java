/*
 * List row with no data of its own that always reports view type 0, the SEARCH_TYPE slot.
 */
package com.solmezo.motion.entity.home;

public final class HomeSearchItemBean implements IHomeCourseList {
    @Override // app.chart.listing.ItemTypeProvider
    public int getItemViewType() {
        return 0;
    }
}
