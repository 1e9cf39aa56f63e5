// Stand-in for the TVS common library's resolved server address.
package com.tencent.tvs.common.iplist.data;

public class ResolvedIpPort {
    private final String ip;
    private final int port;

    public ResolvedIpPort(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
