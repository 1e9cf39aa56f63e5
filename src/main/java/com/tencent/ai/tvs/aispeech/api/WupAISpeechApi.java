/*
 * Implements the voice calls as WUP requests to the DobbyTVSOCMS service. Each method fills a
 * request object, sends it with a fresh response object to decode into, and converts the reply in
 * an anonymous WupOneOneCallback. A reply counts as success only when its retCode is 0; any other
 * retCode, and any transport error from WupManager, is logged and passed to the caller's onError
 * with that code. Server AISpeechItem records are copied field by field into TVSAISpeechItem, with
 * a nested TVSTTSConfig holding speed and volume. The two device methods also read the current
 * account from the AuthDelegate and fail with -233004 when it has no platform.
 */
package com.tencent.ai.tvs.aispeech.api;

import SmartService.AISpeechItem;
import SmartService.GetBotAISpeechOptionReq;
import SmartService.GetBotAISpeechOptionResp;
import SmartService.GetDeviceAISpeechReq;
import SmartService.GetDeviceAISpeechResp;
import SmartService.SetDeviceAISpeechReq;
import SmartService.SetDeviceAISpeechResp;
import SmartService.TTSConfigs;
import SmartService.TVSOCMSAcctBaseInfo;

import androidx.annotation.NonNull;

import com.tencent.ai.tvs.base.log.DMLog;
import com.tencent.ai.tvs.base.util.TvsDeviceUtil;
import com.tencent.ai.tvs.base.util.WupEnumUtil;
import com.tencent.ai.tvs.base.wup.WupManager;
import com.tencent.ai.tvs.core.account.AuthDelegate;
import com.tencent.ai.tvs.core.account.TVSAccountInfo;
import com.tencent.ai.tvs.core.common.TVSAISpeechItem;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSCallback1;
import com.tencent.ai.tvs.core.common.TVSTTSConfig;

import java.util.ArrayList;

public class WupAISpeechApi implements AISpeechApi {
    /**
     * Source of the logged-in account. It is read on every device call rather than stored, so a
     * later login is picked up.
     */
    private final AuthDelegate authDelegate;
    /**
     * Request sender reused by getBotAISpeechOption and setDeviceAISpeech.
     */
    private WupManager wupManager = new WupManager();

    public WupAISpeechApi(AuthDelegate authDelegate) {
        this.authDelegate = authDelegate;
    }

    @Override
    public void getBotAISpeechOption(String productID, @NonNull final TVSCallback1<ArrayList<TVSAISpeechItem>> callback) {
        GetBotAISpeechOptionReq req = new GetBotAISpeechOptionReq();
        // Only an app key derived from the product ID is sent; this listing carries no user
        // account.
        req.strAppKey = TvsDeviceUtil.getAppKey(productID);
        // Arguments are the service name, the function name, the key for the request, the request
        // itself, the key for the response and an empty response object to decode into.
        wupManager.sendOneOneRequest(
                "DobbyTVSOCMS",
                "getBotAISpeechOption",
                "request",
                req,
                "response",
                new GetBotAISpeechOptionResp(),
                new WupManager.WupOneOneCallback() {
                    @Override
                    public void onSuccess(Object rsp) {
                        GetBotAISpeechOptionResp response = (GetBotAISpeechOptionResp) rsp;
                        // A delivered reply can still carry a server error. Its retCode is
                        // forwarded unchanged, so callers receive server codes and local codes
                        // through the same onError.
                        if (response.retCode != 0) {
                            DMLog.e("WupAiSpeechApi",
                                    "getBotAiSpeechOption: response.retCode = [" + response.retCode + "]"
                                            + ", response.errMsg = [" + response.errMsg + "]");
                            callback.onError(response.retCode);
                            return;
                        }

                        ArrayList<TVSAISpeechItem> speechLists = new ArrayList<>();
                        // An empty aiSpeechLists gives an empty list on success, not an error.
                        for (AISpeechItem item : response.aiSpeechLists) {
                            TVSAISpeechItem tvsBotSpeechItem = new TVSAISpeechItem();
                            tvsBotSpeechItem.speechID = item.strSpeechID;
                            tvsBotSpeechItem.speechName = item.strSpeechName;
                            tvsBotSpeechItem.isDefaultOption = item.strIsDefaultOption;
                            // Each item gets its own config; only speed and volume are carried
                            // over, from iSpeed and iVolume.
                            TVSTTSConfig config = new TVSTTSConfig();
                            tvsBotSpeechItem.ttsConfig = config;
                            config.speed = item.iSpeed;
                            config.volume = item.iVolume;
                            speechLists.add(tvsBotSpeechItem);
                        }
                        DMLog.i("WupAiSpeechApi", "getBotAiSpeechOption: succeed");
                        callback.onSuccess(speechLists);
                    }

                    @Override
                    public void onError(int code, String message) {
                        DMLog.e("WupAiSpeechApi", "getBotAiSpeechOption: code = [" + code
                                + "], message = [" + message + "]");
                        callback.onError(code);
                    }
                });
    }

