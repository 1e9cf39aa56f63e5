// Stand-in for the qrom WUP library's ConnectInfo: the device's current connection.
package qrom.component.wup.base.net;

public class ConnectInfo {
    private final boolean connected;
    private final NetType netType;
    private final ApnType apnType;
    private final String apnName;
    private final String bssid;

    public ConnectInfo(boolean connected, NetType netType, ApnType apnType, String apnName, String bssid) {
        this.connected = connected;
        this.netType = netType;
        this.apnType = apnType;
        this.apnName = apnName;
        this.bssid = bssid;
    }

    public boolean isConnected() {
        return connected;
    }

    public NetType getNetType() {
        return netType;
    }

    public ApnType getApnType() {
        return apnType;
    }

    public String getApnName() {
        return apnName;
    }

    public String getBssid() {
        return bssid;
    }
}
