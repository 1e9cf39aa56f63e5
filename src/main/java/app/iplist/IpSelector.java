/*
 * Contract for picking a server node for an environment, IP type and connection, with hooks to
 * reset, follow environment changes and report quality.
 */
package app.iplist;

import TRom.EIPType;

import androidx.annotation.Nullable;

import qrom.component.wup.base.RunEnvType;
import qrom.component.wup.base.net.ConnectInfo;

public interface IpSelector {
    SelectedIpPortResult select(RunEnvType envType, EIPType ipType, ConnectInfo connectInfo);

    void reset();

    void onEnvChanged(@Nullable RunEnvType env);

    void reportResult(SelectedIpPortResult result, int quality);
}
