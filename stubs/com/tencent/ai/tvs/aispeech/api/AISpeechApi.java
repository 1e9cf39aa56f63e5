// Stand-in for the Tencent TVS DM SDK's assistant voice service calls (implemented in the tree by
// WupAISpeechApi).
package com.tencent.ai.tvs.aispeech.api;

import com.tencent.ai.tvs.core.common.TVSAISpeechItem;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSCallback1;
import com.tencent.ai.tvs.core.common.TVSTTSConfig;

import java.util.ArrayList;

public interface AISpeechApi {
    void getBotAISpeechOption(String productID, TVSCallback1<ArrayList<TVSAISpeechItem>> callback);

    void getDeviceAISpeech(String productID, String dsn, TVSCallback1<TVSAISpeechItem> callback);

    void setDeviceAISpeech(String productID, String dsn, String speechID, TVSTTSConfig ttsConfig, TVSCallback callback);
}
