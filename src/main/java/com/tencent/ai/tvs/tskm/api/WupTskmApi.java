/*
 * Sends a TSKM unified-access request to the "tskmUniAccess" function of "AppLogicServer". It
 * fills a TskmRequest with the current account from the auth delegate and the given device. The
 * caller's callback gets one of three results: a local error code when the account has no login
 * platform, the transport error from WupManager, or the server's retCode, errMsg and JSON blob.
 */
package com.tencent.ai.tvs.tskm.api;

import SmartService.AIAccountBaseInfo;
import SmartService.AIDeviceBaseInfo;
import SmartService.TskmRequest;
import SmartService.TskmResponse;

import androidx.annotation.NonNull;

import com.tencent.ai.tvs.base.log.DMLog;
import com.tencent.ai.tvs.base.util.TvsDeviceUtil;
import com.tencent.ai.tvs.base.util.WupEnumUtil;
import com.tencent.ai.tvs.base.wup.WupManager;
import com.tencent.ai.tvs.core.account.AuthDelegate;
import com.tencent.ai.tvs.core.account.SafeAuthDelegate;
import com.tencent.ai.tvs.core.account.TVSAccountInfo;
import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.env.ELoginPlatform;
import com.tencent.ai.tvs.tskm.TVSTSKM;

public class WupTskmApi implements TskmApi {
	private final AuthDelegate authDelegate;
	private final WupManager wupManager = new WupManager();

	public WupTskmApi(AuthDelegate authDelegate) {
		// Before the SDK is registered there is no delegate: the safe one answers with no account.
		this.authDelegate = authDelegate != null ? authDelegate : new SafeAuthDelegate(null);
	}

	@Override
	public void requestUniAccess(TVSDevice device, String strDomain, String strIntent, String strJsonBlobInfo, @NonNull TVSTSKM.TSKMCallback callback) {
		TVSAccountInfo accountInfo = authDelegate.getAccountInfo();

		// Without a login platform the call ends here. The callback gets -233004 with a null
		// message and a null payload, and no request is sent.
		if (accountInfo.getPlatform() == null) {
			DMLog.e("WupTskmApi", "requestTSKMUniAccess: code = [-233004]");
			callback.onResult(-233004, null, null);
			return;
		}

		TskmRequest req = new TskmRequest();
		AIAccountBaseInfo accountBaseInfo = new AIAccountBaseInfo(); // account info
		AIDeviceBaseInfo deviceBaseInfo = new AIDeviceBaseInfo(); // device info

		ELoginPlatform ePlatform = accountInfo.getPlatform();
		// Account type and token type are both derived from the same login platform. The app ID is
		// taken from the account, not from the device.
		accountBaseInfo.eAcctType = WupEnumUtil.toEAcctType(ePlatform);
		accountBaseInfo.iTokenType = WupEnumUtil.toTokenTypeEnum(ePlatform);
		accountBaseInfo.strAcctId = accountInfo.getOpenID();
		accountBaseInfo.strAccessToken = accountInfo.getAccessToken();
		accountBaseInfo.strAppId = accountInfo.getAppId();

		// App key and app access token are looked up by product ID alone, so every device of one
		// product sends the same pair.
		deviceBaseInfo.strAppKey = TvsDeviceUtil.getAppKey(device.productID);
		deviceBaseInfo.strAppAccessToken = TvsDeviceUtil.getAppAccessToken(device.productID);
		String guid = device.guid;
		// GUID and serial number are set only when non-null; otherwise the struct keeps its
		// default field value.
		if (guid != null) {
			deviceBaseInfo.strGuid = guid;
		}
		String dsn;
		dsn = device.dsn;
		if (dsn != null) {
			deviceBaseInfo.strDeviceSerialNum = dsn;
		}

		req.sAccountBaseInfo = accountBaseInfo;
		req.sDeviceBaseInfo = deviceBaseInfo;
		req.strDomain = strDomain;
		req.strIntent = strIntent;
		req.strJsonBlobInfo = strJsonBlobInfo;

		TskmResponse rsp = new TskmResponse();

		// The response object travels under the name "rsp". onSuccess casts what it receives back
		// to TskmResponse.
		wupManager.sendOneOneRequest("AppLogicServer", "tskmUniAccess", "req", req, "rsp", rsp,
			new WupManager.WupOneOneCallback() {
					private void handleResponse(TskmResponse response) {
						DMLog.i("WupTskmApi", "requestTSKMUniAccess: Successful."
							+ " response.sessionId = [" + " + " + response.sessionId
							+ "], response.retCode = [" + response.retCode
							+ "], response.errMsg = [" + response.errMsg + "]");
						// The server's retCode is passed through unchanged. TskmClient's legacy
						// path treats any non-zero value as an error.
						callback.onResult(response.retCode, response.errMsg, response.strJsonBlobInfo);
					}

					@Override
					public void onError(int code, String message) {
						// Transport failures use the same three-argument callback as server
						// results, with a null payload.
						DMLog.e("WupTskmApi", "requestTSKMUniAccess: code = [" + code + "], message = [" + message + "]");
						callback.onResult(code, message, null);
					}

					@Override
					public void onSuccess(Object rawRsp) {
						handleResponse((TskmResponse) rawRsp);
					}
			});
	}
}
