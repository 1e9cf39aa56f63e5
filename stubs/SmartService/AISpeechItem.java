// Stand-in for the TVS JCE struct SmartService.AISpeechItem (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package SmartService;

public class AISpeechItem {
    public String strSpeechID = "";
    public String strSpeechName = "";
    public String strIsDefaultOption = "";
    public int iSpeed;
    public int iVolume;
}
