/*
 * Wraps Glide so that one call loads a model into an ImageView with a placeholder and a crop such
 * as CenterCrop, a circle or rounded corners. Short overloads fill in R.drawable.empty_photo and a
 * corner radius read from R.dimen.dp_19, then hand off to a fuller overload. loadFormattedUrl
 * first rewrites storage addresses through buildOssUrl to ask the server for a resize or a video
 * frame, then picks its crop with buildTransformation. No state is kept between calls, and each
 * call starts a new Glide request bound to the given context or view.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;

import kotlin.text.StringsKt;

/**
 * 图片加载工具类，封装 Glide 常用加载逻辑。
 */
public final class ImageLoader {

    /**
     * This is the only field and it carries no state, so calling a method through it has the same
     * effect as calling it statically.
     */
    public static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * Circle-crops the image at url. errorRes is the placeholder, the fallback shown when url is
     * null, and the error drawable. On failure a second request loads errorRes with the same
     * CenterCrop plus CircleCrop, so the error image is round as well.
     */
    public static void loadUrl(
        Context context,
        @Nullable String url,
        @NonNull ImageView imageView,
        @DrawableRes int errorRes) {
        Glide.with(context)
            .load(url)
            .apply(circleOptions())
            .error(Glide.with(context)
                .load(errorRes)
                .apply(new RequestOptions()
                    .transform(new CenterCrop(), new CircleCrop())))
            .placeholder(errorRes)
            .error(errorRes)
            .fallback(errorRes)
            .into(imageView);
    }

    /**
     * Uses R.drawable.empty_photo as the placeholder, fallback and error image.
     */
    public static void loadUrl(
        Context context,
        @Nullable String url,
        @NonNull ImageView imageView) {
        loadUrl(context, url, imageView, R.drawable.empty_photo);
    }

    /**
     * 使用默认占位图加载圆角图片。
     */
    public static void loadWithCorners(
        @NonNull Context context,
        @Nullable Integer resourceId,
        @NonNull ImageView imageView) {
        // The corner radius is read from R.dimen.dp_19 inside the four-argument overload.
        INSTANCE.loadWithCorners(context, resourceId, imageView, R.drawable.empty_photo);
    }

    /**
     * 使用默认占位图调用 {@link #loadThumbnail(Context, Object, ImageView, int)}。
     */
    public static void loadThumbnail(
        @NonNull Context context,
        @Nullable Object thumbnailUrl,
        @NonNull ImageView imageView) {
        INSTANCE.loadThumbnail(context, thumbnailUrl, imageView, R.drawable.empty_photo);
    }

    /**
     * 加载圆角图片的快捷方法，使用默认占位图与默认圆角。
     */
    public static void loadCornersDefault(
        @NonNull Context context,
        @Nullable String url,
        @NonNull ImageView imageView) {
        // getDimensionPixelSize converts dp_19 to whole pixels for the current screen density, so
        // the radius scales with the device.
        INSTANCE.loadCorners(context, url, imageView, R.drawable.empty_photo,
            context.getResources().getDimensionPixelSize(R.dimen.dp_19));
    }

    public static void loadCorners(
        @NonNull Context context,
        @Nullable String url,
        @NonNull ImageView imageView) {
        // Gives the same result as loadCornersDefault, with the empty_photo placeholder and the
        // dp_19 radius.
        loadCornersDefault(context, url, imageView);
    }

    public static void loadCorners(
        @NonNull Context context,
        @Nullable String url,
        @NonNull ImageView imageView,
        @DrawableRes int placeholderRes) {
        // Only the placeholder is chosen by the caller; the radius is still the dp_19 dimension in
        // pixels.
        loadCorners(context, url, imageView, placeholderRes,
            context.getResources().getDimensionPixelSize(R.dimen.dp_19));
    }

    public static void loadCircle(
        @NonNull Context context,
        @Nullable Object model,
        @NonNull ImageView imageView) {
        // Goes through loadCircleDefault to the four-argument loadCircle with empty_photo as the
        // placeholder.
        loadCircleDefault(context, model, imageView);
    }

    /**
     * 使用默认占位图的图片加载。
     */
    public static void loadWithPlaceholder(
        @NonNull Context context,
        @Nullable Object model,
        @NonNull ImageView imageView) {
        loadWithPlaceholder(context, model, imageView, R.drawable.empty_photo);
    }

