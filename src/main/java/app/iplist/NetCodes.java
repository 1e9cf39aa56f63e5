/*
 * Turns a connection into an integer network code and maps such codes to a compact index.
 */
package app.iplist;

import qrom.component.wup.base.net.ConnectInfo;
import qrom.component.wup.base.net.NetType;

public class NetCodes {
    public static int netCodeOf(ConnectInfo info) {
        // Wi-Fi and 4G get fixed codes without looking at the APN. Every other network uses
        // ApnMapper's EAPNTYPE value.
        if (info.getNetType() == NetType.NET_WIFI) {
            return 99;
        } else if (info.getNetType() == NetType.NET_4G) {
            return 90;
        } else {
            return ApnMapper.toEapnType(info).value();
        }
    }

    // Maps a code from netCodeOf to a compact index; unmapped codes give 99.
    public static int normalizeCode(int code) {
        // For example, Wi-Fi's 99 gives 6, 4G's 90 gives 9 and 2 gives 1. An unlisted code such as
        // 0 gives 99.
        if (code == 8) return 8;
        if (code == 7) return 7;
        if (code == 2) return 1;
        if (code == 1) return 0;
        if (code == 6) return 5;
        if (code == 5) return 4;
        if (code == 4) return 3;
        if (code == 3) return 2;
        if (code == 90) return 9;
        if (code == 99) return 6;
        return 99;
    }

}
