/*
 * Adapts Glide to the picture selector's ImageEngine so the selector can draw full images, grid
 * thumbnails and album covers. Each load method first asks ActivityCompatHelper whether the
 * context can take a request and does nothing if not. Pause and resume act on the Glide request
 * manager of the given context. One shared instance is served through getInstance.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * GlideEngine图片加载实现
 *
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * The holder class is initialised on first access, so the shared instance is created on the
     * first getInstance call.
     */
    public static final class SingletonHolder {
        public static final GlideImageEngine INSTANCE = new GlideImageEngine();
    }

    public static GlideImageEngine getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public GlideImageEngine() {
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片展示控件
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // When the context is rejected the method returns without a request, so the view keeps
        // whatever it already shows.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片URL
     * @param imageView 图片展示控件
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decodes at 200 by 200 pixels and crops to fill the grid cell, showing the selector's
        // placeholder until the image arrives.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载相册目录封面
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 相册封面展示控件
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // sizeMultiplier halves the 180 by 180 target, so covers decode at about 90 pixels;
        // CenterCrop runs before RoundedCorners(8), so the corners are rounded on the cropped
        // square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 按指定尺寸加载图片
     *
     * @param context           上下文
     * @param imageView         图片展示控件
     * @param url               图片路径
     * @param maxWidth         最大宽度
     * @param maxHeight         最大高度
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    /**
     * 暂停加载请求
     */
    @Override
    public void pauseRequests(Context context) {
        // Pause and resume act on the request manager bound to the context, so a resume has to use
        // the same context as the pause it undoes.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复加载请求
     */
    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
