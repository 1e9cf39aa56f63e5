/*
 * Binds group-chat member rows with each member's avatar, name and a role label.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.GroupUserEntity;

import app.media.ImageLoader;

import java.util.List;

/**
 * IM群聊用户
 */
public final class ChatGroupUserAdapter extends BaseQuickAdapter<GroupUserEntity, BaseViewHolder> {


    public ChatGroupUserAdapter(List<GroupUserEntity> data) {
        super(R.layout.item_chat_group_user, data);
    }


    @Override
    public void convert(BaseViewHolder holder, GroupUserEntity item) {
        ImageLoader.loadCorners( getContext(), item.getUserHead(), (ImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_title, item.getUserName());
        // The role text is a fixed literal for every member and is not read from the entity.
        holder.setText(R.id.tv_role, "学员");
    }
}