    /**
     * 使用默认占位图加载图片并使用 {@link CenterCrop}。
     */
    public static void loadCircleDefault(
        @NonNull Context context,
        @Nullable Object model,
        @NonNull ImageView imageView) {
        loadCircle(context, model, imageView, R.drawable.empty_photo);
    }

    /**
     * 使用默认占位图调用 {@link #loadFitCenter(Context, Object, ImageView, int)}。
     */
    public static void loadFitCenterDefault(
        @NonNull Context context,
        @Nullable Object model,
        @NonNull ImageView imageView) {
        loadFitCenter(context, model, imageView, R.drawable.empty_photo);
    }

    /**
     * 带占位图加载，模型为空时不加载。
     */
    public static void loadWithPlaceholder(
        @NonNull Context context,
        @Nullable Object model,
        @NonNull ImageView imageView,
        @DrawableRes int placeholderRes) {
        // A null model returns before any request is made, so the view keeps what it already
        // showed and no placeholder is set.
        if (model == null) {
            return;
        }
        Glide.with(context)
            .load(INSTANCE.toModel(imageView, model))
            .placeholder(placeholderRes)
            .into(imageView);
    }

    public static void loadCircle(
        @NonNull Context context,
        @Nullable Object model,
        @NonNull ImageView imageView,
        @DrawableRes int placeholderRes) {
        // A null model returns early and leaves the view unchanged.
        if (model == null) {
            return;
        }
        // CenterCrop is the single transformation wrapped in MultiTransformation; it scales the
        // image to fill the view and trims the overflow.
        Transformation<Bitmap> transformation = new MultiTransformation<>(new CenterCrop());
        Glide.with(context)
            .load(INSTANCE.toModel(imageView, model))
            .placeholder(placeholderRes)
            .transform(transformation)
            .into(imageView);
    }

    public static void loadFitCenter(
        @NonNull Context context,
        @Nullable Object model,
        @NonNull ImageView imageView,
        @DrawableRes int placeholderRes) {
        // A null model returns early and leaves the view unchanged.
        if (model == null) {
            return;
        }
        // FitCenter scales the whole image to fit inside the view and keeps its aspect ratio, so
        // nothing is trimmed.
        Transformation<Bitmap> transformation = new MultiTransformation<>(new FitCenter());
        Glide.with(context)
            .load(INSTANCE.toModel(imageView, model))
            .placeholder(placeholderRes)
            .transform(transformation)
            .into(imageView);
    }

    /**
     * Returns the model as given. Several load methods pass their model through here before giving
     * it to Glide, so a change here would reach each of them.
     */
    public static final Object toModel(@NonNull ImageView imageView, Object model) {
        return model;
    }

