// Stand-in for the Tencent IM SDK's V2TIMSDKConfig (see V2TIMManager); the app keeps the defaults.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
