// Stand-in for the TVS JCE struct NorbeLia.RefreshAcctTokenReq (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package NorbeLia;

public class RefreshAcctTokenReq {
    public SmartHeader header;
    public String strTVSOpenId = "";
    public String strRefreshToken = "";

    public RefreshAcctTokenReq() {
    }

    public RefreshAcctTokenReq(SmartHeader header, String strTVSOpenId, String strRefreshToken) {
        this.header = header;
        this.strTVSOpenId = strTVSOpenId;
        this.strRefreshToken = strRefreshToken;
    }
}
