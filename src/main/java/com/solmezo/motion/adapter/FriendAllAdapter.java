/*
 * Fills subscription rows into the friend row layout, setting the avatar, nickname and sex icon
 * and showing the follow view only for type 2. The extra row controls are shown or hidden
 * according to which child-click ids the owning screen registered on the adapter.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.MeSubscriptionEntity;

import app.media.ImageLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FriendAllAdapter extends BaseQuickAdapter<MeSubscriptionEntity.DataBean, BaseViewHolder> {

    public FriendAllAdapter(List<MeSubscriptionEntity.DataBean> data) {
        super(R.layout.item_friend_layout, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder helper, MeSubscriptionEntity.DataBean item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageLoader.loadCorners(getContext(), item.getHeadImgUrl(),
            ((ImageView) helper.getView(R.id.iv_item_friend_cover)));

        helper.setText(R.id.tv_item_friend_name, item.getNickName());

        // Sex 0 shows the female icon and 1 the male icon; any other value clears the icon.
        switch (item.getSex()) {
            case 0:
                helper.setImageDrawable(R.id.iv_item_friend_sex,
                    ContextCompat.getDrawable(getContext(), R.mipmap.icon_sex_woman_friend));
                break;
            case 1:
                helper.setImageDrawable(R.id.iv_item_friend_sex,
                    ContextCompat.getDrawable(getContext(), R.mipmap.icon_sex_man_friend));
                break;
            default:
                helper.setImageDrawable(R.id.iv_item_friend_sex, null);
                break;
        }

        // Type 2 makes the follow view VISIBLE; every other type makes it GONE.
        if (item.getType() == 2) {
            helper.setVisible(R.id.slt_item_friend_follow, true);
        } else {
            helper.setGone(R.id.slt_item_friend_follow, true);
        }

        // The search and the follow/fans tabs share this adapter: a row shows the controls its
        // screen answers (the tabs' invite, the search's chat and home page).
        for (int id : new int[] {R.id.tv_recommend_fans_attention, R.id.btn_item_course_discuss_more, R.id.riv_item_course_discuss_head}) {
            // Each id not registered for child clicks is set GONE. For example, if only
            // btn_item_course_discuss_more was registered, the other two controls are hidden.
            // Registration must therefore happen before rows bind.
            helper.setGone(id, !getChildClickViewIds().contains(id));
        }
    }
}
