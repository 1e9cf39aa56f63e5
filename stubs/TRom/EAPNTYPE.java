// Stand-in for the TRom JCE enum of mobile access points (part of the Tencent TVS DM SDK stand-in).
package TRom;

public enum EAPNTYPE {
    APN_UNKNOWN(0), APN_CMWAP(1), APN_CMNET(2), APN_UNWAP(3), APN_UNNET(4), APN_3GWAP(5), APN_3GNET(6),
    APN_CTWAP(7), APN_CTNET(8);

    private final int value;

    EAPNTYPE(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
