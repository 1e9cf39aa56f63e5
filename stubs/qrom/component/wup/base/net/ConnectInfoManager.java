// Stand-in for the qrom WUP library's ConnectInfoManager: reads the current connection from
// Android's ConnectivityManager.
package qrom.component.wup.base.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class ConnectInfoManager {
    private static final ConnectInfoManager INSTANCE = new ConnectInfoManager();
    private ConnectivityManager connectivityManager;

    public static ConnectInfoManager get() {
        return INSTANCE;
    }

    public void init(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public ConnectInfo getConnectInfo() {
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new ConnectInfo(false, NetType.NET_NONE, ApnType.APN_TYPE_UNKNOWN, null, null);
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return new ConnectInfo(true, NetType.NET_WIFI, ApnType.APN_TYPE_UNKNOWN, null, null);
        }
        NetType netType;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                netType = NetType.NET_4G;
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                netType = NetType.NET_2G;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                netType = NetType.NET_3G;
                break;
            default:
                netType = NetType.NET_UNKNOWN;
        }
        String apn = info.getExtraInfo() == null ? "" : info.getExtraInfo().toLowerCase();
        return new ConnectInfo(true, netType, apn.contains("wap") ? ApnType.APN_TYPE_WAP : ApnType.APN_TYPE_NET, apn, null);
    }
}
