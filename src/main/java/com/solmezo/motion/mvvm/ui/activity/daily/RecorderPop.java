/*
 * Popup, 360 dp tall, that records a voice clip and attaches it to the custom reminder being
 * edited. When RECORD_AUDIO is granted, touches on the record button go to the embedded
 * EaseVoiceRecorderView; otherwise the permission is requested and the touch is not consumed. A
 * finished clip's path is kept in pendingVoicePath and the popup switches to its playback layout.
 * Confirm copies the path, the file name and a has-voice flag into the view model's custom bean
 * and then dismisses, while rerecord, a recorder cancel and every dismissal restore the record
 * layout. setViewModel must be called before confirm, or nothing is saved.
 */
package com.solmezo.motion.mvvm.ui.activity.daily;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.PermissionUtils;
import com.solmezo.motion.databinding.PopReminderRecorderBinding;
import com.solmezo.motion.entity.DailyReminderBean;
import com.solmezo.motion.entity.EditBean;
import com.solmezo.motion.mvvm.viewmodel.DailyReminderEditViewModel;

import app.util.DeviceUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import razerdp.basepopup.BasePopupWindow;

@SuppressLint("ClickableViewAccessibility")
public final class RecorderPop extends BasePopupWindow {

    public DailyReminderEditViewModel viewModel;
    public PopReminderRecorderBinding binding;
    /**
     * Path of the last finished clip, where null means there is nothing to save. Confirm and
     * rerecord both set it back to null.
     */
    public String pendingVoicePath;

    public RecorderPop(Context context) {
        super(context);
        binding = PopReminderRecorderBinding.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());
        setHeight(DeviceUtils.INSTANCE.dp2px(360.0f));
        binding.recordButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                // Without the permission the event returns false, so the rest of that gesture does
                // not come back here, and the user must press again once the permission is
                // granted.
                if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    // A new callback is made for each event, and each one wraps this popup, so the
                    // recorder's stored listener always points back here.
                    return RecorderPop.this.getBinding().recorderView.onPressToSpeakBtnTouch(v, event, new RecorderVoiceCallback(RecorderPop.this));
                }
                // The permission callback does nothing on either outcome, so granting the
                // permission does not start a recording by itself.
                PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback(new RecorderPermissionCallback()).request();
                return false;
            }
        });
        binding.confirmButton.setOnClickListener(view -> onConfirmClick(view));
        binding.rerecordButton.setOnClickListener(view -> onRerecordClick(view));
    }

    // 保存录音到当前编辑的提醒并关闭弹窗
    public final void onConfirmClick(View view) {
        // Nothing has been recorded yet: the tap is ignored and the popup stays open.
        if (this.pendingVoicePath == null) {
            return;
        }
        // Each of the three writes walks from viewModel through editBean and customBean to its own
        // field separately, and skips only that write when a link is null.
        DailyReminderEditViewModel urlModel = this.viewModel;
        if (urlModel != null) {
            EditBean editBean = urlModel.getEditBean();
            if (editBean != null) {
                DailyReminderBean customBean = editBean.getCustomBean();
                if (customBean != null) {
                    ObservableField<String> localVoiceUrl = customBean.getLocalVoiceUrl();
                    if (localVoiceUrl != null) {
                        localVoiceUrl.set(this.pendingVoicePath);
                    }
                }
            }
        }
        DailyReminderEditViewModel nameModel = this.viewModel;
        if (nameModel != null) {
            EditBean editBean = nameModel.getEditBean();
            if (editBean != null) {
                DailyReminderBean customBean = editBean.getCustomBean();
                if (customBean != null) {
                    ObservableField<String> voiceName = customBean.getVoiceName();
                    if (voiceName != null) {
                        String path = this.pendingVoicePath;
                        Intrinsics.checkNotNull(path);
                        // Only the last path segment is stored. For example, a path ending in
                        // /voice/rec_01.aac saves rec_01.aac as the voice name.
                        voiceName.set(new File(path).getName());
                    }
                }
            }
        }
        DailyReminderEditViewModel voiceModel = this.viewModel;
        if (voiceModel != null) {
            EditBean editBean = voiceModel.getEditBean();
            if (editBean != null) {
                DailyReminderBean customBean = editBean.getCustomBean();
                if (customBean != null) {
                    ObservableField<Boolean> hasVoice = customBean.getHasVoice();
                    if (hasVoice != null) {
                        hasVoice.set(Boolean.TRUE);
                    }
                }
            }
        }
        // Cleared before dismiss so that the next opening needs a new recording; onDismiss then
        // restores the record layout.
        this.pendingVoicePath = null;
        dismiss();
    }

    public final void onRerecordClick(View view) {
        this.pendingVoicePath = null;
        resetRecordUi();
    }

    /**
     * Every dismissal, including the one from confirm, returns to the record layout and resets the
     * recorder's timer.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        resetRecordUi();
    }

    public final PopReminderRecorderBinding getBinding() {
        return this.binding;
    }

    public final void setViewModel(DailyReminderEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void setPendingVoicePath(String pendingVoicePath) {
        this.pendingVoicePath = pendingVoicePath;
    }

    /**
     * Called when the recorder reports a cancel. Unlike rerecord, it leaves pendingVoicePath as it
     * is.
     */
    public final void discardRecording() {
        resetRecordUi();
    }

    /**
     * Swaps the record tip and button for the recorded layout; resetRecordUi reverses exactly
     * these four visibility changes.
     */
    public final void showPlaybackUi() {
        this.binding.recordedTip.setVisibility(View.VISIBLE);
        this.binding.recordedLayout.setVisibility(View.VISIBLE);
        this.binding.recordTip.setVisibility(View.INVISIBLE);
        this.binding.recordButton.setVisibility(View.INVISIBLE);
    }

    public final void resetRecordUi() {
        this.binding.recordedTip.setVisibility(View.INVISIBLE);
        this.binding.recordedLayout.setVisibility(View.INVISIBLE);
        this.binding.recordTip.setVisibility(View.VISIBLE);
        this.binding.recordButton.setVisibility(View.VISIBLE);
        // resetTimer also stops any recording in progress and sets the timer text to 00:00.
        this.binding.recorderView.resetTimer();
    }

    /**
     * Passes recorder events to the popup. A null path is ignored, so the layout switches only
     * when a file path exists, and the duration is not used.
     */
    public static final class RecorderVoiceCallback implements EaseVoiceRecorderView.VoiceRecordListener {
        public final RecorderPop pop;

        public RecorderVoiceCallback(RecorderPop pop) {
            this.pop = pop;
        }

        @Override
        public void onRecordFinished(String filePath, int duration) {
            if (filePath != null) {
                this.pop.setPendingVoicePath(filePath);
                this.pop.showPlaybackUi();
            }
        }

        @Override
        public void onRecordCancelled() {
            this.pop.discardRecording();
        }
    }

    /**
     * Both outcomes are no-ops; recording begins only on a later press of the record button.
     */
    public static final class RecorderPermissionCallback implements PermissionUtils.SimpleCallback {

        @Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
        }
    }
}
