// Stand-in for the Tencent TVS DM SDK's TVSTTSConfig: speech speed and volume.
package com.tencent.ai.tvs.core.common;

public class TVSTTSConfig {
    public int speed;
    public int volume;

    @Override
    public String toString() {
        return "TVSTTSConfig{speed=" + speed + ", volume=" + volume + "}";
    }
}
