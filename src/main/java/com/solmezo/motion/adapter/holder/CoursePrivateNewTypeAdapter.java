package com.solmezo.motion.adapter.holder;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.entity.CoursePrivateNewEntity;

import app.media.ImageLoader;

import java.util.List;

public final class CoursePrivateNewTypeAdapter
        extends BaseQuickAdapter<CoursePrivateNewEntity.DataDTOX.DataDTO, BaseViewHolder> {

    public CoursePrivateNewTypeAdapter(List<CoursePrivateNewEntity.DataDTOX.DataDTO> data) {
        super(2131558883, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CoursePrivateNewEntity.DataDTOX.DataDTO item) {
        holder.setText(2131364071, item.getTitle());
        // The icon file name is the title's hashCode, so the same title always maps to the same
        // icon. A negative hash puts "-" in the name, and a null title throws.
        ImageLoader.loadCircle(
                getContext(),
                "https://images.example/static/privatecourse/v3icon/" + item.getTitle().hashCode() + ".png",
                (ImageView) holder.getView(2131362805),
                2131231538
        );
        holder.setVisible(2131362804, item.isSelect());
    }

    @Override
    public void convert(
            BaseViewHolder holder,
            CoursePrivateNewEntity.DataDTOX.DataDTO item,
            List<? extends Object> payloads
    ) {
        // An empty payload does a full bind. Any payload only toggles the selection marker,
        // skipping the title and icon reload.
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            holder.setVisible(2131362804, item.isSelect());
        }
    }
}
