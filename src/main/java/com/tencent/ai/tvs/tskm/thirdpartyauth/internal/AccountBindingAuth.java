/*
 * Binds a content provider's account to the device through a tsk_oauth/account_binding
 * unified-access request. Its JSON blob carries the skill ID and an accountBaseInfo built from the
 * CP configuration (account type, token type, app ID) and the credential (open ID, open token).
 * The server's response body is dropped; the caller learns only success or the error code.
 */
package com.tencent.ai.tvs.tskm.thirdpartyauth.internal;

import androidx.annotation.NonNull;

import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSCallback1;
import com.tencent.ai.tvs.tskm.TVSThirdPartyAuth;
import com.tencent.ai.tvs.tskm.thirdpartyauth.CpConfiguration;
import com.tencent.ai.tvs.tskm.thirdpartyauth.CpCredential;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountBindingAuth extends TVSThirdPartyAuth {

    public AccountBindingAuth(String productID, String deviceSerialNumber) {
        super(productID, deviceSerialNumber);
    }

    public void bindAccount(@NonNull CpConfiguration cp, @NonNull CpCredential cpRsp, TVSCallback callback) {

        JSONObject json = new JSONObject();
        // A JSONException is swallowed, so a failure midway sends whatever fields were put before
        // it.
        try {
            json.put("operType", "account_binding");
            // Every request sent from here uses the fixed values "account_binding" and "Enable";
            // there is no path that disables a binding.
            json.put("state", "Enable");

            json.put("skillId", cp.getSkillId());

            JSONObject accountBaseInfo = new JSONObject();
            accountBaseInfo.put("acctType", cp.getAccountType());
            accountBaseInfo.put("tokenType", cp.getTokenType());
            accountBaseInfo.put("appId", cp.getAppId());
            accountBaseInfo.put("acctId", cpRsp.getOpenId());

            accountBaseInfo.put("accessToken", cpRsp.getOpenToken());

            json.put("accountBaseInfo", accountBaseInfo);
        } catch (JSONException e) {
            // Ignore
        }

        sendUniAccessRequestLegacy("tsk_oauth", "account_binding", json.toString(), new TVSCallback1<String>() {
            @Override
            public void onSuccess(String rsp) {
                // The response string is ignored; success carries no data.
                callback.onSuccess();
            }

            @Override
            public void onError(int errCode) {
                callback.onError(errCode);
            }
        });
    }

}
