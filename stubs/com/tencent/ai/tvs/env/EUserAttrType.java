// Stand-in for the Tencent TVS DM SDK's user attribute types.
package com.tencent.ai.tvs.env;

public enum EUserAttrType {
    QQ_MUSIC
}
