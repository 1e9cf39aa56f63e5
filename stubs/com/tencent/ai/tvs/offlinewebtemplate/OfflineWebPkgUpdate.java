// Stand-in for the Tencent TVS DM SDK's offline web package updater. The packages come from
// Tencent's cloud, which is not reachable here: a request finds no newer package.
package com.tencent.ai.tvs.offlinewebtemplate;

import com.tencent.ai.tvs.base.log.DMLog;

public class OfflineWebPkgUpdate {
    private static final OfflineWebPkgUpdate INSTANCE = new OfflineWebPkgUpdate();

    public static OfflineWebPkgUpdate getInstance() {
        return INSTANCE;
    }

    public void reqNativeWebDownloadPkg(String currentVersion) {
        DMLog.i("OfflineWebPkgUpdate", "no package service here; keeping version " + currentVersion);
    }
}
