package app.net.converter;

import com.solmezo.motion.MyApplication;
import com.solmezo.motion.util.device.DeviceManager;

import f.e.a.b.b0;
import f.e.a.b.x_2;
import app.util.DeviceUtils;

import java.io.IOException;

import k.n.c.i_2;

import o.a0;
import o.u_2;
import o.y;

/**
 * Adds the token and the device and app description to every outgoing request before it continues
 * down the chain.
 */
public final class AuthHeaderInterceptor implements u_2 {

    @Override public a0 a( u_2.a chain)  throws IOException {
        i_2.g(chain, "chain");
        y.a builder = chain.M().h();

        // 添加Token 和 设备信息
        String token = x_2.d("sp_base_info").g("sp_key_token");
        i_2.f(token,"getInstance(SP_NAME_BASE\u2026).getString(SP_KEY_TOKEN)");
        // The stored token is sent exactly as read, with no scheme prefix added.
        builder.a("Authorization", token);
        builder.a("device-type", "Android");
        builder.a("system-version", DeviceUtils.INSTANCE.getOsVersion());
        builder.a("android-sdk", DeviceUtils.INSTANCE.getSdkVersion());
        builder.a("app-version-name", DeviceUtils.INSTANCE.getVersionName(MyApplication.Companion.getContext()));
        builder.a("app-version-code", DeviceUtils.INSTANCE.getVersionCode(MyApplication.Companion.getContext()));
        builder.a("mobile-model", DeviceUtils.INSTANCE.getModel());
        builder.a("mobile-brand", DeviceUtils.INSTANCE.getBrand());
        builder.a("y-d-endpoint-type", "APP");
        builder.a("y-d-endpoint-sub-type", "ANDROID");
        // Same value as app-version-name, sent under a second header name.
        builder.a("y-d-endpoint-sub-version", DeviceUtils.INSTANCE.getVersionName(MyApplication.Companion.getContext()));

        DeviceManager deviceManager = DeviceManager.Companion.getInstance();
        String MacAddress = deviceManager.getMacAddress();
        // mirrorId is left out entirely when b0.d rejects the address, rather than sent empty.
        if (!b0.d(MacAddress)) {
            builder.a("mirrorId",  MacAddress);
        }
        return chain.a(builder.b());
    }
}
