// Stand-in for the TVS JCE struct NorbeLia.AuthAccountResp (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package NorbeLia;

public class AuthAccountResp {
    public Result result = new Result();
    public String strTVSOpenId = "";
    public String strAccessToken = "";
    public String strRefreshToken = "";
    public long expireTime;
}
