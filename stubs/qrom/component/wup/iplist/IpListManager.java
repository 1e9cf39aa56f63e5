// Stand-in for the qrom WUP library's server list. The WUP servers are Tencent's cloud; no list
// of them is kept here, so no node is ever selected (callers then have no server to call).
package qrom.component.wup.iplist;

import TRom.EIPType;
import app.iplist.IpPortNodeInfo;
import app.iplist.SelectedIpPortResult;
import qrom.component.wup.base.RunEnvType;

public class IpListManager {
    private static final IpListManager INSTANCE = new IpListManager();
    private RunEnvType env = RunEnvType.IDC;

    public static IpListManager getInstance() {
        return INSTANCE;
    }

    public IpPortNodeInfo selectNode(RunEnvType envType, EIPType ipType, int netCode) {
        return null;
    }

    public synchronized void onEnvChanged(RunEnvType newEnv) {
        if (newEnv != null) {
            env = newEnv;
        }
    }

    public void reportResult(SelectedIpPortResult result, int quality) {
    }
}
