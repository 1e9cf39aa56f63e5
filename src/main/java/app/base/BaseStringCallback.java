/*
 * Base for text requests. onStart shows the top activity's waiting indicator, onSuccess hands the
 * URL and raw text to the subclass's onResult, onError toasts the error text, and onFinish hides
 * the indicator. Unlike the JSON callback, the indicator is not dismissed in the success or error
 * paths but only in onFinish.
 */
package app.base;

import com.blankj.utilcode.util.ToastUtils;
import com.solmezo.motion.base.BaseManagerActivity;

import app.media.ActivityStack;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseStringCallback implements StringCallback {

    @Override
    public void onStart() {
        // Mask 1 replaces the null dialogText with an empty string, so onRequestStart's null check
        // passes.
        onRequestStartWithDefaults(this, null, 1, null);
    }

    @Override // app.base.StringCallback
    public void onSuccess(String url, String json) {
        Intrinsics.checkNotNullParameter(url, "url");
        // json is forwarded without a null check; only url is checked.
        onResult(url, json);
    }

    public abstract void onResult(String url, String json);

    @Override // app.base.StringCallback
    public void onError(String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        showToast(errorMsg);
    }

    @Override // app.base.StringCallback
    public void onFinish() {
        // The indicator stays up until this point, so it covers both the success and the error
        // path.
        hideLoading();
    }

    public void showToast(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ToastUtils.showShort(error);
    }

    public void hideLoading() {
        ActivityStack instance = ActivityStack.instance;
        BaseManagerActivity baseActivity = instance.top();
        if (baseActivity != null) {
            baseActivity.hideWaiting();
        }
    }

    public void onRequestStart(String dialogText) {
        Intrinsics.checkNotNullParameter(dialogText, "dialogText");
        ActivityStack instance = ActivityStack.instance;
        BaseManagerActivity baseActivity = instance.top();
        if (baseActivity != null) {
            baseActivity.showWaiting(false);
        }
    }

    /**
     * Bit 1 of defaultsMask selects an empty string in place of dialogText; a non-null superCall
     * throws.
     */
    public static void onRequestStartWithDefaults(BaseStringCallback callback, String dialogText, int defaultsMask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onRequestStart");
        } else {
            callback.onRequestStart((defaultsMask & 1) != 0 ? "" : dialogText);
        }
    }
}