    @Override
    public void getDeviceAISpeech(String strProductID, String strDSN, @NonNull final TVSCallback1<TVSAISpeechItem> callback) {
        TVSAccountInfo accountInfo = authDelegate.getAccountInfo();
        // Without a login platform there is no account type to send, so the call fails with
        // -233004 before any request is built.
        if (accountInfo.getPlatform() == null) {
            callback.onError(-233004);
            return;
        }
        GetDeviceAISpeechReq req = new GetDeviceAISpeechReq();
        req.strProductID = strProductID;
        req.strDSN = strDSN;

        TVSOCMSAcctBaseInfo userAcctInfo = new TVSOCMSAcctBaseInfo();
        // The account is described by its platform mapped to the wire enum, its app ID and its
        // open ID.
        userAcctInfo.eAcctType = WupEnumUtil.toEAcctType(accountInfo.getPlatform());
        userAcctInfo.strAcctAppId = accountInfo.getAppId();
        userAcctInfo.strAcctId = accountInfo.getOpenID();
        req.userAcctInfo = userAcctInfo;
        // This request goes through its own WupManager instance rather than the shared field.
        new WupManager().sendOneOneRequest(
                "DobbyTVSOCMS",
                "getDeviceAISpeech",
                "request",
                req,
                "response",
                new GetDeviceAISpeechResp(),
                new WupManager.WupOneOneCallback() {
                    @Override
                    public void onSuccess(Object rsp) {
                        GetDeviceAISpeechResp response = (GetDeviceAISpeechResp) rsp;
                        if (response.retCode != 0) {
                            DMLog.e("WupAiSpeechApi",
                                    "getDeviceAiSpeech: response.retCode = [" + response.retCode + "]"
                                            + ", response.errMsg = [" + response.errMsg + "]");
                            callback.onError(response.retCode);
                            return;
                        }
                        // The single aiSpeechItem is mapped the same way as a list entry in
                        // getBotAISpeechOption.
                        TVSAISpeechItem tvsBotSpeechItem = new TVSAISpeechItem();
                        tvsBotSpeechItem.speechID = response.aiSpeechItem.strSpeechID;
                        tvsBotSpeechItem.speechName = response.aiSpeechItem.strSpeechName;
                        tvsBotSpeechItem.isDefaultOption = response.aiSpeechItem.strIsDefaultOption;
                        TVSTTSConfig config = new TVSTTSConfig();
                        tvsBotSpeechItem.ttsConfig = config;
                        config.speed = response.aiSpeechItem.iSpeed;
                        config.volume = response.aiSpeechItem.iVolume;
                        DMLog.i("WupAiSpeechApi", "getDeviceAiSpeech: succeed");
                        callback.onSuccess(tvsBotSpeechItem);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Transport failures keep WupManager's code; the message is only logged.
                        DMLog.e("WupAiSpeechApi", "getDeviceAiSpeech: code = [" + code
                                + "], message = [" + message + "]");
                        callback.onError(code);
                    }
                });
    }

    @Override
    public void setDeviceAISpeech(String strProductID, String strDSN, String strSpeechID, TVSTTSConfig ttsConfig, @NonNull final TVSCallback callback) {
        TVSAccountInfo accountInfo = authDelegate.getAccountInfo();
        if (accountInfo.getPlatform() == null) {
            callback.onError(-233004);
            return;
        }
        SetDeviceAISpeechReq req = new SetDeviceAISpeechReq();
        req.strProductID = strProductID;
        req.strDSN = strDSN;

        TVSOCMSAcctBaseInfo userAcctInfo = new TVSOCMSAcctBaseInfo();
        userAcctInfo.eAcctType = WupEnumUtil.toEAcctType(accountInfo.getPlatform());
        userAcctInfo.strAcctAppId = accountInfo.getAppId();
        userAcctInfo.strAcctId = accountInfo.getOpenID();
        req.userAcctInfo = userAcctInfo;
        // The speech ID is sent unchecked; TVSAISpeech validates only the product ID and the
        // device number.
        req.strSpeechID = strSpeechID;
        // With a null ttsConfig no TTSConfigs is attached. Otherwise speed and volume are sent as
        // given; for example, a config of speed 50 and volume 80 becomes TTSConfigs(50, 80).
        if (ttsConfig != null) {
            req.ttsConfigs = new TTSConfigs(ttsConfig.speed, ttsConfig.volume);
        }
        wupManager.sendOneOneRequest(
                "DobbyTVSOCMS",
                "setDeviceAISpeech",
                "request",
                req,
                "response",
                new SetDeviceAISpeechResp(),
                new WupManager.WupOneOneCallback() {
                    @Override
                    public void onSuccess(Object rsp) {
                        SetDeviceAISpeechResp response = (SetDeviceAISpeechResp) rsp;
                        if (response.retCode != 0) {
                            DMLog.e("WupAiSpeechApi",
                                    "setDeviceAiSpeech: response.retCode = [" + response.retCode + "]"
                                            + ", response.errMsg = [" + response.errMsg + "]");
                            callback.onError(response.retCode);
                            return;
                        }
                        DMLog.i("WupAiSpeechApi", "setDeviceAiSpeech: succeed");
                        // Success carries no data; the caller learns only that retCode was 0.
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int code, String message) {
                        DMLog.e("WupAiSpeechApi", "setDeviceAiSpeech: code = [" + code
                                + "], message = [" + message + "]");
                        callback.onError(code);
                    }
                });
    }

}
