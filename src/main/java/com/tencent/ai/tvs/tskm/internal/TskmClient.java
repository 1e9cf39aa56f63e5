/*
 * Base for clients bound to one product ID and one device serial number. It checks domain and
 * intent, wraps the pair into a TVSDevice and forwards the call to a WupTskmApi. A legacy entry
 * point turns the three-value result into a success-or-error callback.
 */
package com.tencent.ai.tvs.tskm.internal;

import com.tencent.ai.tvs.LoginProxy;
import com.tencent.ai.tvs.base.util.Validator;
import com.tencent.ai.tvs.core.common.TVSCallback1;
import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.tskm.TVSTSKM;
import com.tencent.ai.tvs.tskm.api.TskmApi;
import com.tencent.ai.tvs.tskm.api.WupTskmApi;

public abstract class TskmClient {

	private final String productId;

	private final String dsn;

	/**
	 * The auth delegate is read from LoginProxy once, when the instance is built.
	 */
	private final TskmApi tskmApi = new WupTskmApi(LoginProxy.getInstance().getAuthDelegate());


	public TskmClient(String productId, String dsn) {
		this.productId = productId;
		this.dsn = dsn;
	}


	/**
	 * Only errCode 0 counts as success, and rsp may then be null. Any other code drops errMsg and
	 * reports the code alone.
	 */
	private static void notifyResult(TVSCallback1<String> cb, int errCode, String errMsg, String rsp) {
		if (errCode != 0){
			cb.onError(errCode);
		} else {
			cb.onSuccess(rsp);
		}
	}

	/**
	 * 请求云端TSKM统一访问接口
	 *
	 * @param strDomain       领域
	 * @param strIntent       意图
	 * @param strJsonBlobInfo 精细化的参数
	 * @param callback        回调
	 */
	public void sendUniAccessRequest(String strDomain, String strIntent, String strJsonBlobInfo, TVSTSKM.TSKMCallback callback) {
		// An empty domain or intent fails locally with -233006 and sends nothing.
		if (Validator.isEmpty(strDomain) || Validator.isEmpty(strIntent)) {
			callback.onResult(-233006, null, null);
			return;
		}

		// The GUID is left unset, so WupTskmApi leaves strGuid at its default.
		TVSDevice device = new TVSDevice();
		device.productID = productId;
		device.dsn = dsn;
		tskmApi.requestUniAccess(device, strDomain, strIntent, strJsonBlobInfo, callback);
	}

	public void sendUniAccessRequestLegacy(String strDomain, String strIntent, String strJsonBlobInfo, TVSCallback1<String> callback) {
		sendUniAccessRequest(strDomain, strIntent, strJsonBlobInfo, (errCode, errMsg, rsp) -> notifyResult(callback, errCode, errMsg, rsp));
	}
}
