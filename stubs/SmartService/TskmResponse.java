// Stand-in for the TVS JCE struct SmartService.TskmResponse (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package SmartService;

public class TskmResponse {
    public String sessionId = "";
    public int retCode;
    public String errMsg = "";
    public String strJsonBlobInfo = "";
}
