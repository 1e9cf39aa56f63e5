/*
 * Small UI helpers: pixel conversion through DeviceUtils, tagged info logging, throttled click
 * listeners and short toasts.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UiUtilsKt {

    public static final int dpToPx(float dpValue) {
        return DeviceUtils.instance.dp2px(dpValue);
    }

    public static final int spToPx(float spValue) {
        return DeviceUtils.instance.sp2px(spValue);
    }

    /**
     * The message comes before the tag, the reverse of the order Log.i takes.
     */
    public static final void logInfo(String message, String tag) {
        Intrinsics.checkNotNullParameter(message, "<this>");
        Intrinsics.checkNotNullParameter(tag, "TAG");
        Log.i(tag, message);
    }


     // 防抖点击监听扩展函数
    public static final void setOnDebouncedClickListener(View view, Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Replaces any click listener the view already had.
        view.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(listener, "$listener");
            // Every debounced view consults the one ClickThrottle.instance; a click it refuses is
            // dropped, not queued.
            if (app.media.ClickThrottle.instance.isClickAllowed()) {
                listener.invoke(); // 触发原始点击逻辑
            }
        });
    }

    public static final void showToast(Context context, String content) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(content, "content");
        // Unlike showUtilsToast this needs a context; both show the text for the short duration.
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    public static final void showUtilsToast(String content) {
        Intrinsics.checkNotNullParameter(content, "<this>");
        ToastUtils.showShort(content);
    }
}
