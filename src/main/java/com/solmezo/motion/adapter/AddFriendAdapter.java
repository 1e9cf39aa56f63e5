/*
 * Binds rows of a friend list built from subscription entries, using a row layout that other lists
 * share. Each bind fills in the avatar, nickname, sex icon and a type tag. It then sets the action
 * button's text, style and enabled/selected state from the invite flag, the friendship value and
 * whether the list is in search mode.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.MeSubscriptionEntity;

import app.media.ImageLoader;

import java.util.List;

public final class AddFriendAdapter extends BaseQuickAdapter<MeSubscriptionEntity.DataBean, BaseViewHolder> {


    /**
     * Fixed at construction; decides between the search labels (chat / add contact) and the
     * non-search labels (message / unfriend / concern).
     */
    public final boolean isSearchMode;

    public AddFriendAdapter(List<MeSubscriptionEntity.DataBean> data, boolean isSearch) {
        super(R.layout.item_friend_layout, data);
        isSearchMode = isSearch;
    }

    @Override
    public void convert(BaseViewHolder holder, MeSubscriptionEntity.DataBean item) {
        // The shared row shows this list's part alone: the other lists' friend line takes no room.
        holder.setGone(R.id.cl_adapter_add_friend_root, false);
        holder.setGone(R.id.ll_item_friend, true);
        ImageLoader.loadCorners( getContext(), item.getHeadImgUrl(), (ImageView) holder.getView(R.id.iv_friend));
        holder.setText(R.id.tv_nick_name, item.getNickName());
        // Sex 0 shows the woman icon and 1 the man icon; any other value clears the image, so a
        // recycled row keeps no old icon.
        switch (item.getSex()) {
            case 0:
                holder.setImageDrawable(R.id.iv_sex, ContextCompat.getDrawable(getContext(), R.mipmap.healthy_woman_ico));
                break;
            case 1:
                holder.setImageDrawable(R.id.iv_sex, ContextCompat.getDrawable(getContext(), R.mipmap.healthy_man_ico));
                break;
            default:
                holder.setImageDrawable(R.id.iv_sex, null);
        }
        // The tag shows only for type 2; every other type removes it from the layout.
        if (item.getType() == 2) {
            holder.setVisible(R.id.tv_tag, true);
        } else {
            holder.setGone(R.id.tv_tag, true);
        }

        AppCompatButton button = holder.getView(R.id.btn_concern);

        // The default style is reset on each bind because some branches below change the
        // background and text colour, and rows are recycled.
        button.setBackgroundResource(R.drawable.solid_ff_187878_shape);
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        // An invite takes precedence over friendship: the button shows the invited label, disabled
        // and selected, whatever friendShip holds.
        if (item.isInvite()) {
            button.setText(getContext().getResources().getString(R.string.app_invied));
            button.setEnabled(false);
            button.setSelected(true);
        } else if (item.getFriendShip() == 1 || item.getFriendShip() == 2) {

            // friendShip 1 or 2 counts as already linked; in search mode both give the same
            // enabled chat button.
            if (isSearchMode) {
                button.setText(getContext().getResources().getString(R.string.app_im_friend_chat));
                button.setEnabled(true);
                button.setSelected(false);
            } else {
                // Outside search mode, 1 gets the message label with the theme-coloured hollow
                // style, and 2 gets the unfriend label on the default style.
                if (item.getFriendShip() == 1) {
                    button.setText(getContext().getResources().getString(R.string.app_message));
                    button.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_app_color));
                    button.setBackgroundResource(R.drawable.solid_friend_hollowoutj_shape);
                } else {
                    button.setText(getContext().getResources().getString(R.string.app_unfriend));
                }
                // Only friendShip 1 leaves the button usable: for 2, enabled is false, though both
                // stay selected.
                button.setEnabled(item.getFriendShip() == 1);
                button.setSelected(true);
            }

        } else {
            // Any other friendShip value: search mode shows add contact in the default style, and
            // otherwise the concern label with the main-colour background.
            if (isSearchMode) {
                button.setText(getContext().getResources().getString(R.string.app_im_add_contact));
            } else {
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.qmui_config_color_white));
                button.setBackgroundResource(R.drawable.solid_main_color_shape);
                button.setText(getContext().getResources().getString(R.string.app_concern));
            }
            button.setEnabled(true);
            button.setSelected(false);
        }

    }
}
