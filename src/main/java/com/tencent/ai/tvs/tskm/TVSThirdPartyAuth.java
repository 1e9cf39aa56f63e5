/*
 * Extends TVSCPAuth with static methods that forward to it, an overload that registers a single
 * agent under its own auth type, and a deprecated set of older flows. requestCloudDDAuth hands the
 * signed-in account and a device to an external app through a custom-scheme URI built by
 * buildAuthUri, and opens a download page if that app is missing. reqQueryThirdPartyAcctBindOp and
 * reqThirdPartyAcctBindOp send tsk_oauth requests through sendUniAccessRequestLegacy, using bodies
 * from buildOperRequest, and map the replies to TVSCallback results. GetBoundCpAccountCallback is
 * the result interface for the newer getBoundCpAccount.
 */
package com.tencent.ai.tvs.tskm;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.ai.tvs.base.log.DMLog;
import com.tencent.ai.tvs.base.report.ExceptionReport;
import com.tencent.ai.tvs.base.report.NewReportManager;
import com.tencent.ai.tvs.base.util.TvsDeviceUtil;
import com.tencent.ai.tvs.core.account.AccountInfoManager;
import com.tencent.ai.tvs.core.account.TVSAccountInfo;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSCallback1;
import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.env.ELoginPlatform;
import com.tencent.ai.tvs.env.EUserAttrType;
import com.tencent.ai.tvs.env.EnvManager;
import com.tencent.ai.tvs.tskm.thirdpartyauth.CPAuthType;
import com.tencent.ai.tvs.tskm.thirdpartyauth.CpAuthAgent;
import com.tencent.ai.tvs.tskm.thirdpartyauth.CpConfiguration;
import com.tencent.ai.tvs.tskm.thirdpartyauth.ThirdPartyCp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TVSThirdPartyAuth extends TVSCPAuth {

    private static final String TAG = "TVSThirdPartyAuth";

    /**
     * The auth intent is pinned to this package. If the package is absent, startActivity throws
     * ActivityNotFoundException and the download fallback runs.
     */
    private static final String JUMPER_PACKAGE = "com.tencent.ai.dobby";

    public TVSThirdPartyAuth(String productID, String dsn) {
        super(productID, dsn);
        DMLog.i(TAG, "TVSThirdPartyAuth: productId = [[MASKED]], dsn = [" + dsn + "]");
    }

    @NonNull
    private static Uri buildAuthUri(Context context, String productID, String dsn, String guid, String actFullName, String ddAuthRedirectUrl) {
        // The account and the device are each serialized to a JSON string and carried in a single
        // query parameter, which Uri.Builder percent-encodes.
        AccountInfoManager manager = AccountInfoManager.getInstance();
        String acct = null;
        String devInfo = null;
        try {
            JSONObject jAcct = new JSONObject();
            // Sends the platform enum's ordinal, so reordering ELoginPlatform changes the value
            // sent; -1 is sent when no platform is set.
            jAcct.put("accttype", manager.getPlatformType() != null ? manager.getPlatformType().ordinal() : -1);
            jAcct.put("acctappid", manager.getAppID());
            jAcct.put("acctopenid", manager.getOpenID());
            jAcct.put("accttoken", manager.getAccessToken());
            acct = jAcct.toString();

            JSONObject jDevInfo = new JSONObject();
            jDevInfo.put("devproductid", productID);
            jDevInfo.put("devdsn", dsn);
            jDevInfo.put("devguid", guid);
            devInfo = jDevInfo.toString();
        } catch (JSONException ignored) {
        }

        // If JSON building failed, acct and devinfo are sent as empty strings instead of being
        // omitted, so the query always has the same five keys.
        return Uri.parse("dingdang://auth_clouddingdang").buildUpon()
                .appendQueryParameter("acct", (acct == null ? "" : acct))
                .appendQueryParameter("devinfo", (devInfo == null ? "" : devInfo))
                .appendQueryParameter("thirdpackagename", context.getPackageName())
                .appendQueryParameter("thirdactfullname", actFullName)
                .appendQueryParameter("ddAuthRedirectUrl", ddAuthRedirectUrl)
                .build();
    }

    @Deprecated
    public static String getRedirectUrl(EUserAttrType type) {
        DMLog.i(TAG, "getRedirectUrl: type = [" + type + "]");
        // Only QQ_MUSIC is accepted; any other type, including null, throws
        // IllegalArgumentException.
        if (type != EUserAttrType.QQ_MUSIC) {
            throw new IllegalArgumentException("Only EUserAttrType.QQ_MUSIC is currently supported");
        }
        // Both URL helpers build on EnvManager's current user-center base URL, so their result
        // follows the active environment.
        return EnvManager.getInstance().getUserCenterBaseUrl() + "/v2m/music";
    }

    @Deprecated
    public static String getTargetUrl() {
        DMLog.i(TAG, "getTargetUrl");
        return EnvManager.getInstance().getUserCenterBaseUrl() + "/v2m/cooperation/skillAuthManager";
    }

    @Deprecated
    public static void requestCloudDDAuth(Context context, TVSDevice tvsDevice, String actFullName, String ddAuthRedirectUrl) {
        DMLog.i(TAG, "requestCloudDDAuth: context = [" + context + "], tvsDevice = [" + tvsDevice + "], actFullName = [" + actFullName + "], ddAuthRedirectUrl = [" + ddAuthRedirectUrl + "]");

        // A null platform type is treated as not logged in. The failure is only logged and
        // reported with code 20002; the caller gets no callback and no return value.
        if (AccountInfoManager.getInstance().getPlatformType() == null) {
            DMLog.i(TAG, "requestCloudDDAuth: not login");
            NewReportManager.getInstance().send(new ExceptionReport(20002, "not login"));
            return;
        }
        // The device needs a productID that contains a colon, plus a non-empty dsn and guid. Any
        // miss is reported the same way, with code 20002.
        if (tvsDevice == null || TextUtils.isEmpty(tvsDevice.productID) || !tvsDevice.productID.contains(":")
                || TextUtils.isEmpty(tvsDevice.dsn) || TextUtils.isEmpty(tvsDevice.guid)) {
            DMLog.i(TAG, "requestCloudDDAuth: invalid device: " + tvsDevice);
            NewReportManager.getInstance().send(new ExceptionReport(20002, "invalid device " + tvsDevice));
            return;
        }

        Uri uri = buildAuthUri(context, tvsDevice.productID, tvsDevice.dsn, tvsDevice.guid, actFullName, ddAuthRedirectUrl);
        // The query carries the account access token, so it is left out of the log
        DMLog.d(TAG, "requestCloudDDAuth: uriData = [" + uri.buildUpon().clearQuery().build() + "]");
        Intent intent;

        // FLAG_ACTIVITY_NEW_TASK lets either intent start from a non-Activity context, such as an
        // application context.
        try {
            // Attempt to open the jumper application first
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setPackage(JUMPER_PACKAGE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DMLog.e(TAG, "requestCloudDDAuth: Start download URL instead");
            e.printStackTrace();
            // If the jumper is not installed, start the application download page
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.tencent.ai.dobby"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 获取CP认证类，如果没有设置过CpAuthAgent，将返回null。
     */
    public static CpAuthAgent getCpAuthAgent(ThirdPartyCp thirdPartyCp) {
        return TVSCPAuth.getCpAuthAgent(thirdPartyCp);
    }

    /**
     * 获取CP认证页面初始设置，如果这个CP没有预设认证页面，请返回null。
     *
     * @return Nullable.
     */
    @Nullable
    public static String getPresetUrlPathByCp(ThirdPartyCp thirdPartyCp) {
        return TVSCPAuth.getPresetUrlPathByCp(thirdPartyCp);
    }

    @Nullable
    public static CpConfiguration getConfigurationByCp(ThirdPartyCp thirdPartyCp, String appId) {
        return TVSCPAuth.getConfigurationByCp(thirdPartyCp, appId);
    }

    public static void setupWithWeb() {
        TVSCPAuth.setupWithWeb();
    }

    public static void setCpAuthAgent(ThirdPartyCp thirdPartyCp, Map<CPAuthType, CpAuthAgent> cpAuthAgentHashMap) {
        TVSCPAuth.setCpAuthAgent(thirdPartyCp, cpAuthAgentHashMap);
    }

    /**
     * Wraps one agent in a new map keyed by its own getAuthType. This replaces every agent
     * registered earlier for the CP, and a null agent throws NullPointerException at getAuthType.
     */
    public static void setCpAuthAgent(ThirdPartyCp thirdPartyCp, CpAuthAgent cpAuthAgent) {
        Map<CPAuthType, CpAuthAgent> authAgentMap = new HashMap<>();
        authAgentMap.put(cpAuthAgent.getAuthType(), cpAuthAgent);
        TVSCPAuth.setCpAuthAgent(thirdPartyCp, authAgentMap);
    }

    public static CpAuthAgent setCurrentCpAuthAgent(ThirdPartyCp thirdPartyCp, CPAuthType authType) {
        return TVSCPAuth.setCurrentCpAuthAgent(thirdPartyCp, authType);
    }

    @Override
    public void getBoundCpAccount(@NonNull GetBoundCpAccountCallback callback) {
        super.getBoundCpAccount(callback);
    }

    @Deprecated
    public void reqQueryThirdPartyAcctBindOp(TVSDevice device, final TVSCallback1<TVSAccountInfo> callback) {
        DMLog.i(TAG, "reqQueryThirdPartyAcctBindOp: device = [" + device + "], callback = [" + callback + "]");
        String oper = "tsk_oauth";
        String action = "get_bind_state";
        String jsonBlobInfo = null;
        try {
            // The query needs no state field. The device may be null, in which case deviceBaseInfo
            // is left out of the body.
            jsonBlobInfo = buildOperRequest(action, device).toString();
        } catch (JSONException e) {
            if (callback != null) {
                DMLog.e(TAG, "reqQueryThirdPartyAcctBindOp: code = [-233005]");
                callback.onError(-233005);
            }
            return;
        }

        sendUniAccessRequestLegacy(oper, action, jsonBlobInfo, new TVSCallback1<String>() {
            @Override
            public void onSuccess(String data) {
                TVSAccountInfo accountInfo = null;
                // With a null callback, the reply is ignored entirely.
                if (callback != null) {
                    try {
                        JSONObject jResp = new JSONObject(data);

                        // An account is built only when acctType, acctId and appId are all
                        // non-empty; accessToken may be empty.
                        String accountBaseInfo = jResp.optString("accountBaseInfo");
                        // A missing accountBaseInfo gives "", which is read as an empty object, so
                        // no account is built and the error check below still runs.
                        JSONObject jAccountBaseInfo = new JSONObject(TextUtils.isEmpty(accountBaseInfo) ? "{}" : accountBaseInfo);
                        String acctType = jAccountBaseInfo.optString("acctType");
                        String acctId = jAccountBaseInfo.optString("acctId");
                        String appId = jAccountBaseInfo.optString("appId");
                        String accessToken = jAccountBaseInfo.optString("accessToken");
                        if (!TextUtils.isEmpty(acctType) && !TextUtils.isEmpty(acctId) && !TextUtils.isEmpty(appId)) {
                            accountInfo = new TVSAccountInfo();
                            // Any acctType other than WechatOpenId maps to QQOpen, the reverse of
                            // the names that reqThirdPartyAcctBindOp writes.
                            accountInfo.setPlatform("WechatOpenId".equals(acctType) ? ELoginPlatform.WX : ELoginPlatform.QQOpen);
                            accountInfo.setOpenID(acctId);
                            accountInfo.setAppId(appId);
                            accountInfo.setAccessToken(accessToken);
                        }

                        // A missing error field gives "", and parsing it throws; the catch
                        // swallows that and the account decision below still runs. So a reply with
                        // a valid account but no error object succeeds, while a non-zero
                        // error.code overrides any account parsed above.
                        String error = jResp.optString("error");
                        JSONObject jError = new JSONObject(error);
                        int code = jError.optInt("code");
                        String msg = jError.optString("msg");
                        if (code != 0) {
                            DMLog.e(TAG, "reqQueryThirdPartyAcctBindOp: code = [" + code + "], msg = [" + msg + "]");
                            callback.onError(code);
                            return;
                        }
                    } catch (JSONException e) {
                    }

                    // Example: error.code 0 with accountBaseInfo lacking appId leaves accountInfo
                    // null and yields -233005.
                    if (accountInfo != null) {
                        callback.onSuccess(accountInfo);
                    } else {
                        DMLog.e(TAG, "reqQueryThirdPartyAcctBindOp: code = [-233005]");
                        callback.onError(-233005);
                    }
                }
            }

            @Override
            public void onError(int errCode) {
                if (callback != null) {
                    callback.onError(errCode);
                }
            }
        });
    }

    @Deprecated
    public void reqThirdPartyAcctBindOp(boolean status, TVSAccountInfo account, TVSDevice device, final TVSCallback callback) {
        DMLog.i(TAG, "reqThirdPartyAcctBindOp: bound = [" + status + "], account = [" + account + "], device = [" + device + "], callback = [" + callback + "]");
        String oper = "tsk_oauth";
        String action = "account_binding";
        String jsonBlobInfo = null;
        try {
            JSONObject jBind = buildOperRequest(action, device);

            // true sends Enable and false sends Disable. The account may be null, in which case no
            // accountBaseInfo is sent.
            jBind.put("state", status ? "Enable" : "Disable");
            if (account != null) {
                JSONObject accountBaseInfo = new JSONObject();
                accountBaseInfo.put("appId", account.getAppId());
                accountBaseInfo.put("acctId", account.getOpenID());
                accountBaseInfo.put("accessToken", account.getAccessToken());
                // The WX platform maps to the Wechat id and token type names; every other
                // platform, including null, uses the QQ names.
                accountBaseInfo.put("acctType", account.getPlatform() == ELoginPlatform.WX ? "WechatOpenId" : "QQOpenId");
                accountBaseInfo.put("tokenType", account.getPlatform() == ELoginPlatform.WX ? "WechatAccessToken" : "QQAccessToken");
                jBind.put("accountBaseInfo", accountBaseInfo);
            }

            jsonBlobInfo = jBind.toString();
        } catch (JSONException e) {
            DMLog.e(TAG, "reqThirdPartyAcctBindOp: code = [-233005]");
            if (callback != null) {
                callback.onError(-233005);
            }
            return;
        }

        // The reply body is not inspected, so any onSuccess from the legacy transport counts as a
        // successful bind or unbind.
        sendUniAccessRequestLegacy(oper, action, jsonBlobInfo, new TVSCallback1<String>() {
            @Override
            public void onSuccess(String data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int errCode) {
                if (callback != null) {
                    callback.onError(errCode);
                }
            }
        });
    }

    /**
     * Shared by both legacy requests. The action string goes out as operType, alongside the fixed
     * skill ID that TVSCPAuth also uses, and the device's appKey and appAccessToken are looked up
     * through TvsDeviceUtil by productID.
     */
    private JSONObject buildOperRequest(String oper, TVSDevice device) throws JSONException {
        JSONObject jReq = new JSONObject();
        jReq.put("operType", oper);
        jReq.put("skillId", "caabf231-e655-11e7-8130-68cc6ea8c1f8");
        if (device != null) {
            JSONObject deviceBaseInfo = new JSONObject();
            deviceBaseInfo.put("appKey", TvsDeviceUtil.getAppKey(device.productID));
            deviceBaseInfo.put("appAccessToken", TvsDeviceUtil.getAppAccessToken(device.productID));
            deviceBaseInfo.put("guid", device.guid);
            deviceBaseInfo.put("dsn", device.dsn);
            jReq.put("deviceBaseInfo", deviceBaseInfo);
        }

        return jReq;
    }

    /**
     * Exactly one method is called per getBoundCpAccount response: onAccountFound with three
     * non-empty fields, onAccountNotFound for server code 101, or onError with a transport code, a
     * server code or -233005.
     */
    public interface GetBoundCpAccountCallback {
        void onAccountFound(String acctType, String appId, String acctId);

        void onAccountNotFound();

        void onError(int code);
    }
}
