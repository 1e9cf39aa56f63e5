// Stand-in for the Tencent TVS DM SDK's TVSDeviceIdentity: a device by product id and serial number.
package com.tencent.ai.tvs.core.device;

public class TVSDeviceIdentity {
    public String productID;
    public String dsn;

    @Override
    public String toString() {
        return "TVSDeviceIdentity{dsn=" + dsn + "}";
    }
}
