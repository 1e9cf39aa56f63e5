/*
 * Handles the response to one course-list page request for HomeCourseFilterResultActivity,
 * reaching its list, adapter and page size through that class's static accessors. clearList
 * chooses between a refresh, where the parsed page replaces the list, and a load-more, where it is
 * appended. On completion both the refresh and the load-more indicators of the same layout are
 * stopped, whichever one was running. A short page turns load-more off.
 */
package com.solmezo.motion.ui;

import com.solmezo.motion.R;
import com.solmezo.motion.adapter.InfoSelectCourseNewAdapter;
import com.solmezo.motion.entity.AllCourseResultBean;
import com.solmezo.motion.entity.SelectCourseListEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseJsonCallback;

import java.util.ArrayList;
import java.util.List;

public final class CourseListCallback extends BaseJsonCallback<AllCourseResultBean> {
    public CourseListCallback(boolean clearList,
                              HomeCourseFilterResultActivity homeCourseFilterResultActivity) {
        super();
        this.clearList = clearList;
        this.activity = homeCourseFilterResultActivity;
    }


    /**
     * True for the first load and for pull-to-refresh, false for load-more; loadCourses passes it
     * in as its clear argument.
     */
    public final boolean clearList;
    public final HomeCourseFilterResultActivity activity;


    @Override
    public void onErrorMessage(String error) {
        super.onErrorMessage(error);
        // A failed load-more steps the page back, so the same page is asked for again.
        if (!this.clearList) {
            activity.pageNo--;
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) activity.findCachedView(R.id.srl_select_course_new);
        refreshLayout.finishRefresh();

        refreshLayout = (SmartRefreshLayout) activity.findCachedView(R.id.srl_select_course_new);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDataParsed(AllCourseResultBean entity) {
        if (this.clearList) {
            HomeCourseFilterResultActivity.courseListOf(activity).clear();
        }

        List list = HomeCourseFilterResultActivity.courseListOf(activity);
        ArrayList<SelectCourseListEntity> course = entity.getData().getCourse();
        list.addAll(course);
        InfoSelectCourseNewAdapter adapter = HomeCourseFilterResultActivity.adapterOf(activity);
        adapter.notifyDataSetChanged();
        // A page shorter than the page size is the last one
        if (entity.getData().getCourse().size() < HomeCourseFilterResultActivity.maxPageSizeOf(activity)) {
            // For example, with a page size of 20, a page of 13 courses stops further load-more. A
            // full page of 20 leaves it on, and if the next page comes back empty, 0 is below 20
            // and load-more stops then.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) activity.findCachedView(R.id.srl_select_course_new);
            refreshLayout.setNoMoreData(true);
        }
    }
}
