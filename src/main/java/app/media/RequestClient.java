package app.media;

import androidx.lifecycle.LifecycleOwner;

import com.solmezo.motion.MyApplication;
import com.solmezo.motion.util.device.DeviceManager;

import app.base.JsonCallback;
import app.util.DeviceUtils;

import f.e.a.b.b0;
import f.e.a.b.x_2;
import f.v.a.c_2;

import h.a.e_2;
import h.a.t.a;

import java.util.HashMap;
import java.util.Map;

import k.n.c.Intrinsics;

import o.s_2;

import org.json.JSONException;

import v.l0;
import v.n0;
import v.o0;

/**
 * Every request method calls onStart first. It then ends with onSuccess or onError, followed by
 * onFinish.
 */
public final class RequestClient {
    public static final RequestClient instance = new RequestClient();

    /**
     * Bit 16 (1 << 4) marks the fifth parameter, tookKey, as omitted, and it falls back to
     * "sp_key_token". marker is ignored.
     */
    public static void postFormWithLifecycle$default(RequestClient requestClient, LifecycleOwner lifecycleOwner, String url, HashMap hashMap, JsonCallback jsonCallback, String tookKey, int defaultMask, Object marker) {
        if ((defaultMask & 16) != 0) {
            tookKey = "sp_key_token";
        }
        requestClient.postFormWithLifecycle(lifecycleOwner, url, hashMap, jsonCallback, tookKey);
    }

    /**
     * onFinish runs after onSuccess only if onSuccess returns normally. A JSONException skips it.
     */
    public static final void onPostFormWithLifecycleSuccess(final JsonCallback jsonCallback, String response) throws JSONException {
        Intrinsics.g(jsonCallback, "$listener");
        Intrinsics.f(response, "it");
        jsonCallback.onSuccess(response);
        jsonCallback.onFinish();
    }

    /**
     * The error path also ends in onFinish, so onFinish follows either outcome.
     */
    public static final void onPostFormWithLifecycleError(final JsonCallback jsonCallback, Throwable error) {
        Intrinsics.g(jsonCallback, "$listener");
        Intrinsics.f(error, "it");
        jsonCallback.onError(error);
        jsonCallback.onFinish();
    }

    public static final void onPostWithLifecycleSuccess(final JsonCallback jsonCallback, String response) throws JSONException {
        Intrinsics.g(jsonCallback, "$listener");
        Intrinsics.f(response, "it");
        jsonCallback.onSuccess(response);
        jsonCallback.onFinish();
    }

    public static final void onPostWithLifecycleError(final JsonCallback jsonCallback, Throwable error) {
        Intrinsics.g(jsonCallback, "$listener");
        Intrinsics.f(error, "it");
        jsonCallback.onError(error);
        jsonCallback.onFinish();
    }

    /**
     * tookKey is the fourth parameter here, hence bit 8 (1 << 3).
     */
    public static void postFormAsync$default(RequestClient requestClient, String url, HashMap hashMap, JsonCallback jsonCallback, String tookKey, int defaultMask, Object marker) {
        if ((defaultMask & 8) != 0) {
            tookKey = "sp_key_token";
        }
        requestClient.postFormAsync(url, hashMap, jsonCallback, tookKey);
    }

    public static final void onPostFormAsyncSuccess(final JsonCallback jsonCallback, String response) throws JSONException {
        Intrinsics.g(jsonCallback, "$listener");
        Intrinsics.f(response, "it");
        jsonCallback.onSuccess(response);
        jsonCallback.onFinish();
    }

    public static final void onPostFormAsyncError(final JsonCallback jsonCallback, Throwable error) {
        Intrinsics.g(jsonCallback, "$listener");
        Intrinsics.f(error, "it");
        jsonCallback.onError(error);
        jsonCallback.onFinish();
    }

    /**
     * tookKey is the second parameter here, hence bit 2 (1 << 1).
     */
    public static o0 createGetRequest$default(RequestClient requestClient, String url, String tookKey, int defaultMask, Object marker) {
        if ((defaultMask & 2) != 0) {
            tookKey = "sp_key_token";
        }
        return requestClient.createGetRequest(url, tookKey);
    }

    /**
     * tookKey is the fourth parameter, hence bit 8.
     */
    public static void getWithLifecycle$default(RequestClient requestClient, LifecycleOwner lifecycleOwner, String url, JsonCallback jsonCallback, String tookKey, int defaultMask, Object marker) {
        if ((defaultMask & 8) != 0) {
            tookKey = "sp_key_token";
        }
        requestClient.getWithLifecycle(lifecycleOwner, url, jsonCallback, tookKey);
    }

    /**
     * tookKey is the fifth parameter, hence bit 16.
     */
    public static void getWithParamsWithLifecycle$default(RequestClient requestClient, LifecycleOwner lifecycleOwner, String url, HashMap hashMap, JsonCallback jsonCallback, String tookKey, int defaultMask, Object marker) {
        if ((defaultMask & 16) != 0) {
            tookKey = "sp_key_token";
        }
        requestClient.getWithParamsWithLifecycle(lifecycleOwner, url, hashMap, jsonCallback, tookKey);
    }

