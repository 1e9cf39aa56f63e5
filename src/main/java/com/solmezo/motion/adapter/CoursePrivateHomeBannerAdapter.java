/*
 * Feeds banner pages from DataBeanImage items: onCreateHolder builds a full-size, center-cropped
 * ImageView for each page, and onBindView loads the item's cover image into it with rounded
 * corners. The context field used for loading is never assigned in this class, so the owner must
 * set it before pages bind.
 */
package com.solmezo.motion.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.entity.CourseNetPrivateHomeEntity;
import com.youth.banner.adapter.BannerAdapter;

import app.media.ImageLoader;
import com.blankj.utilcode.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CoursePrivateHomeBannerAdapter extends BannerAdapter<CourseNetPrivateHomeEntity.DataBean.DataBeanImage, CoursePrivateHomeBannerAdapter.BannerViewHolder> {

    /**
     * Public and initially null; this is the context handed to ImageLoader, separate from the page
     * view's own context.
     */
    public Context context;

    protected CoursePrivateHomeBannerAdapter() {
        super(null);
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        /**
         * The page view is the ImageView itself, so no layout is inflated.
         */
        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.imageView = view;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // 创建ImageView作为banner的item view
        ImageView imageView = new ImageView(parent != null ? parent.getContext() : null);
        // MATCH_PARENT in both directions makes each page fill the banner's bounds.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); // 确保图片填充banner
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder bannerViewHolder, CourseNetPrivateHomeEntity.DataBean.DataBeanImage data, int position, int pageSize) {

        // Pages with null data, or whose cover fails the StringUtils check, get no image, so a
        // recycled view does not keep its previous one.
        if ((data != null) && (!StringUtils.isEmpty(data.getCoverImage()))) {
            String coverImage = data.getCoverImage();
            Intrinsics.checkNotNull(coverImage);
            ImageView imageView = bannerViewHolder != null ? bannerViewHolder.getImageView() : null;
            // A non-empty cover with a null holder fails this check and throws, since there is no
            // view to load into.
            Intrinsics.checkNotNull(imageView);
            ImageLoader.loadCorners(this.context,
                    coverImage,
                    imageView);
        } else if (bannerViewHolder != null) {
            bannerViewHolder.getImageView().setImageDrawable(null);
        }
    }
}
