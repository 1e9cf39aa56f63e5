/*
 * Binds course pack list rows: a rounded cover from the bean's big picture URL, a decorative icon
 * that alternates with row parity, the period/course-number and plan names, and, when jointly type
 * is 1, the jointly plan name and its formatted price.
 */
package com.solmezo.motion.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.CoursePackListEntity;

import app.media.ImageLoader;
import app.util.StringFormatUtils;
import app.util.UiUtilsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CoursePackListAdapter extends BaseQuickAdapter<CoursePackListEntity.DataBean.RowsBean, BaseViewHolder> {

    public CoursePackListAdapter(List<CoursePackListEntity.DataBean.RowsBean> data) {
        super(R.layout.adapter_course_pack_list, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, CoursePackListEntity.DataBean.RowsBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Corners are rounded by 9 dp converted to pixels, with icon_plan_default as the
        // placeholder resource.
        ImageLoader.INSTANCE.loadCorners(
                getContext(),
                item.getBigPictureUrl(),
                holder.getView(R.id.iv_adapter_course_pack_list),
                R.drawable.icon_plan_default,
                UiUtilsKt.dpToPx((float) 9.0)
        );

        // 奇偶行交替显示不同图标
        if ((getItemPosition(item) & 1) == 1) {
            // getItemPosition gives the item's position in the data, so position 3 (odd) gets
            // ic_pack_list_1 and position 4 gets ic_pack_list_2.
            ImageLoader.loadWithPlaceholder(getContext(), R.drawable.ic_pack_list_1, holder.getView(R.id.iv_adapter_course_pack_list2));
        } else {
            ImageLoader.loadWithPlaceholder(getContext(), R.drawable.ic_pack_list_2, holder.getView(R.id.iv_adapter_course_pack_list2));
        }

        holder.setText(R.id.tv_adapter_course_pack_list_1, item.getPlanPeriodNameAndCourseNumName());
        holder.setText(R.id.tv_adapter_course_pack_list_2, item.getTrainingPlanName());

        AppCompatTextView tvAdapterCoursePackList3 = holder.getView(R.id.tv_adapter_course_pack_list_3);

        // Both branches set visibility and text, so a recycled row never keeps another item's name
        // or price.
        if (item.getJointlyType() == 1) {
            tvAdapterCoursePackList3.setVisibility(View.VISIBLE);
            tvAdapterCoursePackList3.setText(item.getJointlyPlanName());

            holder.setVisible(R.id.tv_adapter_course_pack_list_4, true);
            holder.setText(R.id.tv_adapter_course_pack_list_4, StringFormatUtils.formatMoney(item.getJointlyPlanPrice(), true));
        } else {
            // INVISIBLE keeps the name view's space in the layout, while the price view below is
            // GONE and takes no space.
            tvAdapterCoursePackList3.setVisibility(View.INVISIBLE);
            tvAdapterCoursePackList3.setText(null);

            holder.setGone(R.id.tv_adapter_course_pack_list_4, true);
            holder.setText(R.id.tv_adapter_course_pack_list_4, null);
        }

    }

}