    public static final void onGetWithLifecycleSuccess(final JsonCallback jsonCallback, String response) throws JSONException {
        Intrinsics.g(jsonCallback, "$listener");
        Intrinsics.f(response, "it");
        jsonCallback.onSuccess(response);
        jsonCallback.onFinish();
    }

    public static final void onGetWithLifecycleError(final JsonCallback jsonCallback, Throwable error) {
        Intrinsics.g(jsonCallback, "$listener");
        Intrinsics.f(error, "it");
        jsonCallback.onError(error);
        jsonCallback.onFinish();
    }

    public static final void onGetWithParamsWithLifecycleSuccess(final JsonCallback jsonCallback, String response) throws JSONException {
        Intrinsics.g(jsonCallback, "$listener");
        Intrinsics.f(response, "it");
        jsonCallback.onSuccess(response);
        jsonCallback.onFinish();
    }

    public static final void onGetWithParamsWithLifecycleError(final JsonCallback jsonCallback, Throwable error) {
        Intrinsics.g(jsonCallback, "$listener");
        Intrinsics.f(error, "it");
        jsonCallback.onError(error);
        jsonCallback.onFinish();
    }

    /**
     * tookKey is the fourth parameter, hence bit 8.
     */
    public static void postWithLifecycle$default(RequestClient requestClient, LifecycleOwner lifecycleOwner, String url, JsonCallback jsonCallback, String tookKey, int defaultMask, Object marker) {
        if ((defaultMask & 8) != 0) {
            tookKey = "sp_key_token";
        }
        requestClient.postWithLifecycle(lifecycleOwner, url, jsonCallback, tookKey);
    }

    /**
     * No LifecycleOwner is involved, so nothing here cancels the request or its callbacks when a
     * screen closes, unlike the WithLifecycle variants.
     */
    public final void postFormAsync(String url, HashMap<String, Object> hashMap, final JsonCallback jsonCallback, String tookKey) {
        Intrinsics.g(url, "url");
        Intrinsics.g(hashMap, "params");
        Intrinsics.g(jsonCallback, "listener");
        Intrinsics.g(tookKey, "tookKey");
        // onStart fires before the request is built. Anything thrown from here until the request
        // is sent leaves onStart without a matching onFinish.
        jsonCallback.onStart();
        n0 request = l0.q(url);
        // HashMap order is unspecified, so form fields are not added in the caller's insertion
        // order.
        for (Map.Entry next : hashMap.entrySet()) {
            request.g((String) next.getKey(), next.getValue());
        }
        s_2.a headersBuilder = request.m();
        Intrinsics.f(headersBuilder, "mRxHttpFormParam.headersBuilder");
        applyHeaders(headersBuilder, tookKey);
        request.f().i(a.a()).f(response -> RequestClient.onPostFormAsyncSuccess(jsonCallback, response),
                error -> RequestClient.onPostFormAsyncError(jsonCallback, error));
    }

    /**
     * Every request gets the same header set. Only the Authorization value depends on tookKey.
     */
    public final void applyHeaders(s_2.a headersBuilder, String tookKey) {
        // The token is read from the "sp_base_info" store under tookKey and sent as it is, with no
        // scheme prefix.
        String token = x_2.d("sp_base_info").g(tookKey);
        Intrinsics.f(token, "getInstance(com.solmezo.mot\u2026_INFO).getString(tookKey)");
        headersBuilder.a("Authorization", token);
        headersBuilder.a("device-type", "Android");
        DeviceUtils deviceUtils = DeviceUtils.instance;
        headersBuilder.a("system-version", deviceUtils.getOsVersion());
        headersBuilder.a("android-sdk", deviceUtils.getSdkVersion());
        MyApplication.Companion companion = MyApplication.companion;
        // The version name is sent twice, here and as y-d-endpoint-sub-version.
        headersBuilder.a("app-version-name", deviceUtils.getVersionName(companion.getContext()));
        headersBuilder.a("app-version-code", deviceUtils.getVersionCode(companion.getContext()));
        headersBuilder.a("mobile-model", deviceUtils.getModel());
        headersBuilder.a("mobile-brand", deviceUtils.getBrand());
        headersBuilder.a("y-d-endpoint-type", "APP");
        headersBuilder.a("y-d-endpoint-sub-type", "ANDROID");
        headersBuilder.a("y-d-endpoint-sub-version", deviceUtils.getVersionName(companion.getContext()));
        String macAddress = DeviceManager.companion.getInstance().getMacAddress();
        // mirrorId is added only when b0.d returns false for the address. Otherwise the header is
        // absent.
        if (!b0.d(macAddress)) {
            Intrinsics.d(macAddress);
            headersBuilder.a("mirrorId", toMirrorId(macAddress));
        }
    }

