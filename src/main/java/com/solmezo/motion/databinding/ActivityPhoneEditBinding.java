/*
 * Abstract data-binding base that keeps final references to eight views, including two
 * AppCompatEditText inputs, a Toolbar, an image button and several text views. A subclass looks up
 * the views and passes them to the constructor, which initialises ViewDataBinding with the
 * component, root and observed-field count before storing them.
 */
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
  public final AppCompatImageButton titleBack;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatEditText etPhoneNew;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final AppCompatTextView btnGetVerification;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are positional and ordered differently from the fields; etPhoneNew and etVerifyCode
   * share a type, as do btnSure and hintText, so a swap still compiles and binds the wrong views.
   */
  public ActivityPhoneEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnGetVerification, TextView btnSure, AppCompatEditText etPhoneNew,
      AppCompatEditText etVerifyCode, AppCompatImageButton titleBack, Toolbar toolbar,
      TextView hintText, AppCompatTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerification = btnGetVerification;
    this.btnSure = btnSure;
    this.etPhoneNew = etPhoneNew;
    this.etVerifyCode = etVerifyCode;
    this.titleBack = titleBack;
    this.toolbar = toolbar;
    this.hintText = hintText;
    this.confirmText = confirmText;
  }
}
