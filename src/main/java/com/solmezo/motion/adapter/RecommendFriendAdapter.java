/*
 * Binds PosterLibraryEntity items into item_poster_library rows, setting the name text and loading
 * the item's image into the cover view.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import app.media.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.PosterLibraryEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RecommendFriendAdapter extends BaseQuickAdapter<PosterLibraryEntity, BaseViewHolder> {

  public RecommendFriendAdapter(@NotNull List<PosterLibraryEntity> data) {
    super(R.layout.item_poster_library, data);

  }

  @Override
  public void convert(@NotNull BaseViewHolder holder, @NotNull PosterLibraryEntity item) {
    holder.setText(R.id.tv_name, item.getName());
    // The value from getImgId is passed as the image source to loadWithPlaceholder, the same call
    // the plan adapters make with drawable resource ids.
    ImageLoader.loadWithPlaceholder(getContext(), item.getImgId(), (ImageView) holder.getView(R.id.iv_poster_library_cover));
  }
}
