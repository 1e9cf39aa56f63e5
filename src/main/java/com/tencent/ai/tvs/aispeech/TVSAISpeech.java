/*
 * Static entry point for reading and setting the TTS voice of a bot or device. Each public method
 * logs its call, requires a non-null callback, checks the product ID (and the device number where
 * one is needed) and, if the checks pass, hands the call to one shared AISpeechApi. IDs that fail
 * validation never reach the network; they are reported at once through callback.onError(-233006).
 * Results reach the caller only through the callback.
 */
package com.tencent.ai.tvs.aispeech;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.ai.tvs.LoginProxy;
import com.tencent.ai.tvs.aispeech.api.AISpeechApi;
import com.tencent.ai.tvs.aispeech.api.WupAISpeechApi;
import com.tencent.ai.tvs.base.log.DMLog;
import com.tencent.ai.tvs.base.util.Validator;
import com.tencent.ai.tvs.core.account.AuthDelegate;
import com.tencent.ai.tvs.core.common.TVSAISpeechItem;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSCallback1;
import com.tencent.ai.tvs.core.common.TVSTTSConfig;

import java.util.ArrayList;

public final class TVSAISpeech {
    /**
     * Built once when the class is loaded, from the auth delegate that LoginProxy holds at that
     * moment; all three methods share this single instance.
     */
    private static final AISpeechApi speechApi = ApiFactory.create(LoginProxy.getInstance().getAuthDelegate());

    /**
     * Private so the class is used only through its static methods.
     */
    private TVSAISpeech() {
    }

    /**
     * 获取Bot支持的音色列表
     *
     * @param productID 产品ID
     * @param callback 回调接口
     */
    public static void getBotAISpeechOption(String productID, @NonNull final TVSCallback1<ArrayList<TVSAISpeechItem>> callback) {
        DMLog.i("TVSAISpeech", "getBotAISpeechOption: productID = [[MASKED]], callback = [" + callback + "]");
        // A null callback is rejected before validation, because every later path, including the
        // validation failure, reports through it.
        Validator.mustNotBeNull(callback, "callback must not be null");
        if (!Validator.isProductId(productID)) {
            callback.onError(-233006);
            return;
        }
        speechApi.getBotAISpeechOption(productID, callback);
    }

    /**
     * 获取设备当前正在使用的发音人
     *
     * @param productID 产品ID
     * @param dsn       设备号
     * @param callback  回调接口
     */
    public static void getDeviceAISpeech(String productID, String dsn, @NonNull final TVSCallback1<TVSAISpeechItem> callback) {
        DMLog.i("TVSAISpeech", "getBotAISpeechOption: productID = [[MASKED]], callback = [" + callback + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        // Both the product ID and the device number must pass; if either fails, -233006 is
        // reported and no request is sent.
        if (!Validator.isProductId(productID) || !Validator.isDsn(dsn)) {
            callback.onError(-233006);
            return;
        }
        speechApi.getDeviceAISpeech(productID, dsn, callback);
    }

    /**
     * 设置发音人
     *
     * @param productID 产品ID
     * @param dsn  设备号
     * @param speechID 发音人ID
     * @param ttsConfig 音色配置
     * @param callback 回调接口
     */
    public static void setDeviceAISpeech(String productID, String dsn, String speechID, @Nullable TVSTTSConfig ttsConfig, @NonNull final TVSCallback callback) {
        DMLog.i("TVSAISpeech", "setDeviceAISpeech: productID = [[MASKED]], dsn = [" + dsn + "], speechID = [" + speechID
                + "], ttsConfig = [" + ttsConfig + "], callback = [" + callback + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        // speechID and ttsConfig are not checked here; a null ttsConfig is passed on as is.
        if (!Validator.isProductId(productID) || !Validator.isDsn(dsn)) {
            callback.onError(-233006);
            return;
        }
        speechApi.setDeviceAISpeech(productID, dsn, speechID, ttsConfig, callback);
    }

    /**
     * The implementation is chosen in one place: create always yields a WupAISpeechApi bound to
     * the given delegate.
     */
    public static class ApiFactory {
        public static AISpeechApi create(AuthDelegate authDelegate) {
            return createApi(authDelegate);
        }

        private static AISpeechApi createApi(AuthDelegate authDelegate) {
            return new WupAISpeechApi(authDelegate);
        }
    }
}
