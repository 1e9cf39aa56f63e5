// Stand-in for the TVS JCE struct SmartService.GetDeviceAISpeechResp (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package SmartService;

public class GetDeviceAISpeechResp {
    public int retCode;
    public String errMsg = "";
    public AISpeechItem aiSpeechItem = new AISpeechItem();
}
