// Stand-in for the Tencent TVS DM SDK's WebControllerAgent: what a JsHandle may do with the page
// that called it.
package com.tencent.ai.tvs.web.tms;

import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.env.ELoginPlatform;

public interface WebControllerAgent {
    /** Calls the page's JavaScript function callback(code, data, id). */
    void sendCallback(String callback, int code, String data, String id);

    TVSDevice getDevice();

    void onRefreshAccessTokenResult(ELoginPlatform platform, int result);
}
