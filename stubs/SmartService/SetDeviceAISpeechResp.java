// Stand-in for the TVS JCE struct SmartService.SetDeviceAISpeechResp (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package SmartService;

public class SetDeviceAISpeechResp {
    public int retCode;
    public String errMsg = "";
}
