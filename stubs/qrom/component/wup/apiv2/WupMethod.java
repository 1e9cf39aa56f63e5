// Stand-in for the qrom WUP library's WupMethod: one remote call of a servant's function.
package qrom.component.wup.apiv2;

import com.qq.jce.wup.UniPacket;

public abstract class WupMethod {
    protected final String servantName;
    protected final String funcName;

    protected WupMethod(String servantName, String funcName) {
        this.servantName = servantName;
        this.funcName = funcName;
    }

    public abstract void start() throws WupException;

    public abstract void fillReqUniPacket(UniPacket uniPacket);

    public abstract void fillFieldsByUniPacket(UniPacket uniPacket);
}
