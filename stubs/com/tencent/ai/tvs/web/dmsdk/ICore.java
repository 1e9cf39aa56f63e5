// Stand-in for the Tencent TVS DM SDK's core access given to the web pages (implemented in the
// tree by LoginProxy.DmSdkCoreImpl).
package com.tencent.ai.tvs.web.dmsdk;

import com.tencent.ai.tvs.core.account.AuthDelegate;
import com.tencent.ai.tvs.core.account.TVSAccountInfo;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSCallback1;
import com.tencent.ai.tvs.core.common.TVSDevice;

public interface ICore {
    AuthDelegate getAuthDelegate();

    boolean isTokenExist();

    void bindPushDevice(TVSDevice device, TVSCallback callback);

    void getBoundAccount(TVSDevice device, TVSCallback1<TVSAccountInfo> callback);

    void unbindPushDevice(TVSDevice device, TVSCallback callback);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();
}
