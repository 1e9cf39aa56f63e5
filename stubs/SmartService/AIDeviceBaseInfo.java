// Stand-in for the TVS JCE struct SmartService.AIDeviceBaseInfo (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package SmartService;

public class AIDeviceBaseInfo {
    public String strAppKey = "";
    public String strAppAccessToken = "";
    public String strGuid = "";
    public String strDeviceSerialNum = "";
}
