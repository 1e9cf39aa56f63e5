/*
 * Builds HTTP requests with RxHttp, gives each one the header set from applyHeaders, and reports
 * the string response to a JsonCallback. Each sending method calls onStart on the caller's thread,
 * adds the map's entries as form fields or query parameters, adds the headers, then subscribes
 * with results observed on the main thread. There the success handler calls onSuccess then
 * onFinish, and the error handler calls onError then onFinish. The lifecycle variants bind the
 * subscription to a LifecycleOwner through RxLife; postFormAsync does not. The short overloads and
 * the WithDefaults helpers fall back to the preference key "sp_key_token".
 */
package app.media;

import androidx.lifecycle.LifecycleOwner;

import com.solmezo.motion.MyApplication;
import com.solmezo.motion.util.device.DeviceManager;

import app.base.JsonCallback;
import app.util.DeviceUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SPUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;

import org.json.JSONException;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

public final class RequestClient {
    /**
     * Every method is static, so this instance only serves as the receiver argument of the
     * WithDefaults helpers.
     */
    public static final RequestClient instance = new RequestClient();

    /**
     * Bit 16 (1 << 4) marks the fifth parameter, tokenKey, as omitted, and it falls back to
     * "sp_key_token". marker is ignored.
     */
    public static void postFormWithLifecycleWithDefaults(RequestClient requestClient, LifecycleOwner lifecycleOwner, String url, HashMap hashMap, JsonCallback jsonCallback, String tokenKey, int defaultMask, Object marker) {
        // Only bit 16 is tested. A mask of 16 or 24 replaces the key, while 8 keeps the caller's
        // tokenKey.
        if ((defaultMask & 16) != 0) {
            tokenKey = "sp_key_token";
        }
        requestClient.postFormWithLifecycle(lifecycleOwner, url, hashMap, jsonCallback, tokenKey);
    }

