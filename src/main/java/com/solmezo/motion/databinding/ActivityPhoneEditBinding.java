package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhoneEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow a different order than the fields. Subclasses pass views positionally, so
   * the two text views and two edit texts of the same type can be swapped without a compile error.
   */
  public ActivityPhoneEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView submitText, TextView phoneLabel, AppCompatEditText phoneInput,
      AppCompatEditText codeInput, AppCompatImageButton backButton, Toolbar toolbar,
      TextView hintText, AppCompatTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitText = submitText;
    this.phoneLabel = phoneLabel;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.hintText = hintText;
    this.confirmText = confirmText;
  }
}
