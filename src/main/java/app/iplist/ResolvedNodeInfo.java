/*
 * Adapts a ResolvedIpPort into node info shaped as a one-entry list: size 1, index 0 and an empty
 * client IP. It also keeps the resolved entry itself.
 */
package app.iplist;

import com.tencent.tvs.common.iplist.data.ResolvedIpPort;

import app.iplist.model.IpPortNode;

public class ResolvedNodeInfo extends IpPortNodeInfo {
    public final ResolvedIpPort resolvedIpPort;

    public ResolvedNodeInfo(ResolvedIpPort resolvedIpPort) {
        super(new IpPortNode(resolvedIpPort.getIp(), resolvedIpPort.getPort()), 1, 0, "");
        this.resolvedIpPort = resolvedIpPort;
    }

    public ResolvedIpPort getResolvedIpPort() {
        return this.resolvedIpPort;
    }
}
