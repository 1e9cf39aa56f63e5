// Stand-in for the Tencent TVS DM SDK's login platforms.
package com.tencent.ai.tvs.env;

public enum ELoginPlatform {
    WX, QQOpen, ThirdParty, Vendor, Unknown
}
