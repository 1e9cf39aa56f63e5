// Stand-in for the TVS common library's server list entry (address, port, carrier).
package com.tencent.tvs.common.iplist.data;

public class IpListEntry {
    public final String ip;
    public final int port;
    public final String isp;

    public IpListEntry(String ip, int port, String isp) {
        this.ip = ip;
        this.port = port;
        this.isp = isp;
    }
}
