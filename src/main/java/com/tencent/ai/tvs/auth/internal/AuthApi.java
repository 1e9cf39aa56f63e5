/*
 * Client for the account-token functions of the TVSTokenForCompanionApp WUP service, all scoped to
 * one product ID fixed at construction. Each public method builds its request with a fresh
 * SmartHeader, sends it through the shared WupManager, and in the reply callback treats a non-zero
 * result.code as failure, passing that code to onError. On success the reply's fields are copied
 * into a TokenInfo or a FirmAcctInfo, or the caller is simply told it succeeded. Transport errors
 * pass their code straight through; some methods log them first and others do not.
 */
package com.tencent.ai.tvs.auth.internal;

import NorbeLia.AuthAccountReq;
import NorbeLia.AuthAccountResp;
import NorbeLia.GetFirmAcctInfoReq;
import NorbeLia.GetFirmAcctInfoResp;
import NorbeLia.RefreshAcctTokenReq;
import NorbeLia.RefreshAcctTokenResp;
import NorbeLia.SetFirmAcctInfoReq;
import NorbeLia.SetFirmAcctInfoResp;
import NorbeLia.SmartHeader;
import NorbeLia.VerifyAcctTokenReq;
import NorbeLia.VerifyAcctTokenResp;

import androidx.annotation.NonNull;

import com.tencent.ai.tvs.base.log.DMLog;
import com.tencent.ai.tvs.base.wup.WupManager;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSCallback1;

public class AuthApi {
    /**
     * One sender shared by all five calls; productId is the only other state and never changes.
     */
    private final WupManager wupManager = new WupManager();
    /**
     * The product the header identifies; it is set once and sent with every request.
     */
    private final String productId;

    public AuthApi(String productId) {
        this.productId = productId;
    }

    /**
     * Sends the open ID and the access token. On success, the reply's open ID, access token,
     * refresh token and expiry are returned together as one TokenInfo.
     */
    public void authAccount(String tvsOpenId, String accessToken, @NonNull final TVSCallback1<TokenInfo> callback) {
        // The header, open ID and token are passed by position, so their order must match the
        // request constructor's parameters.
        AuthAccountReq req = new AuthAccountReq(buildSmartHeader(), tvsOpenId, accessToken);
        wupManager.sendOneOneRequest(
                "TVSTokenForCompanionApp",
                "authAccount",
                "request",
                req,
                "response",
                new AuthAccountResp(),
                new WupManager.WupOneOneCallback() {
                    @Override
                    public void onSuccess(Object rsp) {
                        AuthAccountResp response = (AuthAccountResp) rsp;
                        // The outcome sits in result.code rather than a top-level retCode; 0 means
                        // success, and any other value ends the call here.
                        if (response.result.code != 0) {
                            DMLog.e("NewAuthApi", "authAccount: response.result.code = ["
                                    + response.result.code + "], response.result.message = ["
                                    + response.result.message + "]");
                            callback.onError(response.result.code);
                            return;
                        }
                        // Values come from the reply, not from the arguments passed in.
                        TokenInfo tokenInfo = new TokenInfo(response.strTVSOpenId,
                                response.strAccessToken, response.strRefreshToken,
                                response.expireTime);
                        callback.onSuccess(tokenInfo);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Transport errors are forwarded here without logging.
                        callback.onError(code);
                    }
                });
    }

