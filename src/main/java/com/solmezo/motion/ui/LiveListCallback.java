/*
 * Handles the reply to the live-list request for MyLiveActivity. Each parsed page updates the
 * activity's list and adapter through the activity's static accessors, and completion stops the
 * pull-to-refresh animation.
 */
package com.solmezo.motion.ui;

import com.solmezo.motion.entity.GroupCourseHomeListEntity;

import app.base.BaseJsonCallback;

import java.util.ArrayList;
import java.util.List;

public final class LiveListCallback extends BaseJsonCallback<GroupCourseHomeListEntity> {
    private final boolean refresh;

    private final MyLiveActivity activity;

    public LiveListCallback(boolean refresh, MyLiveActivity activity) {
        this.refresh = refresh;
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        MyLiveActivity.getRefreshLayout(this.activity).finishRefresh();
    }

    @Override
    public void onRequestStart(String dialogText) {
        super.onRequestStart(dialogText);
    }

    @Override
    public void onDataParsed(GroupCourseHomeListEntity entity) {
        // A refresh clears the old rows first, so the new page replaces them; otherwise the rows
        // are appended.
        if (refresh) {
            MyLiveActivity.getLiveList(activity).clear();
        }
        MyLiveActivity.getLiveList(activity).addAll(entity.getData() != null ? entity.getData() : new ArrayList<>());
        MyLiveActivity.getLiveAdapter(activity).notifyDataSetChanged();
        List<GroupCourseHomeListEntity.DataBean> data = entity.getData();
        // Null data counts as zero rows. With a page size of 10, a reply of 4 rows sets
        // no-more-data.
        if ((data != null ? data.size() : 0) < MyLiveActivity.getPageSize(this.activity)) {
            MyLiveActivity.getRefreshLayout(this.activity).setNoMoreData(true);
        }
    }
}
