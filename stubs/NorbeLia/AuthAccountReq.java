// Stand-in for the TVS JCE struct NorbeLia.AuthAccountReq (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package NorbeLia;

public class AuthAccountReq {
    public SmartHeader header;
    public String strTVSOpenId = "";
    public String strAccessToken = "";

    public AuthAccountReq() {
    }

    public AuthAccountReq(SmartHeader header, String strTVSOpenId, String strAccessToken) {
        this.header = header;
        this.strTVSOpenId = strTVSOpenId;
        this.strAccessToken = strAccessToken;
    }
}
