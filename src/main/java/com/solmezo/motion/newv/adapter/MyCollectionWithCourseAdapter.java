package com.solmezo.motion.newv.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
            // Types 0 and 6 share one layout, and types 3, 4 and 5 share another. Type 2 gets no
            // layout here, and convert draws nothing for it.
            addItemType(1, 2131558921);
            addItemType(0, 2131558920);
            addItemType(6, 2131558920);
            addItemType(3, 2131558922);
            addItemType(4, 2131558922);
            addItemType(5, 2131558922);

    }

    @Override
    public void convert(BaseViewHolder holder, CollectionCourseBean.ListDate item) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        switch (holder.getItemViewType()) {
            case 0:
            case 6:
                holder.setText(2131364006, item.getTitle());
                holder.setText(2131364003, item.getContent());
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                ImageLoader.loadCorners( getContext(), item.getBigImage(), (ImageView) holder.getView(2131362761));
                DateUtils2 dateUtils2 = DateUtils2.INSTANCE;
                String duration = item.getDuration();
                // A null duration counts as 0. A non-numeric string makes parseLong throw. For
                // example, "45" is formatted as 45 minutes.
                holder.setText(2131364005, DateUtils2.formatMinutes(duration != null ? Long.parseLong(duration) : 0));
                Collection difficultyCodes = item.getDifficultyCodes();
                // Only the first difficulty code is shown. When there are none, the text is
                // blanked so a recycled row does not keep an old label.
                if (!(difficultyCodes == null || difficultyCodes.isEmpty())) {
                    holder.setText(2131364004, item.getDifficultyCodes().get(0).getName());
                    return;
                } else {
                    holder.setText(2131364004, "");
                    return;
                }
            case 1:
                holder.setText(2131364010, item.getTrainingPlanName());
                holder.setText(2131364007, item.getTrainingPlanContent());
                imageLoader = ImageLoader.INSTANCE;
                ImageLoader.loadCorners( getContext(), item.getBigPictureUrl(), (ImageView) holder.getView(2131362762));
                Integer jointlyType = item.getJointlyType();
                // Only jointlyType 1 shows the two extra views. Null or any other value hides
                // them. Both paths set visibility because rows are recycled.
                if (jointlyType != null && jointlyType.intValue() == 1) {
                    holder.setVisible(2131364008, true);
                    holder.setText(2131364008, item.getJointlyPlanName());
                    holder.setVisible(2131364009, true);
                    holder.setText(2131364009, StringFormatUtils.formatMoney(item.getJointlyPlanPrice(), true));
                    return;
                }
                holder.setGone(2131364008, true);
                holder.setGone(2131364009, true);
                return;
            case 2:
            default:
                return;
            case 3:
            case 4:
            case 5:
                String string;
                // Types 3 and 4 have their own label. Type 5 falls to the default string.
                switch (holder.getItemViewType()) {
                    case 3:
                        string = getContext().getResources().getString(2131886674);
                        break;
                    case 4:
                        string = getContext().getResources().getString(2131886681);
                        break;
                    default:
                        string = getContext().getResources().getString(2131886682);
                        break;
                }
                Intrinsics.checkNotNullExpressionValue(string, "when (holder.itemViewTyp\u2026      }\n                }");
                holder.setText(2131364012, string);
                holder.setText(2131364011, item.getVideoName());
                imageLoader = ImageLoader.INSTANCE;
                ImageLoader.loadCorners( getContext(), item.getCoverLink(), (ImageView) holder.getView(2131362763));
                return;
        }

    }
}
