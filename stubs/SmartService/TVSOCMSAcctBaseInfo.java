// Stand-in for the TVS JCE struct SmartService.TVSOCMSAcctBaseInfo (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package SmartService;

public class TVSOCMSAcctBaseInfo {
    public int eAcctType;
    public String strAcctAppId = "";
    public String strAcctId = "";
}
