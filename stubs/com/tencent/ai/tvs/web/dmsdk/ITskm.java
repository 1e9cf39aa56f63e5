// Stand-in for the Tencent TVS DM SDK's TSKM access given to the web pages.
package com.tencent.ai.tvs.web.dmsdk;

import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.tskm.TVSTSKM;

public interface ITskm {
    void requestUniAccess(TVSDevice device, String domain, String intent, String jsonBlobInfo, TVSTSKM.TSKMCallback callback);
}
