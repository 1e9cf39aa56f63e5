/*
 * Binds each collected post row: the author's name, avatar and VIP badge, the text body, one
 * preview image and a follow-state button. The preview prefers the first video URL, falls back to
 * the first photo URL, and hides the image when neither list is set. Every optional view is set
 * visible or hidden on each bind, because rows are reused. The button's text, background and text
 * colour all come from friendShip.
 */
package com.solmezo.motion.newv.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.collection.CollectionTrendsBean;

import app.media.ImageLoader;

import com.blankj.utilcode.util.ColorUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MyCollectionWithTrendsAdapter extends BaseQuickAdapter<CollectionTrendsBean.DataX, BaseViewHolder> {

    public MyCollectionWithTrendsAdapter(List<CollectionTrendsBean.DataX> data) {
        super(R.layout.item_my_collection_trends, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, CollectionTrendsBean.DataX item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.iv_trends_user_name, item.getNickName());
        ImageLoader.loadCorners( getContext(), item.getHeadImgUrl(), (ImageView) holder.getView(R.id.civ_trends_head));
        // Only memberType 1 shows the VIP badge; any other value removes it with GONE.
        if (item.getMemberType() == 1) {
            holder.setVisible(R.id.iv_trends_vip, true);
        } else {
            holder.setGone(R.id.iv_trends_vip, true);
        }
        CharSequence contentText = item.getContentText();
        // The ternary yields 0 for non-empty text and 1 for null or empty text, so only 0 shows
        // the content. For example, "" gives 1 and hides the view.
        if ((contentText != null && contentText.length() != 0 ? 0 : 1) == 0) {
            holder.setVisible(R.id.iv_trends_content, true);
            holder.setText(R.id.iv_trends_content, item.getContentText());
        } else {
            holder.setGone(R.id.iv_trends_content, true);
        }
        CharSequence contentVideoSrclist = item.getContentVideoSrclist();
        // The video list is checked first and wins over photos. Splitting on commas keeps the
        // first entry, so "a.mp4,b.mp4" loads "a.mp4", and the play icon is shown. Kotlin's split
        // returns the whole string when there is no comma, so get(0) always has an element.
        if ((contentVideoSrclist != null && contentVideoSrclist.length() != 0 ? 0 : 1) == 0) {
            holder.setVisible(R.id.iv_trends_image, true);
            holder.setVisible(R.id.iv_trends_play, true);
            ImageLoader.loadWithPlaceholder( getContext(), StringsKt.split(item.getContentVideoSrclist(), new String[]{","}, false, 0).get(0), (ImageView) holder.getView(R.id.iv_trends_image));
        } else {
            CharSequence contentPhotoSrclist = item.getContentPhotoSrclist();
            // Photos are used only when no video list is set. The first URL loads with rounded
            // corners, and the play icon is hidden.
            if ((contentPhotoSrclist != null && contentPhotoSrclist.length() != 0 ? 0 : 1) == 0) {
                holder.setVisible(R.id.iv_trends_image, true);
                holder.setGone(R.id.iv_trends_play, true);
                ImageLoader.loadCorners( getContext(), StringsKt.split(item.getContentPhotoSrclist(), new String[]{","}, false, 0).get(0), (ImageView) holder.getView(R.id.iv_trends_image));
            } else {
                holder.setGone(R.id.iv_trends_image, true);
                holder.setGone(R.id.iv_trends_play, true);
            }
        }
        TextView view = (AppCompatTextView) holder.getView(R.id.iv_trends_follow);
        // friendShip 0 makes the button INVISIBLE, so it keeps its space. Values 1 and any
        // unlisted value share the first labelled style, while 2 and 3 each get their own label,
        // background and text colour.
        switch (item.getFriendShip()) {
            case 0:
                view.setVisibility(View.INVISIBLE);
                break;
            case 1:
            default:
                view.setVisibility(View.VISIBLE);
                view.setText("\u5173\u6ce8");
                Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_corners_14_ebfafc, (Resources.Theme) null);
                view.setBackground(drawable);
                view.setTextColor(ColorUtils.getColor(R.color.accent_selected));
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                view.setText("\u5df2\u5173\u6ce8");
                drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.solid_corner_14_f7f7f7, (Resources.Theme) null);
                view.setBackground(drawable);
                view.setTextColor(ColorUtils.getColor(R.color.followed_text));
                break;
            case 3:
                view.setVisibility(View.VISIBLE);
                view.setText("\u53bb\u804a\u5929");
                drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.solid_corner_14_fef5e9, (Resources.Theme) null);
                view.setBackground(drawable);
                view.setTextColor(ColorUtils.getColor(R.color.chat_action_text));
                break;
        }

    }
}
