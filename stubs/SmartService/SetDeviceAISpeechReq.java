// Stand-in for the TVS JCE struct SmartService.SetDeviceAISpeechReq (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package SmartService;

public class SetDeviceAISpeechReq {
    public String strProductID = "";
    public String strDSN = "";
    public TVSOCMSAcctBaseInfo userAcctInfo;
    public String strSpeechID = "";
    public TTSConfigs ttsConfigs;
}
