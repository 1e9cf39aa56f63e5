/*
 * Shows course entries as pages of a banner, with a background image and a marker image on each
 * page. The constructor builds one inflater from the context. onCreateHolder uses it to inflate a
 * page layout for each new holder, and the holder looks up its two image views once. onBindView
 * then sets only content on those views: the background comes from the course's small image, and
 * the marker's visibility comes from the course's together type.
 */
package com.solmezo.motion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.CourseSelectEntity;
import com.youth.banner.adapter.BannerAdapter;

import com.blankj.utilcode.util.StringUtils;
import app.media.ImageLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CourseSelectHomeBannerAdapter
    extends BannerAdapter<CourseSelectEntity.CourseBean, CourseSelectHomeBannerAdapter.BannerViewHolder> {

    /**
     * Used by the image loader on every bind. The inflater below is made from it once, so every
     * page creation reuses that inflater.
     */
    public final Context context;
    public final LayoutInflater inflater;

    public CourseSelectHomeBannerAdapter(List<CourseSelectEntity.CourseBean> data, Context context) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        this.inflater = layoutInflater;
    }

    /**
     * The null early returns leave the holder as it was; a course with an empty small image clears
     * the page's image and sets its own marker.
     */
    @Override
    public void onBindView(
        BannerViewHolder bannerViewHolder,
        CourseSelectEntity.CourseBean courseBean,
        int position,
        int size) {
        if (courseBean == null) {
            return;
        }
        // With no small image to load, the image is cleared so a recycled page does not keep the
        // picture of an earlier course.
        if (StringUtils.isEmpty(courseBean.getSmallImage())) {
            if (bannerViewHolder != null) {
                bannerViewHolder.getBgImage().setImageDrawable(null);
                // Together type 0 shows the marker; any other value, such as 1 or 2, makes it
                // INVISIBLE, which keeps its space in the layout.
                bannerViewHolder.getTogetherImage().setVisibility(
                    courseBean.getTogetherType() == 0 ? View.VISIBLE : View.INVISIBLE);
            }
            return;
        }
        if (bannerViewHolder == null) {
            return;

        }
        // The image is loaded into the holder's background view, and the marker then follows the
        // same together-type rule as the empty-image branch.
        ImageLoader.loadCorners(context, courseBean.getSmallImage(),
            bannerViewHolder.getBgImage());

        if (courseBean.getTogetherType() == 0) {
            bannerViewHolder.getTogetherImage().setVisibility(View.VISIBLE);
        } else {
            bannerViewHolder.getTogetherImage().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params here; the
        // RecyclerView adds the page view itself.
        return new BannerViewHolder(inflater.inflate(R.layout.item_course_select_home_banner, parent,
            false));
    }

    /**
     * Holds the page's two views so binding does not search the layout again.
     */
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView bgImage;
        public final AppCompatImageView togetherImage;

        public BannerViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // If the layout lacked this id, findViewById would give null and the check would throw
            // when the holder is created rather than later at bind time.
            View bgImageFind = view.findViewById(R.id.iv_item_banner_bg);
            Intrinsics.checkNotNullExpressionValue(bgImageFind, "view.findViewById(R.id.iv_item_banner_bg)");
            this.bgImage = (AppCompatImageView) bgImageFind;

            View togetherImageFind = view.findViewById(R.id.iv_item_banner_together);
            Intrinsics.checkNotNullExpressionValue(togetherImageFind, "view.findViewById(R.id.iv_item_banner_together)");
            this.togetherImage = (AppCompatImageView) togetherImageFind;
        }

        public final AppCompatImageView getBgImage() {
            return bgImage;
        }

        public final AppCompatImageView getTogetherImage() {
            return togetherImage;
        }
    }
}
