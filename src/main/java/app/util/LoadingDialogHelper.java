package app.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.solmezo.motion.R;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import f.e.a.b.b_2;

import k.n.c.Intrinsics;

/**
 * loading 工具类
 */
public final class LoadingDialogHelper {

    public static final LoadingDialogHelper INSTANCE = new LoadingDialogHelper();

    // 显示加载对话框
    public final LoadingDialog showDialog(Activity activity, LoadingDialog tool) {
        if (activity == null) {
            return null;
        } else {
            if (activity.isDestroyed() && activity.isFinishing()) {
                return null;
            }
            if (tool != null) {
                tool.f();
            }
            LoadingDialog dialog = new LoadingDialog(activity);
            dialog.t(b_2.i(32.0f));
            dialog.p(activity.getResources().getString(R.string.loadingText));
            return dialog;
        }
    }
    public final LoadingDialog showFragmentDialog(Fragment fragment, LoadingDialog tool) {
        Intrinsics.g(fragment, "fragment");
        // getActivity is null for a detached fragment, and showDialog then returns null.
        return showDialog(fragment.getActivity(),tool);
    }

    // 关闭弹窗
    public final void dismissDialog(Activity activity,LoadingDialog tool) {
        if(activity == null){
            return;
        } else {
            // Does nothing when the activity is destroyed or finishing, or when tool is null.
            if (!activity.isDestroyed() && !activity.isFinishing() && tool != null) {
                tool.f();
            }
        }
    }
    public final void dismissFragmentDialog(Fragment fragment,LoadingDialog tool) {
        Intrinsics.g(fragment, "fragment");
        dismissDialog(fragment.getActivity(),tool);
    }


}
