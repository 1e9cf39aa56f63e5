// Stand-in for the Tencent IM SDK's legacy TIMCallBack (see com.tencent.imsdk.v2.V2TIMManager).
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
