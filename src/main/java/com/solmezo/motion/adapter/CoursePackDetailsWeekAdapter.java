/*
 * Binds one row per week-status bean: a week-number title and an inner four-column grid, built by
 * CoursePackDetailsWeekItemAdapter, with one icon per status. Each bind reads plan status and plan
 * type from CoursePackDetailsActivity.Companion. The type picks which cell is current, and the
 * status picks the single row where that cell may be highlighted.
 */
package com.solmezo.motion.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.CoursePackDetailsEntity;
import com.solmezo.motion.ui.course.CoursePackDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CoursePackDetailsWeekAdapter extends BaseQuickAdapter<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean, BaseViewHolder> {
    /**
     * When false, convert skips the current-cell search, so currentNumber stays -1 and no status-0
     * cell in any row gets the in-progress icon.
     */
    public final boolean highlightCurrent;

    // 默认参数构造：mask 的第 2 位置位时 highlightCurrent 取默认值 true
    public CoursePackDetailsWeekAdapter(List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> data, boolean highlightCurrent, int mask, DefaultConstructorMarker marker) {
        this(data, (mask & 2) != 0 ? true : highlightCurrent);
    }

    // highlightCurrent defaults to true, as in the constructor above.
    public CoursePackDetailsWeekAdapter(List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> data) {
        this(data, true);
    }

    public CoursePackDetailsWeekAdapter(List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> data, boolean highlightCurrent) {
        super(R.layout.adapter_course_pack_details_week, data);
        this.highlightCurrent = highlightCurrent;
    }

    @Override
    public void convert(BaseViewHolder holder, CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        RecyclerView recyclerView = holder.getView(R.id.rv_adapter_course_pack_details_week);

        CoursePackDetailsWeekItemAdapter itemAdapter;
        // -1 matches no cell index, so it stands for no current cell.
        int currentNumber = -1;

        //获取当前进行中数据的“周Num”
        {
            // Skipped when plan status is 0 or highlightCurrent is false; otherwise the plan type
            // is a zero-based count over the entries whose status is not 3.
            if (CoursePackDetailsActivity.Companion.getPlanStatus() - 1 != -1 && highlightCurrent) {
                int coNum = CoursePackDetailsActivity.Companion.getPlanType();
                List<Integer> statusList = item.getWeekStatusList();
                if (statusList != null) {
                    int index = 0;
                    for (Object status : statusList) {
                        int nextIndex = index + 1;
                        // Throws if the index wraps negative past Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        // Status 3 entries are not counted. With statuses [3, 0, 1, 0] and plan
                        // type 1, index 1 lowers coNum from 1 to 0 and index 2 sets currentNumber
                        // to 2; a plan type beyond the non-3 count leaves -1.
                        if (((Number) status).intValue() != 3) {
                            if (coNum == 0) {
                                currentNumber = index;
                            }
                            coNum--;
                        }
                        index = nextIndex;
                    }
                }
            }
        }
        List<Integer> list = item.getWeekStatusList();
        // Only the row whose data position equals plan status minus one passes true, so the
        // current cell computed for any other row is passed on but never drawn.
        itemAdapter = new CoursePackDetailsWeekItemAdapter(
                getContext(),
                list != null ? list : new ArrayList<>(),
                CoursePackDetailsActivity.Companion.getPlanStatus() - 1 == getItemPosition(item),
                currentNumber
        );
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(itemAdapter);

        holder.setText(R.id.tv_adapter_course_pack_details_week, "第" + item.getAppWeekNum() + "周");
    }

}
