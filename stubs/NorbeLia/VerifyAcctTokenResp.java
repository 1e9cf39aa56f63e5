// Stand-in for the TVS JCE struct NorbeLia.VerifyAcctTokenResp (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package NorbeLia;

public class VerifyAcctTokenResp {
    public Result result = new Result();
}
