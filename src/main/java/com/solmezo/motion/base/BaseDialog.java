/*
 * Base for dialog fragments that inflate a subclass layout and then place and size their window
 * each time they start. Subclasses supply the layout id and two hooks: initView runs once the view
 * is created, and initData runs on every resume. In onStart, a custom x/y pair with both values
 * set wins over the top/bottom mode, and a positive height is applied last, over either. show
 * re-adds the fragment through a transaction that tolerates state loss, and dismiss swallows
 * failures. Dismiss and cancel callbacks run after the base handling.
 */
package com.solmezo.motion.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

import app.util.DeviceUtils;
import com.solmezo.motion.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ClassName:BaseDialog。<br/>
 * Description: Dialog的基类。<br/>
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * 设置弹窗显示位置
     */
    private int x = -1;
    /**
     * Offsets used by setCustomLocation; -1 in either one means no custom placement.
     */
    private int y = -1;
    /**
     * Window height in pixels from setShowHeight; -1, or any value not above zero, leaves the
     * height chosen by the placement step.
     */
    private float height = -1;

    /**
     * 返回显示位置，降落动画
     * <p>
     * 1：上部 2：下部 -1：不设置位置，显示在中间
     */
    private int showMode = -1;

    /**
     * True until the first onResume finishes, so initData sees true on its first call and false on
     * later ones.
     */
    private boolean isFirstLoad = true;

    public View mRootView;

    /**
     * 是否开启动画
     */
    private boolean isAnimation = true;


    /**
     * 返回视图ID
     *
     * @return 视图ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 数据初始化
     */
    public abstract void initData();

    /**
     * 覆盖重写dismiss方法，不抛出异常
     */
    @Override
    public void dismiss() {
        // Any exception from the base dismiss is discarded, so callers never see one from here.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            if (manager.isDestroyed()) {
                return;
            }
            // Sets, by reflection, the same two private DialogFragment flags its own show sets; a
            // missing field lands in the outer catch.
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
            try {
                // Removing before adding lets a fragment already in the manager be shown again
                // under the given tag; both commits tolerate state loss, and failures here are
                // only printed.
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked or not, without wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the throwable is thrown as is while the compiler treats it as
     * unchecked; the RuntimeException return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // noinspection unchecked
        throw (T) thrown;
    }

    /**
     * 显示位置的的Attributes
     */
    private void setCustomLocation() {
        // Gravity START|BOTTOM makes x an offset from the start edge and y an offset up from the
        // bottom edge; the window wraps its content and is drawn at 70% opacity.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置为左下角的坐标系
        window.setGravity(Gravity.START | Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = x;
        attributes.y = y;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.alpha = 0.7f;
        window.setAttributes(attributes);
    }

    private void setLocation() {
        // -1 keeps the default centered window. Modes 1 and 2 pick top or bottom gravity and, if
        // enabled, their drop animation; any other value, such as 3, sets no gravity but still
        // stretches the width.
        if (showMode == -1) {
            return;
        }
        if (showMode == 1) {
            //上部降落
            getDialog().getWindow().setGravity(Gravity.TOP);
            if (isAnimation) {
                getDialog().getWindow().setWindowAnimations(R.style.AppTheme_Dialog_Pop_Top);
            }
        } else if (showMode == 2) {
            if (isAnimation) {
                getDialog().getWindow().setWindowAnimations(R.style.AppTheme_Dialog_Pop_Down);
            }
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }

        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(attributes);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // showMode is reset here from getShowMode, which returns -1 unless overridden, so a
        // setShowMode call made before view creation is overwritten; subclasses choose the mode by
        // overriding getShowMode.
        showMode = getShowMode();
        setMRootView(inflater.inflate(getLayoutId(), container, true));
        return getMRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent background lets the layout's own shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both coordinates must differ from -1 for custom placement; setting only one, such as
        // (100, -1), falls back to setLocation.
        if (x != -1 && y != -1) {
            setCustomLocation();
        } else {
            setLocation();
        }

        // Applied after placement, so it overrides the WRAP_CONTENT height that setCustomLocation
        // sets.
        if (height > 0) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            attributes.height = (int) height;
            getDialog().getWindow().setAttributes(attributes);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData runs on every resume, not only the first.
        initData();
        isFirstLoad = false;
    }

    /**
     * 是否点击空白处可以取消
     */
    public final void setCanceledOnTouchOutside(boolean cancel) {
        // Does nothing if the dialog has not been created yet.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public final void setShowAttributes(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void setShowHeight(float heightScale) {
        // Converts a fraction of the screen height to pixels; 0.5 on a 2000-pixel screen gives
        // 1000. onStart applies it only when it is above zero.
        height = DeviceUtils.INSTANCE.getScreenHeight() * heightScale;
    }

    public final void setAnimation(boolean animation) {
        isAnimation = animation;
    }

    public final boolean isAnimation() {
        return isAnimation;
    }

    public int getShowMode() {
        return -1;
    }


    public final View getMRootView() {
        return mRootView;
    }

    public final void setMRootView(View mRootView) {
        this.mRootView = mRootView;
    }

    public final boolean isFirstLoad() {
        return isFirstLoad;
    }

    public final void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
    }

    /**
     * 显示位置
     *
     * @param showMode 1:上 2:下 中间：其他所有值
     */
    public final void setShowMode(int showMode) {
        this.showMode = showMode;
    }


    private Function0<Unit> onDismissListener;

    public final void setOnDismissListener(Function0<Unit> dismissListener) {
        onDismissListener = dismissListener;
    }

    public final Function0<Unit> getOnDismissListener() {
        return onDismissListener;
    }

    private Function0<Unit> onCancelListener;

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs after the base cancel handling; null means no callback.
        if (onCancelListener != null) {
            onCancelListener.invoke();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismiss handling; null means no callback.
        if (onDismissListener != null) {
            onDismissListener.invoke();
        }
    }

    public final void setOnCancelListener(Function0<Unit> cancelListener) {
        onCancelListener = cancelListener;
    }

    public final Function0<Unit> getOnCancelListener() {
        return onCancelListener;
    }

}
