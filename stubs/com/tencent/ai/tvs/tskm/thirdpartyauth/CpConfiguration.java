// Stand-in for the Tencent TVS DM SDK's CpConfiguration: how a provider's account is bound.
package com.tencent.ai.tvs.tskm.thirdpartyauth;

public class CpConfiguration {
    private final String skillId;
    private final String accountType;
    private final String tokenType;
    private final String appId;

    public CpConfiguration(String skillId, String accountType, String tokenType, String appId) {
        this.skillId = skillId;
        this.accountType = accountType;
        this.tokenType = tokenType;
        this.appId = appId;
    }

    public String getSkillId() {
        return skillId;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getAppId() {
        return appId;
    }
}
