/*
 * Binds each subscribed-user record into a row inflated from item_me_subscription. The
 * BaseQuickAdapter base inflates the layout and calls convert for each position it shows. convert
 * maps the record's avatar URL, sex code, nickname, type code and friendship code onto the row's
 * views. The adapter keeps no state between calls, so each branch writes its view for the case it
 * handles.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ColorUtils;
import app.media.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.MeSubscriptionEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：我的订阅用户列表Adapter
 */
public final class MeSubscriptionAdapter extends BaseQuickAdapter<MeSubscriptionEntity.DataBean, BaseViewHolder> {

    /**
     * The list goes to the base adapter, which holds it as the data source for every position and
     * passes one element at a time to convert.
     */
    public MeSubscriptionAdapter(@NotNull List<MeSubscriptionEntity.DataBean> data) {
        super(R.layout.item_me_subscription, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull MeSubscriptionEntity.DataBean item) {
        ImageLoader.loadCorners(getContext(), item.getHeadImgUrl(), (ImageView) holder.getView(R.id.avatar));
        // Sex code 0 shows the female icon and 1 the male icon. Any other value sets a null
        // drawable, so a reused row does not keep an earlier user's icon.
        switch (item.getSex()) {
            case 0:
                holder.setImageDrawable(R.id.item_icon_sex, ContextCompat.getDrawable(getContext(), R.mipmap.ic_female));
                break;
            case 1:
                holder.setImageDrawable(R.id.item_icon_sex, ContextCompat.getDrawable(getContext(), R.mipmap.ic_male));
                break;
            default:
                holder.setImageDrawable(R.id.item_icon_sex, null);
                break;
        }
        holder.setText(R.id.tv_nickname, item.getNickName());

        // Only type 2 shows the crown. Every other type marks it gone, so it takes no space in the
        // row.
        if (item.getType() == 2) {
            holder.setVisible(R.id.icon_crown, true);
        } else {
            holder.setGone(R.id.icon_crown, true);
        }

        // The friendship code sets up the subscribe button. Code 0 makes it enabled and selected,
        // with the subscribe text in one color. Code 1 makes it enabled and unselected, with the
        // unsubscribe text in grey. Code 2 disables it and shows the blocked tip. Codes outside 0
        // to 2 change nothing on the button.
        switch (item.getFriendShip()) {
            case 0:
                ((AppCompatButton) holder.getView(R.id.btn_subscribe)).setEnabled(true);
                ((AppCompatButton) holder.getView(R.id.btn_subscribe)).setSelected(true);
                ((AppCompatButton) holder.getView(R.id.btn_subscribe)).setTextColor(ColorUtils.getColor(R.color.color_ebb600));
                // Button texts are read from string resources through the adapter's context, so
                // they follow the app's locale resources.
                holder.setText(R.id.btn_subscribe, getContext().getResources().getString(R.string.subscribe));
                break;
            case 1:
                ((AppCompatButton) holder.getView(R.id.btn_subscribe)).setEnabled(true);
                ((AppCompatButton) holder.getView(R.id.btn_subscribe)).setSelected(false);
                ((AppCompatButton) holder.getView(R.id.btn_subscribe)).setTextColor(ColorUtils.getColor(R.color.color_gary));
                holder.setText(R.id.btn_subscribe, getContext().getResources().getString(R.string.rest_unsubscribe));
                break;
            case 2:
                ((AppCompatButton) holder.getView(R.id.btn_subscribe)).setEnabled(false);
                ((AppCompatButton) holder.getView(R.id.btn_subscribe)).setTextColor(ColorUtils.getColor(R.color.color_night_6));
                holder.setText(R.id.btn_subscribe, getContext().getResources().getString(R.string.block_be_blocked_tip2));
                break;
        }

    }
}
