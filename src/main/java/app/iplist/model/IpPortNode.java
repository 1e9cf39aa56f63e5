package app.iplist.model;

/**
 * One server address of an IP list: host IP and port.
 */
public class IpPortNode {
    public String mIP;
    public int mPort;

    public IpPortNode(String ip, int port) {
        this.mIP = ip;
        this.mPort = port;
    }

    public String getIp() {
        return this.mIP;
    }

    public int getPort() {
        return this.mPort;
    }

    @Override
    public String toString() {
        return this.mIP + ":" + this.mPort;
    }
}