    /**
     * checkNotNullExpressionValue throws on a null response; otherwise onFinish follows onSuccess,
     * so onFinish marks the end of either outcome.
     */
    public static final void onPostFormWithLifecycleSuccess(final JsonCallback jsonCallback, String response) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonCallback, "$listener");
        Intrinsics.checkNotNullExpressionValue(response, "it");
        jsonCallback.onSuccess(response);
        jsonCallback.onFinish();
    }

    /**
     * On failure the listener gets the stream's Throwable, then onFinish; onSuccess is not called.
     */
    public static final void onPostFormWithLifecycleError(final JsonCallback jsonCallback, Throwable error) {
        Intrinsics.checkNotNullParameter(jsonCallback, "$listener");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        jsonCallback.onError(error);
        jsonCallback.onFinish();
    }

    /**
     * Same order as the form handlers: onSuccess, then onFinish.
     */
    public static final void onPostWithLifecycleSuccess(final JsonCallback jsonCallback, String response) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonCallback, "$listener");
        Intrinsics.checkNotNullExpressionValue(response, "it");
        jsonCallback.onSuccess(response);
        jsonCallback.onFinish();
    }

    /**
     * onError, then onFinish, as in the other error handlers.
     */
    public static final void onPostWithLifecycleError(final JsonCallback jsonCallback, Throwable error) {
        Intrinsics.checkNotNullParameter(jsonCallback, "$listener");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        jsonCallback.onError(error);
        jsonCallback.onFinish();
    }

    /**
     * tokenKey is the fourth parameter here, hence bit 8 (1 << 3).
     */
    public static void postFormAsyncWithDefaults(RequestClient requestClient, String url, HashMap hashMap, JsonCallback jsonCallback, String tokenKey, int defaultMask, Object marker) {
        // For example a mask of 8 sends the request with "sp_key_token", and a mask of 0 keeps the
        // caller's key.
        if ((defaultMask & 8) != 0) {
            tokenKey = "sp_key_token";
        }
        requestClient.postFormAsync(url, hashMap, jsonCallback, tokenKey);
    }

    /**
     * Handles postFormAsync results, which have no lifecycle binding.
     */
    public static final void onPostFormAsyncSuccess(final JsonCallback jsonCallback, String response) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonCallback, "$listener");
        Intrinsics.checkNotNullExpressionValue(response, "it");
        jsonCallback.onSuccess(response);
        jsonCallback.onFinish();
    }

    public static final void onPostFormAsyncError(final JsonCallback jsonCallback, Throwable error) {
        Intrinsics.checkNotNullParameter(jsonCallback, "$listener");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        jsonCallback.onError(error);
        jsonCallback.onFinish();
    }

    /**
     * tokenKey is the second parameter here, hence bit 2 (1 << 1).
     */
    public static RxHttpNoBodyParam createGetRequestWithDefaults(RequestClient requestClient, String url, String tokenKey, int defaultMask, Object marker) {
        // Bit 2 only; with it set, the request reads the token stored under "sp_key_token".
        if ((defaultMask & 2) != 0) {
            tokenKey = "sp_key_token";
        }
        // Returns the built request without sending it, so no listener is called.
        return requestClient.createGetRequest(url, tokenKey);
    }

    /**
     * tokenKey is the fourth parameter, hence bit 8.
     */
    public static void getWithLifecycleWithDefaults(RequestClient requestClient, LifecycleOwner lifecycleOwner, String url, JsonCallback jsonCallback, String tokenKey, int defaultMask, Object marker) {
        // A mask of 8 replaces the key; other bits are ignored.
        if ((defaultMask & 8) != 0) {
            tokenKey = "sp_key_token";
        }
        requestClient.getWithLifecycle(lifecycleOwner, url, jsonCallback, tokenKey);
    }

    /**
     * tokenKey is the fifth parameter, hence bit 16.
     */
    public static void getWithParamsWithLifecycleWithDefaults(RequestClient requestClient, LifecycleOwner lifecycleOwner, String url, HashMap hashMap, JsonCallback jsonCallback, String tokenKey, int defaultMask, Object marker) {
        // Same rule as postFormWithLifecycleWithDefaults, because tokenKey again sits fifth.
        if ((defaultMask & 16) != 0) {
            tokenKey = "sp_key_token";
        }
        requestClient.getWithParamsWithLifecycle(lifecycleOwner, url, hashMap, jsonCallback, tokenKey);
    }

    /**
     * onSuccess, then onFinish, for getWithLifecycle.
     */
    public static final void onGetWithLifecycleSuccess(final JsonCallback jsonCallback, String response) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonCallback, "$listener");
        Intrinsics.checkNotNullExpressionValue(response, "it");
        jsonCallback.onSuccess(response);
        jsonCallback.onFinish();
    }

    public static final void onGetWithLifecycleError(final JsonCallback jsonCallback, Throwable error) {
        Intrinsics.checkNotNullParameter(jsonCallback, "$listener");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        jsonCallback.onError(error);
        jsonCallback.onFinish();
    }

    /**
     * onSuccess, then onFinish, for getWithParamsWithLifecycle.
     */
    public static final void onGetWithParamsWithLifecycleSuccess(final JsonCallback jsonCallback, String response) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonCallback, "$listener");
        Intrinsics.checkNotNullExpressionValue(response, "it");
        jsonCallback.onSuccess(response);
        jsonCallback.onFinish();
    }

    public static final void onGetWithParamsWithLifecycleError(final JsonCallback jsonCallback, Throwable error) {
        Intrinsics.checkNotNullParameter(jsonCallback, "$listener");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        jsonCallback.onError(error);
        jsonCallback.onFinish();
    }

    /**
     * tokenKey is the fourth parameter, hence bit 8.
     */
    public static void postWithLifecycleWithDefaults(RequestClient requestClient, LifecycleOwner lifecycleOwner, String url, JsonCallback jsonCallback, String tokenKey, int defaultMask, Object marker) {
        // Bit 8 only, because tokenKey is the fourth parameter.
        if ((defaultMask & 8) != 0) {
            tokenKey = "sp_key_token";
        }
        requestClient.postWithLifecycle(lifecycleOwner, url, jsonCallback, tokenKey);
    }

    /**
     * Unlike the lifecycle variants, this subscription is bound to no LifecycleOwner, so the
     * handlers run on the main thread whenever the response arrives.
     */
    public static final void postFormAsync(String url, HashMap<String, Object> hashMap, final JsonCallback jsonCallback, String tokenKey) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(hashMap, "params");
        Intrinsics.checkNotNullParameter(jsonCallback, "listener");
        Intrinsics.checkNotNullParameter(tokenKey, "tookKey");
        // onStart runs synchronously before the request is built, so it comes before every other
        // listener call.
        jsonCallback.onStart();
        RxHttpFormParam request = RxHttp.postForm(url);
        // Each entry becomes one form field, with keys cast to String. HashMap iteration order is
        // unspecified, so field order may vary, and an empty map posts a form with no fields.
        for (Map.Entry next : hashMap.entrySet()) {
            request.add((String) next.getKey(), next.getValue());
        }
        Headers.Builder headersBuilder = request.getHeadersBuilder();
        Intrinsics.checkNotNullExpressionValue(headersBuilder, "mRxHttpFormParam.headersBuilder");
        // Headers are added to the builder before asString, so they are part of the request that
        // subscribing sends.
        applyHeaders(headersBuilder, tokenKey);
        // observeOn delivers both outcomes to the main thread, where the handlers call the
        // listener.
        request.asString().observeOn(AndroidSchedulers.mainThread()).subscribe(response -> RequestClient.onPostFormAsyncSuccess(jsonCallback, response),
                error -> RequestClient.onPostFormAsyncError(jsonCallback, error));
    }

    /**
     * Every request gets the same header set. Only the Authorization value depends on tokenKey.
     */
    public static final void applyHeaders(Headers.Builder headersBuilder, String tokenKey) {
        // Reads tokenKey from the "sp_base_info" preference store. checkNotNullExpressionValue on
        // the next line throws if this yields null.
        String token = SPUtils.getInstance("sp_base_info").getString(tokenKey);
        Intrinsics.checkNotNullExpressionValue(token, "getInstance(com.solmezo.mot\u2026_INFO).getString(tookKey)");
        // Headers.Builder.add appends rather than replaces, so a second call on the same builder
        // repeats every header. okhttp throws on a null value or on characters outside its allowed
        // header set, and that holds for each device string below.
        headersBuilder.add("Authorization", token);
        headersBuilder.add("device-type", "Android");
        DeviceUtils deviceUtils = DeviceUtils.instance;
        headersBuilder.add("system-version", deviceUtils.getOsVersion());
        headersBuilder.add("android-sdk", deviceUtils.getSdkVersion());
        MyApplication.Companion companion = MyApplication.Companion;
        // app-version-name and y-d-endpoint-sub-version both carry the same version name, read
        // from the application context.
        headersBuilder.add("app-version-name", deviceUtils.getVersionName(companion.getContext()));
        headersBuilder.add("app-version-code", deviceUtils.getVersionCode(companion.getContext()));
        headersBuilder.add("mobile-model", deviceUtils.getModel());
        headersBuilder.add("mobile-brand", deviceUtils.getBrand());
        headersBuilder.add("y-d-endpoint-type", "APP");
        headersBuilder.add("y-d-endpoint-sub-type", "ANDROID");
        headersBuilder.add("y-d-endpoint-sub-version", deviceUtils.getVersionName(companion.getContext()));
        String macAddress = DeviceManager.Companion.getInstance().getMacAddress();
        // mirrorId is added only when StringUtils.isEmpty returns false for the address. Otherwise the header is
        // absent.
        if (!StringUtils.isEmpty(macAddress)) {
            // StringUtils.isEmpty treats null as empty, so macAddress is non-null here.
            Intrinsics.checkNotNull(macAddress);
            headersBuilder.add("mirrorId", toMirrorId(macAddress));
        }
    }

    public static final RxHttpNoBodyParam createGetRequest(String url, String tokenKey) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(tokenKey, "tookKey");
        // Builds a GET with headers but neither subscribes nor calls a listener; the caller sends
        // it.
        RxHttpNoBodyParam request = RxHttp.get(url);
        Intrinsics.checkNotNullExpressionValue(request, "get(url)");
        Headers.Builder headersBuilder = request.getHeadersBuilder();
        Intrinsics.checkNotNullExpressionValue(headersBuilder, "mRxHttpFormParam.headersBuilder");
        applyHeaders(headersBuilder, tokenKey);
        return request;
    }

    /**
     * Each call returns a new empty map, so callers do not share parameter maps.
     */
    public static final HashMap<String, Object> newParams() {
        return new HashMap<>();
    }

    /**
     * Adds no parameters, so any query has to be part of url already.
     */
    public static final void getWithLifecycle(LifecycleOwner lifecycleOwner, String url, final JsonCallback jsonCallback, String tokenKey) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(jsonCallback, "listener");
        Intrinsics.checkNotNullParameter(tokenKey, "tookKey");
        // onStart comes before the request is built, as in every sending method.
        jsonCallback.onStart();
        RxHttpNoBodyParam request = RxHttp.get(url);
        Headers.Builder headersBuilder = request.getHeadersBuilder();
        Intrinsics.checkNotNullExpressionValue(headersBuilder, "mRxHttpFormParam.headersBuilder");
        applyHeaders(headersBuilder, tokenKey);
        Observable<String> stringObservable = request.asString();
        Intrinsics.checkNotNullExpressionValue(stringObservable, "mRxHttpFormParam.asString()");
        // RxLife binds the subscription to lifecycleOwner, and observeOn puts both handlers on the
        // main thread.
        stringObservable.observeOn(AndroidSchedulers.mainThread()).as(RxLife.<String>as(lifecycleOwner)).subscribe(response -> RequestClient.onGetWithLifecycleSuccess(jsonCallback, response),
                error -> RequestClient.onGetWithLifecycleError(jsonCallback, error));
    }

    public static final void getWithParamsWithLifecycle(LifecycleOwner lifecycleOwner, String url, HashMap<String, Object> hashMap, final JsonCallback jsonCallback, String tokenKey) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(hashMap, "params");
        Intrinsics.checkNotNullParameter(jsonCallback, "listener");
        Intrinsics.checkNotNullParameter(tokenKey, "tookKey");
        jsonCallback.onStart();
        RxHttpNoBodyParam request = RxHttp.get(url);
        // Each entry becomes one query parameter, in unspecified HashMap order; an empty map adds
        // nothing.
        for (Map.Entry next : hashMap.entrySet()) {
            request.add((String) next.getKey(), next.getValue());
        }
        Headers.Builder headersBuilder = request.getHeadersBuilder();
        Intrinsics.checkNotNullExpressionValue(headersBuilder, "mRxHttpFormParam.headersBuilder");
        applyHeaders(headersBuilder, tokenKey);
        Observable<String> stringObservable = request.asString();
        Intrinsics.checkNotNullExpressionValue(stringObservable, "mRxHttpFormParam.asString()");
        // Same lifecycle binding and main-thread delivery as getWithLifecycle.
        stringObservable.observeOn(AndroidSchedulers.mainThread()).as(RxLife.<String>as(lifecycleOwner)).subscribe(response -> RequestClient.onGetWithParamsWithLifecycleSuccess(jsonCallback, response),
                error -> RequestClient.onGetWithParamsWithLifecycleError(jsonCallback, error));
    }

    public static final void postWithLifecycle(LifecycleOwner lifecycleOwner, String url, final JsonCallback jsonCallback, String tokenKey) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(jsonCallback, "listener");
        Intrinsics.checkNotNullParameter(tokenKey, "tookKey");
        jsonCallback.onStart();
        // A form POST with no fields: only the headers from applyHeaders are set.
        RxHttpFormParam request = RxHttp.postForm(url);
        Headers.Builder headersBuilder = request.getHeadersBuilder();
        Intrinsics.checkNotNullExpressionValue(headersBuilder, "mRxHttpFormParam.headersBuilder");
        applyHeaders(headersBuilder, tokenKey);
        Observable<String> stringObservable = request.asString();
        Intrinsics.checkNotNullExpressionValue(stringObservable, "mRxHttpFormParam.asString()");
        // Bound to lifecycleOwner like the other lifecycle variants.
        stringObservable.observeOn(AndroidSchedulers.mainThread()).as(RxLife.<String>as(lifecycleOwner)).subscribe(response -> RequestClient.onPostWithLifecycleSuccess(jsonCallback, response),
                error -> RequestClient.onPostWithLifecycleError(jsonCallback, error));
    }

    public static final void postFormWithLifecycle(LifecycleOwner lifecycleOwner, String url, HashMap<String, Object> hashMap, final JsonCallback jsonCallback, String tokenKey) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(hashMap, "params");
        Intrinsics.checkNotNullParameter(jsonCallback, "listener");
        Intrinsics.checkNotNullParameter(tokenKey, "tookKey");
        jsonCallback.onStart();
        RxHttpFormParam request = RxHttp.postForm(url);
        // Same field building as postFormAsync, in unspecified HashMap order.
        for (Map.Entry next : hashMap.entrySet()) {
            request.add((String) next.getKey(), next.getValue());
        }
        Headers.Builder headersBuilder = request.getHeadersBuilder();
        Intrinsics.checkNotNullExpressionValue(headersBuilder, "mRxHttpFormParam.headersBuilder");
        applyHeaders(headersBuilder, tokenKey);
        Observable<String> stringObservable = request.asString();
        Intrinsics.checkNotNullExpressionValue(stringObservable, "mRxHttpFormParam.asString()");
        // Routed to the postForm handlers: onSuccess or onError, then onFinish.
        stringObservable.observeOn(AndroidSchedulers.mainThread()).as(RxLife.<String>as(lifecycleOwner)).subscribe(response -> RequestClient.onPostFormWithLifecycleSuccess(jsonCallback, response),
                error -> RequestClient.onPostFormWithLifecycleError(jsonCallback, error));
    }

    // The Kotlin callers leave tookKey at its default, "sp_key_token".
    public static void postFormWithLifecycle(LifecycleOwner lifecycleOwner, String url, HashMap<String, Object> hashMap, JsonCallback jsonCallback) {
        postFormWithLifecycle(lifecycleOwner, url, hashMap, jsonCallback, "sp_key_token");
    }

    public static void postFormAsync(String url, HashMap<String, Object> hashMap, JsonCallback jsonCallback) {
        // Same default key as the other short overloads, and the same result as
        // postFormAsyncWithDefaults with bit 8 set.
        postFormAsync(url, hashMap, jsonCallback, "sp_key_token");
    }

    public static RxHttpNoBodyParam createGetRequest(String url) {
        // Returns an unsent request whose Authorization value is the token under "sp_key_token".
        return createGetRequest(url, "sp_key_token");
    }

    public static void getWithLifecycle(LifecycleOwner lifecycleOwner, String url, JsonCallback jsonCallback) {
        // Same as getWithLifecycleWithDefaults with bit 8 set.
        getWithLifecycle(lifecycleOwner, url, jsonCallback, "sp_key_token");
    }

    public static void getWithParamsWithLifecycle(LifecycleOwner lifecycleOwner, String url, HashMap<String, Object> hashMap, JsonCallback jsonCallback) {
        // Same as getWithParamsWithLifecycleWithDefaults with bit 16 set.
        getWithParamsWithLifecycle(lifecycleOwner, url, hashMap, jsonCallback, "sp_key_token");
    }

    public static void postWithLifecycle(LifecycleOwner lifecycleOwner, String url, JsonCallback jsonCallback) {
        // Same as postWithLifecycleWithDefaults with bit 8 set.
        postWithLifecycle(lifecycleOwner, url, jsonCallback, "sp_key_token");
    }

    // The id is sent unchanged.
    public static final String toMirrorId(String id) {
        return id;
    }
}
