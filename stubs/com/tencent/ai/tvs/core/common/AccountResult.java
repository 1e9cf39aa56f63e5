// Stand-in for the Tencent TVS DM SDK's AccountResult: the account a platform login yields.
package com.tencent.ai.tvs.core.common;

public class AccountResult {
    public String openId;
    public String accessToken;
    public String refreshToken;
    public long expireTime;
    public String nickname;
    public String imageUrl;
    public int sex;
    public String province;
    public String city;
    public String phoneNumber;
}
