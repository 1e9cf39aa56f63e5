// Stand-in for the Tencent TVS DM SDK's TVSDevice: a device by product id, serial number and guid.
package com.tencent.ai.tvs.core.common;

public class TVSDevice {
    public String productID;
    public String dsn;
    public String guid;

    @Override
    public String toString() {
        return "TVSDevice{dsn=" + dsn + ", guid=" + guid + "}";
    }
}
