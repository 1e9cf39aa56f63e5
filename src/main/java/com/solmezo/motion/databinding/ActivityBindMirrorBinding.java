/*
 * Declares an input field and three text views of this layout as final fields that the constructor
 * sets once, for a subclass to bind data to.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindMirrorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final AppCompatTextView tvVerifyCodeSure;

    @NonNull
    public final AppCompatTextView tvVerifyDowntime;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * The local field count is passed on to ViewDataBinding unchanged, and the four views are
     * stored exactly as given.
     */
    public ActivityBindMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText inputEdit, AppCompatTextView tvVerifyCodeSure,
            AppCompatTextView tvVerifyDowntime, AppCompatTextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.tvVerifyCodeSure = tvVerifyCodeSure;
        this.tvVerifyDowntime = tvVerifyDowntime;
        this.thirdText = thirdText;
    }
}
