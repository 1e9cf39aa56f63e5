// Stand-in for the Tencent TVS DM SDK's JsHandle: handles a call from a TVS web page.
package com.tencent.ai.tvs.web.tms;

import org.json.JSONObject;

public interface JsHandle {
    boolean onJsFunc(String func, JSONObject param, WebControllerAgent webControllerAgent);
}
