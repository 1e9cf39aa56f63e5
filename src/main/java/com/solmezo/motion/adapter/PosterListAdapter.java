/*
 * Binds poster records into item_poster_list rows. The record type decides whether the new badge
 * shows, and the cover is loaded the same way for both handled types.
 */
package com.solmezo.motion.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.media.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.PosterListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：我的海报
 */
public final class PosterListAdapter extends BaseQuickAdapter<PosterListEntity.DataBean, BaseViewHolder> {

    public PosterListAdapter(@NotNull List<PosterListEntity.DataBean> data) {
        super(R.layout.item_poster_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull PosterListEntity.DataBean item) {
        // Type 0 hides the badge and type 1 shows it, and both load the cover. Any other type sets
        // neither the badge nor the cover.
        switch (item.getType()) {
            case 0:

                ((AppCompatImageView) holder.getView(R.id.item_new)).setVisibility(View.GONE);
                ImageLoader.loadCorners(getContext(), item.getCoverImage(), (ImageView) holder.getView(R.id.iv_poster_cover));
                break;
            case 1:

                ((AppCompatImageView) holder.getView(R.id.item_new)).setVisibility(View.VISIBLE);
                ImageLoader.loadCorners(getContext(), item.getCoverImage(), (ImageView) holder.getView(R.id.iv_poster_cover));
                break;
        }
    }
}
