/*
 * Wraps the view_title_bar layout in a FrameLayout and gives callers setters and getters for its
 * parts: title text and colour, a divider line, right-side text, the left back button and the
 * right share button. The constructor inflates and attaches the layout. Every accessor then
 * reaches its child through findCachedView, which looks each id up once and keeps the view in
 * viewCache for later calls.
 */
package com.solmezo.motion.mvvm.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageButton;

import com.solmezo.motion.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @Description: 标题栏
 */
public final class TitleBar extends FrameLayout {

    /**
     * 设置标题文字
     * @param [title]
     * @return void
     */
    public final void setTitle(String title) {
        ((TextView) findCachedView(com.solmezo.motion.R.id.tv_activity_title)).setText(title);
    }

    /**
     * 设置标题文字颜色
     * @param [color]
     * @return void
     */
    public final void setTitleColor(@ColorInt int color) {
        ((TextView) findCachedView(com.solmezo.motion.R.id.tv_activity_title)).setTextColor(color);
    }

    /**
     * 设置标题文字颜色
     * @param [color]
     * @return void
     */
    public final void setTitleColorRes(@ColorRes int color) {
        ((TextView) findCachedView(com.solmezo.motion.R.id.tv_activity_title)).setTextColor(getContext().getResources().getColor(color));
    }

    /**
     * 显示或隐藏下方分割线
     * @param lineVisible true显示，false隐藏
     * @return void
     */
    public final void setLineVisibility(boolean lineVisible) {
        // GONE rather than INVISIBLE, so a hidden divider also gives up its space.
        View view = findCachedView(com.solmezo.motion.R.id.view_line);
        view.setVisibility(lineVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 隐藏标题栏分割线
     * @return void
     */
    public final  void hideLine() {
        // Same result as setLineVisibility(false).
        findCachedView(com.solmezo.motion.R.id.view_line).setVisibility(View.GONE);
    }

    /**
     * 设置右侧按钮文字
     * @param rightText 按钮文字
     * @return void
     */
    public final void setRightText(String rightText) {
        TextView textView = (TextView) findCachedView(com.solmezo.motion.R.id.tv_right_text);
        // Each call also makes the right text visible, whatever its visibility was before.
        textView.setVisibility(View.VISIBLE);
        textView.setText(rightText);
    }

    /**
     * 设置右侧按钮文字的 的颜色
     * @param color 文字颜色
     * @return void
     */
    public final void setRightTextColor(@ColorInt int color) {
        // Unlike setRightText, this leaves the view's visibility unchanged.
        TextView textView = (TextView) findCachedView(com.solmezo.motion.R.id.tv_right_text);
        textView.setTextColor(color);
    }

    /**
     * 设置左侧按钮
     * @param resId drawable id
     * @return void
     */
    public final void setLeftIcon(@DrawableRes int resId) {
        ((AppCompatImageButton) findCachedView(R.id.title_back)).setImageResource(resId);
    }

    /**
     * 获得左侧按钮
     * @return android.view.View
     */
    public final View getLeftIcon() {
        // The cast checks the child is an AppCompatImageButton, and the result is returned widened
        // to View.
        return (AppCompatImageButton) findCachedView(R.id.title_back);
    }

    /**
     * 获得右侧按钮
     * @return android.widget.ImageView
     */
    public final ImageView getRightIcon() {
        // Same button that setShareIcon shows and configures, returned as an ImageView.
        return (AppCompatImageButton) findCachedView(R.id.title_share);
    }

    /**
     * 设置分享按钮
     * @param resId drawable id
     * @param onClickListener
     * @return void
     */
    public final void setShareIcon(@DrawableRes int resId, Function0<Unit> onClickListener) {
        ((AppCompatImageButton) findCachedView(R.id.title_share)).setVisibility(View.VISIBLE);
        ((AppCompatImageButton) findCachedView(R.id.title_share)).setImageResource(resId);
        ((AppCompatImageButton) findCachedView(R.id.title_share)).setOnClickListener(__ -> onClickListener.invoke());
    }

    /**
     * 设置左侧按钮回调
     * @param onClickListener
     * @return void
     */
    public final void setLeftBtnClickListener(View.OnClickListener onClickListener) {
        ((AppCompatImageButton) findCachedView(com.solmezo.motion.R.id.title_back)).setOnClickListener(onClickListener);
    }

    /**
     * Maps view id to the child found for it. Only findCachedView adds entries, and only for ids
     * it actually found.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // All three constructors end here, so the layout is inflated whether the bar is built in
        // code or from XML.
        super(context, attrs, defStyleAttr);
        // Uses the context the bar was created with, so theme attributes in the layout resolve
        // against that context.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // title bar layout resource
        View rootView = layoutInflater.inflate(R.layout.view_title_bar, null);
        // Inflated with a null parent, the layout root loses its layout_ attributes, and addView
        // gives it FrameLayout's default parameters.
        addView(rootView);
    }

    /**
     * 按id查找子View，找到后缓存
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        // On a miss, findViewById searches this bar and its inflated children.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                // Only found views are stored. A missing id returns null and is searched again on
                // every call, and callers here cast and use the result directly, so such an id
                // raises a NullPointerException.
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        // Either the cached view, the newly found one, or null.
        return view;
    }

}
