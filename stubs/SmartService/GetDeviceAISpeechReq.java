// Stand-in for the TVS JCE struct SmartService.GetDeviceAISpeechReq (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package SmartService;

public class GetDeviceAISpeechReq {
    public String strProductID = "";
    public String strDSN = "";
    public TVSOCMSAcctBaseInfo userAcctInfo;
}
