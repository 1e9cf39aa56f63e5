// Stand-in for the Tencent TVS DM SDK's device authorization service: the service is Tencent's
// cloud, so each call answers "service unavailable" (TvsService).
package com.tencent.ai.tvs.device.internal;

import com.tencent.ai.tvs.base.wup.TvsService;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSCallback1;
import com.tencent.ai.tvs.core.device.TVSDeviceIdentity;

import java.util.List;

public class DeviceAuthApi {
    public static class DeviceAuthCode {
        public String clientId;
        public String authCode;
    }

    public static class DeviceBinding {
        public String appKey;
        public String openId;
    }

    public DeviceAuthApi(String packageName) {
    }

    public void getBindingInfoByAccount(String appKey, String openID, String accessToken,
                                        TVSCallback1<List<TVSDeviceIdentity>> callback) {
        TvsService.unavailable("getBindingInfoByAccount", callback);
    }

    public void getBindingInfoByDevice(String productID, String dsn, TVSCallback1<DeviceBinding> callback) {
        TvsService.unavailable("getBindingInfoByDevice", callback);
    }

    public void setDeviceAuthInfo(String appKey, String openID, String accessToken, String productID, String dsn,
                                  String clientId, String codeChallenge, String sessionID,
                                  TVSCallback1<DeviceAuthCode> callback) {
        TvsService.unavailable("setDeviceAuthInfo", callback);
    }

    public void removeDeviceAuth(String appKey, String openID, String accessToken, String productID, String dsn,
                                 TVSCallback callback) {
        TvsService.unavailable("removeDeviceAuth", callback);
    }
}
