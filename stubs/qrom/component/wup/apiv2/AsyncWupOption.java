// Stand-in for the qrom WUP library's options of an asynchronous request: a type, the base
// options it takes its settings from, and a timeout.
package qrom.component.wup.apiv2;

public class AsyncWupOption extends WupOption {
    private long timeoutMs = 15000;

    public AsyncWupOption(WupType wupType, WupOption base) {
        super(wupType);
        setUseUniPacketV3(base.isUseUniPacketV3());
    }

    public void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
