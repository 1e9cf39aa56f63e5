/*
 * Handles a JSON response body by reading its code and message fields and routing to a subclass
 * hook. Code 200 parses the whole body with Gson into the class's type argument and hands it to
 * onDataParsed; a fixed group of error codes shows a toast and calls onErrorMessage; 401 asks the
 * top activity to log out; any other code only calls onErrorMessage. Transport failures arrive in
 * onError and also end in onErrorMessage. The top activity's waiting indicator is shown in onStart
 * and hidden first thing in both onSuccess and onError.
 */
package app.base;

import com.blankj.utilcode.util.ToastUtils;
import com.solmezo.motion.base.BaseManagerActivity;
import com.google.gson.Gson;

import app.media.ActivityStack;
import app.util.LogUtils;

import com.blankj.utilcode.util.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.exception.HttpStatusCodeException;

public abstract class BaseJsonCallback<T> implements JsonCallback {

    @Override
    public void onStart() {
        // Mask 1 marks dialogText as defaulted, so the null passed here becomes an empty string
        // before it reaches onRequestStart's non-null check.
        onRequestStartWithDefaults(this, null, 1, null);
    }

    @Override // app.base.JsonCallback
    public void onSuccess(String json) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "json");
        JSONObject jsonObject = new JSONObject(json);
        // optString yields an empty string when the key is absent, so a body without a code goes
        // to the toast group through the empty case.
        String code = jsonObject.optString("code");
        
        String message = jsonObject.optString("message");
        LogUtils.INSTANCE.logVerbose("onSuccess: " + json);
        ActivityStack instance = ActivityStack.instance;
        BaseManagerActivity baseActivity = instance.top();
        // Hidden before the switch, so every outcome, including 401 and a parse failure, dismisses
        // the indicator first.
        if (baseActivity != null) {
            baseActivity.hideWaiting();
        }

        switch (code) {
            case "200":
                try {
                    // The type argument is read from the direct superclass only; if that is not
                    // parameterized, as when a class extends another subclass, the branch returns
                    // without calling onDataParsed.
                    Type type = getClass().getGenericSuperclass();
                    if (type instanceof ParameterizedType) {
                        // The whole body is deserialized into the type argument, not just one
                        // field of it.
                        Object bean = new Gson().fromJson(json, ((ParameterizedType) type).getActualTypeArguments()[0]);
                        onDataParsed((T) bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    
                    // Any exception from Gson or from onDataParsed ends here as an empty error
                    // message.
                    onErrorMessage("");
                }
                return;
            case "403":
            case "":
            case "8001":
            case "84041":
            case "10002":
            case "10003":
                Intrinsics.checkNotNullExpressionValue(code, "code");
                Intrinsics.checkNotNullExpressionValue(message, "message");
                // Example: {"code":"403","message":"denied"} toasts denied and then passes denied
                // to onErrorMessage.
                showToast(code, message);
                onErrorMessage(message);
                return;
            case "401":
                // 401 reports no error message; it only asks the top activity, if there is one, to
                // log out.
                BaseManagerActivity topActivity = instance.top();
                if (topActivity != null) {
                    topActivity.logoutUnauthorized();
                    return;
                }
                return;
            default:
                // Unlisted codes report the message without a toast.
                if (StringUtils.isEmpty(message)) {
                    onErrorMessage("");
                    return;
                } else {
                    Intrinsics.checkNotNullExpressionValue(message, "message");
                    onErrorMessage(message);
                    return;
                }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "error");
        ActivityStack instance = ActivityStack.instance;
        BaseManagerActivity baseActivity = instance.top();
        if (baseActivity != null) {
            baseActivity.hideWaiting();
        }
        if (throwable instanceof HttpStatusCodeException) {
            // Status code and message are joined with no separator, so status 500 with message
            // Server Error gives 500Server Error.
            StringBuilder builder = new StringBuilder().append("").append(((HttpStatusCodeException) throwable).getStatusCode()).append("").append(throwable.getMessage());
            onErrorMessage(builder.toString());
            return;
        }
        // String.valueOf turns a null message into the text null, so onErrorMessage's non-null
        // check cannot fail here.
        onErrorMessage(String.valueOf(throwable.getMessage()));
    }

    /**
     * Beyond the null check this does nothing; error text reaches a caller only through an
     * override.
     */
    public void onErrorMessage(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public void onFinish() {
        // Forwards the end of the request to the onComplete hook, which is empty here.
        onComplete();
    }

    public void onComplete() {
    }

    public void showToast(String code, String message) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(message, "message");
        ToastUtils.showShort(message);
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
     * Bit 1 of defaultsMask replaces dialogText with an empty string; a non-null superCall is
     * rejected with an exception.
     */
    public static  void onRequestStartWithDefaults(BaseJsonCallback callback, String dialogText, int defaultsMask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onRequestStart");
        } else {
            callback.onRequestStart((defaultsMask & 1) != 0 ? "" : dialogText);
        }
    }

    /**
     * Receives the bean parsed from a code 200 body; anything thrown here is caught in onSuccess
     * and reported as an empty error message.
     */
    public abstract void onDataParsed(T bean) throws JSONException;
}
