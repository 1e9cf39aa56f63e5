// Stand-in for the TVS JCE struct NorbeLia.RefreshAcctTokenResp (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package NorbeLia;

public class RefreshAcctTokenResp {
    public Result result = new Result();
    public String strTVSOpenId = "";
    public String strAccessToken = "";
    public String strRefreshToken = "";
    public long expireTime;
}
