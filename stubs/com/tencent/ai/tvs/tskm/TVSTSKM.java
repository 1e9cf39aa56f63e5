// Stand-in for the Tencent TVS DM SDK's TSKM (skill access) types.
package com.tencent.ai.tvs.tskm;

public class TVSTSKM {
    public interface TSKMCallback {
        void onResult(int code, String errMsg, String jsonBlobInfo);
    }
}
