// Stand-in for GSYVideoPlayer's GSYVideoProgressListener: playback progress, in percent and ms.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
