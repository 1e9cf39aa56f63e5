/*
 * Binds user-selection rows for a control group: the avatar, the name and a check mark that shows
 * when the user is selected.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.ControlGroupUserEntity;

import app.media.ImageLoader;

import java.util.List;

public final class ControlGroupUserAdapter extends BaseQuickAdapter<ControlGroupUserEntity, BaseViewHolder> {


    public ControlGroupUserAdapter(List<ControlGroupUserEntity> data) {
        super(R.layout.item_control_group_select_user, data);
    }


    @Override
    public void convert(BaseViewHolder holder, ControlGroupUserEntity item) {
        // Both states are written on every bind, so a recycled row never keeps a check mark from
        // another user.
        holder.setGone(R.id.iv_select, !item.isSelect());
        ImageLoader.loadCorners( getContext(), item.getUserImage(), (ImageView) holder.getView(R.id.iv_user_avatar));
        holder.setText(R.id.tv_gropu_name, item.getUserName());
    }
}
