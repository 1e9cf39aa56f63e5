/*
 * Handles two JavaScript bridge calls from a web page. checkCpAppInstallation answers with code 0
 * and installed=true without checking anything. thirdPartyCpAuth picks the CP agent, checks the
 * device and the CP app, asks the agent for a credential, looks up the CP configuration and binds
 * the account through AccountBindingAuth. The page's callback then receives code 0 with "{}", or a
 * failure code with a displayMessage JSON. Each reply echoes the request's id, and any other
 * method returns false.
 */
package com.tencent.ai.tvs.tskm.thirdpartyauth.internal;

import android.text.TextUtils;

import com.tencent.ai.tvs.base.log.DMLog;
import com.tencent.ai.tvs.base.util.Validator;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.tskm.TVSThirdPartyAuth;
import com.tencent.ai.tvs.tskm.thirdpartyauth.CPAuthType;
import com.tencent.ai.tvs.tskm.thirdpartyauth.CpAuthAgent;
import com.tencent.ai.tvs.tskm.thirdpartyauth.CpConfiguration;
import com.tencent.ai.tvs.tskm.thirdpartyauth.CpCredential;
import com.tencent.ai.tvs.tskm.thirdpartyauth.ThirdPartyCp;
import com.tencent.ai.tvs.web.tms.JsHandle;
import com.tencent.ai.tvs.web.tms.WebControllerAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS交互类
 */
public class ThirdPartyAuthJsHandle implements JsHandle {
    /**
     * Wraps the text as {"displayMessage": msg}, the failure payload sent to the page.
     */
    private JSONObject buildMessage(String msg) {
        JSONObject message = new JSONObject();
        try {
            message.put("displayMessage", msg);
        } catch (JSONException e) {
            //ignore
        }
        return message;
    }

    /**
     * Only the exact string "qq_music" maps to a CP. Any other value gives null, which is still
     * passed on to setCurrentCpAuthAgent.
     */
    private ThirdPartyCp parseCp(String cpStr) {
        if ("qq_music".equals(cpStr)) {
            return ThirdPartyCp.QQ_MUSIC;
        }
        return null;
    }

    @Override
    public boolean onJsFunc(String method, JSONObject args, WebControllerAgent agent) {
        // optString returns "" for a missing key, so callback and id are never null.
        String callback = args.optString("callback");
        final String id = args.optString("id");

        JSONObject data;
        ThirdPartyCp cp = null;
        CPAuthType oauthType = null;
        // A missing "data" object or "cp" field leaves cp null; the exception is swallowed.
        try {
            data = args.getJSONObject("data");
            cp = parseCp(data.getString("cp"));
        } catch (JSONException e) {
        }

        if ("checkCpAppInstallation".equals(method)) {
            JSONObject msg = new JSONObject();
            try {
                msg.put("installed", true);
            } catch (JSONException e) {
                //ignore
            }
            agent.sendCallback(callback, 0, msg.toString(), id);
            return true;
        } else if (("thirdPartyCpAuth").equals(method)) {
            try {
                // "data" is read again here, and a missing "type" leaves oauthType null, so the
                // next check falls back to APP.
                data = args.getJSONObject("data");
                oauthType = parseAuthType(data.getString("type"));
            } catch (JSONException e) {
            }
            if (oauthType == null) {
                oauthType = CPAuthType.APP;
            }

            DMLog.i("ThirdPartyAuthJsHandle", "start new third party auth, auth type " + oauthType.name);

            // With no agent for this CP and auth type, the page gets code 1.
            final CpAuthAgent cpAuthAgent = TVSThirdPartyAuth.setCurrentCpAuthAgent(cp, oauthType);
            if (cpAuthAgent == null) {
                String msg = "CP未注册";
                sendFailure(agent, callback, 1, msg, id);
                return true;
            }

            final TVSDevice device = agent.getDevice();
            // The device is checked only after an agent has been chosen, and an invalid device
            // also yields code 1.
            if (!Validator.isDevice(device)) {
                String msg = "设备信息为空或不合法";
                sendFailure(agent, callback, 1, msg, id);
                return true;
            }

            // 检测是否安装对应app
            boolean installed = cpAuthAgent.checkCpAppInstallation();
            // Code 2 is sent to the page before jumping to the download page.
            if (!installed) {
                String msg = "APP未安装或者版本太低";
                sendFailure(agent, callback, 2, msg, id);
                cpAuthAgent.jumpToAppDownload();
                return true;
            }

            // 调起第三方授权
            cpAuthAgent.requestCpAuthCredential(new CpAuthAgent.ThirdPartyAuthCallback() {
                @Override
                public void onSuccess(CpCredential cpRsp) {
                    // 获取对应配置信息
                    CpConfiguration cpConfiguration = TVSThirdPartyAuth.getConfigurationByCp(cpRsp.getCp(), cpRsp.getAppId());
                    if (cpConfiguration == null) {
                        String msg = "CP未配置";
                        sendFailure(agent, callback, 1, msg, id);
                        return;
                    }

                    // 绑定第三方授权信息
                    AccountBindingAuth cpUniAccess = new AccountBindingAuth(device.productID, device.dsn);
                    cpUniAccess.bindAccount(cpConfiguration, cpRsp, new TVSCallback() {
                        @Override
                        public void onError(int errCode) {
                            // Any binding error becomes page code 6, with the server's code shown
                            // only inside the message text.
                            String msg = "绑定子账号出错：" + errCode;
                            sendFailure(agent, callback, 6, msg, id);
                        }

                        @Override
                        public void onSuccess() {
                            agent.sendCallback(callback, 0, "{}", id);
                        }
                    });
                }

                @Override
                public void onFailure(int errCode, String msg) {
                    // The agent's own code and message go to the page unchanged.
                    sendFailure(agent, callback, errCode, msg, id);
                }
            });

            // Returns true at once; the real reply arrives later through the callbacks above.
            return true;
        }

        return false;
    }

    /**
     * An empty string gives null, which the caller turns into APP. Any other unknown text maps
     * straight to APP, while "WEIXIN" matches Weixin because case is ignored.
     */
    private CPAuthType parseAuthType(String oauthTypeStr) {
        if (TextUtils.isEmpty(oauthTypeStr)) {
            return null;
        }

        if (oauthTypeStr.equalsIgnoreCase(CPAuthType.Weixin.name)) {
            return CPAuthType.Weixin;
        } else if (oauthTypeStr.equalsIgnoreCase(CPAuthType.QQ.name)) {
            return CPAuthType.QQ;
        } else {
            return CPAuthType.APP;
        }
    }

    private void sendFailure(WebControllerAgent agent, String callback, int errCode, String msg, String id) {
        // Every failure is logged and then sent to the page with its code and a displayMessage
        // payload.
        DMLog.e("ThirdPartyAuthJsHandle", "[QQMusicAuth]onFailure, code " + errCode + ", " + msg);
        agent.sendCallback(callback, errCode, buildMessage(msg).toString(), id);
    }


}
