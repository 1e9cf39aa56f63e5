// Stand-in for the Tencent TVS DM SDK's TVSDeviceControl: sends a control intent for a device
// through the TSKM access of the in-tree TskmClient.
package com.tencent.ai.tvs.tskm;

import com.tencent.ai.tvs.core.common.TVSCallback1;
import com.tencent.ai.tvs.tskm.internal.TskmClient;

public class TVSDeviceControl extends TskmClient {
    public TVSDeviceControl(String productId, String dsn) {
        super(productId, dsn);
    }

    public void controlDevice(String namespace, String name, String payloadJson, TVSCallback1<String> callback) {
        sendUniAccessRequestLegacy(namespace, name, payloadJson, callback);
    }
}
