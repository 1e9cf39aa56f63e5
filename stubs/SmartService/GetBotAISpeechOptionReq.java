// Stand-in for the TVS JCE struct SmartService.GetBotAISpeechOptionReq (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package SmartService;

public class GetBotAISpeechOptionReq {
    public String strAppKey = "";
}
