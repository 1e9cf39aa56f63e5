// Stand-in for the Tencent TVS DM SDK's service environments.
package com.tencent.ai.tvs.env;

public enum ELoginEnv {
    FORMAL, TEST, EX
}
