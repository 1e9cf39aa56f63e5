// Stand-in for the Tencent TVS DM SDK's CpCredential: an account a provider's app authorised.
package com.tencent.ai.tvs.tskm.thirdpartyauth;

public class CpCredential {
    private final ThirdPartyCp cp;
    private final String appId;
    private final String openId;
    private final String openToken;

    public CpCredential(ThirdPartyCp cp, String appId, String openId, String openToken) {
        this.cp = cp;
        this.appId = appId;
        this.openId = openId;
        this.openToken = openToken;
    }

    public ThirdPartyCp getCp() {
        return cp;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOpenToken() {
        return openToken;
    }
}
