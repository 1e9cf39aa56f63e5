/*
 * Carries one selection outcome: the chosen node info and the environment, IP type, network index
 * and BSSID it was chosen for. An optional free-form tag can be attached. DefaultIpSelector builds
 * these, and reportResult takes such an object back.
 */
package app.iplist;

import TRom.EIPType;

import qrom.component.wup.base.RunEnvType;

public class SelectedIpPortResult {
    public IpPortNodeInfo nodeInfo;
    public int apnIndex;
    public String bssid;
    public String extraData;
    public EIPType ipType;
    public RunEnvType envType;

    /**
     * apnIndex is the fourth argument, after envType. DefaultIpSelector passes its net code there,
     * for example 99 on Wi-Fi.
     */
    public SelectedIpPortResult(IpPortNodeInfo nodeInfo, EIPType ipType,RunEnvType envType, int apnIndex, String bssid) {
        this.nodeInfo = nodeInfo;
        this.ipType = ipType;
        this.envType = envType;
        this.apnIndex = apnIndex;
        this.bssid = bssid;
    }

    public IpPortNodeInfo getNodeInfo() {
        return this.nodeInfo;
    }

    /**
     * Returns this so the tag can be set in the same expression as construction. Until it is
     * called, extraData stays null.
     */
    public SelectedIpPortResult setExtraData(String extraData) {
        this.extraData = extraData;
        return this;
    }

    public EIPType getIpType() {
        return this.ipType;
    }

    public RunEnvType getEnvType() {
        return this.envType;
    }

    public int getApnIndex() {
        return this.apnIndex;
    }

    public String getBssid() {
        return this.bssid;
    }

    @Override
    public String toString() {
        // Null fields print as "null". The node part uses IpPortNodeInfo's own bracketed format.
        StringBuilder sb = new StringBuilder(64);
        sb.append("SelectedIPPortResult[");
        sb.append("mNodeInfo=").append(this.nodeInfo).append(", ");
        sb.append("mIPType=").append(this.ipType).append(", ");
        sb.append("mEnvType=").append(this.envType).append(", ");
        sb.append("mApnIndex=").append(this.apnIndex).append(", ");
        sb.append("mBssid=").append(this.bssid).append(", ");
        sb.append("mExtraData=").append(this.extraData).append("]");
        return sb.toString();
    }
}
