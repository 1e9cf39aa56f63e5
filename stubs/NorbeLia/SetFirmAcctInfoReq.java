// Stand-in for the TVS JCE struct NorbeLia.SetFirmAcctInfoReq (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package NorbeLia;

public class SetFirmAcctInfoReq {
    public SmartHeader header;
    public String strTVSOpenId = "";
    public String strAccessToken = "";
    public String strNickName = "";
    public String strImageUrl = "";
    public String strExtraInfo = "";

    public SetFirmAcctInfoReq() {
    }

    public SetFirmAcctInfoReq(SmartHeader header, String strTVSOpenId, String strAccessToken, String strNickName, String strImageUrl, String strExtraInfo) {
        this.header = header;
        this.strTVSOpenId = strTVSOpenId;
        this.strAccessToken = strAccessToken;
        this.strNickName = strNickName;
        this.strImageUrl = strImageUrl;
        this.strExtraInfo = strExtraInfo;
    }
}
