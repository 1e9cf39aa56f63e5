/*
 * Video player with its own layout that ignores double taps and, after each surface move, undoes
 * the seek, volume and brightness gestures the parent may have started.
 */
package com.solmezo.motion.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solmezo.motion.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * ClassName:EmptyControlVideo。<br/>
 * Description:自定义视频。<br/>
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {
    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_custom_video;
    }

    /**
     * Left empty so that a double tap does nothing.
     */
    @Override
    public void touchDoubleUp(MotionEvent e) {
        //不需要双击暂停
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base logic runs first and the flags it may set are cleared right after, so the move
        // acts on none of the three; audio release on focus loss is turned off on each such move.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不需要快进
        mChangePosition = false;

        //不需要滑动音量
        mChangeVolume = false;

        //不需要滑动亮度
        mBrightness = false;

        //失去音频焦点时不释放
        setReleaseWhenLossAudio(false);
    }
}
