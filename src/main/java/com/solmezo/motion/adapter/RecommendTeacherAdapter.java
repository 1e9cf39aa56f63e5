/*
 * Binds recommended-teacher entries into item_recommend_teacher rows, loading each cover image
 * with rounded corners and putting the entry's title into the count_text view.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.RecommendTeacherListEntity;

import app.media.ImageLoader;

public final class RecommendTeacherAdapter extends BaseQuickAdapter<RecommendTeacherListEntity, BaseViewHolder> {
    /**
     * Protected on a final class, so only code in this package can create it; passing null gives
     * the adapter no starting item list.
     */
    protected RecommendTeacherAdapter() {
        super(R.layout.item_recommend_teacher, null);
    }

    @Override
    public void convert(BaseViewHolder holder, RecommendTeacherListEntity item) {
        ImageView image = holder.getView(R.id.item_teacher_image);
        ImageLoader.loadCorners(getContext(), item.getCoverImage(), image);
        holder.setText(R.id.count_text, item.getTitle());
    }
}
