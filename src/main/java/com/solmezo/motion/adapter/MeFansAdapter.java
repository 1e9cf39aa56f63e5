/*
 * Binds one fan per row: a rounded avatar, a gender icon, the nickname, a teacher tag, and a
 * subscription button. The button's enabled state, selected state, text colour and label all
 * depend on the friendship value.
 */
package com.solmezo.motion.adapter;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.MeSubscriptionEntity;

import app.media.ImageLoader;
import com.blankj.utilcode.util.ColorUtils;

import java.util.List;

public final class MeFansAdapter extends BaseQuickAdapter<MeSubscriptionEntity.DataBean, BaseViewHolder> {

	public MeFansAdapter(List<MeSubscriptionEntity.DataBean> data) {
		super(R.layout.item_me_fans, data);
	}

	@Override
	public void convert(BaseViewHolder helper, MeSubscriptionEntity.DataBean item) {
		ImageLoader.INSTANCE.loadCorners(getContext(), item.getHeadImgUrl(), helper.getView(R.id.iv_me_fans_headimg));
		// Sex 1 shows the man icon and 0 the female icon. Any other value clears the icon, so a
		// recycled row does not keep an old one.
		switch (item.getSex()) {
			case 1:
				helper.setImageDrawable(R.id.iv_me_fans_gender, ContextCompat.getDrawable(getContext(), R.mipmap.app_icon_man));
				break;
			case 0:
				helper.setImageDrawable(R.id.iv_me_fans_gender, ContextCompat.getDrawable(getContext(), R.mipmap.app_icon_female));
				break;
			default:
				helper.setImageDrawable(R.id.iv_me_fans_gender, null);
		}
		helper.setText(R.id.tv_me_fans_name, item.getNickName());
		// Type 2 shows the teacher tag. Any other type removes it from the layout with GONE.
		if (item.getType() == 2) {
			helper.setVisible(R.id.tv_me_fans_teacher, true);
		} else {
			helper.setGone(R.id.tv_me_fans_teacher, true);
		}
		// Friendship 1 and 0 both leave the button enabled and unselected, with white or default
		// text and different labels. Friendship 2 disables and selects it and uses a muted colour.
		// Any other value changes nothing, so a recycled row keeps the previous button state.
		switch (item.getFriendShip()) {
			case 1:
				AppCompatButton btSubscription = helper.getView(R.id.bt_me_fans_subscription);
				btSubscription.setEnabled(true);
				btSubscription.setSelected(false);
				btSubscription.setTextColor(ColorUtils.getColor(R.color.white));
				helper.setText(R.id.bt_me_fans_subscription, getContext().getResources().getString(R.string.app_subscription_text));
				break;
			case 2:
				AppCompatButton btSubscription1 = helper.getView(R.id.bt_me_fans_subscription);
				btSubscription1.setEnabled(false);
				btSubscription1.setSelected(true);
				btSubscription1.setTextColor(ColorUtils.getColor(R.color.tag_text_85));
				helper.setText(R.id.bt_me_fans_subscription, getContext().getResources().getString(R.string.app_subscription_text_h));
				break;
			case 0:
				AppCompatButton btSubscription2 = helper.getView(R.id.bt_me_fans_subscription);
				btSubscription2.setEnabled(true);
				btSubscription2.setSelected(false);
				btSubscription2.setTextColor(ColorUtils.getColor(R.color.tag_text_default));
				helper.setText(R.id.bt_me_fans_subscription, getContext().getResources().getString(R.string.app_subscription_text_add));
				break;
			default:
		}
	}
}
