/*
 * Binds collected items in a multi-type list. The constructor maps item type codes to three row
 * layouts, and convert fills the views of each holder according to its view type. Types 0 and 6
 * share the course row, type 1 uses the plan row, and types 3, 4 and 5 share the video row,
 * differing only in a label string. Any other type is left unbound. Each branch sets or clears
 * every optional view it touches, because rows are reused across items.
 */
package com.solmezo.motion.newv.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.collection.CollectionCourseBean;

import app.media.ImageLoader;
import app.util.DateUtils2;
import app.util.StringFormatUtils;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyCollectionWithCourseAdapter extends BaseMultiItemQuickAdapter<CollectionCourseBean.ListDate, BaseViewHolder> {

    public MyCollectionWithCourseAdapter(List<CollectionCourseBean.ListDate> list) {
            super(list);
            Intrinsics.checkNotNullParameter(list, "list");
            // Type codes are mapped to layouts here. Code 2 gets no layout in this constructor,
            // and convert returns without binding it.
            addItemType(1, R.layout.item_my_collection_plan);
            addItemType(0, R.layout.item_my_collection_course);
            addItemType(6, R.layout.item_my_collection_course);
            addItemType(3, R.layout.item_my_collection_video);
            addItemType(4, R.layout.item_my_collection_video);
            addItemType(5, R.layout.item_my_collection_video);

    }

    @Override
    public void convert(BaseViewHolder holder, CollectionCourseBean.ListDate item) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        switch (holder.getItemViewType()) {
            case 0:
            case 6:
                holder.setText(R.id.tv_collection_name, item.getTitle());
                holder.setText(R.id.tv_collection_content, item.getContent());
                ImageLoader.loadCorners( getContext(), item.getBigImage(), (ImageView) holder.getView(R.id.iv_collection_course));
                String duration = item.getDuration();
                // A null duration is shown as formatMinutes(0). Otherwise the string is parsed as
                // a long, so "45" becomes 45, and a non-numeric value throws
                // NumberFormatException.
                holder.setText(R.id.tv_collection_duration, DateUtils2.formatMinutes(duration != null ? Long.parseLong(duration) : 0));
                Collection difficultyCodes = item.getDifficultyCodes();
                // Only the first difficulty code's name is shown. A null or empty list writes an
                // empty string, so a reused row does not keep the previous item's difficulty.
                if (!(difficultyCodes == null || difficultyCodes.isEmpty())) {
                    holder.setText(R.id.tv_collection_difficulty, item.getDifficultyCodes().get(0).getName());
                    return;
                } else {
                    holder.setText(R.id.tv_collection_difficulty, "");
                    return;
                }
            case 1:
                holder.setText(R.id.tv_collection_plan_name, item.getTrainingPlanName());
                holder.setText(R.id.tv_collection_plan_content, item.getTrainingPlanContent());
                ImageLoader.loadCorners( getContext(), item.getBigPictureUrl(), (ImageView) holder.getView(R.id.iv_collection_plan));
                Integer jointlyType = item.getJointlyType();
                // Only a jointly type of exactly 1 shows the jointly name and the formatted price.
                // Null or any other value removes both views with GONE.
                if (jointlyType != null && jointlyType.intValue() == 1) {
                    holder.setVisible(R.id.tv_collection_plan_jointly_name, true);
                    holder.setText(R.id.tv_collection_plan_jointly_name, item.getJointlyPlanName());
                    holder.setVisible(R.id.tv_collection_plan_jointly_price, true);
                    holder.setText(R.id.tv_collection_plan_jointly_price, StringFormatUtils.formatMoney(item.getJointlyPlanPrice(), true));
                    return;
                }
                holder.setGone(R.id.tv_collection_plan_jointly_name, true);
                holder.setGone(R.id.tv_collection_plan_jointly_price, true);
                return;
            // Type 2 and any unrecognised type return without touching the row.
            case 2:
            default:
                return;
            case 3:
            case 4:
            case 5:
                String timeLabel;
                // The inner switch only ever sees 3, 4 or 5, so its default stands for 5. Each of
                // the three cases picks a different string resource for the label.
                switch (holder.getItemViewType()) {
                    case 3:
                        timeLabel = getContext().getResources().getString(R.string.home_select_item_multi_channel);
                        break;
                    case 4:
                        timeLabel = getContext().getResources().getString(R.string.home_select_item_video_selection_1);
                        break;
                    default:
                        timeLabel = getContext().getResources().getString(R.string.home_select_item_video_selection_2);
                        break;
                }
                // The label resolved from resources is checked for null before it is written to
                // the time view.
                Intrinsics.checkNotNullExpressionValue(timeLabel, "when (holder.itemViewTyp\u2026      }\n                }");
                holder.setText(R.id.tv_collection_video_time, timeLabel);
                holder.setText(R.id.tv_collection_video_name, item.getVideoName());
                ImageLoader.loadCorners( getContext(), item.getCoverLink(), (ImageView) holder.getView(R.id.iv_collection_video));
                return;
        }

    }
}
