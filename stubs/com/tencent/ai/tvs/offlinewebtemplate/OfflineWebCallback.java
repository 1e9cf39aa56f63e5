// Stand-in for the Tencent TVS DM SDK's OfflineWebCallback: what the offline web templates ask
// of the app (implemented by the app when it uses OfflineWebManager).
package com.tencent.ai.tvs.offlinewebtemplate;

public interface OfflineWebCallback {
    void initStatusCallback(boolean ready);

    void requestTTS(String text);

    void onOpenMediaUi();

    void reportAction(String domain, String type, String param);

    void startRecognize();

    void stopRecognize();
}
