/*
 * Shows course entries as banner pages, using the course's channel image as the background and a
 * text marker for the together type. The constructor builds one inflater. onCreateHolder inflates
 * the page layout with it, and the holder looks up the image and text views once. onBindView then
 * loads the image and sets the text's visibility. When the channel image is empty, only the image
 * is cleared, and the text keeps whatever visibility the recycled holder last had.
 */
package com.solmezo.motion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.CourseSelectEntity;
import com.youth.banner.adapter.BannerAdapter;

import com.blankj.utilcode.util.StringUtils;
import app.media.ImageLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CourseSelectHomeBannerNewAdapter
    extends BannerAdapter<CourseSelectEntity.CourseBean, CourseSelectHomeBannerNewAdapter.BannerViewHolder> {

    /**
     * Used by the image loader on each bind; the inflater is made from it once in the constructor.
     */
    public final Context context;
    public final LayoutInflater inflater;

    public CourseSelectHomeBannerNewAdapter(List<CourseSelectEntity.CourseBean> data, Context context) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        this.inflater = layoutInflater;
    }

    @Override
    public void onBindView(
        BannerViewHolder bannerViewHolder,
        CourseSelectEntity.CourseBean courseBean,
        int position,
        int size) {
        if (courseBean == null) {
            return;
        }
        // An empty channel image clears the background and returns early, so the together text is
        // not touched on this path.
        if (StringUtils.isEmpty(courseBean.getChannelImage())) {
            if (bannerViewHolder != null) {
                bannerViewHolder.getBgImage().setImageDrawable(null);
            }
            return;
        }
        if (bannerViewHolder == null) {
            return;

        }
        ImageLoader.loadCorners(context, courseBean.getChannelImage(),
            bannerViewHolder.getBgImage());

        // Together type 0 shows the text; any other value makes it INVISIBLE, which still reserves
        // its space.
        if (courseBean.getTogetherType() == 0) {
            bannerViewHolder.getTogetherText().setVisibility(View.VISIBLE);
        } else {
            bannerViewHolder.getTogetherText().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The layout must contain both ids the holder looks up; attachToRoot is false because the
        // RecyclerView attaches the page itself.
        return new BannerViewHolder(inflater.inflate(R.layout.item_course_select_home_banner_times, parent,
            false));
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView bgImage;
        public final AppCompatTextView togetherText;

        public BannerViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View bgImageFind = view.findViewById(R.id.iv_item_banner_bg);
            Intrinsics.checkNotNullExpressionValue(bgImageFind, "view.findViewById(R.id.iv_item_banner_bg)");
            this.bgImage = (AppCompatImageView) bgImageFind;

            // The cast below requires this id to be a text view in the layout, or creating the
            // holder throws a ClassCastException.
            View togetherTextFind = view.findViewById(R.id.tv_item_banner_together);
            Intrinsics.checkNotNullExpressionValue(togetherTextFind, "view.findViewById(R.id.tv_item_banner_together)");
            this.togetherText = (AppCompatTextView) togetherTextFind;
        }

        public final AppCompatImageView getBgImage() {
            return bgImage;
        }

        public final AppCompatTextView getTogetherText() {
            return togetherText;
        }
    }
}
