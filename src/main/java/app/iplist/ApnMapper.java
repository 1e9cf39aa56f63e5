/*
 * Classifies a connection's access point as an EAPNTYPE from its APN type and APN name. A NET or
 * WAP type is matched by substring against four known names, and each type has its own fallback.
 * Any other type gives APN_UNKNOWN.
 */
package app.iplist;

import TRom.EAPNTYPE;

import qrom.component.wup.base.net.ApnType;
import qrom.component.wup.base.net.ConnectInfo;

public class ApnMapper {
    public static EAPNTYPE toEapnType(ConnectInfo info) {
        ApnType type = info.getApnType();
        String name = info.getApnName();

        // A null name becomes empty, so the contains checks below run without error and fall
        // through to the type's fallback.
        if (name == null) {
            name = "";
        }

        if (type == ApnType.APN_TYPE_NET) {
            // Checks run in order and the first substring hit wins. Matching is case-sensitive, so
            // a name like "CMNET" reaches the fallback instead of APN_CMNET.
            if (name.contains("cmnet")) {
                return EAPNTYPE.APN_CMNET;
            } else if (name.contains("ctnet")) {
                return EAPNTYPE.APN_CTNET;
            } else if (name.contains("uninet")) {
                return EAPNTYPE.APN_UNNET;
            } else if (name.contains("3gnet")) {
                return EAPNTYPE.APN_3GNET;
            }
            // 漫游网络/未知网络使用电信网络
            return EAPNTYPE.APN_CTNET;
        } else if (type == ApnType.APN_TYPE_WAP) {
            if (name.contains("cmwap")) {
                return EAPNTYPE.APN_CMWAP;
            } else if (name.contains("ctwap")) {
                return EAPNTYPE.APN_CTWAP;
            } else if (name.contains("uniwap")) {
                return EAPNTYPE.APN_UNWAP;
            } else if (name.contains("3gwap")) {
                return EAPNTYPE.APN_3GWAP;
            }

            // 漫游网络/未知网络使用电信网络
            return EAPNTYPE.APN_CTWAP;
        }

        return EAPNTYPE.APN_UNKNOWN;
    }

}
