// Stand-in for the TVS JCE struct SmartService.AIAccountBaseInfo (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package SmartService;

public class AIAccountBaseInfo {
    public int eAcctType;
    public int iTokenType;
    public String strAcctId = "";
    public String strAccessToken = "";
    public String strAppId = "";
}
