/*
 * Handles the replies to BlackListActivity's page requests by writing straight into the activity's
 * public fields. It replaces or extends the list depending on refresh, and on failure it undoes
 * the page step made for load-more.
 */
package com.solmezo.motion.ui;

import app.base.BaseJsonCallback;
import com.solmezo.motion.entity.BlackListEntity;

public final class BlackListRequestCallback extends BaseJsonCallback<BlackListEntity> {
    public final boolean refresh;
    public final BlackListActivity activity;

    public BlackListRequestCallback(boolean refresh, BlackListActivity activity) {
        this.refresh = refresh;
        this.activity = activity;
    }

    @Override
    public void onDataParsed(BlackListEntity entity) {
        if (refresh) {
            // Clearing before adding makes a refresh replace what was shown; a load-more skips
            // this and appends.
            activity.blackList.clear();
        }
        activity.blackList.addAll(entity.getData());
        activity.blackListAdapter.notifyDataSetChanged();
        // Example: with a page size of 20, a reply of 12 users means this is the last page, so
        // load-more is switched off.
        if (entity.getData().size() < activity.getMaxPageSize()) {
            activity.srlBlackList.setNoMoreData(true);
        }
    }

    @Override
    public void onErrorMessage(String error) {
        super.onErrorMessage(error);
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!refresh && activity.pageIndex > 1) {
            activity.pageIndex--;
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Both indicators are stopped after every request, whether it succeeded or failed and
        // whichever gesture started it.
        activity.srlBlackList.finishRefresh();
        activity.srlBlackList.finishLoadMore();
    }
}
