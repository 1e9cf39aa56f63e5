// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the player with the standard controls,
// showing or hiding the start button and cover image for each play state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0: no layout; the player builds its surface and cover views itself. */
    @Override
    public int getLayoutId() {
        // The library's standard player returns its own layout resource here, with control bars
        // and a progress bar; this stub has none.
        return 0;
    }

    private void show(int start, int thumb) {
        setViewShowState(mStartButton, start);
        setViewShowState(mThumbImageViewLayout, thumb);
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        boolean shown = mStartButton != null && mStartButton.getVisibility() == View.VISIBLE;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (shown) {
                changeUiToPlayingClear();
            } else {
                changeUiToPlayingShow();
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (shown) {
                changeUiToPauseClear();
            } else {
                changeUiToPauseShow();
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (shown) {
                changeUiToCompleteClear();
            } else {
                changeUiToCompleteShow();
            }
        }
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton != null) {
            mStartButton.setActivated(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    @Override
    protected void hideAllWidget() {
        // Hides only the start button, while the library's version also hides its top bar, bottom
        // bar and progress bar.
        setViewShowState(mStartButton, View.INVISIBLE);
    }

    @Override
    protected void changeUiToNormal() {
        show(View.VISIBLE, View.VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        show(View.INVISIBLE, View.VISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        show(View.VISIBLE, View.INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingClear() {
        show(View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        show(View.VISIBLE, View.INVISIBLE);
    }

    @Override
    protected void changeUiToPauseClear() {
        show(View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        show(View.VISIBLE, View.VISIBLE);
    }

    @Override
    protected void changeUiToCompleteClear() {
        show(View.INVISIBLE, View.VISIBLE);
    }

    @Override
    protected void changeUiToClear() {
        show(View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    protected void changeUiToError() {
        show(View.VISIBLE, View.VISIBLE);
    }
}
