/*
 * Keeps, for each third-party CP, a registry of auth agents keyed by auth type plus the one agent
 * currently selected, in two static EnumMaps shared by every instance and subclass. It also
 * answers fixed configuration and preset page path lookups, for the QQ_MUSIC constant only.
 * setCpAuthAgent must register a CP's agents before setCurrentCpAuthAgent can select one, and
 * getCpAuthAgent then returns that selection. The instance method asks the server for the bound
 * account through the inherited sendUniAccessRequest and turns the JSON reply into exactly one
 * callback call.
 */
package com.tencent.ai.tvs.tskm;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.ai.tvs.base.log.DMLog;
import com.tencent.ai.tvs.base.util.Validator;
import com.tencent.ai.tvs.tskm.internal.TskmClient;
import com.tencent.ai.tvs.tskm.internal.TskmImpl;
import com.tencent.ai.tvs.tskm.thirdpartyauth.CPAuthType;
import com.tencent.ai.tvs.tskm.thirdpartyauth.CpAuthAgent;
import com.tencent.ai.tvs.tskm.thirdpartyauth.CpConfiguration;
import com.tencent.ai.tvs.tskm.thirdpartyauth.ThirdPartyCp;
import com.tencent.ai.tvs.tskm.thirdpartyauth.internal.ThirdPartyAuthJsHandle;
import com.tencent.ai.tvs.web.TVSWeb;
import com.tencent.ai.tvs.web.dmsdk.DmSdkProvider;

