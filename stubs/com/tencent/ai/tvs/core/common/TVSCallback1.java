// Stand-in for the Tencent TVS DM SDK's TVSCallback1 (a callback with a result).
package com.tencent.ai.tvs.core.common;

public interface TVSCallback1<T> {
    void onSuccess(T data);

    void onError(int errCode);
}
