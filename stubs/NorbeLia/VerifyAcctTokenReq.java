// Stand-in for the TVS JCE struct NorbeLia.VerifyAcctTokenReq (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package NorbeLia;

public class VerifyAcctTokenReq {
    public SmartHeader header;
    public String strTVSOpenId = "";
    public String strAccessToken = "";

    public VerifyAcctTokenReq() {
    }

    public VerifyAcctTokenReq(SmartHeader header, String strTVSOpenId, String strAccessToken) {
        this.header = header;
        this.strTVSOpenId = strTVSOpenId;
        this.strAccessToken = strAccessToken;
    }
}
