/*
 * Binds blacklist rows: the user's avatar with corners, their nickname, and a button labelled with
 * the remove string.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;

import com.solmezo.motion.entity.BlackListEntity.BlackUser;
import app.media.ImageLoader;

import java.util.List;

/**
 * 黑名单 适配器
 */
public final class BlackListAdapter extends BaseQuickAdapter<BlackUser, BaseViewHolder> {

    public BlackListAdapter(List<BlackUser> data) {
        super(R.layout.item_blacklist_layout, data);
    }

    @Override
    public void convert(BaseViewHolder holder, BlackUser item) {
        ImageLoader.loadCorners( getContext(), item.getAvatar(), (ImageView) holder.getView(R.id.iv_black_avatar));
        holder.setText(R.id.tv_black_nick_name, item.getNickName());
        // The button label is the same fixed remove string for every row and does not depend on
        // the user.
        holder.setText(R.id.btn_concern, getContext().getResources().getString(R.string.app_remove));

    }
}
