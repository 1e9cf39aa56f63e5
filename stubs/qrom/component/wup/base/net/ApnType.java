// Stand-in for the qrom WUP library's APN kinds of a mobile connection.
package qrom.component.wup.base.net;

public enum ApnType {
    APN_TYPE_UNKNOWN, APN_TYPE_NET, APN_TYPE_WAP
}
