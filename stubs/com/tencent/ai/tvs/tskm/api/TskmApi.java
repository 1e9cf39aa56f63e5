// Stand-in for the Tencent TVS DM SDK's TSKM service call (implemented in the tree by WupTskmApi).
package com.tencent.ai.tvs.tskm.api;

import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.tskm.TVSTSKM;

public interface TskmApi {
    void requestUniAccess(TVSDevice device, String strDomain, String strIntent, String strJsonBlobInfo, TVSTSKM.TSKMCallback callback);
}