    /**
     * Builds the GET with headers but does not send it. The caller runs it.
     */
    public final o0 createGetRequest(String url, String tookKey) {
        Intrinsics.g(url, "url");
        Intrinsics.g(tookKey, "tookKey");
        o0 request = l0.l(url);
        Intrinsics.f(request, "get(url)");
        s_2.a headersBuilder = request.m();
        Intrinsics.f(headersBuilder, "mRxHttpFormParam.headersBuilder");
        applyHeaders(headersBuilder, tookKey);
        return request;
    }

    /**
     * Returns a fresh map on every call, so callers never share parameters.
     */
    public final HashMap<String, Object> newParams() {
        return new HashMap<>();
    }

    public final void getWithLifecycle(LifecycleOwner lifecycleOwner, String url, final JsonCallback jsonCallback, String tookKey) {
        Intrinsics.g(lifecycleOwner, "lifecycleOwner");
        Intrinsics.g(url, "url");
        Intrinsics.g(jsonCallback, "listener");
        Intrinsics.g(tookKey, "tookKey");
        jsonCallback.onStart();
        o0 request = l0.l(url);
        s_2.a headersBuilder = request.m();
        Intrinsics.f(headersBuilder, "mRxHttpFormParam.headersBuilder");
        applyHeaders(headersBuilder, tookKey);
        e_2<String> stringObservable = request.f();
        Intrinsics.f(stringObservable, "mRxHttpFormParam.asString()");
        c_2.a(stringObservable, lifecycleOwner).a(response -> RequestClient.onGetWithLifecycleSuccess(jsonCallback, response),
                error -> RequestClient.onGetWithLifecycleError(jsonCallback, error));
    }

    public final void getWithParamsWithLifecycle(LifecycleOwner lifecycleOwner, String url, HashMap<String, Object> hashMap, final JsonCallback jsonCallback, String tookKey) {
        Intrinsics.g(lifecycleOwner, "lifecycleOwner");
        Intrinsics.g(url, "url");
        Intrinsics.g(hashMap, "params");
        Intrinsics.g(jsonCallback, "listener");
        Intrinsics.g(tookKey, "tookKey");
        jsonCallback.onStart();
        o0 request = l0.l(url);
        for (Map.Entry next : hashMap.entrySet()) {
            request.g((String) next.getKey(), next.getValue());
        }
        s_2.a headersBuilder = request.m();
        Intrinsics.f(headersBuilder, "mRxHttpFormParam.headersBuilder");
        applyHeaders(headersBuilder, tookKey);
        e_2<String> stringObservable = request.f();
        Intrinsics.f(stringObservable, "mRxHttpFormParam.asString()");
        c_2.a(stringObservable, lifecycleOwner).a(response -> RequestClient.onGetWithParamsWithLifecycleSuccess(jsonCallback, response),
                error -> RequestClient.onGetWithParamsWithLifecycleError(jsonCallback, error));
    }

    public final void postWithLifecycle(LifecycleOwner lifecycleOwner, String url, final JsonCallback jsonCallback, String tookKey) {
        Intrinsics.g(lifecycleOwner, "lifecycleOwner");
        Intrinsics.g(url, "url");
        Intrinsics.g(jsonCallback, "listener");
        Intrinsics.g(tookKey, "tookKey");
        jsonCallback.onStart();
        // No parameters are added, so this POST carries only the shared headers.
        n0 request = l0.q(url);
        s_2.a headersBuilder = request.m();
        Intrinsics.f(headersBuilder, "mRxHttpFormParam.headersBuilder");
        applyHeaders(headersBuilder, tookKey);
        e_2<String> stringObservable = request.f();
        Intrinsics.f(stringObservable, "mRxHttpFormParam.asString()");
        c_2.a(stringObservable, lifecycleOwner).a(response -> RequestClient.onPostWithLifecycleSuccess(jsonCallback, response),
                error -> RequestClient.onPostWithLifecycleError(jsonCallback, error));
    }

    public final void postFormWithLifecycle(LifecycleOwner lifecycleOwner, String url, HashMap<String, Object> hashMap, final JsonCallback jsonCallback, String tookKey) {
        Intrinsics.g(lifecycleOwner, "lifecycleOwner");
        Intrinsics.g(url, "url");
        Intrinsics.g(hashMap, "params");
        Intrinsics.g(jsonCallback, "listener");
        Intrinsics.g(tookKey, "tookKey");
        jsonCallback.onStart();
        n0 request = l0.q(url);
        for (Map.Entry next : hashMap.entrySet()) {
            request.g((String) next.getKey(), next.getValue());
        }
        s_2.a headersBuilder = request.m();
        Intrinsics.f(headersBuilder, "mRxHttpFormParam.headersBuilder");
        applyHeaders(headersBuilder, tookKey);
        e_2<String> stringObservable = request.f();
        Intrinsics.f(stringObservable, "mRxHttpFormParam.asString()");
        c_2.a(stringObservable, lifecycleOwner).a(response -> RequestClient.onPostFormWithLifecycleSuccess(jsonCallback, response),
                error -> RequestClient.onPostFormWithLifecycleError(jsonCallback, error));
    }

    // The id is sent unchanged.
    public final String toMirrorId(String str) {
        return str;
    }
}
