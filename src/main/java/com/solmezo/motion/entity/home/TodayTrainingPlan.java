/*
 * Today's training plan shown as one header row in the home course list. It holds the finished and
 * total counts, a status code and the day's items, and it always reports view type 2.
 */
package com.solmezo.motion.entity.home;

import java.util.ArrayList;

public final class TodayTrainingPlan implements IHomeCourseList {
    /**
     * The Integer counts can be null. itemList has no initializer, so getItemList can also return
     * null.
     */
    private Integer finishCount;
    private ArrayList<TodayTrainItemBean> itemList;
    private int status;
    private Integer totalCount;

    public final Integer getFinishCount() {
        return this.finishCount;
    }

    public final Integer getTotalCount() {
        return this.totalCount;
    }

    public final ArrayList<TodayTrainItemBean> getItemList() {
        return this.itemList;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override // app.chart.listing.ItemTypeProvider
    public int getItemViewType() {
        // 2 is TRAIN_PROGRAM_HEAD in IHomeCourseList.
        return 2;
    }
}
