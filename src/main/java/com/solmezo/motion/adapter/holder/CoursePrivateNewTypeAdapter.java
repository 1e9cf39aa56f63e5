/*
 * Binds private-course type tags: the title text, a circular icon whose URL is built from the
 * title's hashCode with a drawable resource passed alongside, and a selected mark. A payload-aware
 * overload lets partial updates refresh only the mark.
 */
package com.solmezo.motion.adapter.holder;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.CoursePrivateNewEntity;

import app.media.ImageLoader;

import java.util.List;

public final class CoursePrivateNewTypeAdapter
        extends BaseQuickAdapter<CoursePrivateNewEntity.DataDTOX.DataDTO, BaseViewHolder> {

    public CoursePrivateNewTypeAdapter(List<CoursePrivateNewEntity.DataDTOX.DataDTO> data) {
        super(R.layout.item_course_private_new_tearch_type, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CoursePrivateNewEntity.DataDTOX.DataDTO item) {
        holder.setText(R.id.tv_type_title, item.getTitle());
        // String.hashCode gives the same value for the same title on every run and can be
        // negative, so a hash of -12345 builds a URL ending in "-12345.png".
        ImageLoader.loadCircle(
                getContext(),
                "https://images.example/static/privatecourse/v3icon/" + item.getTitle().hashCode() + ".png",
                (ImageView) holder.getView(R.id.iv_type_icon),
                R.drawable.ic_private_course_tag_def
        );
        holder.setVisible(R.id.iv_type_selected, item.isSelect());
    }

    @Override
    public void convert(
            BaseViewHolder holder,
            CoursePrivateNewEntity.DataDTOX.DataDTO item,
            List<? extends Object> payloads
    ) {
        // RecyclerView passes an empty payload list for a full bind; with any payload only the
        // selected mark is refreshed, which skips reloading the icon.
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            holder.setVisible(R.id.iv_type_selected, item.isSelect());
        }
    }
}
