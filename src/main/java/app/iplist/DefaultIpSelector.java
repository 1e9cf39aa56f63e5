/*
 * Picks a server node by delegating to the shared IpListManager. select turns the connection into
 * a net code, asks the manager for a node and wraps it with the request details. Environment
 * changes and quality reports go to that same manager.
 */
package app.iplist;

import TRom.EIPType;

import androidx.annotation.Nullable;

import qrom.component.wup.base.RunEnvType;
import qrom.component.wup.base.net.ConnectInfo;
import qrom.component.wup.base.net.ConnectInfoManager;
import qrom.component.wup.iplist.IpListManager;

public class DefaultIpSelector implements IpSelector {
    @Override
    public SelectedIpPortResult select(RunEnvType envType, EIPType ipType, ConnectInfo connectInfo) {
        // Wi-Fi gives 99, 4G gives 90, and other networks give their EAPNTYPE value. The code is
        // stored as the result's apnIndex.
        int netCode = NetCodes.netCodeOf(connectInfo);
        IpPortNodeInfo nodeInfo = IpListManager.getInstance().selectNode(envType, ipType, netCode);
        // When there is no node for this environment, IP type and code, callers get null instead
        // of a result.
        if (null == nodeInfo) {
            return null;
        }
        return new SelectedIpPortResult(nodeInfo, ipType, envType, netCode, connectInfo.getBssid())
                .setExtraData("engine_result");
    }

    @Override
    public void reset() {

    }

    @Override
    public void onEnvChanged(@Nullable RunEnvType env) {
        IpListManager.getInstance().onEnvChanged(env);
    }

    @Override
    public void reportResult(SelectedIpPortResult result, int quality) {
        // Reports are dropped while the current connection is disconnected, whatever connection
        // the result was chosen for.
        if (!ConnectInfoManager.get().getConnectInfo().isConnected()) {
            return;
        }
        IpListManager.getInstance().reportResult(result, quality);
    }
}
