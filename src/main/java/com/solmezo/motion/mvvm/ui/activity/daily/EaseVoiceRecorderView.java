/*
 * Press-and-hold voice recorder view. It inflates its own layout, loads the mic hint image,
 * creates an AudioRecorder that is given timerHandler, and holds a screen-dim wake lock while
 * recording. onPressToSpeakBtnTouch is the entry point from a host's touch listener: down starts
 * recording; up either cancels, when the finger is lifted more than 30 px above the view, or stops
 * and reports the clip; any other action cancels. timerHandler shows elapsed time as mm:ss and
 * ends the recording by itself at one minute, reporting through the listener last stored by a
 * touch event.
 */
package com.solmezo.motion.mvvm.ui.activity.daily;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.DecodeFormat;
import com.solmezo.motion.R;

import app.ui.artgalleries.util.AudioRecorder;
import com.bumptech.glide.Glide;

import java.util.Locale;

/**
 * 录音的控件
 */
public class EaseVoiceRecorderView extends RelativeLayout {
    public Context context;
    public TextView timerText;
    public ImageView micIcon;
    public ImageView cancelIcon;
    public View recordView;
    public AudioRecorder recorder;
    /**
     * Acquired in startRecording. Every release path checks isHeld first, so a second stop does
     * not release it twice.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Replaced on every touch event; the one-minute auto-stop in timerHandler reports to whichever
     * listener was stored last.
     */
    public VoiceRecordListener listener;
    /**
     * The pressed view, stored on each touch event and set back to unpressed by
     * clearPendingMessages and by the auto-stop.
     */
    public View pressView;

    public interface VoiceRecordListener {
        /**
         * 录音成功后回调
         *
         * @param voiceFilePath   文件路径
         * @param voiceTimeLength 时长 >=1
         */
        void onRecordFinished(String voiceFilePath, int voiceTimeLength);

        /**
         * 录音取消
         */
        void onRecordCancelled();
    }

