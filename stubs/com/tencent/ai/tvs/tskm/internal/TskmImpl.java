// Stand-in for the Tencent TVS DM SDK's TSKM access given to the web pages (DmSdkProvider):
// requests go through the in-tree WupTskmApi for LoginProxy's account.
package com.tencent.ai.tvs.tskm.internal;

import com.tencent.ai.tvs.LoginProxy;
import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.tskm.TVSTSKM;
import com.tencent.ai.tvs.tskm.api.WupTskmApi;
import com.tencent.ai.tvs.web.dmsdk.ITskm;

public class TskmImpl implements ITskm {
    @Override
    public void requestUniAccess(TVSDevice device, String domain, String intent, String jsonBlobInfo, TVSTSKM.TSKMCallback callback) {
        new WupTskmApi(LoginProxy.getInstance().getAuthDelegate()).requestUniAccess(device, domain, intent, jsonBlobInfo, callback);
    }
}
