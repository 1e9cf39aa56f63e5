// Stand-in for the TVS JCE struct SmartService.GetBotAISpeechOptionResp (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package SmartService;

import java.util.ArrayList;

public class GetBotAISpeechOptionResp {
    public int retCode;
    public String errMsg = "";
    public ArrayList<AISpeechItem> aiSpeechLists = new ArrayList<>();
}
