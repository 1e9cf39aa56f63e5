// Stand-in for the Tencent TVS DM SDK's content providers that accounts can be bound with.
package com.tencent.ai.tvs.tskm.thirdpartyauth;

public enum ThirdPartyCp {
    QQ_MUSIC
}
