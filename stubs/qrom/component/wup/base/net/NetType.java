// Stand-in for the qrom WUP library's network kinds.
package qrom.component.wup.base.net;

public enum NetType {
    NET_NONE, NET_WIFI, NET_2G, NET_3G, NET_4G, NET_UNKNOWN
}
