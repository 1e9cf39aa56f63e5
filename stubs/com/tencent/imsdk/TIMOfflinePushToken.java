// Stand-in for the Tencent IM SDK's TIMOfflinePushToken (see com.tencent.imsdk.v2.V2TIMManager):
// a vendor push token and the certificate id it belongs to.
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    private final long bussid;
    private final String token;

    public TIMOfflinePushToken(long bussid, String token) {
        this.bussid = bussid;
        this.token = token;
    }

}
