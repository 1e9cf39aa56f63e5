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
     * The receiver is the message and the second argument the tag, the reverse of Log.i's argument
     * order.
     */
    public static final void logInfo(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(str2, "TAG");
        Log.i(str2, str);
    }


     // 防抖点击监听扩展函数
    public static final void setOnDebouncedClickListener(View view, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(function0, "listener");
        // Every click goes through the single ClickThrottle instance. Taps it rejects are dropped,
        // not queued, and all views share the same throttle.
        view.setOnClickListener(view1 -> {
            Intrinsics.checkNotNullParameter(function0, "$listener");
            if (app.media.ClickThrottle.instance.isClickAllowed()) {
                function0.invoke(); // 触发原始点击逻辑
            }
        });
    }

    public static final void showToast(Context context, String content) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(content, "content");
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    public static final void showUtilsToast(String content) {
        Intrinsics.checkNotNullParameter(content, "<this>");
        ToastUtils.showShort(content);
    }
}
