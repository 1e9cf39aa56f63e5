/*
 * Shows the courses that match the filter values in the static filterParams map, paged into a
 * pull-to-refresh list. The user can collect or un-collect a course, or open its detail screen.
 * loadCourses builds each page request and hands the response to CourseListCallback, which uses
 * this activity's list, adapter and pageNo. Collection changes made here update the matching
 * entities and the tapped view after the server answers. Changes made on the detail screen come
 * back as a bus event tied to selectedPosition; BusUtils registration happens in initStatusBar and
 * is undone in onDestroy.
 */
package com.solmezo.motion.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solmezo.motion.R;
import com.solmezo.motion.adapter.InfoSelectCourseNewAdapter;
import com.solmezo.motion.base.BaseActivity;
import com.solmezo.motion.entity.DefaultEntity;
import com.solmezo.motion.entity.RelationTypeEnum;
import com.solmezo.motion.entity.SelectCourseListEntity;
import com.solmezo.motion.entity.collection.RefreshCollectionBean;
import com.solmezo.motion.ui.course.InfoSelectCourseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseJsonCallback;
import app.media.RequestClient;
import app.util.ApiUrls;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class HomeCourseFilterResultActivity extends BaseActivity {
    public static final HomeCourseFilterResultCompanion companion;

    /**
     * Static, so every instance shares it and it outlives the activity. loadCourses reads five
     * keys from it.
     */
    public static HashMap<String, String> filterParams;

    public InfoSelectCourseNewAdapter infoSelectCourseNewAdapter;

    /**
     * Index of the course whose detail screen was last opened from this list, or -1 when no bus
     * update is expected.
     */
    public int selectedPosition;

    /**
     * The page to request; it starts at 1, is reset to 1 on refresh and is raised before each
     * load-more. For example, after page 1 a load-more asks for page 2. If that request fails,
     * CourseListCallback steps pageNo back to 1, so the next load-more asks for page 2 again.
     */
    public int pageNo;

    /**
     * Final and handed to the adapter, so refreshes and appends edit this one list in place.
     */
    public final List<SelectCourseListEntity> courseList;

    public Map<Integer, View> viewCache;

    static {
        companion = new HomeCourseFilterResultCompanion();
        filterParams = new HashMap<>();
    }

    public HomeCourseFilterResultActivity() {
        super();
        this.selectedPosition = -1;
        this.pageNo = 1;
        this.courseList = new ArrayList<>();

        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_home_course_filter_result;
    }

    @Override
    public void initAdapter(Bundle bundle) {
        this.infoSelectCourseNewAdapter = new InfoSelectCourseNewAdapter(this.courseList);

        ((RecyclerView) this.findCachedView(R.id.rv_select_course_new)).setLayoutManager(new LinearLayoutManager(this.getHostContext()));

        RecyclerView view = (RecyclerView) this.findCachedView(R.id.rv_select_course_new);
        view.setAdapter(this.infoSelectCourseNewAdapter);

        this.infoSelectCourseNewAdapter.setEmptyView(R.layout.load_no_data);
    }

    @Override
    public void initSet(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.loadCourses(true);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Uses the adapter created in initAdapter, so initAdapter must have run before this.
        infoSelectCourseNewAdapter.addChildClickViewIds(R.id.tv_item_course_name, R.id.tv_collection);
        infoSelectCourseNewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            InfoSelectCourseNewAdapter courseAdapter = this.infoSelectCourseNewAdapter;

            SelectCourseListEntity selectCourseListEntity = courseAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_collection: {
                    // The view's selected state stands for "collected", so a tap toggles it. The
                    // entity flag and the view's selected state change only after the server
                    // confirms.
                    if (view.isSelected()) {
                        String courseId = courseList.get(position).getId();
                        cancelCollection(courseId, view);
                    } else {
                        String courseId = courseList.get(position).getId();
                        addCollection(courseId, view);
                    }
                    return;
                }
                case R.id.tv_item_course_name: {
                    // Remembered so eventRefreshItemOfCollection can update this row when the
                    // detail screen reports a collection change.
                    selectedPosition = position;
                    String courseId = this.courseList.get(position).getId();

                    int relationType = RelationTypeEnum.RECORD.getRelationType();
                    InfoSelectCourseActivity.Companion.start(this.getHostActivity(), "type_select", courseId, relationType);
                    return;
                }
                default:
                    return;
            }
        });

        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.findCachedView(R.id.srl_select_course_new);
        smartRefreshLayout.setOnRefreshListener(it -> {
            // A refresh always restarts from page 1 and passes clear=true, so the response
            // replaces the list.
            pageNo = 1;
            loadCourses(true);
        });

        SmartRefreshLayout srl_select_course_new = (SmartRefreshLayout) this.findCachedView(R.id.srl_select_course_new);
        srl_select_course_new.setOnLoadMoreListener(it -> {
            ++pageNo;
            loadCourses(false);
        });
    }

    @Override
    public void initStatusBar(Bundle savedInstanceState) {
        super.initStatusBar(savedInstanceState);
        ((AppCompatTextView) findCachedView(R.id.tv_base_title_title)).setText(getResources().getString(R.string.search_course_filter_result));
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    public final void loadCourses(boolean clear) {
        RequestClient requestClient = RequestClient.instance;

        HashMap<String, Object> newParams = requestClient.newParams();
        // pageSize matches the threshold CourseListCallback uses to detect the last page, since
        // both come from getMaxPageSize.
        newParams.put("page", pageNo);
        newParams.put("pageSize", getMaxPageSize());

        // "-1" means the filter is not applied
        String value = HomeCourseFilterResultActivity.filterParams.get("trainingCodes");
        // A missing key is treated like "-1". A present code X is sent as the one-element list
        // [X]; the four keys below follow the same rule.
        String trainingCodes = (value != null) ? value : "-1";
        if (!trainingCodes.equals("-1")) {
            newParams.put("trainingCodes", CollectionsKt.listOf(trainingCodes));
        }

        value = filterParams.get("targetCodes");
        String targetCodes = (value != null) ? value : "-1";
        if (!targetCodes.equals("-1")) {
            newParams.put("targetCodes", CollectionsKt.listOf(targetCodes));
        }

        value = filterParams.get("positionCodes");
        String positionCodes = (value != null) ? value : "-1";
        if (!positionCodes.equals("-1")) {
            newParams.put("positionCodes", CollectionsKt.listOf(positionCodes));
        }

        value = filterParams.get("difficultyCodes");
        String difficultyCodes = (value != null) ? value : "-1";
        if (!difficultyCodes.equals("-1")) {
            newParams.put("difficultyCodes", CollectionsKt.listOf(difficultyCodes));
        }

        value = filterParams.get("sexCodes");
        String sexCodes = (value != null) ? value : "-1";
        if (!sexCodes.equals("-1")) {
            newParams.put("sexCodes", CollectionsKt.listOf(sexCodes));
        }

        String url = ApiUrls.getCourseListUrl();
        // clear is carried into CourseListCallback, which uses it to choose between replacing and
        // appending.
        RequestClient.postFormWithLifecycle(
                this,
                url,
                newParams,
                new CourseListCallback(clear, this));
    }

    public final void addCollection(String id, View view) {
        RequestClient requestClient = RequestClient.instance;
        HashMap<String, Object> map = requestClient.newParams();

        // The course id plus a fixed collectType value identify the item; cancelCollection sends
        // the same pair to the cancel endpoint.
        map.put("collectTypesId", id);
        map.put("collectType", "6");
        RequestClient.postFormWithLifecycle(
                this,
                ApiUrls.getAddCollectionUrl(),
                map,
                new BaseJsonCallback<DefaultEntity>() {
                    @Override
                    public void onDataParsed(DefaultEntity entity) {
                        ToastUtils.showShort(
                                HomeCourseFilterResultActivity.this.
                                        getResources().getString(R.string.yupp_collection_success)
                        );
                        // Runs only on a parsed success. Every entry with this id is marked
                        // collected, and the tapped view becomes selected so the next tap cancels.
                        setCollectedById(id, true);
                        view.setSelected(true);
                    }
                });
    }

    public final void cancelCollection(String id, View view) {
        RequestClient requestClient = RequestClient.instance;
        HashMap<String, Object> map = requestClient.newParams();

        map.put("collectTypesId", id);
        map.put("collectType", "6");
        RequestClient.postFormWithLifecycle(
                this,
                ApiUrls.getCancelCollectionUrl(),
                map,
                new BaseJsonCallback<DefaultEntity>() {
                    @Override
                    public void onDataParsed(DefaultEntity entity) {
                        ToastUtils.showShort(
                                HomeCourseFilterResultActivity.this.
                                        getResources().getString(R.string.yupp_collection_cancel)
                        );
                        // Mirrors addCollection's success path: entries with this id are marked
                        // not collected and the view is deselected, so the next tap collects
                        // again.
                        setCollectedById(id, false);
                        view.setSelected(false);
                    }
                });
    }

    @BusUtils.Bus(tag = "bus_refresh_collection_item", threadMode = BusUtils.ThreadMode.MAIN)
    public final void eventRefreshItemOfCollection(RefreshCollectionBean refreshCollectionBean) {
        try {
            // No detail screen was opened from this list, so the event is ignored.
            if (this.selectedPosition == -1) {
                return;
            }

            // The id check skips the update when the row at selectedPosition now holds a different
            // course, for example after a refresh replaced the list.
            if (Objects.equals(this.courseList.get(this.selectedPosition).getId(),
                    refreshCollectionBean.getCourseId())) {
                this.courseList.get(this.selectedPosition).setCollected(refreshCollectionBean.getSelect());
                InfoSelectCourseNewAdapter adapter = this.infoSelectCourseNewAdapter;
                adapter.notifyItemChanged(this.selectedPosition);
            }

            // Reset after handling, so later events are ignored until a course name is tapped
            // again.
            this.selectedPosition = -1;
        } catch (Exception e) {
            // A selectedPosition past the end of courseList makes get throw, and the exception is
            // logged here by its message only.
            LogUtils.INSTANCE.logError(e.getMessage());
        }

    }

    private void setCollectedById(String id, boolean collected) {
        // Checks every entity instead of stopping at the first match, so all entries sharing the
        // id change; the caller updates the tapped view itself.
        for (SelectCourseListEntity entity : courseList) {
            if (Objects.equals(entity.getId(), id)) {
                entity.setCollected(collected);
            }
        }
    }

    /**
     * Looks each id up once and keeps the view in viewCache. An id with no view is not cached, so
     * it is searched again on the next call and null is returned.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view == null) {
            view = this.findViewById(i);
            if (view != null) {
                map.put(i, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    /**
     * Static accessors that CourseListCallback uses to reach this activity's adapter, list and
     * page size.
     */
    public static final InfoSelectCourseNewAdapter adapterOf(HomeCourseFilterResultActivity activity) {
        return activity.infoSelectCourseNewAdapter;
    }

    public static final List courseListOf(HomeCourseFilterResultActivity activity) {
        return activity.courseList;
    }

    public static final int maxPageSizeOf(HomeCourseFilterResultActivity activity) {
        return activity.getMaxPageSize();
    }

    public static final class HomeCourseFilterResultCompanion {
        public HomeCourseFilterResultCompanion() {
        }

    }
}
