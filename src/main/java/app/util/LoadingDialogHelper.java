/*
 * Creates and closes the library LoadingDialog for an activity or fragment, with the fragment
 * variants passing on the fragment's activity. The caller keeps the returned dialog and passes it
 * back as tool, so showDialog can close the previous dialog and dismissDialog can close the
 * current one.
 */
package app.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.solmezo.motion.R;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import com.blankj.utilcode.util.AdaptScreenUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * loading 工具类
 */
public final class LoadingDialogHelper {

    public static final LoadingDialogHelper INSTANCE = new LoadingDialogHelper();

    // 显示加载对话框
    public static final LoadingDialog showDialog(Activity activity, LoadingDialog tool) {
        if (activity == null) {
            return null;
        } else {
            // A finishing or destroyed activity gets no new dialog; null tells the caller nothing
            // was built.
            if (activity.isDestroyed() || activity.isFinishing()) {
                dismissDialog(activity, tool);
                return null;
            }
            // The previous dialog is closed before the new one is made, so one caller never holds
            // two.
            if (tool != null) {
                tool.close();
            }
            LoadingDialog dialog = new LoadingDialog(activity);
            dialog.setSize(AdaptScreenUtils.pt2Px(32.0f));
            dialog.setLoadingText(activity.getResources().getString(R.string.loadingText));
            return dialog;
        }
    }
    public static final LoadingDialog showFragmentDialog(Fragment fragment, LoadingDialog tool) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // A fragment not attached to an activity yields a null activity, and so a null dialog.
        return showDialog(fragment.getActivity(),tool);
    }

    // 关闭弹窗
    public static final void dismissDialog(Activity activity,LoadingDialog tool) {
        if(activity == null){
            return;
        } else {
            // Does nothing when the activity is destroyed, or when tool is null.
            if (!activity.isDestroyed() && tool != null) {
                tool.close();
            }
        }
    }
    public static final void dismissFragmentDialog(Fragment fragment,LoadingDialog tool) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        dismissDialog(fragment.getActivity(),tool);
    }


}
