/*
 * Pairs a chosen IpPortNode with its index and the size of the list it came from, plus the client
 * IP. It serves as the node part of a selection result.
 */
package app.iplist;

import app.iplist.model.IpPortNode;

public class IpPortNodeInfo {
    public String mClientIP = "";
    public IpPortNode mNode;
    public int mIPIndex;
    public int mIPListSize;

    /**
     * The client IP argument replaces the empty default, so passing null leaves the field null.
     */
    public IpPortNodeInfo(IpPortNode node, int ipListSize, int ipIndex, String clientIP) {
        this.mNode = node;
        this.mIPListSize = ipListSize;
        this.mIPIndex = ipIndex;
        this.mClientIP = clientIP;
    }

    public IpPortNode getNode() {
        return this.mNode;
    }

    public int getIpListSize() {
        return this.mIPListSize;
    }

    public int getIpIndex() {
        return this.mIPIndex;
    }

    public String getClientIp() {
        return this.mClientIP;
    }

    @Override
    public String toString() {
        // Output looks like IPPortNodeInfo=[mNode=..., mIPListSize=1, mIPIndex=0, mClientIP=],
        // with the node printed by its own toString.
        StringBuilder sb = new StringBuilder(48);
        sb.append("IPPortNodeInfo=[");
        sb.append("mNode=").append(this.mNode).append(", ");
        sb.append("mIPListSize=").append(this.mIPListSize).append(", ");
        sb.append("mIPIndex=").append(this.mIPIndex).append(", ");
        sb.append("mClientIP=").append(this.mClientIP).append("]");

        return sb.toString();
    }
}
