// Stand-in for the Tencent TVS DM SDK's TVSAISpeechItem: one voice of the assistant.
package com.tencent.ai.tvs.core.common;

public class TVSAISpeechItem {
    public String speechID;
    public String speechName;
    public String isDefaultOption;
    public TVSTTSConfig ttsConfig;
}