    public static final void loadCorners(
        @NonNull Context context,
        @Nullable String url,
        @NonNull ImageView imageView,
        @DrawableRes int placeholderRes,
        int cornerRadius) {
        // Loading happens only when StringUtils.isEmpty(url) is false. Otherwise the view is left untouched.
        if (!StringUtils.isEmpty(url)) {
            // CenterCrop runs first so the corners are rounded on the cropped bitmap that fills
            // the view; in the other order the crop could cut the rounded edges away.
            Transformation<Bitmap> transformation = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius));
            Glide.with(context)
                .load(toModel(imageView, url))
                .placeholder(placeholderRes)
                .transform(transformation)
                .into(imageView);
        }
    }

    public static final void loadWithCorners(
        @NonNull Context context,
        @Nullable Integer model,
        @NonNull ImageView imageView,
        @DrawableRes int placeholderRes) {
        // The radius is always the dp_19 dimension in pixels, read again on each call.
        int cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.dp_19);
        Transformation<Bitmap> transformation = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius));
        Glide.with(context)
            .load(toModel(imageView, model))
            .placeholder(placeholderRes)
            .transform(transformation)
            .into(imageView);
    }

    /**
     * 按 OSS 参数格式化地址后加载图片，可选占位图与变换。
     */
    public static final void loadFormattedUrl(
        @NonNull ImageView imageView,
        @Nullable String url,
        @Nullable Integer targetWidth,
        @Nullable Integer targetHeight,
        boolean isCircle,
        int cornerRadius,
        float topLeft,
        float topRight,
        float bottomRight,
        float bottomLeft,
        @DrawableRes int placeholderRes,
        boolean applyCenterCrop,
        boolean isVideoSnapshot) {
        // The address is rewritten first; addresses on other hosts come back unchanged.
        String formatUrl = buildOssUrl(imageView, url, targetWidth, targetHeight, isVideoSnapshot);
        // String.valueOf turns a null address into the text null, so this log line is written on
        // every call and cannot throw.
        Log.i("formatUrl", String.valueOf(formatUrl));
        // A null or empty address returns before any request, so the view is left as it was and no
        // placeholder is shown.
        if (formatUrl == null || formatUrl.length() == 0) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext())
            .load(formatUrl);
        // A value of 0 means no placeholder, because Android never assigns 0 as a resource id.
        if (placeholderRes != 0) {
            requestBuilder = requestBuilder.placeholder(placeholderRes);
        }
        Transformation<Bitmap> transformation = buildTransformation(
            isCircle,
            cornerRadius,
            topLeft,
            topRight,
            bottomRight,
            bottomLeft,
            applyCenterCrop
        );
        // A null result from buildTransformation means no transformation is applied, and Glide's
        // default scaling is used.
        if (transformation != null) {
            requestBuilder = requestBuilder.transform(transformation);
        }
        requestBuilder.into(imageView);
    }

    /**
     * 通过 RequestOptions 加载 CenterCrop 并带四角独立圆角的图片。
     */
    public static final void loadRoundedOptions(
        @NonNull Context context,
        @Nullable String url,
        @NonNull ImageView imageView,
        float topLeft,
        float topRight,
        float bottomRight,
        float bottomLeft) {
        // Gives the same CenterCrop plus four-corner rounding as loadRoundedTransform but builds
        // it as RequestOptions through roundedOptions. Unlike buildTransformation, the corner
        // values are passed on without clamping.
        Glide.with(context)
            .load(toModel(imageView, url))
            .apply(roundedOptions(topLeft, topRight, bottomRight, bottomLeft))
            .into(imageView);
    }

    /**
     * 通过 transform 加载 CenterCrop 并带四角独立圆角的图片。
     */
    public static final void loadRoundedTransform(
        @NonNull Context context,
        @Nullable String url,
        @NonNull ImageView imageView,
        float topLeft,
        float topRight,
        float bottomRight,
        float bottomLeft) {
        Glide.with(context)
            .load(toModel(imageView, url))
            .transform(new MultiTransformation<>(new CenterCrop(), new GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft)))
            .into(imageView);
    }

    /**
     * 为 OSS 上的地址追加缩放或视频截帧参数，其他地址原样返回。
     */
    public static final String buildOssUrl(
        ImageView imageView,
        String rawUrl,
        Integer targetWidth,
        Integer targetHeight,
        boolean isVideoSnapshot) {
        // A null or empty address is returned as it is.
        if (rawUrl == null || rawUrl.length() == 0) {
            return rawUrl;
        }
        // The host test is a case-sensitive substring match, so it also matches these strings in a
        // path or a query.
        if (!StringsKt.contains(rawUrl, "media.example", false)
            && !StringsKt.contains(rawUrl, "aliyuncs.com", false)) {
            return rawUrl;
        }

        String params = null;
        // A video snapshot skips sizing entirely and uses the fixed snapshot parameter.
        if (!isVideoSnapshot) {
            // Null sizes count as 0, so only positive values select a branch. For example, width
            // 200 with height 0 gives image/resize,w_200,m_lfit, and width 200 with height 300
            // gives image/resize,m_mfit,w_200,h_300.
            int width = targetWidth != null ? targetWidth.intValue() : 0;
            int height = targetHeight != null ? targetHeight.intValue() : 0;
            if (width > 0 && height > 0) {
                params = "?x-oss-process=image/resize,m_mfit,w_" + targetWidth + ",h_" + targetHeight;
            } else if (width > 0) {
                params = "?x-oss-process=image/resize,w_" + targetWidth + ",m_lfit";
            } else if (height > 0) {
                params = "?x-oss-process=image/resize,h_" + targetHeight + ",m_lfit";
            } else {
                // With no target size given, the view's layout size is tried instead. MATCH_PARENT
                // and WRAP_CONTENT are negative constants, so only fixed pixel sizes count here.
                // In this branch a height alone is checked before a width alone, the reverse of
                // the branch above.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if (layoutParams != null) {
                    int layoutWidth = layoutParams.width;
                    if (layoutWidth > 0 && layoutParams.height > 0) {
                        params = "?x-oss-process=image/resize,m_mfit,w_" + layoutParams.width + ",h_" + layoutParams.height;
                    } else if (layoutParams.height > 0) {
                        params = "?x-oss-process=image/resize,h_" + layoutParams.height + ",m_lfit";
                    } else if (layoutWidth > 0) {
                        params = "?x-oss-process=image/resize,w_" + layoutParams.width + ",m_lfit";
                    }
                }
            }
        } else {
            params = "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
        }
        // When the layout params are missing or not fixed, params stays null and the address is
        // returned unchanged.
        if (params == null || params.length() == 0) {
            return rawUrl;
        }
        // If the address already has a query, the leading ? is replaced by &. For example,
        // a.jpg?v=1 with width 200 becomes a.jpg?v=1&x-oss-process=image/resize,w_200,m_lfit.
        return rawUrl.contains("?") ? rawUrl + "&" + params.substring(1) : rawUrl + params;
    }

    /**
     * 依次按圆形、统一圆角、四角圆角、CenterCrop 生成变换，都不需要时返回 null。
     */
    public static final Transformation<Bitmap> buildTransformation(
        boolean isCircle,
        int cornerRadius,
        float topLeft,
        float topRight,
        float bottomRight,
        float bottomLeft,
        boolean enableCenterCrop
    ) {
        // The first match wins: isCircle overrides any radius, and a positive cornerRadius
        // overrides the four corner values.
        if (isCircle) {
            return new MultiTransformation<>(new CenterCrop(), new CircleCrop());
        }
        if (cornerRadius > 0) {
            return new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius));
        }
        // One positive corner is enough to select this branch. The other corners are clamped by
        // nonNegative, so 8, -3, 0, 0 yields GranularRoundedCorners(8, 0, 0, 0).
        if (topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0) {
            return new MultiTransformation<>(
                new CenterCrop(),
                new GranularRoundedCorners(
                    nonNegative(topLeft),
                    nonNegative(topRight),
                    nonNegative(bottomRight),
                    nonNegative(bottomLeft)
                )
            );
        }
        // Returns CenterCrop alone when no shape was asked for. If that is off too, null tells the
        // caller to skip transform.
        if (enableCenterCrop) {
            return new CenterCrop();
        }
        return null;
    }

    /**
     * errorRes comes first and is the error image; defaultRes is the placeholder. CenterCrop runs
     * before CircleCrop so the circle is cut from a bitmap that fills the view.
     */
    public static RequestOptions circleOptions(int errorRes, int defaultRes) {
        RequestOptions options = new RequestOptions()
            .placeholder(defaultRes)
            .error(errorRes);
        RequestOptions result = options.transform(
            new CenterCrop(),
            new CircleCrop()
        );
        return result;
    }

    public static RequestOptions circleOptions() {
        // The same drawable serves as both the error image and the placeholder.
        return circleOptions(R.drawable.empty_photo, R.drawable.empty_photo);
    }

    public static final RequestOptions roundedOptions(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // The corner values go to GranularRoundedCorners as given, without clamping.
        GranularRoundedCorners roundedCorners = new GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft);
        RequestOptions result = new RequestOptions()
            .transform(
                new CenterCrop(),
                roundedCorners
            );
        return result;
    }

    public static final void loadThumbnail(
        Context context,
        Object url,
        ImageView imageView,
        @DrawableRes int placeholderRes) {
        // Loading is skipped for a null model or an empty string; other model types go straight to
        // Glide.
        if (url == null || url instanceof String && StringUtils.isEmpty((String) url)) {
            return;
        }
        // Glide's frame option takes microseconds, so 1_000_000 asks for the frame one second into
        // a video. The result is center-cropped and shows placeholderRes while loading.
        Glide.with(context)
            .load(url)
            .apply(new RequestOptions()
                .frame(1_000_000L)
                .centerCrop()
                .placeholder(placeholderRes))
            .into(imageView);
    }

    /**
     * Clamps zero and negative values to 0: -2.5 gives 0, and 3 stays 3.
     */
    public static final float nonNegative(float value) {
        return value <= 0f ? 0f : value;
    }

}
