/*
 * Binds rows of NotTrainingPlanCourseWeekStatusListBean items, each with a week-number title and
 * an inner four-column CoursePackDetailsWeekItemAdapter grid. The logic matches
 * CoursePackDetailsWeekAdapter, except that there is no highlightCurrent switch, so the
 * current-cell search runs whenever the activity's plan status is non-zero.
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
import kotlin.jvm.internal.Intrinsics;

public final class CoursePackDetailsWeekNotAdapter extends BaseQuickAdapter<CoursePackDetailsEntity.DataBean.NotTrainingPlanCourseWeekStatusListBean, BaseViewHolder> {

    public CoursePackDetailsWeekNotAdapter(List<CoursePackDetailsEntity.DataBean.NotTrainingPlanCourseWeekStatusListBean> data) {
        super(R.layout.adapter_course_pack_details_week, data);
        // Runs after the super call, so a null list throws here after the base class has already
        // received it.
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, CoursePackDetailsEntity.DataBean.NotTrainingPlanCourseWeekStatusListBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        RecyclerView recyclerView = holder.getView(R.id.rv_adapter_course_pack_details_week);

        CoursePackDetailsWeekItemAdapter itemAdapter;
        int currentNumber = -1;

        //获取当前进行中数据的“周Num”
        {
            // The plan type counts, from zero, the entries whose status is not 3, and the matching
            // index becomes currentNumber. For statuses [0, 3, 2] and plan type 1, index 0 lowers
            // coNum to 0, index 1 is skipped and index 2 gives 2.
            if (CoursePackDetailsActivity.Companion.getPlanStatus() - 1 != -1) {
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
        // A missing status list becomes an empty grid; only the row at position plan status minus
        // one passes true, so only there can currentNumber select an icon.
        itemAdapter = new CoursePackDetailsWeekItemAdapter(
                getContext(),
                list != null ? list : new ArrayList<>(),
                CoursePackDetailsActivity.Companion.getPlanStatus() - 1 == getItemPosition(item),
                currentNumber
        );
        // The layout manager and adapter are replaced on each bind, so a recycled row shows only
        // this bean's cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(itemAdapter);

        holder.setText(R.id.tv_adapter_course_pack_details_week, "第" + item.getAppWeekNum() + "周");
    }

}
