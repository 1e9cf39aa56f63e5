// Stand-in for the Tencent IM SDK's V2TIMAdvancedMsgListener (see V2TIMManager): told of each
// message that reaches the signed-in user.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
