// Stand-in for the qrom WUP library's asynchronous call (part of the Tencent TVS DM SDK
// stand-in). The WUP servers are Tencent's cloud and no host list points at one here
// (IpListManager has none): start() builds the request packet, then the call fails on the main
// thread with ERR_NO_SERVER.
package qrom.component.wup.apiv2;

import android.os.Handler;
import android.os.Looper;

import com.qq.jce.wup.UniPacket;

public abstract class AsyncWupMethod extends WupMethod {
    public static final int ERR_NO_SERVER = -2;

    protected final AsyncWupOption mWupOption;

    protected AsyncWupMethod(String servantName, String funcName, AsyncWupOption option) {
        super(servantName, funcName);
        this.mWupOption = option;
    }

    @Override
    public void start() throws WupException {
        fillReqUniPacket(new UniPacket());
        new Handler(Looper.getMainLooper()).post(() ->
                onError(ERR_NO_SERVER, "no WUP server for " + servantName + "." + funcName));
    }

    public abstract void onError(int errorCode, String errorMsg);

    public abstract void onFinished();
}
