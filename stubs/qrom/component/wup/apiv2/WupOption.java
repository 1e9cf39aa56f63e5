// Stand-in for the qrom WUP library's request options (part of the Tencent TVS DM SDK stand-in).
package qrom.component.wup.apiv2;

public class WupOption {
    public enum WupType {
        WUP_NORMAL_REQUEST
    }

    private final WupType wupType;
    private boolean useUniPacketV3 = true;

    public WupOption(WupType wupType) {
        this.wupType = wupType;
    }

    public boolean isUseUniPacketV3() {
        return useUniPacketV3;
    }

    public void setUseUniPacketV3(boolean useUniPacketV3) {
        this.useUniPacketV3 = useUniPacketV3;
    }
}
