/*
 * Shows a dialog that a back press or an outside tap cannot cancel. Its close icon sends a raw
 * device command and then dismisses it.
 */
package com.solmezo.motion.dialog;

import android.view.View;
import android.widget.ImageView;

import com.solmezo.motion.R;
import com.solmezo.motion.base.BaseDialog;
import com.solmezo.motion.util.device.DeviceManager;

public final class VideoCallSingleDialog extends BaseDialog {

    public VideoCallSingleDialog() {
        super();
    }

    @Override
    public void initView() {
        View mRootView = getMRootView();
        ImageView closeIcon = mRootView.findViewById(R.id.iv_close);

        closeIcon.setOnClickListener(v -> {
            // The command goes out through the shared DeviceManager instance before dismiss runs.
            DeviceManager.Companion.getInstance().sendRaw("03", "10", "02");
            dismiss();
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_video_call_single;
    }

    @Override
    public void initData() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

}
