// Stand-in for the TRom JCE enum of server list kinds (part of the Tencent TVS DM SDK stand-in).
package TRom;

public enum EIPType {
    WUPPROXY, WUPSOCKET
}
