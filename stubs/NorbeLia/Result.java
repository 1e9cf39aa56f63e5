// Stand-in for the TVS JCE struct NorbeLia.Result (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package NorbeLia;

public class Result {
    public int code;
    public String message = "";
}
