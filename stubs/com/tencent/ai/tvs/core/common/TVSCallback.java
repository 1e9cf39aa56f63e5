// Stand-in for the Tencent TVS DM SDK's TVSCallback.
package com.tencent.ai.tvs.core.common;

public interface TVSCallback {
    void onSuccess();

    void onError(int errCode);
}
