// Stand-in for the TVS JCE struct SmartService.TskmRequest (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package SmartService;

public class TskmRequest {
    public AIAccountBaseInfo sAccountBaseInfo;
    public AIDeviceBaseInfo sDeviceBaseInfo;
    public String strDomain = "";
    public String strIntent = "";
    public String strJsonBlobInfo = "";
}
