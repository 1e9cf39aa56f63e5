// Stand-in for the TVS JCE struct NorbeLia.GetFirmAcctInfoResp (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package NorbeLia;

public class GetFirmAcctInfoResp {
    public Result result = new Result();
    public String strNickName = "";
    public String strImageUrl = "";
    public String strExtraInfo = "";
}
