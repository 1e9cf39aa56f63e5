// Stand-in for the TVS JCE struct SmartService.KeyValue (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package SmartService;

public class KeyValue {
    public String key = "";
    public String value = "";
}
