/*
 * OkHttp interceptor that copies each outgoing request and adds an authorization token, a fixed
 * set of client and device headers and, when present, a mirrorId header, then passes the copy down
 * the chain. The token comes from the sp_base_info shared preferences. Version and hardware values
 * come from DeviceUtils using the application context from MyApplication, and the address comes
 * from the DeviceManager singleton.
 */
package app.net.converter;

import com.solmezo.motion.MyApplication;
import com.solmezo.motion.util.device.DeviceManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SPUtils;
import app.util.DeviceUtils;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {

    @Override public Response intercept( Interceptor.Chain chain)  throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();

        // 添加Token 和 设备信息
        String token = SPUtils.getInstance("sp_base_info").getString("sp_key_token");
        // The Kotlin check throws if the preference lookup yields null, so the request fails
        // before the Authorization header is added.
        Intrinsics.checkNotNullExpressionValue(token,"getInstance(SP_NAME_BASE\u2026).getString(SP_KEY_TOKEN)");
        builder.addHeader("Authorization", token);
        builder.addHeader("device-type", "Android");
        builder.addHeader("system-version", DeviceUtils.INSTANCE.getOsVersion());
        builder.addHeader("android-sdk", DeviceUtils.INSTANCE.getSdkVersion());
        builder.addHeader("app-version-name", DeviceUtils.INSTANCE.getVersionName(MyApplication.Companion.getContext()));
        builder.addHeader("app-version-code", DeviceUtils.INSTANCE.getVersionCode(MyApplication.Companion.getContext()));
        builder.addHeader("mobile-model", DeviceUtils.INSTANCE.getModel());
        builder.addHeader("mobile-brand", DeviceUtils.INSTANCE.getBrand());
        builder.addHeader("y-d-endpoint-type", "APP");
        builder.addHeader("y-d-endpoint-sub-type", "ANDROID");
        // This carries the same getVersionName value as app-version-name above, so both headers
        // always match.
        builder.addHeader("y-d-endpoint-sub-version", DeviceUtils.INSTANCE.getVersionName(MyApplication.Companion.getContext()));

        DeviceManager deviceManager = DeviceManager.Companion.getInstance();
        String macAddress = deviceManager.getMacAddress();
        // mirrorId is left out entirely when StringUtils.isEmpty rejects the address, rather than sent empty.
        if (!StringUtils.isEmpty(macAddress)) {
            builder.addHeader("mirrorId",  macAddress);
        }
        // The incoming request object is left as it was; proceed receives the rebuilt copy with
        // every added header.
        return chain.proceed(builder.build());
    }
}
