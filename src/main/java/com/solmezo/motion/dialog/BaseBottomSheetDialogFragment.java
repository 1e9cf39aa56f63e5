/*
 * Sets up bottom sheet dialogs in a common way. onCreateDialog lets a tap outside the sheet cancel
 * it and keeps the dialog in a field. onStart clears the sheet container's background each time
 * the fragment starts. onDestroyView uses the kept dialog to drop its cancel and dismiss
 * listeners.
 */
package com.solmezo.motion.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import com.solmezo.motion.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set in onCreateDialog and read in onDestroyView; it stays null if no dialog was created.
     */
    private Dialog mContentDialog = null;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        mContentDialog = dialog;
        dialog.setCanceledOnTouchOutside(true);//点击空白区域可消费弹窗
        return dialog;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mContentDialog != null) {
            // Runs after super.onDestroyView, so the kept dialog holds no cancel or dismiss
            // listener once the view is gone.
            mContentDialog.setOnCancelListener(null);
            mContentDialog.setOnDismissListener(null);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {

            // Looks up the sheet container by the material library's layout id.
            View bottomSheetInternal = getDialog().getWindow().findViewById(R.id.design_bottom_sheet);
            // 设置背景颜色
            bottomSheetInternal.setBackground(new ColorDrawable(Color.TRANSPARENT));

        }

    }


}