import java.util.EnumMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TVSCPAuth extends TskmClient {

    private static final String TAG = "TVSCPAuth";

    /**
     * Registered agents per CP. Each put replaces the CP's whole map, and the caller's map object
     * is stored as passed, not copied.
     */
    private static final EnumMap<ThirdPartyCp, Map<CPAuthType, CpAuthAgent>> authAgentsByCp = new EnumMap<>(ThirdPartyCp.class);
    /**
     * Selected agent per CP. Only setCurrentCpAuthAgent writes it, so re-registering a CP's agents
     * leaves the old selection in place until a new selection is made.
     */
    private static final EnumMap<ThirdPartyCp, CpAuthAgent> currentAgentByCp = new EnumMap<>(ThirdPartyCp.class);

    public TVSCPAuth(String productID, String dsn) {
        super(productID, dsn);
        DMLog.i(TAG, "TVSCPAuth: productId = [[MASKED]], dsn = [" + dsn + "]");
    }

    public static void setupWithWeb() {
        DMLog.i(TAG, "setupWithWeb");
        // Wires this module into TVSWeb's shared configuration: a Tskm implementation for the web
        // SDK provider, and a JS handle for third-party auth pages.
        DmSdkProvider.setTskm(new TskmImpl());
        TVSWeb.getConfiguration().registerJsHandle(new ThirdPartyAuthJsHandle());
    }

    @Nullable
    public static CpConfiguration getConfigurationByCp(ThirdPartyCp thirdPartyCp, String appId) {
        // Only QQ_MUSIC has a configuration; every other CP, and null, gives null. The first
        // argument is the same skill ID that getBoundCpAccount sends, and appId is passed through
        // unchanged.
        if (thirdPartyCp == ThirdPartyCp.QQ_MUSIC) {
            return new CpConfiguration("caabf231-e655-11e7-8130-68cc6ea8c1f8", "QQMusicOpenId",
                    "QQMusicAccessToken", appId);
        }
        return null;
    }

    @Nullable
    public static String getPresetUrlPathByCp(ThirdPartyCp thirdPartyCp) {
        // The path starts with a slash and has no host, so it has to be joined to a base URL. Any
        // CP other than QQ_MUSIC gives null.
        if (thirdPartyCp == ThirdPartyCp.QQ_MUSIC) {
            return "/v2m/cooperation/skillAuthManagerForCP";
        }
        return null;
    }

    /**
     * 获取CP认证类，如果没有设置过CpAuthAgent，将返回null。
     */
    public static CpAuthAgent getCpAuthAgent(ThirdPartyCp thirdPartyCp) {
        // Stays null until setCurrentCpAuthAgent has succeeded for this CP; registering agents
        // alone does not select one.
        CpAuthAgent currentCpAuthAgent = currentAgentByCp.get(thirdPartyCp);
        if (currentCpAuthAgent != null) {
            DMLog.i(TAG, "[AUTHTYPE]get current cp auth type " + currentCpAuthAgent.getAuthType());
        } else {
            DMLog.i(TAG, "[AUTHTYPE]current cp agent is null");
        }
        return currentCpAuthAgent;
    }

    /**
     * Replaces every agent registered for this CP, but the current selection in currentAgentByCp
     * is left as it was.
     */
    public static void setCpAuthAgent(ThirdPartyCp thirdPartyCp, Map<CPAuthType, CpAuthAgent> cpAuthAgentHashMap) {
        authAgentsByCp.put(thirdPartyCp, cpAuthAgentHashMap);
    }

    public static CpAuthAgent setCurrentCpAuthAgent(ThirdPartyCp thirdPartyCp, CPAuthType authType) {
        // Returns null, leaving any earlier selection in place, when the CP has no registered map
        // or its map has no entry for authType. Example: after registering only type A, selecting
        // type B returns null, and getCpAuthAgent still returns whatever was selected before.
        if (!authAgentsByCp.containsKey(thirdPartyCp)) {
            return null;
        }

        Map<CPAuthType, CpAuthAgent> cpAuthTypeCpAuthAgentMap = authAgentsByCp.get(thirdPartyCp);
        if (!cpAuthTypeCpAuthAgentMap.containsKey(authType)) {
            return null;
        }

        CpAuthAgent cpAuthAgent = cpAuthTypeCpAuthAgentMap.get(authType);
        currentAgentByCp.put(thirdPartyCp, cpAuthAgent);
        DMLog.i(TAG, "[AUTHTYPE]set current cp auth type " + authType);
        return cpAuthAgent;
    }

    public void getBoundCpAccount(@NonNull TVSThirdPartyAuth.GetBoundCpAccountCallback callback) {
        DMLog.i(TAG, "getBoundCpAccount");
        // A null callback is rejected before any request is built, because every response path
        // below calls it.
        Validator.mustNotBeNull(callback, "callback cannot be null");
        JSONObject req = new JSONObject();
        try {
            req.put("operType", "get_bind_state");
            req.put("skillId", "caabf231-e655-11e7-8130-68cc6ea8c1f8");
        } catch (JSONException e) {
        }
        // Each branch below returns right after its single callback call, so the caller is
        // notified exactly once per response.
        sendUniAccessRequest("tsk_oauth", "get_bind_state",
                req.toString(), (code, errorMessage, jsonBlobInfoResponse) -> {
                    // A non-zero transport code is passed through unchanged, and the body is not
                    // read.
                    if (code != 0) {
                        DMLog.e(TAG, "getBoundCpAccount: code = " + code + ", errorMessage = " + errorMessage);
                        callback.onError(code);
                        return;
                    }
                    if (jsonBlobInfoResponse == null) {
                        DMLog.e(TAG, "getBoundCpAccount: code = 0, but jsonBlobInfoResponse = null");
                        callback.onError(-233005);
                        return;
                    }
                    try {
                        JSONObject response = new JSONObject(jsonBlobInfoResponse);
                        // A missing error object or code throws JSONException, which lands in the
                        // catch and gives -233005, the code used for every malformed reply.
                        int error = response.getJSONObject("error").getInt("code");
                        // Server code 101 is reported as "no bound account" rather than as an
                        // error.
                        if (error == 101) {
                            DMLog.i(TAG, "getBoundCpAccount: Account not found");
                            callback.onAccountNotFound();
                            return;
                        }
                        if (error != 0) {
                            DMLog.i(TAG, "getBoundCpAccount: error.code = " + error + ", error.msg = " + response.getJSONObject("error").getString("msg"));
                            callback.onError(error);
                            return;
                        }
                        JSONObject accountObj = response.getJSONObject("accountBaseInfo");
                        // getString throws on a missing key, so an absent field ends in the catch;
                        // a field that is present but empty is caught by the check below. Example:
                        // error.code 0 with acctType "T", appId "A" and acctId "I" leads to
                        // onAccountFound("T", "A", "I").
                        String acctType = accountObj.getString("acctType");
                        String appId = accountObj.getString("appId");
                        String acctId = accountObj.getString("acctId");
                        if (TextUtils.isEmpty(acctType) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(acctId)) {
                            DMLog.e(TAG, "invalid account info: " + accountObj.toString());
                            callback.onError(-233005);
                            return;
                        }
                        callback.onAccountFound(acctType, appId,acctId);
                        return;
                    } catch (JSONException e) {
                        DMLog.e(TAG, "getBoundCpAccount: code = ErrCode.ERR_MALFORMED_DATA", e);
                        callback.onError(-233005);
                        return;
                    }

                });

    }

}
