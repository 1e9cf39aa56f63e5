// Stand-in for the TVS JCE struct NorbeLia.SmartHeader (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package NorbeLia;

public class SmartHeader {
    public String strAppKey = "";
    public String strGuid = "";
    public String strDSN = "";
    public String strQua = "";

    public SmartHeader() {
    }

    public SmartHeader(String strAppKey, String strGuid, String strDSN, String strQua) {
        this.strAppKey = strAppKey;
        this.strGuid = strGuid;
        this.strDSN = strDSN;
        this.strQua = strQua;
    }
}
