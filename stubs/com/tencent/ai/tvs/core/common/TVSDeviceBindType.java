// Stand-in for the Tencent TVS DM SDK's device binding types.
package com.tencent.ai.tvs.core.common;

public enum TVSDeviceBindType {
    TVS_SPEAKER, TVS_APP, SDK_SPEAKER, SDK_APP
}