    /**
     * Same flow as authAccount, but it sends the refresh token; the reply is mapped to TokenInfo
     * in exactly the same way.
     */
    public void refreshAcctToken(String tvsOpenId, String refreshToken, @NonNull final TVSCallback1<TokenInfo> callback) {
        RefreshAcctTokenReq req = new RefreshAcctTokenReq(buildSmartHeader(), tvsOpenId, refreshToken);
        wupManager.sendOneOneRequest(
                "TVSTokenForCompanionApp",
                "refreshAcctToken",
                "request",
                req,
                "response",
                new RefreshAcctTokenResp(),
                new WupManager.WupOneOneCallback() {
                    @Override
                    public void onSuccess(Object rsp) {
                        RefreshAcctTokenResp response = (RefreshAcctTokenResp) rsp;
                        // A failed refresh logs the server's message and reports its code; no
                        // TokenInfo is created.
                        if (response.result.code != 0) {
                            DMLog.e("NewAuthApi", "refreshAccountToken: response.result.code = ["
                                    + response.result.code + "], response.result.message = ["
                                    + response.result.message + "]");
                            callback.onError(response.result.code);
                            return;
                        }
                        TokenInfo tokenInfo = new TokenInfo(response.strTVSOpenId,
                                response.strAccessToken, response.strRefreshToken,
                                response.expireTime);
                        callback.onSuccess(tokenInfo);
                    }

                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code);
                    }
                });
    }

    /**
     * Reads the nickname, image URL and extra info tied to the account; the access token is sent
     * with the open ID in the request.
     */
    public void getFirmAcctInfo(String tvsOpenId, String accessToken, @NonNull final TVSCallback1<FirmAcctInfo> callback) {
        GetFirmAcctInfoReq req = new GetFirmAcctInfoReq(buildSmartHeader(), tvsOpenId, accessToken);
        wupManager.sendOneOneRequest(
                "TVSTokenForCompanionApp",
                "getFirmAcctInfo",
                "request",
                req,
                "response",
                new GetFirmAcctInfoResp(),
                new WupManager.WupOneOneCallback() {
                    @Override
                    public void onSuccess(Object rsp) {
                        GetFirmAcctInfoResp response = (GetFirmAcctInfoResp) rsp;
                        if (response.result.code != 0) {
                            DMLog.e("NewAuthApi", "getAccountInfo: response.result.code = ["
                                    + response.result.code + "], response.result.message = ["
                                    + response.result.message + "]");
                            callback.onError(response.result.code);
                            return;
                        }
                        // The three strings are passed through as received; nothing is parsed from
                        // extraInfo.
                        FirmAcctInfo accountInfo = new FirmAcctInfo(response.strNickName, response.strImageUrl, response.strExtraInfo);
                        callback.onSuccess(accountInfo);
                    }

                    @Override
                    public void onError(int code, String message) {
                        DMLog.e("NewAuthApi", "getAccountInfo: code = [" + code
                                + "], message = [" + message + "]");
                        callback.onError(code);
                    }
                });
    }

    /**
     * Only the result code matters here: success means result.code was 0, and nothing from the
     * reply is returned.
     */
    public void verifyAcctToken(String tvsOpenId, String accessToken, @NonNull final TVSCallback callback) {
        VerifyAcctTokenReq req = new VerifyAcctTokenReq(buildSmartHeader(), tvsOpenId, accessToken);
        wupManager.sendOneOneRequest(
                "TVSTokenForCompanionApp",
                "verifyAcctToken",
                "request",
                req,
                "response",
                new VerifyAcctTokenResp(),
                new WupManager.WupOneOneCallback() {
                    @Override
                    public void onSuccess(Object rsp) {
                        VerifyAcctTokenResp response = (VerifyAcctTokenResp) rsp;
                        // A non-zero result.code is reported as is; no other data in the reply is
                        // read.
                        if (response.result.code != 0) {
                            DMLog.e("NewAuthApi", "verifyAccountToken: response.result.code = ["
                                    + response.result.code + "], response.result.message = ["
                                    + response.result.message + "]");
                            callback.onError(response.result.code);
                            return;
                        }
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code);
                    }
                });
    }

    /**
     * Sends the nickname, image URL and extra info along with the open ID and access token; the
     * outcome is reported as plain success or as the failing code.
     */
    public void setFirmAcctInfo(String tvsOpenId, String accessToken, String nickName,
                                String imageUrl, String extraInfo, final TVSCallback callback) {
        SetFirmAcctInfoReq req = new SetFirmAcctInfoReq(buildSmartHeader(), tvsOpenId,
                accessToken, nickName, imageUrl, extraInfo);
        wupManager.sendOneOneRequest(
                "TVSTokenForCompanionApp",
                "setFirmAcctInfo",
                "request",
                req,
                "response",
                new SetFirmAcctInfoResp(),
                new WupManager.WupOneOneCallback() {
                    @Override
                    public void onSuccess(Object rsp) {
                        SetFirmAcctInfoResp response = (SetFirmAcctInfoResp) rsp;
                        if (response.result.code != 0) {
                            DMLog.e("NewAuthApi", "setAccountInfo: response.result.code = ["
                                    + response.result.code + "], response.result.message = ["
                                    + response.result.message + "]");
                            callback.onError(response.result.code);
                            return;
                        }
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Unlike authAccount and refreshAcctToken, this method logs transport
                        // errors before forwarding them.
                        DMLog.e("NewAuthApi", "setAccountInfo: code = [" + code
                                + "], message = [" + message + "]");
                        callback.onError(code);
                    }
                });
    }


    /**
     * Only the product ID is filled in; the other three header fields are sent as empty strings. A
     * new header is built for each request.
     */
    private SmartHeader buildSmartHeader() {
        return new SmartHeader(productId, "", "", "");
    }

    /**
     * Immutable result of authAccount and refreshAcctToken; expireTime is kept exactly as it came
     * in the reply.
     */
    public static class TokenInfo {
        public final String openId;
        public final String accessToken;
        public final String refreshToken;
        public final long expireTime;

        /**
         * Fields are set once from the reply; no value is checked for null or range.
         */
        public TokenInfo(String openId, String accessToken, String refreshToken, long expireTime) {
            this.openId = openId;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expireTime = expireTime;
        }

    }

    /**
     * Immutable result of getFirmAcctInfo.
     */
    public static class FirmAcctInfo {
        public final String nickName;
        public final String imageUrl;
        public final String extraInfo;

        public FirmAcctInfo(String nickName, String imageUrl, String extraInfo) {
            this.nickName = nickName;
            this.imageUrl = imageUrl;
            this.extraInfo = extraInfo;
        }
    }

}
