/*
 * Fills a friend row with an avatar, a nickname, a sex icon and a follow view that appears only
 * for type 2. The row also has a button that either toggles between invite and invited or, when
 * invite mode is off, simply reads confirm.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.FriendEntity;

import app.media.ImageLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FriendAdapter extends BaseQuickAdapter<FriendEntity.DataBean, BaseViewHolder> {

    /**
     * Final, so one adapter always uses the same button branch for all its rows.
     */
    public final boolean inviteMode;

    public FriendAdapter(List<FriendEntity.DataBean> data, boolean inviteMode) {
        super(R.layout.item_friend_layout, data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.inviteMode = inviteMode;
    }

    @Override
    public void convert(BaseViewHolder helper, FriendEntity.DataBean item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageLoader.loadCorners(getContext(), item.getHeadUrl(),
            ((ImageView) helper.getView(R.id.iv_item_friend_cover)));

        helper.setText(R.id.tv_item_friend_name, item.getNickName());

        ImageView sexIcon = (ImageView) helper.getView(R.id.iv_item_friend_sex);
        // Sex 1 shows the male icon and 0 the female icon. Any other value clears the image.
        if (1 == item.getSex()) {
            sexIcon.setImageResource(R.mipmap.icon_sex_man_friend);
        } else if (item.getSex() == 0) {
            sexIcon.setImageResource(R.mipmap.icon_sex_woman_friend);
        } else {
            sexIcon.setImageDrawable(null);
        }

        // Type 2 shows the follow view; every other type sets it GONE.
        if (2 == item.getType()) {
            helper.setGone(R.id.slt_item_friend_follow, false);
        } else {
            helper.setGone(R.id.slt_item_friend_follow, true);
        }
        AppCompatButton view = helper.getView(R.id.btn_item_friend_invite);
        // An invited row is disabled and selected with the invited label, so it cannot be invited
        // twice. Otherwise the button is enabled and unselected, which also undoes the invited
        // state on a recycled row.
        if (inviteMode) {
            if (item.isInvite()) {
                view.setEnabled(false);
                view.setSelected(true);
                view.setText(getContext().getResources().getString(R.string.invited));
            } else {
                view.setEnabled(true);
                view.setSelected(false);
                view.setText(getContext().getResources().getString(R.string.invite));
            }
        } else {
            // Only the label is set here. This adapter never reaches the invite branch, so the
            // button keeps its layout's enabled and selected state.
            view.setText(getContext().getResources().getString(R.string.confirm));
        }
    }
}
