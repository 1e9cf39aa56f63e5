package app.util.view.binding;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmezo.motion.R;

import app.media.ImageLoader;
import app.util.DeviceUtils;

/**
 * The view setters the generated bindings call. Visibility setters use GONE for a hidden view.
 */
public final class ViewBindingAdapters {

    /**
     * Loads url into view: a circle when circle is true, else corners of radiusDp dp (0 for
     * none). placeholder 0 shows nothing while loading, any other value the default picture.
     */
    public static void loadImage(ImageView view, String url, boolean circle, int radiusDp, int placeholder) {
        int radius = radiusDp > 0 ? DeviceUtils.instance.dp2px(radiusDp) : 0;
        ImageLoader.loadFormattedUrl(view, url, null, null, circle, radius, 0f, 0f, 0f, 0f,
            placeholder == 0 ? 0 : R.drawable.empty_photo, true, false);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void bindVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setShown(View view, boolean shown) {
        setVisible(view, shown);
    }

    public static void setDisplayed(View view, boolean displayed) {
        setVisible(view, displayed);
    }

    public static void setHidden(View view, boolean hidden) {
        setVisible(view, !hidden);
    }

    public static void setGone(View view, boolean gone) {
        setVisible(view, !gone);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /** The collect icon shows its collected state as selected. */
    public static void setCollected(View view, boolean collected) {
        view.setSelected(collected);
    }

    public static void setChecked(View view, boolean checked) {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        } else {
            view.setSelected(checked);
        }
    }

    public static void bindBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void bindTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void bindImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