    /**
     * Handler() binds to the looper of the thread that builds the view. Each message's obj must be
     * a Long of elapsed milliseconds, otherwise the unboxing cast throws.
     */
    @SuppressLint("HandlerLeak")
    public Handler timerHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            long millis = (long) msg.obj;
            // Example: 75000 ms is 75 s, shown as 01:15; 60000 ms shows 01:00 and also triggers
            // the stop below.
            String timeStr = String.format(Locale.CHINA, "%02d", (millis / 1000) / 60) + ":"
                    + String.format("%02d", (millis / 1000) % 60);
            timerText.setText(timeStr);
            // Caps a recording at one minute. The handler stops it and reports it under the same
            // rules as a finger lift, including the 401 and too-short toasts.
            if (millis >= 60000){
                pressView.setPressed(false);
                onRecordCleanup();
                try {
                    int duration = stopRecordAndGetDuration();
                    if (duration > 0 && duration != 401) { // 成功录制本地音频文件
                        if (listener != null) {
                            listener.onRecordFinished(getVoiceFilePath(), duration);
                        }
                    } else if (duration == 401)  {
                        Toast.makeText(context, "无录音权限", Toast.LENGTH_SHORT).show();
                    } else { // 录制时间过短，录制失败
                        Toast.makeText(context, "录音时间太短", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        }
    };

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // All three constructors end here, so initViews runs once for each instance, before any
        // touch can arrive.
        initViews(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * Creates recorder and wakeLock. Every stop path dereferences both, so no other method may run
     * before this one.
     */
    public final void initViews(Context context) {
        this.context = context;
        // Inflated with attachToRoot false and then added as a child, so the findViewById calls
        // below find views inside this layout.
        recordView = LayoutInflater.from(context).inflate(R.layout.view_daily_reminder_recorder, this, false);
        addView(recordView);
        timerText = findViewById(R.id.timer);
        cancelIcon = findViewById(R.id.cancel_icon);
        micIcon = findViewById(R.id.mic_icon);
        Glide.with(micIcon).asBitmap().format(DecodeFormat.PREFER_ARGB_8888)
                .load(R.mipmap.recorder_record_tip_conversation).into(micIcon);
        // timerHandler is handed to the recorder; handleMessage reads the messages it receives as
        // elapsed milliseconds.
        recorder = new AudioRecorder(timerHandler);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // While held, this lock keeps the screen on, dimmed, for the length of a recording.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "com.example:voice");
    }

    /**
     * Returns true for down, move and up, so this listener keeps receiving the gesture. Any other
     * action, such as a cancel, notifies onRecordCancelled, stops recording and returns false.
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, VoiceRecordListener listener) {
        pressView = v;
        this.listener = listener;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    // The button is marked pressed before the start, and an exception from
                    // startRecording unpresses it again.
                    v.setPressed(true);
                    startRecording();
                } catch (Exception e) {
                    v.setPressed(false);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                onRecordCleanup();
                if (event.getY() < -30) { // 上滑取消
                    Log.i("ABABAB", "onPressToSpeakBtnTouch: "+event.getY());
                    if (listener != null) {
                        listener.onRecordCancelled();
                    }
                    // The listener hears about the cancel first. stopRecording then stops the
                    // recorder without reporting a duration and resets the text to 00:00.
                    stopRecording();
                    return true;
                } else {
                    try {
                        // Only a duration above zero, other than 401, is reported to the listener.
                        int duration = stopRecordAndGetDuration();
                        if (duration > 0 && duration != 401) { // 成功录制本地音频文件
                            if (listener != null) {
                                listener.onRecordFinished(getVoiceFilePath(), duration);
                            }
                        } else if (duration == 401)  {
                            Toast.makeText(context, "无录音权限", Toast.LENGTH_SHORT).show();
                        } else { // 录制时间过短，录制失败
                            Toast.makeText(context, "录音时间太短", Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                       e.printStackTrace();
                    }
                }
                return true;
            default:
                if (listener != null) {
                    listener.onRecordCancelled();
                }
                v.setPressed(false);
                stopRecording();
                return false;
        }
    }

    // 录音结束时的清理，目前无操作
    public final void onRecordCleanup() {

    }

    /**
     * 获取录音文件的名称
     * @return 返回文件名称
     */
    public String getVoiceFileName() {
        return recorder.getFileName();
    }

    /**
     * 获取录音文件路径
     * @return 返回录音文件路径
     */
    public String getVoiceFilePath() {
        return recorder.getOutputPath();
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        try {
            if (recorder.isRecording()) {
                recorder.stop();
                micIcon.setVisibility(INVISIBLE);
                cancelIcon.setVisibility(INVISIBLE);
            }
        } catch (Exception e) {
            micIcon.setVisibility(INVISIBLE);
            cancelIcon.setVisibility(INVISIBLE);
        } finally {
            clearPendingMessages();
            resetTimer();
        }
    }

    /**
     * Goes through stopRecordAndGetDuration and drops the returned duration, so calling it also
     * ends any recording in progress before the text is set to 00:00.
     */
    public void resetTimer() {
        stopRecordAndGetDuration();
        timerText.setText("00:00");
    }

    /**
     * Refuses with a toast when external storage is not mounted. Any exception while starting
     * releases the lock, stops the recorder, hides the icons and shows a retry toast.
     */
    public void startRecording() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, "发送语音需要sdcard支持", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // The lock is taken and the icons are shown before recorder.start, which is why the
            // catch below must undo both.
            wakeLock.acquire();
            micIcon.setVisibility(View.VISIBLE);
            cancelIcon.setVisibility(View.VISIBLE);
            recorder.start(context);
        } catch (Exception e) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            if (recorder != null) {
                recorder.stop();
            }
            micIcon.setVisibility(INVISIBLE);
            cancelIcon.setVisibility(INVISIBLE);
            Toast.makeText(context, "录音失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the icons, releases the lock and clears timer messages before stopping, so no tick
     * arrives after the stop. Callers treat a return above zero, other than 401, as a finished clip.
     */
    public int stopRecordAndGetDuration() {
        micIcon.setVisibility(INVISIBLE);
        cancelIcon.setVisibility(INVISIBLE);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        // 停止定时器
        clearPendingMessages();
        return recorder.stopAndGetDuration();
    }

    /**
     * Passing null removes every pending callback and message on timerHandler, so no queued tick
     * can update the text or trigger the auto-stop afterwards.
     */
    public void clearPendingMessages() {
        timerHandler.removeCallbacksAndMessages(null);
        if (pressView != null) {
            pressView.setPressed(false);
        }
        // 返回按下时的原状态
    }
}
