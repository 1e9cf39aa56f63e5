// Stand-in for the Tencent TVS DM SDK's DmSdkProvider: holds the core and TSKM access the web
// pages use.
package com.tencent.ai.tvs.web.dmsdk;

public class DmSdkProvider {
    private static ICore core;
    private static ITskm tskm;

    public static void setCore(ICore newCore) {
        core = newCore;
    }

    public static void setTskm(ITskm newTskm) {
        tskm = newTskm;
    }
}
